/*
 * Stand-in for the Facebook Audience Network SDK's banner view, which is not served here: an empty
 * view that never gets an ad, so loading it shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    /**
     * With no ad, the banner takes no room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
