/*
 * Stand-in for the Facebook Audience Network SDK's interstitial, which is not served here: it never
 * has an ad, so it never reports loaded and showing it does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
