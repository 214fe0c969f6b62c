/*
 * Binds DataList entries to RecyclerView rows and opens the detail screen on a tap. Each row shows
 * an asset image through Picasso, plus the title and short details. A tap copies all nine fields
 * of that entry into Intent extras, shows a Unity ad and starts Show_Modes. The list belongs to
 * the caller and is held by reference rather than copied.
 */
package com.Veldarex.freeftahh.RecyclerViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Veldarex.freeftahh.R;
import com.Veldarex.freeftahh.Show_Modes;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MViewHolder> {
    /**
     * These public fields hold only the values of the row bound most recently, and every
     * onBindViewHolder call overwrites them.
     */
    public String vimageTitle;

    public String vtv_Title;
    public String vtv_ShortDetails;

    private ArrayList<DataList> mlist = new ArrayList<>();
    private Context mContext;
    private int lastPosition = -1;
    private View item;
    private static int count;
    public Intent mIntent;
    DataList mdataList;

    public RecyclerAdapter(Context mContext, ArrayList<DataList> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        item = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false);
        return new MViewHolder(item);
    }


    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        mdataList = mlist.get(position);
        vimageTitle = mdataList.getData_imageTitle();

        vtv_Title = mdataList.getData_tv_Title();
        vtv_ShortDetails = mdataList.getData_tv_ShortDetails();

        // The image field is a path inside the app's assets folder. For example, a value of
        // "maps/a.png" is read from assets/maps/a.png.
        Picasso.get().load("file:///android_asset/" + vimageTitle).into(holder.imageTitle);

        holder.tv_Title.setText(vtv_Title);
        holder.tv_ShortDetails.setText(vtv_ShortDetails);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageTitle;
        public TextView tv_Title, tv_ShortDetails, tvDescription;

        public MViewHolder(View v) {
            super(v);
            imageTitle = v.findViewById(R.id.imageTitle);
            tv_Title = v.findViewById(R.id.tv_Title);
            tv_ShortDetails = v.findViewById(R.id.tv_ShortDetails);
            tvDescription = v.findViewById(R.id.tvDescription);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the data, which can
                    // differ from the position it was bound at. NO_POSITION means the row is being
                    // removed or is not laid out yet, and in that case the tap is ignored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        DataList item = mlist.get(pos);

                        // These extra keys form the contract with Show_Modes. Some differ in
                        // casing from the JSON keys Page1 reads, for example "secandnameOfModes"
                        // against "SecandnameOfModes".
                        mIntent = new Intent(mContext, Show_Modes.class);
                        mIntent.putExtra("tvimageTitle", item.getData_imageTitle());
                        mIntent.putExtra("tv_Title", item.getData_tv_Title());
                        mIntent.putExtra("tv_Details", item.getData_tv_Details());
                        mIntent.putExtra("nameOfModes", item.getData_nameOfModes());
                        mIntent.putExtra("secandnameOfModes", item.getData_SecandnameOfModes());
                        mIntent.putExtra("downloadUrl_json", item.getDownloadUrl_json());
                        mIntent.putExtra("secandUrl_json", item.getData_SecandUrl_json());
                        mIntent.putExtra("booleanIsfalse", item.getData_booleanIsfalse());

                        // The cast requires an Activity context. Page1 passes the fragment's
                        // getContext(), which is its host activity. The ad is shown before the
                        // next screen starts.
                        UnityAds.show((Activity) mContext);
                        mContext.startActivity(mIntent);


                    }
                }
            });
        }
    }
}
