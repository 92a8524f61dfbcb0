/*
 * Holds the drawable resource ids of the group-3 road sign images in a fixed order, 39 entries in
 * all.
 */
package com.priletor.znakilearnmd;

public class Images3 {
    /**
     * Sub-variants sit next to their base number, so 3_5_1 is index 4, 3_5_2 is index 5, 3_6 is
     * index 6, 3_19_1 is index 19 and the last entry, 3_34, is index 38. Adding or removing an
     * entry moves every later index, so lookups by position must change with it.
     */
    public static int[] images3 = {R.drawable.moldova_road_sign_3_1,
            R.drawable.moldova_road_sign_3_2,
            R.drawable.moldova_road_sign_3_3,
            R.drawable.moldova_road_sign_3_4,
            R.drawable.moldova_road_sign_3_5_1,
            R.drawable.moldova_road_sign_3_5_2,
            R.drawable.moldova_road_sign_3_6,
            R.drawable.moldova_road_sign_3_7,
            R.drawable.moldova_road_sign_3_8,
            R.drawable.moldova_road_sign_3_9,
            R.drawable.moldova_road_sign_3_10,
            R.drawable.moldova_road_sign_3_11,
            R.drawable.moldova_road_sign_3_12,
            R.drawable.moldova_road_sign_3_13,
            R.drawable.moldova_road_sign_3_14,
            R.drawable.moldova_road_sign_3_15,
            R.drawable.moldova_road_sign_3_16,
            R.drawable.moldova_road_sign_3_17,
            R.drawable.moldova_road_sign_3_18,
            R.drawable.moldova_road_sign_3_19_1,
            R.drawable.moldova_road_sign_3_19_2,
            R.drawable.moldova_road_sign_3_20_1,
            R.drawable.moldova_road_sign_3_20_2,
            R.drawable.moldova_road_sign_3_21,
            R.drawable.moldova_road_sign_3_22,
            R.drawable.moldova_road_sign_3_23,
            R.drawable.moldova_road_sign_3_24,
            R.drawable.moldova_road_sign_3_25,
            R.drawable.moldova_road_sign_3_26,
            R.drawable.moldova_road_sign_3_27,
            R.drawable.moldova_road_sign_3_28,
            R.drawable.moldova_road_sign_3_29,
            R.drawable.moldova_road_sign_3_30,
            R.drawable.moldova_road_sign_3_31,
            R.drawable.moldova_road_sign_3_32_1,
            R.drawable.moldova_road_sign_3_32_2,
            R.drawable.moldova_road_sign_3_32_3,
            R.drawable.moldova_road_sign_3_33,
            R.drawable.moldova_road_sign_3_34
    };
}
