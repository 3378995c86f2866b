/*
 * Ad helpers for BaseActivity: they start the SDK of the chosen network and load AdMob or MAX
 * banners, and each banner load sends a request event to AppEvent.
 */
package com.jalmetro.filemanager.activity

import android.app.Activity
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.utils.AppEvent

/** Starts the ad SDK of the mediation in use, as SplashActivity does. */
fun initAdSdk(activity: Activity) {
    if (AppConfig.isAdMob) {
        MobileAds.initialize(activity)
    } else {
        val sdk = AppLovinSdk.getInstance(activity)
        // AppLovin is set up once per process, while MobileAds.initialize runs on every call.
        if (!sdk.isInitialized) {
            sdk.mediationProvider = AppLovinMediationProvider.MAX
            sdk.initializeSdk { }
        }
    }
}

/**
 * Loads a banner into this view (already added to container by the caller). Adaptive banners take
 * the container's laid-out width, which is why callers load after the first layout pass.
 */
fun AdView.loadBanner(adUnitId: String, container: ViewGroup, position: String, adaptive: Boolean): AdView {
    this.adUnitId = adUnitId
    if (adaptive) {
        val metrics = resources.displayMetrics
        // A container not yet laid out has width 0, so the screen width is used instead; pixels
        // become dp, e.g. 1080 px at density 2.75 gives 392 dp.
        val width = if (container.width > 0) container.width else metrics.widthPixels
        setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (width / metrics.density).toInt()))
    } else {
        setAdSize(AdSize.BANNER)
    }
    // Replaces any earlier listener on this view, so only the latest load reports a fill.
    adListener = object : AdListener() {
        override fun onAdLoaded() {
            AppEvent.sendEventAdFill("null", 3, adUnitId, position)
        }
    }
    loadAd(AdRequest.Builder().build())
    AppEvent.sendEventAdRequest(3, adUnitId, position)
    return this
}

fun addMaxBanner(activity: Activity, adUnitId: String, container: ViewGroup, position: String): MaxAdView {
    val maxAdView = MaxAdView(adUnitId, activity)
    // The height is 50 dp in pixels, e.g. 150 px at density 3.
    maxAdView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        (50 * activity.resources.displayMetrics.density).toInt()
    )
    // Any earlier banner in the container is removed, so it holds only this one.
    container.removeAllViews()
    container.addView(maxAdView)
    maxAdView.loadAd()
    AppEvent.sendEventAdRequest(3, adUnitId, position)
    return maxAdView
}
