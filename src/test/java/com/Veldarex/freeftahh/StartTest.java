/*
 * Checks that the app runs as MyApp, and that launching through Splash gives a MainActivity whose
 * tab strip has exactly two tabs, MODES then ABOUT.
 */
package com.Veldarex.freeftahh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Veldarex.freeftahh.ads.MyApp;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void splashOpensMainActivityWithTwoTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity main = startApp();

        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("MODES", tabs.getTabAt(0).getText().toString());
        assertEquals("ABOUT", tabs.getTabAt(1).getText().toString());
        // Only prints the tab names to the test output; it checks nothing.
        System.out.println("MainActivity is up with tabs " + tabs.getTabAt(0).getText() + " and " + tabs.getTabAt(1).getText());
    }
}
