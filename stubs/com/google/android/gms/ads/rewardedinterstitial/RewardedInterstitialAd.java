// Stand-in for the Google Mobile Ads SDK (AdMob): a rewarded interstitial (the app never loads one).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.StandInFullScreenAd;

public abstract class RewardedInterstitialAd extends StandInFullScreenAd {
    protected RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
