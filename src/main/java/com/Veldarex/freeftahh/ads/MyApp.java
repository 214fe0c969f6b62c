/*
 * Initializes the Unity Ads SDK when the process starts, using the game ID from string resources.
 * Test mode is off, per-placement loading is on, and no listener is passed.
 */
package com.Veldarex.freeftahh.ads;

import android.app.Application;

import com.Veldarex.freeftahh.R;
import com.unity3d.ads.UnityAds;

public class MyApp extends Application {
    public String unityGameID;

    @Override
    public void onCreate() {
        super.onCreate();
        initialize_Unity();
    }

    public void initialize_Unity(){
        unityGameID=getString(R.string.UnityAd);
        UnityAds.initialize(this, unityGameID,false,true,null);
    }
}
