// Stand-in for SafeDK's bridge: hands the interstitial show on to the ad itself.
package com.safedk.android.internal.special;

import android.app.Activity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SpecialsBridge {
    private SpecialsBridge() {}

    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}
