package app.ui.actions;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.xnano.android.changemymac.MainActivity;
import net.xnano.android.changemymac.lite.R;

public final class AdBannerSetupRunnable implements Runnable {
    public final MainActivity activity;

    public AdBannerSetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The banner is built only on the first run. Later runs reuse it and just request a new
        // ad.
        if (activity.adView == null) {
            final ViewGroup viewGroupAdContainer = activity.findViewById(R.id.view_group_ad_container);
            activity.adView = new AdView(viewGroupAdContainer.getContext());
            activity.adView.setAdUnitId(activity.getString(R.string.bottom_banner_ad_unit_id));
            viewGroupAdContainer.addView(activity.adView);

            AdSize adSize;
            try {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Width in dp is pixels divided by density. For example, 1080 px at density 2.625
                // gives 411 dp, which sizes the adaptive banner.
                int adWidth = (int) (widthPixels / density);
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            } catch (Exception e) {
                // If reading the display or computing the adaptive size throws, the fixed standard
                // banner size is used.
                adSize = AdSize.BANNER;
            }
            activity.adView.setAdSize(adSize);
            // Stays hidden so an empty slot takes no space. onAdLoaded shows it once an ad
            // arrives.
            activity.adView.setVisibility(View.GONE);
        }

        if (activity.adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    activity.adView.setVisibility(View.VISIBLE);
                }
            });
            activity.adView.loadAd(adRequest);
        }
    }
}
