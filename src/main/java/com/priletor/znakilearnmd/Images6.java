/*
 * Drawable ids for the sixth sign category. MainActivity reads them when the "menu" extra is 6 and
 * pairs entry i with sign_name6[i] and description6[i].
 */
package com.priletor.znakilearnmd;

public class Images6 {
    /**
     * Must keep the order of those string arrays and be at least as long as sign_name6.
     */
    public static int[] images6 = {
            R.drawable.moldova_road_sign_5_79,
            R.drawable.moldova_road_sign_5_80,
            R.drawable.moldova_road_sign_5_81,
            R.drawable.moldova_road_sign_5_82,
            R.drawable.moldova_road_sign_5_83,
            R.drawable.moldova_road_sign_5_84,
            R.drawable.moldova_road_sign_5_85,
            R.drawable.moldova_road_sign_5_86,
            R.drawable.moldova_road_sign_5_87,
            R.drawable.moldova_road_sign_5_88,
            R.drawable.moldova_road_sign_5_89,
            R.drawable.moldova_road_sign_5_90,
            R.drawable.moldova_road_sign_5_91,
            R.drawable.moldova_road_sign_5_92,
            R.drawable.moldova_road_sign_5_93,
            R.drawable.moldova_road_sign_5_94
    };
}
