// Stand-in for the ad service's banner (the ad SDK is not served here): no network; loadAd shows a
// blank placeholder, a plain grey box of the ad's size, and tells the listener onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.setBackgroundColor(Color.LTGRAY);
        this.requestLayout();
        if (this.adListener != null) {
            this.adListener.onAdLoaded();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = this.getResources().getDisplayMetrics().density;
        this.setMeasuredDimension(resolveSize((int) (this.adSize.width * density), widthMeasureSpec),
                resolveSize((int) (this.adSize.height * density), heightMeasureSpec));
    }
}
