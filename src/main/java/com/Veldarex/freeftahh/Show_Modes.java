/*
 * Detail screen for one mode: it reads an asset image name, a title, a description, two file
 * names, two download ids and a visibility flag from the launching intent, and shows up to two
 * download/install button pairs. A download builds a Drive export URL from its id and enqueues it
 * with DownloadManager into Download/myModes/<name>. It then shows a progress dialog and registers
 * a completion receiver. When that receiver sees its own stored id, it hides the progress, swaps
 * the download button for the install button and shows a Unity ad. Install fires an ACTION_VIEW
 * intent whose custom-scheme URI carries the saved file's path. Each pair has its own id field and
 * receiver, and Unity Ads is initialized on every resume.
 */
package com.Veldarex.freeftahh;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Veldarex.freeftahh.Dialogs.CustomProgress;
import com.Veldarex.freeftahh.ads.Banner_Ads;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;

import java.io.File;

public class Show_Modes extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 7;

    TextView tvModesTitle, tvDescription;
    ImageView imagePageModes;


    Button buttonDownload1, buttonInstall1, buttonDownload2, buttonInstall2;

    String tvimageTitle, tv_Title, tv_Details
            , nameOfModes
            , secandnameOfModes, shortDetails;


    String downloadUrl_json, secandUrl_json;

    /**
     * Holds the flag as the text "true" or "false", not as a boolean.
     */
    String booleanIsfalse;


    public static final int progress_bar_type = 0;
    /**
     * DownloadManager ids from the latest enqueue of each pair; they stay 0 until a download is
     * requested.
     */
    long downloadID1, downloadID2;


    public void mfindViewById() {
        imagePageModes = findViewById(R.id.imagePageModes);
        tvModesTitle = findViewById(R.id.tv_Title);
        tvDescription = findViewById(R.id.tvDescription);

        buttonDownload1 = findViewById(R.id.buttonDownload1);
        buttonInstall1 = findViewById(R.id.buttonInstall1);

        buttonDownload2 = findViewById(R.id.buttonDownload2);
        buttonInstall2 = findViewById(R.id.buttonInstall2);

    }


    private ProgressDialog pDialog;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_modes);

        Banner_Ads.load_bannerUnity1(this);
        Banner_Ads.load_bannerUnity2(this);

        mfindViewById();

        buttonDownload1.setVisibility(View.VISIBLE);
        buttonInstall1.setVisibility(View.GONE);


        // Each value is read by key, so these keys must match the ones the launching screen puts
        // in.
        tvimageTitle = getIntent().getExtras().getString("tvimageTitle");
        tv_Title = getIntent().getExtras().getString("tv_Title");
        tv_Details = getIntent().getExtras().getString("tv_Details");

        nameOfModes = getIntent().getExtras().getString("nameOfModes");
        secandnameOfModes = getIntent().getExtras().getString("secandnameOfModes");

        downloadUrl_json = getIntent().getExtras().getString("downloadUrl_json");
        secandUrl_json = getIntent().getExtras().getString("secandUrl_json");

        booleanIsfalse = getIntent().getExtras().getString("booleanIsfalse");

        // tvimageTitle is a path inside the app's assets, which Picasso reaches through the
        // android_asset file URI prefix.
        Picasso.get()
                .load("file:///android_asset/" + tvimageTitle)
                .into(imagePageModes);

        tvModesTitle.setText(tv_Title);
        tvDescription.setText(tv_Details);


        // The flag arrives as a string. "false" hides the second pair and "true" shows its
        // download button, its install button waiting for the download; any other value keeps
        // the layout's default visibility.
        if (booleanIsfalse.equals("false")) {
            buttonDownload2.setVisibility(View.GONE);
            buttonInstall2.setVisibility(View.GONE);
        } else if (booleanIsfalse.equals("true")) {
            buttonDownload2.setVisibility(View.VISIBLE);
            buttonInstall2.setVisibility(View.GONE);
        }

    }


    public void initialize_Unity() {
        // The game id comes from the UnityAd string resource, and no initialization listener is
        // passed.
        UnityAds.initialize(this, getString(R.string.UnityAd), false, true, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Initialize Unity Ads
        initialize_Unity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A receiver is registered only once its download is asked for.
        try {
            unregisterReceiver(onDownloadComplete1);
        } catch (IllegalArgumentException notRegistered) {
        }
        try {
            unregisterReceiver(onDownloadComplete2);
        } catch (IllegalArgumentException notRegistered) {
        }
    }

    /**
     * Takes a View so it can serve as a click handler; btn_install1 and the second pair follow the
     * same shape.
     */
    public void btn_download1(View view) {
        myDownloadFiles1();
    }

    public void btn_install1(View view) {

        // Must match the destination set in myDownloadFiles1, Download/myModes/ followed by
        // nameOfModes.
        File filePath = new File(Environment.getExternalStorageDirectory() + "/Download/myModes/" + nameOfModes);

        Intent importIntent = new Intent(Intent.ACTION_VIEW);
        importIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        importIntent.setType("file/*");
        // setData clears the type set just above, so the intent is matched by the URI alone; its
        // import query holds the absolute path, such as <external
        // storage>/Download/myModes/<name>.
        importIntent.setData(Uri.parse("minecraft://?import=" + filePath));


        startActivity(importIntent);

    }


    public void myDownloadFiles1() {

        // The Drive file id from the extras is appended to a fixed export-download link.
        String url = "https://drive.google.com/uc?export=download&id=" + downloadUrl_json;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setTitle(nameOfModes);
        // Cookies stored for this URL in the app's WebView cookie store are forwarded with the
        // request.
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookie);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Relative to the public Downloads directory, so the file lands in the folder MainActivity
        // creates.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/myModes/" + nameOfModes);
        // The dialog stays up until the matching completion broadcast hides it.
        CustomProgress.showProgress(Show_Modes.this, "Downloading File Please Wait ...", true);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        downloadID1 = downloadManager.enqueue(request);

        // ACTION_DOWNLOAD_COMPLETE fires for every DownloadManager download, so the receiver
        // filters by id. A new registration happens on each click; onDestroy releases them.
        registerReceiver(onDownloadComplete1, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    private BroadcastReceiver onDownloadComplete1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID1 == id) {

                Toast.makeText(Show_Modes.this, "Download Completed Plase Click Install", Toast.LENGTH_SHORT).show();
                new CustomProgress().hideProgress();

                // Once the file is on disk, the only action left for this pair is installing it.
                buttonDownload1.setVisibility(View.GONE);
                buttonInstall1.setVisibility(View.VISIBLE);

                UnityAds.show(Show_Modes.this);
            }
        }
    };


    public void btn_download2(View view) {

        myDownloadFiles2();

    }

    public void btn_install2(View view) {



        // Matches the destination set in myDownloadFiles2 for the second file.
        File filePath = new File(Environment.getExternalStorageDirectory() + "/Download/myModes/" + secandnameOfModes);

        Intent importIntent = new Intent(Intent.ACTION_VIEW);
        importIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        importIntent.setType("file/*");
        importIntent.setData(Uri.parse("minecraft://?import=" + filePath));


        startActivity(importIntent);

    }


    public void myDownloadFiles2() {

        // Mirrors myDownloadFiles1 but uses the second id and name and stores downloadID2, so both
        // downloads can run at once.
        String url2 = "https://drive.google.com/uc?export=download&id=" + secandUrl_json;

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url2));
        request.setTitle(secandnameOfModes);
        String cookie = CookieManager.getInstance().getCookie(url2);
        request.addRequestHeader("cookie", cookie);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/myModes/" + secandnameOfModes);
        CustomProgress.showProgress(Show_Modes.this, "Downloading File Please Wait ...", true);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        downloadID2 = downloadManager.enqueue(request);

        registerReceiver(onDownloadComplete2, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Also receives every completion broadcast, but acts only on downloadID2, so the first pair's
     * completion leaves these buttons as they are.
     */
    private BroadcastReceiver onDownloadComplete2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID2 == id) {

                Toast.makeText(Show_Modes.this, "Download Completed Plase Click Install", Toast.LENGTH_SHORT).show();
                new CustomProgress().hideProgress();

                buttonDownload2.setVisibility(View.GONE);
                // Shows the second install button, which the flag check in onCreate had kept
                // hidden.
                buttonInstall2.setVisibility(View.VISIBLE);

               UnityAds.show(Show_Modes.this);
            }
        }
    };

}
