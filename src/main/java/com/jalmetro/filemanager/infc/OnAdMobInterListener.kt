/*
 * Receives the result of loading an interstitial ad; both callbacks have empty defaults, so
 * implementers override only what they need.
 */
package com.jalmetro.filemanager.infc

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

interface OnAdMobInterListener {
    fun onAdLoaded(interstitialAd: InterstitialAd, success: Boolean) {}
    fun onAdFailedToLoad(adError: LoadAdError) {}
}
