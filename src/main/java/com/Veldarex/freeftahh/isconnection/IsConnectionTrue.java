/*
 * Reads the Wi-Fi and mobile network info and does nothing when either reports connected;
 * otherwise it shows Dialog_Connection on the given context.
 */
package com.Veldarex.freeftahh.isconnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsConnectionTrue {
    public static void is_connected(Context context) {


        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo gives null for a network type the device lacks, so each is null-checked
        // before isConnected.
        if((wifi!=null&&wifi.isConnected())||(mobile!=null && mobile.isConnected()))
        {



        }
        else {

            Dialog_Connection dialog_connection=new Dialog_Connection(context);
            dialog_connection.show();
        }
    }
}
