/*
 * Lists the six drawable ids of the group-2 signs, with 2_1 at index 0 through 2_6 at index 5.
 */
package com.priletor.znakilearnmd;

public class Images2 {
    public static int[] images2 = {R.drawable.moldova_road_sign_2_1,
            R.drawable.moldova_road_sign_2_2,
            R.drawable.moldova_road_sign_2_3,
            R.drawable.moldova_road_sign_2_4,
            R.drawable.moldova_road_sign_2_5,
            R.drawable.moldova_road_sign_2_6
    };
}
