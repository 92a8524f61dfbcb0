/*
 * Start screen with seven category buttons, each launching MainActivity with a "menu" extra from 1
 * to 7. Before launching, users without the premium flag may see an interstitial ad. onCreate
 * reads the premium flag from shared preferences, and only when it is false does it initialize the
 * ads SDK and start loading an ad. showAds displays the loaded ad when one is ready and requests
 * the next one. The load and full-screen callbacks keep mInterstitialAd set to a loaded ad or
 * null.
 */
package com.priletor.znakilearnmd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Menu extends AppCompatActivity {

    private SharedPreferences sharedPreferences; // sharedpreferences
    private SharedPreferences.Editor editor;

    /**
     * Null until a load succeeds. It is cleared by a failed load, by a failed show, or by the
     * dismissal of the ad that is still held.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Read once in onCreate, so a change to the preference takes effect only on the next onCreate.
     */
    boolean isPremiumUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_menu);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainMenu), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        sharedPreferences = getSharedPreferences("saved_data", MODE_PRIVATE); //sharedPreferences
        editor = sharedPreferences.edit(); //editor

        // Defaults to false, so ads are loaded and shown unless "remove_ads_pref" has been stored
        // as true.
        isPremiumUser = sharedPreferences.getBoolean("remove_ads_pref", false); //values is needed for admob

        if (!isPremiumUser) { //admob
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            // Loading starts right away, not from the empty initialization listener.
            loadAds();
        }
    }

//click_menu1(View view) -> click_menu7(View view)
    public void click_menu1(View view) {
        // Each handler shows any ready ad first, then starts the list screen; startActivity runs
        // whether or not an ad was shown. The number passed as "menu" selects the branch in
        // MainActivity.setUpModels.
        if (!isPremiumUser) {

            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 1);
        startActivity(intent);
    }

    public void click_menu2(View view) {
        if (!isPremiumUser) {

            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 2);
        startActivity(intent);
    }

    public void click_menu3(View view) {
        if (!isPremiumUser) {

            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 3);
        startActivity(intent);
    }

    public void click_menu4(View view) {
        if (!isPremiumUser) {

            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 4);
        startActivity(intent);
    }

    public void click_menu5(View view) {
        if (!isPremiumUser) {
            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 5);
        startActivity(intent);
    }

    public void click_menu6(View view) {
        if (!isPremiumUser) {
            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 6);
        startActivity(intent);

    }

    public void click_menu7(View view) {
        if (!isPremiumUser) {
            showAds();
        }
        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("menu", 7);
        startActivity(intent);

    }

    // AdMob

    private void loadAds(){
        // The load is asynchronous: the callbacks later store the loaded ad or null, so showAds
        // called before a load finishes finds no ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) { mInterstitialAd = interstitialAd; }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) { mInterstitialAd = null; }
                });
    }



    public void showAds(){

        if (mInterstitialAd !=null){
            // Captured for the identity check in the dismissal callback.
            final InterstitialAd shownAd = mInterstitialAd;
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdClicked() { }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // An interstitial can be shown only once, so the reference is dropped after
                    // dismissal or a failed show; an ad that loaded while this one was on screen
                    // is kept.
                    if (mInterstitialAd == shownAd) mInterstitialAd = null;
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Unlike dismissal, a failed show clears the field without checking which ad
                    // it holds.
                    mInterstitialAd = null;
                }
                @Override
                public void onAdImpression() { }
                @Override
                public void onAdShowedFullScreenContent() { }
            });

            // The callback is attached before show so it receives the events of this display.
            mInterstitialAd.show(Menu.this);
            loadAds();
        }
        // Runs whether or not an ad was ready, so each tap also requests another load after a
        // failed or unfinished one.
        loadAds();
    }
}
