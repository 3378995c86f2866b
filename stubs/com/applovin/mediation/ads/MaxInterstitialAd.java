// Stand-in for the AppLovin MAX SDK: an interstitial. loadAd reports "No fill" on the main looper
// unless AppLovinSdk.setTestFill(true). There is no ad activity: showing a loaded ad reports
// displayed, revenue and hidden at once; showing with none loaded reports a display failure.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.impl.StandInMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public String getAdUnitId() { return adUnitId; }

    public Activity getActivity() { return activity; }

    public boolean isReady() { return loadedAd != null; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd() {
        boolean fill = AppLovinSdk.isTestFill();
        StandInMax.post(() -> {
            if (fill) {
                loadedAd = StandInMax.ad(adUnitId, MaxAdFormat.INTERSTITIAL);
                if (listener != null) listener.onAdLoaded(loadedAd);
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, StandInMax.error(StandInMax.NO_FILL, "No fill"));
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        StandInMax.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(null, StandInMax.error(StandInMax.AD_NOT_READY, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            listener.onAdHidden(ad);
        });
    }
}
