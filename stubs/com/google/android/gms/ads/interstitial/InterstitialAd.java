// Stand-in for the Google Mobile Ads SDK (AdMob): an interstitial. A load reports "No fill" unless
// MobileAds.setTestFill(true); see StandInFullScreenAd for showing.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public class InterstitialAd extends StandInFullScreenAd {
    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(callback, () -> new InterstitialAd(adUnitId));
    }
}
