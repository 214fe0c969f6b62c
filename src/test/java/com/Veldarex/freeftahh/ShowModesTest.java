/*
 * Robolectric tests of Show_Modes opened by tapping a MODES row, so its intent extras are the ones
 * MainActivity builds. They check the details and banners, that a false flag hides the second
 * download and install pair, and that each download button queues a DownloadManager request for a
 * Drive file into Download/myModes. A download completes only when the broadcast carries its own
 * id, which then swaps its button for the install button. They also check that install buttons
 * hand the file to the game through its import link, and that destroying the activity leaves no
 * completion receiver registered.
 */
package com.Veldarex.freeftahh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ShowModesTest extends AppTest {

    /**
     * Kept so a test can drive the opened activity on to destroy.
     */
    private ActivityController<Show_Modes> modesController;

    /**
     * Opens the mode in the given row of the MODES tab. As on a device, the public Downloads
     * folder is set under external storage.
     */
    private Show_Modes openMode(int row) {
        // The public Downloads folder then resolves to external storage plus /Download, the same
        // path modeFile builds.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MainActivity main = startApp();
        ModesTest.modesList(main).getChildAt(row).performClick();
        // The intent the row tap started builds the activity; setup runs it through create, start
        // and resume.
        modesController = Robolectric.buildActivity(Show_Modes.class, shadowOf(main).getNextStartedActivity()).setup();
        return modesController.get();
    }

    private static int visibility(Show_Modes modes, int id) {
        return modes.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheModesDetailsAndBanners() throws Exception {
        Show_Modes modes = openMode(0);
        assertEquals("Castle Mode", ((TextView) modes.findViewById(R.id.tv_Title)).getText().toString());
        assertEquals("A stone castle on a hill. Download both files, then install each one into the game.",
                ((TextView) modes.findViewById(R.id.tvDescription)).getText().toString());
        ModesTest.awaitImage(modes.findViewById(R.id.imagePageModes));
        // Install buttons stay hidden until their download completes; the castle entry keeps its
        // second download button visible.
        assertEquals(View.GONE, visibility(modes, R.id.buttonInstall1));
        assertEquals(View.VISIBLE, visibility(modes, R.id.buttonDownload2));
        assertEquals(View.GONE, visibility(modes, R.id.buttonInstall2));
        for (int banner : new int[]{R.id.bannerAd1, R.id.bannerAd2}) {
            assertTrue(((RelativeLayout) modes.findViewById(banner)).getChildAt(0) instanceof BannerView);
        }
    }

    @Test
    public void falseFlagHidesTheSecondPair() {
        Show_Modes modes = openMode(1);
        assertEquals("Island Mode", ((TextView) modes.findViewById(R.id.tv_Title)).getText().toString());
        assertEquals(View.GONE, visibility(modes, R.id.buttonDownload2));
        assertEquals(View.GONE, visibility(modes, R.id.buttonInstall2));
    }

    /**
     * Clicks the download button, checks the request and the progress dialog, then has
     * DownloadManager report another id and then this one.
     */
    private void downloadAndSwap(Show_Modes modes, int download, int install, String fileId, String name) {
        modes.findViewById(download).performClick();
        DownloadManager manager = (DownloadManager) modes.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        // Each button keeps its own download id, which selects the request to check.
        long id = download == R.id.buttonDownload1 ? modes.downloadID1 : modes.downloadID2;
        DownloadManager.Request request = shadow.getRequest(id);
        // The URI is the Drive export-download address plus the entry's file id.
        assertEquals("https://drive.google.com/uc?export=download&id=" + fileId, shadowOf(request).getUri().toString());
        assertEquals(name, shadowOf(request).getTitle().toString());
        // Compared as files so differences in path form don't matter.
        assertEquals(modeFile(name), new File(shadowOf(request).getDestination().getPath()));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        ShadowLog.clear();
        // A foreign id (id + 100) comes first; the next round's checks prove it left the button
        // and dialog unchanged, and only the own id completes the download.
        for (long reported : new long[]{id + 100, id}) {
            assertEquals(View.VISIBLE, visibility(modes, download));
            assertTrue(progress.isShowing());
            modes.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, reported));
            // The completion receiver runs on the main looper, so idling delivers the broadcast.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Download Completed Plase Click Install", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertEquals(View.GONE, visibility(modes, download));
        assertEquals(View.VISIBLE, visibility(modes, install));
        // The completed download also shows an ad from Show_Modes; the log was cleared just
        // before, so this is entry 0.
        assertEquals("show Show_Modes", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
    }

    private static File modeFile(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/Download/myModes/" + name);
    }

    /** Clicks the install button: the game's import link names the file the download wrote. */
    private void installs(Show_Modes modes, int install, String name) {
        // No download is needed first: the link is built from the path alone.
        modes.findViewById(install).performClick();
        Intent intent = shadowOf(modes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The game's import scheme carries the file path where the download writes it.
        assertEquals("minecraft://?import=" + modeFile(name), intent.getDataString());
    }

    @Test
    public void firstFileDownloads() {
        downloadAndSwap(openMode(0), R.id.buttonDownload1, R.id.buttonInstall1, "1castleWorldFileId", "castle_world.mcworld");
    }

    @Test
    public void secondFileDownloads() {
        downloadAndSwap(openMode(0), R.id.buttonDownload2, R.id.buttonInstall2, "1castleTexturesFileId", "castle_textures.mcpack");
    }

    @Test
    public void installsHandEachFileToTheGame() {
        Show_Modes modes = openMode(0);
        installs(modes, R.id.buttonInstall1, "castle_world.mcworld");
        installs(modes, R.id.buttonInstall2, "castle_textures.mcpack");
    }

    @Test
    public void leavingTheScreenReleasesTheDownloadReceivers() {
        Show_Modes modes = openMode(0);
        // The first button is clicked twice, then the second, so any receiver registered on each
        // click is covered as well as one per button.
        for (int download : new int[]{R.id.buttonDownload1, R.id.buttonDownload1, R.id.buttonDownload2}) {
            modes.findViewById(download).performClick();
        }
        // The lifecycle runs in the system's order; afterwards no registered receiver may still
        // listen for completed downloads.
        modesController.pause().stop().destroy();
        for (ShadowApplication.Wrapper receiver : shadowOf(modes.getApplication()).getRegisteredReceivers()) {
            assertFalse(receiver.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }
}
