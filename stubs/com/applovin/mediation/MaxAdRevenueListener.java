// Stand-in for the AppLovin MAX SDK: receives the revenue of a displayed ad.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
