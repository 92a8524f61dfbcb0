// Stand-in for the ad SDK (not served here): only the members the activities call. It contacts no
// ad server.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
