/*
 * Loads one AdMob native ad at a time and builds a NativeAdView for it. loadNativeAd keeps the
 * loaded ad and its network label. If loading fails, the listener built by createAdListener moves
 * to the next id in the "native_result" remote-config list and calls loadNativeAd again.
 * populateNativeAdView fills the layout from the kept ad and records the placement, which the
 * impression callback reports and then clears, so it has to run before the ad is displayed.
 */
package com.jalmetro.filemanager.ads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.infc.OnAdMobNativeListener
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager

/**
 * Native ad loading and display utility class
 */
class GoogleNativeAd {

    /**
     * Last loaded native ad
     */
    private var mNativeAd: NativeAd? = null

    /**
     * 预测展示广告的网络
     */
    internal var loadedNetwork: String = "null"


    /**
     * This is the placement given to populateNativeAdView; the next impression event reports it,
     * and it is then reset to empty.
     */
    internal var mPlacement: String = ""

    /**
     * Unit id of the latest request; the failure handler looks it up in the fallback list to find
     * the next one.
     */
    private var currentID = "YOUR_NATIVE_AD_UNIT_ID"

    fun loadNativeAd(listener: OnAdMobNativeListener?, unitId: String) {
        currentID = unitId

        // Reports the network from the previous load before resetting it, so the first call
        // reports "null".
        AppEvent.sendEventAdShouldDisplay("native_result", loadedNetwork, unitId, "native")
        loadedNetwork = "null"

        val adOptions = NativeAdOptions.Builder()
            .build()

        val adRequest: AdRequest = AdRequest.Builder().build()
        val appContext = AppConfig.getInstance().applicationContext

        // forNativeAd runs on success and stores the ad that populateNativeAdView later uses.
        val adLoader: AdLoader = AdLoader.Builder(appContext, currentID)
            .forNativeAd { ad ->
                mNativeAd = ad
                loadedNetwork = ad.responseInfo?.mediationAdapterClassName ?: "null"
                listener?.onNativeAdLoaded(ad)
                AppEvent.sendEventAdFill(loadedNetwork, 2, currentID, "native_result")
                PaidEventUtil.putPaidEvent(ad, currentID)
                logDebug("real成功")
            }
            .withAdListener(createAdListener(listener))
            .withNativeAdOptions(adOptions)
            .build()

        adLoader.loadAd(adRequest)
        AppEvent.sendEventAdRequest(2, currentID, "native_result")
    }


    private fun createAdListener(listener: OnAdMobNativeListener?): AdListener {
        return object : AdListener() {
            override fun onAdClosed() {
                listener?.onAdClosed()
                logDebug("关闭")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                try {
                    logDebug(
                        "error:code = " + error.code + " \n message = " + error.message +
                                " \n unitId = " + currentID
                    )
                    // Example with list [A, B]: A fails, its index 0 is below 1, so B is loaded; B
                    // fails at index 1 and the error goes to the listener. An id not in the list
                    // has index -1, so the first entry is tried.
                    val summary = AppSettingManager.readRCAdUnitIdArray("native_result")
                    if (summary == null || summary.isEmpty()) {
                        listener?.onAdFailedToLoad(error)
                        return
                    }

                    if (summary.indexOf(currentID) < summary.size-1) {
                        currentID = summary[summary.indexOf(currentID) + 1] ?: AdsUtil.getSPUnitID("native_result")
                        loadNativeAd(listener, currentID)
                    } else{
                        listener?.onAdFailedToLoad(error)
                    }
                } catch (e: Exception) {
                    // Any exception while walking the list ends the chain with the original error.
                    listener?.onAdFailedToLoad(error)
                }
            }

            override fun onAdOpened() {
                listener?.onAdOpened()
                logDebug("打开")
            }

            override fun onAdLoaded() {
                listener?.onAdLoaded()
                logDebug("成功")
            }

            override fun onAdClicked() {
                listener?.onAdClicked()
                AppEvent.sendEventAdClick("native_result", loadedNetwork, currentID, "native")
                logDebug("点击")
            }

            override fun onAdImpression() {
                listener?.onAdImpression()
                // Reports the placement set by populateNativeAdView, then clears it, so a later
                // impression with no new placement reports an empty one.
                AppEvent.sendEventAdDisplay(0.00, mPlacement, loadedNetwork, currentID, "native")
                mPlacement = ""
                logDebug("展示")
            }
        }
    }

    fun populateNativeAdView(placement: String): NativeAdView? {
        // The placement is recorded even when there is no ad and null is returned.
        mPlacement = placement
        if (mNativeAd == null) {
            return null
        }

        val inflater = LayoutInflater.from(AppConfig.getInstance().applicationContext)
        val adView = inflater.inflate(R.layout.ad_view_native_ad, null) as NativeAdView

        // Asset views are assigned before setNativeAd, which registers them with the ad.
        adView.headlineView = adView.findViewById(R.id.ad_title_text)
        adView.bodyView = adView.findViewById(R.id.ad_content_text)
        adView.callToActionView = adView.findViewById(R.id.ad_action_button)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.mediaView = adView.findViewById(R.id.ad_media)

        (adView.headlineView as TextView).text = mNativeAd?.headline

        if (adView.advertiserView != null) {
            (adView.advertiserView as TextView).text = mNativeAd?.advertiser
        }
        (adView.bodyView as TextView).text = mNativeAd?.body
        (adView.callToActionView as TextView).text = mNativeAd?.callToAction

        // Without an icon, the icon view is hidden instead of left blank.
        if (mNativeAd?.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(mNativeAd?.icon?.drawable)
        } else {
            adView.iconView?.visibility = View.GONE
        }

        // Binding the ad last lets it register the asset views and text already set above.
        adView.setNativeAd(mNativeAd!!)

        return adView
    }


    private fun logDebug(msg: String) = Log.e("admob_ad_native", msg)
}
