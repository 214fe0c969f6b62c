/*
 * Creates a 320 by 50 Unity banner for one fixed placement, starts loading it, and inserts it as
 * the first child of the RelativeLayout with id bannerAd1 or bannerAd2 in the given activity. Both
 * methods share the static bottomBannerView, so the latest call replaces the reference to the
 * earlier banner.
 */
package com.Veldarex.freeftahh.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.Veldarex.freeftahh.R;
import com.unity3d.services.ads.api.Placement;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class Banner_Ads {
    public static String surfacingId_banner = "Banner_Android";

    public static Placement Home_Screen;

    public static BannerView bottomBannerView;


    public static void load_bannerUnity1(Activity activity) {
        bottomBannerView = new BannerView(activity, surfacingId_banner, new UnityBannerSize(320, 50));
        bottomBannerView.load();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        RelativeLayout bannerContainer = activity.findViewById(R.id.bannerAd1);
        // Index 0 draws the banner beneath any later siblings. The activity's current layout must
        // contain this id, otherwise findViewById returns null and addView fails.
        bannerContainer.addView(bottomBannerView, 0, layoutParams);
    }

    public static void load_bannerUnity2(Activity activity) {
        bottomBannerView = new BannerView(activity, surfacingId_banner, new UnityBannerSize(320, 50));
        bottomBannerView.load();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        RelativeLayout bannerContainer = activity.findViewById(R.id.bannerAd2);
        bannerContainer.addView(bottomBannerView, 0, layoutParams);
    }

}
