// Stand-in for the ad SDK (not served here): only the members the activities call. It contacts no
// ad server.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Reports completion to the listener at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The SDK, by contrast, calls back later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
