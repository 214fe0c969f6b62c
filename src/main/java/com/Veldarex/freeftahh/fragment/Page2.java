/*
 * A settings-style page with four tappable text rows. One opens the developer's store page, one
 * shares a message and this app's store link through the system chooser, one shows the rate
 * dialog, and one opens the privacy policy address from string resources. The Context used for
 * sharing comes from the constructor or from onAttach, whichever ran last.
 */
package com.Veldarex.freeftahh.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Veldarex.freeftahh.R;
import com.Veldarex.freeftahh.RateDialog.RateDialog;

public class Page2 extends Fragment {

Context context;

/**
 * onAttach replaces any Context passed here when the fragment attaches, so both constructors end
 * up holding the hosting context.
 */
public Page2(Context context)
{
    this.context = context;
}

/**
 * Used by the fragment manager when it recreates this page; onAttach then stores the Context.
 */
public Page2()
{
}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page2,container,false);

        TextView morapp = view.findViewById(R.id.morapp);
        TextView share = view.findViewById(R.id.share);
        TextView rateus = view.findViewById(R.id.rateus);
        TextView privacy = view.findViewById(R.id.privacy);



        morapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The developer name from resources is appended unencoded to the store query, so
                // it must already be valid inside a URL.
                String developerName = getString(R.string.devloper_name);
                Intent j= new Intent(Intent.ACTION_VIEW);
                j.setData(Uri.parse("https://play.google.com/store/apps/developer?id="+developerName));
                startActivity(j);
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SEND);

                String packageName = context.getPackageName();
               String sharebody = context.getString(R.string.sharebody);

                // The shared text is the resource message, then a fixed phrase, then the store
                // listing address built from this app's package name.
                i.putExtra(Intent.EXTRA_TEXT, sharebody+"    Download It Now From This Link    https://play.google.com/store/apps/details?id="+packageName);
                i.setType("text/plain");
                startActivity(Intent.createChooser(i,"Share"));
            }
        });


        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on the hosting activity, which is attached while the page's
                // views can receive taps.
                new RateDialog(getActivity(), false).show();

            }
        });


        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(browserIntent);
            }
        });

        return view;
    }

    public void createFolder() {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



}
