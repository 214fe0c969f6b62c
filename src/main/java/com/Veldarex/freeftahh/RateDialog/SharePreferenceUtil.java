/*
 * Stores whether the user has rated the app as a boolean in a private preferences file. apply
 * writes it asynchronously, so the call returns before the disk write.
 */
package com.Veldarex.freeftahh.RateDialog;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private static final String data="datasave";
    public static void setRated(Context context, boolean isRated) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(data, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("is_rated_2", isRated);
        editor.apply();

    }
}
