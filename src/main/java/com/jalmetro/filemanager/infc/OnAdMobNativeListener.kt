/*
 * Relays native ad events to a caller. Only onAdFailedToLoad has no default body, so every
 * implementer must handle a load failure; the other events are optional.
 */
package com.jalmetro.filemanager.infc

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

interface OnAdMobNativeListener {

    fun onAdLoaded() {}
    fun onAdFailedToLoad(adError: LoadAdError?)
    fun onAdOpened() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdImpression() {}

    fun onNativeAdLoaded(nativeAd: NativeAd?) {}
}
