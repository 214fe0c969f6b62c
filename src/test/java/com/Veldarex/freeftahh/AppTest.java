package com.Veldarex.freeftahh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the host does: Picasso's provider from the manifest is created first, since
 * Robolectric leaves manifest providers to the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Drives the MainActivity that startApp returns. */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void createManifestProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.Veldarex.freeftahh.com.squareup.picasso");
    }

    /**
     * Launches Splash, the launcher activity, and follows the activity it starts. What that start
     * launched itself (the storage permission request) is cleared.
     */
    protected MainActivity startApp() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }
}
