package com.wellavel.tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.wellavel.smsmessagecollection.R;

/**
 * Banner and interstitial ads of the ad network.
 */
public class Advertise {
    /**
     * The one interstitial, loaded by loadFBInterstitial and shown by showFbInterstitial.
     */
    private static InterstitialAd interstitialAd;

    public static void showFBBanner(Activity activity, int containerId) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) activity.findViewById(containerId)).addView(adView);
        adView.loadAd();
    }

    public static void loadFBInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_placement));
        interstitialAd.loadAd();
    }

    /**
     * Shows the interstitial only once it has loaded.
     */
    public static void showFbInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
