/*
 * Robolectric tests of MainActivity once it has been launched through Splash. They cover the tab
 * indicator's width and movement, the storage permission flow that creates modesDirectory, the
 * no-connection dialog shown when both wifi and mobile report disconnected, and where the banner
 * is placed. Permissions and network are changed on the application's shadows before startApp.
 * Without such a change, the test environment's network state counts as online and no storage
 * permission is granted.
 */
package com.Veldarex.freeftahh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.Veldarex.freeftahh.isconnection.Dialog_Connection;
import com.google.android.material.tabs.TabLayout;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * The application whose shadow holds the granted permissions and the activities started from
     * outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void indicatorTakesATabsWidthAndFollowsThePager() {
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.tab);
        View indicator = main.findViewById(R.id.indicator);
        // The strip has two tabs, so one tab's width is half of it; a 480 px strip gives 240.
        int tabWidth = tabs.getWidth() / 2;
        assertTrue(tabWidth > 0);
        assertEquals(tabWidth, indicator.getLayoutParams().width);

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertEquals(tabWidth, ((FrameLayout.LayoutParams) indicator.getLayoutParams()).leftMargin);
    }

    @Test
    public void storageFolderIsMadeOnlyOnceGranted() {
        MainActivity main = startApp();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The result below must be sent back with this same code, 101.
        assertEquals(101, request.requestCode);
        // Nothing is created before the user answers.
        assertFalse(main.modesDirectory.exists());

        // Calling the callback directly stands for the user's answer; a denial shows the
        // activity's toast and still leaves no folder.
        main.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denait", ShadowToast.getTextOfLatestToast());
        assertFalse(main.modesDirectory.exists());

        main.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(main.modesDirectory.isDirectory());
        // The folder is Download/myModes under external storage, the same place ShowModesTest
        // expects downloads.
        assertTrue(main.modesDirectory.getPath().endsWith("/Download/myModes"));
    }

    @Test
    public void grantedStorageMakesTheFolderAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startApp();
        // With both permissions granted before launch, no request is made and the folder appears
        // during startup.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertTrue(main.modesDirectory.isDirectory());
    }

    private Dialog_Connection startOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types report DISCONNECTED, so neither one counts as a connection when
        // MainActivity checks at start.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        startApp();
        // The cast holds only if the connection dialog is the latest dialog shown during startup.
        Dialog_Connection dialog = (Dialog_Connection) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void onlineShowsNoConnectionDialog() {
        startApp();
        // Shown dialogs are reset between tests, so null here means startup showed no dialog at
        // all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineDialogOkOpensWifiSettings() {
        Dialog_Connection dialog = startOffline();
        dialog.btn_ok_conn.performClick();
        // OK starts the wifi settings screen, read from the application's queue of started
        // activities, and closes the dialog.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineDialogBackStartsSplash() {
        Dialog_Connection dialog = startOffline();
        // Back on the dialog starts Splash again and also closes the dialog.
        dialog.onBackPressed();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerLandsInBannerAd1() {
        MainActivity main = startApp();
        RelativeLayout banner = main.findViewById(R.id.bannerAd1);
        // The banner is added as the first child of the bannerAd1 container.
        assertTrue(banner.getChildAt(0) instanceof BannerView);
    }
}
