/*
 * Shows a titleless, indeterminate progress dialog with a message, and hides it again. The dialog
 * and its bar live in static fields, so showProgress and hideProgress act on one shared dialog for
 * every caller.
 */
package com.Veldarex.freeftahh.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Veldarex.freeftahh.R;

public class CustomProgress {
    public static CustomProgress  customProgress = null;
    public static Dialog mDialog;
    public static ProgressBar mProgressBar;

    /**
     * Creates the single instance lazily on the first call. The instance only serves to reach
     * hideProgress, because the dialog state itself is static.
     */
    public static CustomProgress getInstance(){
        if (customProgress==null)
            customProgress = new CustomProgress();
        return customProgress;
    }

    public static void showProgress(Context context, String message,boolean cancelable){
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.prograss_bar_dialog);
        mProgressBar =mDialog.findViewById(R.id.progress_bar);
        TextView text = mDialog.findViewById(R.id.progress_text);
        text.setText(""+message);
        text.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setIndeterminate(true);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
    }
    public void hideProgress(){
        if (mDialog != null){
            mDialog.dismiss();
            // Clearing the field makes a second hideProgress call do nothing.
            mDialog=null;
        }
    }
}
