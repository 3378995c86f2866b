// Stand-in for the Google Mobile Ads SDK (AdMob): a rewarded ad (the app never loads one).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.StandInFullScreenAd;

public abstract class RewardedAd extends StandInFullScreenAd {
    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }
}
