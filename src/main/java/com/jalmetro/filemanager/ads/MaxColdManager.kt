/*
 * Manages one MaxInterstitialAd for the int_splash cold-start slot. loadAd creates the ad and its
 * listener once, and later calls reuse that ad through reLoadAd. showAd then displays it. The
 * listener drives the cycle: a hidden ad or a display failure reloads at once, and a load failure
 * reloads after a backoff delay. Callbacks reach both the listener given to the first loadAd and
 * the one given to the latest showAd. mPlacement and loadedNetwork tag the analytics events.
 */
package com.jalmetro.filemanager.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.jalmetro.filemanager.infc.CustomMaxListener
import com.jalmetro.filemanager.utils.AppEvent
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MaxColdManager(private val adUnitId: String = "") {

    private var coldInterAd: MaxInterstitialAd? = null
    /**
     * Network of the last loaded ad. It is cleared on display or on load failure, so showAd
     * reports an empty network when no new ad has loaded.
     */
    private var loadedNetwork = ""
    /**
     * Placement from the latest showAd, carried by the display and click events.
     */
    private var mPlacement = ""
    private var showListener: CustomMaxListener? = null

    companion object {
        private val TAG = MaxColdManager::class.java.simpleName
    }

    /**
     * Synchronized so concurrent calls cannot build two ad objects. A ready ad returns at once,
     * and an existing ad with an activity is reloaded instead of rebuilt. So only the listener
     * from the call that builds the ad is ever captured.
     */
    @Synchronized
    fun loadAd(activity: Activity, listener: CustomMaxListener?) {
        if (coldInterAd?.isReady == true) {
            return
        }
        // 避免重复创建
        if (coldInterAd != null && coldInterAd!!.activity != null) {
            reLoadAd()
            return
        }
        coldInterAd = MaxInterstitialAd(adUnitId, activity)
        coldInterAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {
                // Resets the backoff counter shared with MaxInterstitialAds, so the next failure
                // waits 2 seconds again.
                MaxInterstitialAds.retryAttempt = 0
                listener?.onMaxAdLoaded(true)
                loadedNetwork = networkName(maxAd)
                maxAd?.run {
                    PaidEventUtil.putPaidEvent(this, this.adUnitId)
                }
                AppEvent.sendEventAdFill(
                    networkName(maxAd),
                    1,
                    maxAd?.adUnitId ?: "null",
                    "int_splash"
                )
                Log.e(TAG, "Interstitial cold 加载成功")
            }


            override fun onAdDisplayed(maxAd: MaxAd?) {
                loadedNetwork = ""
                val revenue: Double = maxAd?.revenue ?: 0.0
                listener?.onMaxAdDisplayed()
                showListener?.onMaxAdDisplayed()
                // Positive revenue is scaled by a million, so 0.0025 is sent as 2500.0. A null
                // revenue is sent as 0.0.
                AppEvent.sendEventAdDisplay(
                    if (revenue > 0) revenue * 1000000 else revenue,
                    mPlacement,
                    networkName(maxAd),
                    maxAd?.adUnitId ?: "null"
                )
                Log.e(TAG, "onAdDisplayed cold")
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                Log.e(TAG, "onAdHidden cold")
                // Starts the next load before notifying listeners, so a later show can find an ad
                // ready.
                reLoadAd()
                listener?.onMaxAdHidden()
                showListener?.onMaxAdHidden()
            }

            override fun onAdClicked(maxAd: MaxAd?) {

                listener?.onMaxAdClicked()
                AppEvent.sendEventAdClick(
                    mPlacement,
                    networkName(maxAd),
                    maxAd?.adUnitId ?: "null"
                )
                Log.e(TAG, "onAdClicked cold")

            }

            override fun onAdLoadFailed(s: String?, maxError: MaxError?) {
                Log.e(TAG, "展示失败 cold ->${maxError?.message}")
                loadedNetwork = ""
                // retry with exponential backoff, capped at 2^6 seconds
                MaxInterstitialAds.retryAttempt++
                val retryDelay = Math.pow(2.0, min(6, MaxInterstitialAds.retryAttempt).toDouble()).toLong()
                val delayMillis = TimeUnit.SECONDS.toMillis(retryDelay)
                // Handler() with no Looper argument posts to the Looper of the thread running this
                // callback.
                Handler().postDelayed(
                    { reLoadAd() },
                    delayMillis
                )
            }

            override fun onAdDisplayFailed(maxAd: MaxAd?, maxError: MaxError?) {
                listener?.onMaxAdDisplayFailed()
                showListener?.onMaxAdDisplayFailed()
                reLoadAd()
                Log.e(TAG, "onAdDisplayFailed cold")
            }
        })

        // Revenue goes to PaidEventUtil on its own path, apart from the display event.
        coldInterAd?.setRevenueListener {
            PaidEventUtil.sendMaxRevenueAdjust(
                it.revenue,
                it.networkName,
                it.adUnitId,
                it.networkPlacement
            )
        }
        coldInterAd?.loadAd()
        Log.e(TAG, "MaxCold 加载")
        AppEvent.sendEventAdRequest(
            1,
            adUnitId,
            "int_splash"
        )
    }

    private fun networkName(maxAd: MaxAd?) = maxAd?.networkName ?: "null"

    /**
     * Reloads the existing ad object and logs any exception instead of throwing. Before any
     * loadAd, coldInterAd is null, so nothing loads, but a request event is still sent with "null"
     * as the unit id.
     */
    fun reLoadAd(){
        try {
            Log.e(TAG, "MaxCold reload 加载")
            coldInterAd?.loadAd()
            AppEvent.sendEventAdRequest(
                1,
                coldInterAd?.adUnitId ?: "null",
                "int_splash"
            )
        } catch (e: Exception) {
            Log.e(TAG,"加载广告崩溃")
        }

    }

    fun showAd(placement: String, listener: CustomMaxListener?) {
        try {
            // Stored before showing so the display and click events carry this placement and the
            // display callbacks reach this listener.
            mPlacement = placement
            showListener = listener
            // Sent before the show with the network of the last load. The network is empty if
            // nothing has loaded since the last display or failure.
            AppEvent.sendEventAdShouldDisplay(placement,loadedNetwork,coldInterAd?.adUnitId ?: "null")
            coldInterAd?.showAd()
        } catch (e: Exception) {
            Log.e(TAG, "展示广告崩溃 $e")
        }

    }
}
