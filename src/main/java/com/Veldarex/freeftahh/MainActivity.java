/*
 * Main screen: hosts a two-page ViewPager titled "MODES" and "ABOUT" under a TabLayout, and slides
 * a separate indicator view beneath the tabs as the pages scroll. At startup it makes sure the
 * Download/myModes folder exists on external storage. On API 23 and later that happens only once
 * both storage permissions are held, either at once in checkPermissions or later in
 * onRequestPermissionsResult under request code 101; older versions create it directly.
 * indicatorWidth is written once the tab strip has been laid out and is read by the page-change
 * listener.
 */
package com.Veldarex.freeftahh;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.Veldarex.freeftahh.ads.Banner_Ads;
import com.Veldarex.freeftahh.fragment.Page1;
import com.Veldarex.freeftahh.fragment.Page2;
import com.Veldarex.freeftahh.fragment.TabFragmentAdapter;
import com.Veldarex.freeftahh.isconnection.IsConnectionTrue;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Width of one tab in pixels; it stays 0 until the posted runnable runs, so scroll events
     * before then keep the indicator at margin 0.
     */
    private int indicatorWidth;

    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * The folder Show_Modes downloads into and later reads the files from.
     */
    public File modesDirectory = new File(
            Environment.getExternalStorageDirectory() + "/Download/myModes");

    TabLayout mTabs;
    View mIndicator;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runtime permission requests exist only from API 23; older versions grant storage access
        // at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        }else {
            createFileFolder();
        }

        IsConnectionTrue.is_connected(this);

        Banner_Ads.load_bannerUnity1(this);


        mTabs = findViewById(R.id.tab);
        mIndicator = findViewById(R.id.indicator);
        mViewPager = findViewById(R.id.viewPager);

        TabFragmentAdapter tabPageAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabPageAdapter.addFragment(new Page1(), "MODES");
        tabPageAdapter.addFragment(new Page2(this), "ABOUT");


        mViewPager.setAdapter(tabPageAdapter);

        mTabs.setupWithViewPager(mViewPager);

        // Posting defers the measurement until after layout, when getWidth is no longer 0; for
        // example a 1080 px strip with 2 tabs gives 540.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                indicatorWidth = mTabs.getWidth() / mTabs.getTabCount();

                FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                indicatorParams.width = indicatorWidth;
                mIndicator.setLayoutParams(indicatorParams);
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();

                // The margin follows the scroll fraction: with a width of 540, position 0 at
                // offset 0.5 gives 270, halfway between the tabs, and position 1 at offset 0 gives
                // 540.
                params.leftMargin = (int) (indicatorWidth * (position + positionOffset));

                mIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Collects only the permissions not yet granted. If any remain, it requests them and returns
     * false, leaving folder creation to the callback; otherwise it creates the folder for code 101
     * and returns true.
     */
    private boolean checkPermissions(int REQUEST_CODE_PERMISSION) {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), REQUEST_CODE_PERMISSION);
            return false;
        }

        if (REQUEST_CODE_PERMISSION == 101){
            createFileFolder();
        }

        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Only the first result is checked, which belongs to whichever permission was
                // requested first; an empty array, as from a cancelled request, takes the denied
                // branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createFileFolder();
                } else {
                    Toast.makeText(this, "denait", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }


    public void createFileFolder() {
        // mkdirs also creates Download if it is missing.
        if (!modesDirectory.exists()) {
            modesDirectory.mkdirs();
        }
    }

}
