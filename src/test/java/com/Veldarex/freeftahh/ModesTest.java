/*
 * Robolectric tests of the MODES list that Page1 builds in recyclerView1 from the json_modes raw
 * resource. They check each row's texts and image, that a tap logs an ad show and starts
 * Show_Modes with the entry's strings as extras, and that an entry with a missing key cuts the
 * list short. ShowModesTest reuses awaitImage and modesList.
 */
package com.Veldarex.freeftahh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Veldarex.freeftahh.fragment.Page1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;

public class ModesTest extends AppTest {

    /** Waits for Picasso's background load to reach the view; its batching waits on the clock. */
    static void awaitImage(ImageView image) throws InterruptedException {
        // Picasso decodes on a background thread in real time but hands the result over through
        // main looper batching on the test clock, so each round sleeps 10 ms and advances the
        // clock 50 ms; 500 rounds give up after about 5 s of real sleep.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Still no drawable after every round means the image never arrived.
        assertNotNull(image.getDrawable());
    }

    static RecyclerView modesList(MainActivity main) {
        return main.findViewById(R.id.recyclerView1);
    }

    @Test
    public void everyEntryShowsAsARowWithItsImage() throws Exception {
        RecyclerView list = modesList(startApp());
        // json_modes holds two entries, so the list has exactly two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        String[][] rows = {{"Castle Mode", "A walled castle with a world and a texture pack"},
                {"Island Mode", "One small island in an open sea"}};
        for (int i = 0; i < rows.length; i++) {
            // Both rows fit on screen, so child i is the row at position i.
            android.view.View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_Title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_ShortDetails)).getText().toString());
            awaitImage(row.findViewById(R.id.imageTitle));
        }
    }

    @Test
    public void tappingARowShowsAnAdAndOpensItsMode() {
        MainActivity main = startApp();
        // Clearing the log drops the initialize line from startup, so entry 0 under the UnityAds
        // tag is the show caused by this tap.
        ShadowLog.clear();
        modesList(main).getChildAt(1).performClick();
        // The logged text ends in the activity's local class name, so the ad is shown from
        // MainActivity.
        assertEquals("show MainActivity", ShadowLog.getLogsForTag("UnityAds").get(0).msg);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Show_Modes.class.getName(), intent.getComponent().getClassName());
        String[][] extras = {{"tvimageTitle", "mode_island.png"}, {"tv_Title", "Island Mode"},
                {"tv_Details", "Survive on a small island. One file to download and install."},
                {"nameOfModes", "island_world.mcworld"}, {"secandnameOfModes", "island_skins.mcpack"},
                {"downloadUrl_json", "1islandWorldFileId"}, {"secandUrl_json", "1islandSkinsFileId"},
                {"booleanIsfalse", "false"}};
        // Checking the count as well means Show_Modes gets these eight extras and no others.
        assertEquals(extras.length, intent.getExtras().size());
        for (String[] extra : extras) {
            // The key is also the failure message, so a mismatch names the extra.
            assertEquals(extra[0], extra[1], intent.getStringExtra(extra[0]));
        }
    }

    /** Hosts Page1 over a json_modes whose second entry lacks a key. */
    public static class BrokenJsonHost extends FragmentActivity {
        /**
         * Created once and cached, so every call returns the same overridden Resources.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // Built from the base assets, metrics and configuration, so everything but raw
                // resources reads as usual.
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        String full = "{\"imageTitle\":\"a.png\",\"tv_Title\":\"%s\",\"tv_ShortDetails\":\"s\","
                                + "\"tv_Details\":\"d\",\"nameOfModes\":\"n\",\"SecandnameOfModes\":\"m\","
                                + "\"downloadUrl_json\":\"u\",\"SecandUrl_json\":\"v\",\"booleanIsfalse\":\"true\"}";
                        // Three entries: the template with title "first", an entry with only
                        // imageTitle, and the template with title "third".
                        String json = "[" + String.format(full, "first") + ",{\"imageTitle\":\"b.png\"},"
                                + String.format(full, "third") + "]";
                        return new ByteArrayInputStream(json.getBytes());
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void anEntryLackingAKeyEndsTheListBeforeIt() {
        Page1 page = new Page1();
        // commitNow adds the fragment at once, so Page1 has read the JSON before the assertions
        // run.
        Robolectric.setupActivity(BrokenJsonHost.class).getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
        // Parsing stops at the entry lacking keys: "first" is kept, while both the broken entry
        // and the complete "third" after it are dropped.
        assertEquals(1, page.listMapModes.size());
        assertEquals("first", page.listMapModes.get(0).getData_tv_Title());
    }
}
