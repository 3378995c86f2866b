// Stand-in for the Google Mobile Ads SDK (AdMob): receives the paid event of an ad.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
