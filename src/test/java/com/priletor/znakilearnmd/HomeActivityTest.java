/*
 * Robolectric tests for the home screen's first-start dialog, its rate button and its remove-ads
 * button. State moves between steps through the saved_data preferences: isFirstStart is cleared
 * once the dialog is confirmed, and remove_ads_pref must stay false when no purchase completes.
 * Robolectric gives each test a fresh application, so preferences, dialogs and started intents do
 * not carry over from one test to the next.
 */
package com.priletor.znakilearnmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void firstStartShowsWelcomeOnceAndSecondStartDoesNot() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(home.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(home.getString(R.string.start_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog must not be cancelable, so the only way to leave it is the positive button,
        // which clears the first-start flag.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted to the main looper, so the preference is read
        // after that work has finished.
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getSharedPreferences("saved_data", Context.MODE_PRIVATE)
                .getBoolean("isFirstStart", true));

        // reset forgets the dialog from the first start; without it getLatestDialog would still
        // return that dialog, and the null check on the second start would prove nothing.
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateOpensStoreLinkAndFallsBackToWebPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home3).performClick();
        // The first click runs with activity checks off, so the market intent is simply recorded.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.priletor.znakilearnmd", market.getDataString());

        // No store app: starting the market link throws, and only the web page can be opened.
        String web = "https://play.google.com/store/apps/details?id=com.priletor.znakilearnmd";
        // With checks on, Robolectric resolves each started intent against the package manager.
        // The market link therefore fails, and only the web intent registered below can start.
        shadowOf(home.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser());
        home.findViewById(R.id.home3).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeAdsFindsNoStoreAndKeepsAds() {
        // The real billing client answers BILLING_UNAVAILABLE here: no purchase screen, no flag.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.home4).performClick();
        // Idling lets whatever the click posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The activity is destroyed before the flag is read, so anything done during teardown is
        // included in the check.
        controller.destroy();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("saved_data", Context.MODE_PRIVATE)
                .getBoolean("remove_ads_pref", false));
    }

    /**
     * A package name and a class name are enough for the package manager to treat the web intent
     * as resolvable.
     */
    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        return info;
    }
}
