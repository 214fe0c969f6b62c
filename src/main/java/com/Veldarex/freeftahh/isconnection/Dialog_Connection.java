/*
 * Shows a title-less, non-cancelable dialog with a transparent window background that asks the
 * user to fix a missing network connection. One click listener serves both buttons: OK opens the
 * system Wi-Fi settings and closes the dialog, while cancel ends the process. The back key starts
 * Splash and closes the dialog. All activity launches go through the context given to the
 * constructor.
 */
package com.Veldarex.freeftahh.isconnection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Veldarex.freeftahh.R;
import com.Veldarex.freeftahh.Splash;

public class Dialog_Connection extends Dialog implements android.view.View.OnClickListener {


            /**
             * Kept so the click and back handlers can start activities after construction.
             */
            public Context context;
            public TextView btn_cancel_conn;
            public TextView btn_ok_conn;

            public Dialog_Connection(Context cxt) {
                super(cxt);
                context = cxt;

            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Must come before setContentView, because Android rejects window feature requests
                // once content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Outside taps and the back key won't cancel it, so the user has to act through a
                // button or the back handler below.
                setCancelable(false);
                setContentView(R.layout.dialog_connection);
                getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


                // Views exist only after setContentView, so they are looked up after it.
                btn_ok_conn = findViewById(R.id.btn_ok_conn);
                btn_ok_conn.setOnClickListener(this);
                btn_cancel_conn = findViewById(R.id.btn_cancel_conn);
                btn_cancel_conn .setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // The view id picks the action; any other id does nothing.
                switch (v.getId())
                {
                    case R.id.btn_ok_conn:
                        context. startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                        dismiss();
                        break;
                    case R.id.btn_cancel_conn:

                        // Ends the whole app process, not just the dialog.
                        System.exit(0);
                        dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBackPressed() {

                super.onBackPressed();
                context.startActivity(new Intent(context,Splash.class));
                dismiss();
                return;
            }

        }
