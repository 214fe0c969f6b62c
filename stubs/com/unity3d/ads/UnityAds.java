// Stand-in for the Unity Ads SDK, which no registry here serves: no ads, no network. It only logs
// what the real SDK would be asked to do, under the tag "UnityAds".
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UnityAds {

    public static void initialize(Context context, String gameId, boolean testMode,
                                  boolean enablePerPlacementLoad, Object initializationListener) {
        Log.i("UnityAds", "initialize " + gameId);
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "show " + activity.getLocalClassName());
    }
}
