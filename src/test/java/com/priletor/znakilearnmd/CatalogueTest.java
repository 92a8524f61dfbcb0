/*
 * Robolectric tests for browsing the sign catalogue. A group button on Menu starts MainActivity
 * with an int extra "menu", MainActivity lists that group's signs, and tapping a row opens
 * MainActivity2 for that sign. Interstitial shows are counted as log lines under the tag
 * "InterstitialAd", and a true remove_ads_pref in saved_data is expected to suppress them. The
 * helpers read what Robolectric's shadows recorded: the next intent an activity tried to start,
 * and the resource a drawable was created from.
 */
package com.priletor.znakilearnmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Under Robolectric the start is only recorded, and getNextStartedActivity removes it from the
     * queue, so each call returns a start only once.
     */
    private static Intent clickAndGetStarted(android.app.Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * This works only when the image was set from a resource id, which is what Robolectric
     * records.
     */
    private static int shownImage(ImageView imageView) {
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void groupButtonShowsAdThenListsEverySignOfTheGroup() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Menu is built from the intent that the home1 click started, so the whole path from the
        // home screen is covered.
        Menu menu = Robolectric.buildActivity(Menu.class, clickAndGetStarted(home, R.id.home1)).setup().get();

        Intent list = clickAndGetStarted(menu, R.id.menu5);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("menu", 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, list).setup().get();
        RecyclerView recyclerView = main.findViewById(R.id.mRecyclerView);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) recyclerView.getAdapter();
        String[] names = main.getResources().getStringArray(R.array.sign_name5);
        // The test expects 132 signs in group 5. Each index is bound into a fresh holder because
        // only the rows on screen are laid out, and its name and image must match sign_name5 and
        // Images5.images5 at the same index.
        assertEquals(132, adapter.getItemCount());
        for (int i = 0; i < Images5.images5.length; i++) {
            RecyclerViewAdapter.MyViewHolder row = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(names[i], row.textView.getText().toString());
            assertEquals(Images5.images5[i], shownImage(row.imageView));
        }
    }

    @Test
    public void premiumUserGetsNoAd() {
        // commit writes synchronously, so the flag is stored before Menu is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("saved_data", Context.MODE_PRIVATE)
                .edit().putBoolean("remove_ads_pref", true).commit();
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        Intent list = clickAndGetStarted(menu, R.id.menu7);
        assertEquals(7, list.getIntExtra("menu", 0));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void tappingARowOpensThatSign() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("menu", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, list).setup().get();
        RecyclerView recyclerView = main.findViewById(R.id.mRecyclerView);
        // This assumes row 3 is laid out after setup; otherwise findViewHolderForAdapterPosition
        // returns null and the test fails with a NullPointerException.
        recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent sign = shadowOf(main).getNextStartedActivity();
        // The sign page is built from the intent that the tap started, and its name, description
        // and image must all come from index 3 of group 2.
        MainActivity2 page = Robolectric.buildActivity(MainActivity2.class, sign).setup().get();
        Resources res = page.getResources();
        assertEquals(res.getStringArray(R.array.sign_name2)[3],
                ((TextView) page.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals(res.getStringArray(R.array.description2)[3],
                ((TextView) page.findViewById(R.id.descriptionTextView)).getText().toString());
        assertEquals(Images2.images2[3], shownImage(page.findViewById(R.id.imageV)));
    }

    @Test
    public void listWithoutMenuExtraIsEmpty() {
        // The intent carries no "menu" extra, and the test expects an empty list in that case, not
        // a crash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recyclerView = main.findViewById(R.id.mRecyclerView);
        assertEquals(0, recyclerView.getAdapter().getItemCount());
    }
}
