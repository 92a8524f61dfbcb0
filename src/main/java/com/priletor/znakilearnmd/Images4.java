/*
 * Holds the drawable resource ids of the group-4 road sign images in a fixed order, 27 entries in
 * all.
 */
package com.priletor.znakilearnmd;

public class Images4 {
    /**
     * Indices follow list order: 4_1_1 through 4_1_6 fill 0 to 5, 4_2_1 through 4_2_3 fill 6 to 8,
     * 4_3 is index 9, and 4_10_3 is index 26. An insertion shifts every later index.
     */
    public static int[] images4 = {R.drawable.moldova_road_sign_4_1_1,
            R.drawable.moldova_road_sign_4_1_2,
            R.drawable.moldova_road_sign_4_1_3,
            R.drawable.moldova_road_sign_4_1_4,
            R.drawable.moldova_road_sign_4_1_5,
            R.drawable.moldova_road_sign_4_1_6,
            R.drawable.moldova_road_sign_4_2_1,
            R.drawable.moldova_road_sign_4_2_2,
            R.drawable.moldova_road_sign_4_2_3,
            R.drawable.moldova_road_sign_4_3,
            R.drawable.moldova_road_sign_4_4_1,
            R.drawable.moldova_road_sign_4_4_2,
            R.drawable.moldova_road_sign_4_4_3,
            R.drawable.moldova_road_sign_4_4_4,
            R.drawable.moldova_road_sign_4_4_5,
            R.drawable.moldova_road_sign_4_4_6,
            R.drawable.moldova_road_sign_4_4_7,
            R.drawable.moldova_road_sign_4_4_8,
            R.drawable.moldova_road_sign_4_5_1,
            R.drawable.moldova_road_sign_4_5_2,
            R.drawable.moldova_road_sign_4_6,
            R.drawable.moldova_road_sign_4_7,
            R.drawable.moldova_road_sign_4_8,
            R.drawable.moldova_road_sign_4_9,
            R.drawable.moldova_road_sign_4_10_1,
            R.drawable.moldova_road_sign_4_10_2,
            R.drawable.moldova_road_sign_4_10_3
    };
}
