package com.jalmetro.filemanager.infc

import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Every callback has an empty default, so implementers override only the events they handle.
 */
interface CustomMaxListener {
    open fun onMaxAdDisplayed() {}
    open fun onMaxAdDisplayFailed() {}
    open fun onMaxAdHidden() {}
    open fun onMaxAdClicked() {}
    open fun onMaxNativeView(
        adView: MaxNativeAdView?,
        networkName: String,
        revenue: Double,
        adUnitId: String
    ) {
    }

    open fun onMaxAdLoaded(loadSuccess: Boolean) {}


}
