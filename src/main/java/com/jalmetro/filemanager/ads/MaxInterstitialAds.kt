/*
 * Wraps one AppLovin MAX interstitial ad unit and a native ad loader. It forwards their callbacks
 * to CustomMaxListener objects and reports request, fill, display, click and revenue events
 * through AppEvent and PaidEventUtil. loadAd must run before showAd or realLoadAd can act, since
 * both use the interstitial it creates. After an interstitial is hidden or fails to display it is
 * reloaded at once, and a failed load is retried after an exponential delay. The placement and
 * listener given to showAd are kept in fields and read later by the display, hide and click
 * callbacks.
 */
package com.jalmetro.filemanager.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.jalmetro.filemanager.R
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.jalmetro.filemanager.infc.CustomMaxListener
import com.jalmetro.filemanager.utils.AppEvent
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MaxInterstitialAds(private val adUnitId: String = "") {

    companion object {
        private val TAG = MaxInterstitialAds::class.java.simpleName
        /**
         * Shared by every instance because it lives in the companion. Starting at -1 makes the
         * first failure wait 2^0 = 1 second. A success resets it to 0, so a later first failure
         * waits 2 seconds.
         */
        var retryAttempt = -1
    }

    private var mInterstitialAd: MaxInterstitialAd? = null
    private lateinit var nativeAdLoader: MaxNativeAdLoader
    /**
     * Written by the load, display, hide and failure callbacks and by setReady.
     */
    private var isReady = false
    private var mRevenue: Double = 0.0
    private var mPlacement = ""
    private var showListener: CustomMaxListener? = null
    /**
     * Network of the loaded interstitial. It is cleared once the ad is shown, hidden or fails to
     * display.
     */
    private var loadedNetwork = ""
    /**
     * Network of the last filled native ad; createNativeAd reports it and then clears it.
     */
    private var loadedNativeNetwork = ""

    /**
     * Kept so that the next native load or a load failure can destroy it.
     */
    private var nativeAd: MaxAd? = null

    fun setReady(isReady: Boolean) {
        this.isReady = isReady
    }

    private fun networkName(maxAd: MaxAd?): String {
        return maxAd?.networkName ?: "null"
    }


    fun loadAd(activity: Activity, adListener: CustomMaxListener?) {
        // Skips the request while a loaded ad is waiting. Otherwise a new MaxInterstitialAd
        // replaces any previous one, together with its listeners.
        if (mInterstitialAd?.isReady == true) {
            return
        }
        Log.e(TAG, "加载广告")
        mInterstitialAd = MaxInterstitialAd(this.adUnitId, activity)
        mInterstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                isReady = true
                // Resets the backoff so that a later failure starts again from a short delay.
                retryAttempt = 0
                adListener?.onMaxAdLoaded(true)
                loadedNetwork = networkName(ad)
                if (ad != null) {
                    PaidEventUtil.putPaidEvent(ad, ad.adUnitId)
                }
                AppEvent.sendEventAdFill(
                    networkName(ad),
                    1, ad?.adUnitId ?: "null"
                )
                Log.e(TAG, "Interstitial 加载成功")

            }

            override fun onAdDisplayed(ad: MaxAd?) {
                loadedNetwork = ""
                isReady = false
                val revenue: Double = ad?.revenue ?: 0.0
                adListener?.onMaxAdDisplayed()
                showListener?.onMaxAdDisplayed()
                // Revenue above zero is scaled by 1,000,000, so 0.0025 becomes 2500.0. Zero or
                // negative values pass unchanged.
                AppEvent.sendEventAdDisplay(
                    if (revenue > 0) revenue * 1000000 else revenue,
                    mPlacement,
                    networkName(ad),
                    ad?.adUnitId ?: "null"                )
                Log.e(TAG, "onAdDisplayed")
            }

            override fun onAdHidden(ad: MaxAd?) {
                loadedNetwork = ""
                isReady = false
                // Requests the next ad before notifying listeners, so one is already loading for
                // the next showAd call.
                realLoadAd()
                adListener?.onMaxAdHidden()
                showListener?.onMaxAdHidden()
                Log.e(TAG, "onAdHidden")
            }

            override fun onAdClicked(ad: MaxAd?) {
                adListener?.onMaxAdClicked()
                // Uses the placement from the most recent showAd call.
                AppEvent.sendEventAdClick(
                    mPlacement, networkName(ad),mInterstitialAd?.adUnitId ?: "null"
                )
                Log.e(TAG, "onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                Log.e(TAG, "展示失败 ->" + error?.message)
                isReady = false
                // For example, retryAttempt 3 waits 2^3 = 8 seconds, and from 6 on the delay stays
                // at 64 seconds.
                retryAttempt++
                // Exponential backoff, capped at 2^6 seconds
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(min(6, retryAttempt).toDouble())
                        .toLong()
                )
                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must run on a thread that has one.
                Handler().postDelayed({ realLoadAd() }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                isReady = false
                loadedNetwork = ""
                adListener?.onMaxAdDisplayFailed()
                realLoadAd()
                Log.e(TAG, "onAdDisplayFailed")
            }
        })
        mInterstitialAd?.setRevenueListener { ad ->
            mRevenue = ad.revenue
            PaidEventUtil.sendMaxRevenueAdjust(ad.revenue, ad.networkName, ad.adUnitId, ad.networkPlacement)
        }
        mInterstitialAd?.loadAd()
        AppEvent.sendEventAdRequest(1, adUnitId)


    }


    /**
     * Reuses the interstitial created by loadAd. If loadAd has never run, the !! throws and the
     * catch only logs it, so nothing is requested.
     */
    private fun realLoadAd() {
        try {
            isReady = false
            mInterstitialAd!!.loadAd()
            AppEvent.sendEventAdRequest(1, mInterstitialAd?.adUnitId?: "null")
            Log.e(TAG, "reload广告 other")
        } catch (e: Exception) {
            Log.e("adsdebug", "加载广告崩溃")
        }
    }


    fun getInterstitialAd(): MaxInterstitialAd? {
        return mInterstitialAd
    }


    fun createNativeAd(adUnitId: String, activity: Activity, adListener: CustomMaxListener?) {

        // Reports the previous fill's network as a should-display event, then clears it before the
        // new load.
        AppEvent.sendEventAdShouldDisplay(
            "native_result", loadedNativeNetwork, adUnitId, "native"
        )
        loadedNativeNetwork = ""
        nativeAdLoader = MaxNativeAdLoader(adUnitId, activity)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                Log.e(TAG, "Native 加载成功")
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd)
                }
                if (ad != null) {
                    PaidEventUtil.putPaidEvent(ad, ad.adUnitId)
                }
                // Missing values become "null" or 0.0, so the listener always gets non-null
                // arguments.
                adListener?.onMaxNativeView(nativeAdView, ad?.networkName ?: "null", ad?.revenue ?: 0.0, ad?.adUnitId ?: "null")
                loadedNativeNetwork = networkName(ad)
                // Save ad for cleanup.
                nativeAd = ad
                AppEvent.sendEventAdFill(
                    loadedNativeNetwork, 2, ad?.adUnitId ?: "null"
                )
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd)
                }
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                AppEvent.sendEventAdClick(
                    "native_result", networkName(ad), ad.adUnitId ?: "null", "native"
                )

            }
        })

        nativeAdLoader.setRevenueListener { ad ->
            PaidEventUtil.sendMaxRevenueAdjust(ad.revenue, ad.networkName, ad.adUnitId, ad.networkPlacement)
        }


        // Binds the ids in the max_native_ad_view layout to the title, body, advertiser, icon,
        // media, options and call-to-action slots. The loader fills this view when an ad arrives.
        val adView = MaxNativeAdView(
            MaxNativeAdViewBinder.Builder(R.layout.max_native_ad_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button).build(), activity)


        nativeAdLoader.loadAd(adView)
        // In this class, 2 tags native events and 1 tags interstitial ones.
        AppEvent.sendEventAdRequest(2, adUnitId)

    }


    fun showAd(placement: String, showListener: CustomMaxListener?) {
        try {
            this.showListener = showListener
            mPlacement = placement
            // Reports loadedNetwork, which is empty if no load has finished since the last display
            // or hide.
            AppEvent.sendEventAdShouldDisplay(placement, loadedNetwork, mInterstitialAd?.adUnitId ?: "null")
            // With no interstitial created, this call does nothing, but the event above has still
            // been sent. The catch only logs an exception thrown here.
            mInterstitialAd?.showAd()
        } catch (e: Exception) {
            Log.e(TAG, "MaxInterstitialAds 展示异常")
        }
    }


}
