/*
 * Robolectric tests of the ABOUT tab: each starts the app, selects tab 1, runs the main looper so
 * the page's views exist, clicks one link and checks the intent the activity started. The rate
 * tests then press a button of the shown RateDialog and check the stored preference, the store
 * intent, and that the dialog closed while MainActivity stayed open.
 */
package com.Veldarex.freeftahh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.Veldarex.freeftahh.RateDialog.RateDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AboutTest extends AppTest {

    /** Starts the app, selects the ABOUT tab and clicks the given link. */
    private MainActivity click(int link) {
        // startApp clears the activities started at launch, so the next started intent is the one
        // this click makes.
        return click(startApp(), link);
    }

    private static MainActivity click(MainActivity main, int link) {
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        // Idling lets the pager attach the ABOUT page; without it findViewById below can return
        // null for the link.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(link).performClick();
        return main;
    }

    private static Intent viewed(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each test reads each started
        // intent once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        assertEquals("https://play.google.com/store/apps/developer?id=Veldarex", viewed(click(R.id.morapp)).getDataString());
    }

    @Test
    public void privacyOpensThePolicyUrl() {
        assertEquals("https://example.com/privacy-policy", viewed(click(R.id.privacy)).getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        sharesTheStoreLink(click(R.id.share));
        // As after a rotation: the ABOUT tab that the system restores shares the same way.
        sharesTheStoreLink(click(mainController.recreate().get(), R.id.share));
    }

    private static void sharesTheStoreLink(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(main.getString(R.string.sharebody)));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.Veldarex.freeftahh"));
    }

    private static SharedPreferences ratedPrefs(Context context) {
        // The same file name and mode the rate flag is written to, so the test reads what the
        // dialog stored.
        return context.getSharedPreferences("datasave", Context.MODE_PRIVATE);
    }

    @Test
    public void rateRecordsItAndOpensTheStorePage() {
        MainActivity main = click(R.id.rateus);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.btn_ok_rate.performClick();

        assertTrue(ratedPrefs(main).getBoolean("is_rated_2", false));
        assertEquals("https://play.google.com/store/apps/details?id=com.Veldarex.freeftahh", viewed(main).getDataString());
        assertFalse(dialog.isShowing());
        // MainActivity is still running, so the dialog that rateus shows was created with
        // finishActivity false.
        assertFalse(main.isFinishing());
    }

    @Test
    public void laterOnlyClosesTheRateDialog() {
        MainActivity main = click(R.id.rateus);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        dialog.btn_later_rate.performClick();

        // contains rather than getBoolean, so even a stored false would fail: the later button
        // must write nothing at all.
        assertFalse(ratedPrefs(main).contains("is_rated_2"));
        // Null means the later button started no activity, so no store page was opened.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
