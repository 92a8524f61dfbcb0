/*
 * Holds the drawable resource ids of the group-1 road sign images in a fixed order, 56 entries in
 * all.
 */
package com.priletor.znakilearnmd;

public class Images1 {
    /**
     * Position is the only key to each image. 1_1 is index 0, 1_2 is index 1 and 1_3_1 is index 2,
     * because numbered sub-variants take consecutive slots; 1_7_1 lands at index 12 and the last
     * entry, 1_34_2, at index 55. Inserting or removing an entry shifts every later index, so any
     * code that pairs these indices with other per-sign data must change in step.
     */
    public static int[] images1 = {R.drawable.moldova_road_sign_1_1,
            R.drawable.moldova_road_sign_1_2,
            R.drawable.moldova_road_sign_1_3_1,
            R.drawable.moldova_road_sign_1_3_2,
            R.drawable.moldova_road_sign_1_4_1,
            R.drawable.moldova_road_sign_1_4_2,
            R.drawable.moldova_road_sign_1_4_3,
            R.drawable.moldova_road_sign_1_4_4,
            R.drawable.moldova_road_sign_1_4_5,
            R.drawable.moldova_road_sign_1_4_6,
            R.drawable.moldova_road_sign_1_5,
            R.drawable.moldova_road_sign_1_6,
            R.drawable.moldova_road_sign_1_7_1,
            R.drawable.moldova_road_sign_1_7_2,
            R.drawable.moldova_road_sign_1_7_3,
            R.drawable.moldova_road_sign_1_7_4,
            R.drawable.moldova_road_sign_1_7_5,
            R.drawable.moldova_road_sign_1_8,
            R.drawable.moldova_road_sign_1_9,
            R.drawable.moldova_road_sign_1_10,
            R.drawable.moldova_road_sign_1_11,
            R.drawable.moldova_road_sign_1_12_1,
            R.drawable.moldova_road_sign_1_12_2,
            R.drawable.moldova_road_sign_1_13_1,
            R.drawable.moldova_road_sign_1_13_2,
            R.drawable.moldova_road_sign_1_14_1,
            R.drawable.moldova_road_sign_1_14_2,
            R.drawable.moldova_road_sign_1_15,
            R.drawable.moldova_road_sign_1_16_1,
            R.drawable.moldova_road_sign_1_16_2,
            R.drawable.moldova_road_sign_1_17_1,
            R.drawable.moldova_road_sign_1_17_2,
            R.drawable.moldova_road_sign_1_18_1,
            R.drawable.moldova_road_sign_1_18_2,
            R.drawable.moldova_road_sign_1_18_3,
            R.drawable.moldova_road_sign_1_19,
            R.drawable.moldova_road_sign_1_20,
            R.drawable.moldova_road_sign_1_21,
            R.drawable.moldova_road_sign_1_22,
            R.drawable.moldova_road_sign_1_23,
            R.drawable.moldova_road_sign_1_24_1,
            R.drawable.moldova_road_sign_1_24_2,
            R.drawable.moldova_road_sign_1_25_1,
            R.drawable.moldova_road_sign_1_25_2,
            R.drawable.moldova_road_sign_1_26,
            R.drawable.moldova_road_sign_1_27,
            R.drawable.moldova_road_sign_1_28,
            R.drawable.moldova_road_sign_1_29,
            R.drawable.moldova_road_sign_1_30,
            R.drawable.moldova_road_sign_1_31_1,
            R.drawable.moldova_road_sign_1_31_2,
            R.drawable.moldova_road_sign_1_32_1,
            R.drawable.moldova_road_sign_1_32_2,
            R.drawable.moldova_road_sign_1_33,
            R.drawable.moldova_road_sign_1_34_1,
            R.drawable.moldova_road_sign_1_34_2
    };
}
