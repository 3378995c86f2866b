// Stand-in for the AppLovin MAX SDK: a banner view, a plain FrameLayout. loadAd reports "No fill"
// to the listener on the main looper unless AppLovinSdk.setTestFill(true).
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.applovin.impl.StandInMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context) {
        this(context, null);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub ignores the layout attributes and leaves the ad unit id null, unlike the
        // AppLovin SDK, which reads the id from the view's XML attributes.
        adUnitId = null;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd() {
        boolean fill = AppLovinSdk.isTestFill();
        StandInMax.post(() -> {
            if (listener == null) return;
            if (fill) {
                MaxAd ad = StandInMax.ad(adUnitId, MaxAdFormat.BANNER);
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, StandInMax.error(StandInMax.NO_FILL, "No fill"));
            }
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        removeAllViews();
    }
}
