// Stand-in for the AppLovin MAX SDK: loads native ads into a MaxNativeAdView. loadAd reports
// "No fill" on the main looper unless AppLovinSdk.setTestFill(true).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.impl.StandInMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * The context passed to the constructor is ignored here, while the real MAX loader keeps it for
 * loading.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd(MaxNativeAdView adView) {
        boolean fill = AppLovinSdk.isTestFill();
        StandInMax.post(() -> {
            if (listener == null) return;
            if (fill) {
                MaxAd ad = StandInMax.ad(adUnitId, MaxAdFormat.NATIVE);
                if (adView != null) adView.showTestAd();
                listener.onNativeAdLoaded(adView, ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            } else {
                listener.onNativeAdLoadFailed(adUnitId, StandInMax.error(StandInMax.NO_FILL, "No fill"));
            }
        });
    }

    /** Nothing is held for an ad here. */
    public void destroy(MaxAd ad) {}
}
