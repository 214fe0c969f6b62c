/*
 * Shows a rate prompt over the given activity with two buttons: OK records in preferences that the
 * app was rated, then opens the app's store page through an ACTION_VIEW intent. Either button
 * dismisses the dialog, and also finishes the host activity when finishActivity was set. The
 * buttons are looked up and wired in onCreate, so both button fields stay null until the dialog
 * has been shown.
 */
package com.Veldarex.freeftahh.RateDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Veldarex.freeftahh.R;

public class RateDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Used for the preference write, for starting the store page and, when finishActivity is set,
     * for finishing.
     */
    public Activity activity;
    public boolean finishActivity;
    public TextView btn_later_rate;
    public TextView btn_ok_rate;

    /**
     * finishActivity says whether closing the dialog also finishes the activity.
     */
    public RateDialog(Activity act, boolean finishActivity) {
        super(act);
        activity = act;
        this.finishActivity = finishActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close the dialog, so one of the two buttons is the
        // only way out.
        setCancelable(false);
        setContentView(R.layout.dialog_rate);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // AboutTest clicks these public fields directly, which works only after show() has run
        // onCreate.
        btn_ok_rate = findViewById(R.id.btn_ok_rate);
        btn_ok_rate.setOnClickListener(this);
        btn_later_rate = findViewById(R.id.btn_later_rate);
        btn_later_rate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view, here the later button, skips the preference write and store page and
        // goes straight to dismiss.
        if (v.getId() == R.id.btn_ok_rate) {
            // AboutTest reads this back as key "is_rated_2" in the "datasave" preferences.
            SharePreferenceUtil.setRated(activity, true);
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        dismiss();
        if (finishActivity) {
            activity.finish();
        }
    }

}
