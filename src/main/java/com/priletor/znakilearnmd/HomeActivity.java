/*
 * Home screen that pads its root view for the system bars, reads stored flags, and routes four
 * buttons to Menu, TestsActivity, the store page, or the ad-removal purchase. On first launch it
 * shows a dialog that only its positive button can close; that button stores isFirstStart as
 * false. The purchase button creates a BillingManager and starts its connection, and onDestroy
 * closes that connection if one was made.
 */
package com.priletor.znakilearnmd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class HomeActivity extends AppCompatActivity {
    /**
     * Replaced from preferences in onCreate before any use, so this initial true never decides
     * anything.
     */
    private boolean isFirstStart = true;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private BillingManager billingManager;
    private boolean isPremiumUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_home);
        // After EdgeToEdge.enable the layout draws behind the status and navigation bars, so the
        // root gets padding equal to their insets. Returning the insets unconsumed keeps them
        // visible to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainHome), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        sharedPreferences = getSharedPreferences(BillingManager.MAIN_PREF, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Reads the flag BillingManager writes; it is false until a purchase has been saved.
        isPremiumUser = sharedPreferences.getBoolean(BillingManager.REMOVE_ADS_PREF, false);
        isFirstStart = sharedPreferences.getBoolean("isFirstStart", true);
        // setCancelable(false) blocks back-press and outside-tap dismissal, so the flag is cleared
        // only through the yes button. If the app closes before that tap, the dialog returns on
        // the next start.
        if (isFirstStart) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name))
                    .setIcon(R.drawable.icon_md)
                    .setMessage(getString(R.string.start_message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes),
                            (dialog, id) -> {
                                isFirstStart = false;
                                editor.putBoolean("isFirstStart", false);
                                editor.apply();
                                dialog.dismiss();
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void click_home1(View view) {
        Intent intent = new Intent(HomeActivity.this, Menu.class);
        startActivity(intent);
    }

    public void click_home2(View view) {
        Intent intent = new Intent(HomeActivity.this, TestsActivity.class);
        startActivity(intent);
    }

    public void click_home3(View view) {
        openPlayStoreReview(this);
    }

    public void click_home4(View view) {
        // Each tap builds a new manager that replaces the field, and onDestroy closes only the one
        // held last.
        billingManager = new BillingManager(this);
        billingManager.startConnection();
    }

    /**
     * Tries the market: scheme first. If starting that intent throws, as with
     * ActivityNotFoundException when no app handles the scheme, the https page opens instead.
     * FLAG_ACTIVITY_NEW_TASK lets the call work when given a non-activity context.
     */
    public void openPlayStoreReview(Context context) {
        try {
            // Пытаемся открыть в Play Market
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("reviewId", "0");
            context.startActivity(intent);
        } catch (Exception e) {
            // Если Play Market не установлен – открываем в браузере
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the purchase button was never tapped in this activity instance.
        if (billingManager != null) {
            billingManager.closeConnection();
        }
    }
}
