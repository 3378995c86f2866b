/*
 * Loads one AdMob app-open ad at a time and shows it only if it was loaded less than four hours
 * ago. The outcome goes to a listener as a code: -1 not ready, 1 dismissed, -2 failed to show.
 * isLoadingAd stops overlapping loads and isShowingAd stops overlapping shows. Every skipped,
 * dismissed or failed show starts a new load with the last unit ID.
 */
package com.jalmetro.filemanager.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalmetro.filemanager.activity.SplashActivity
import com.jalmetro.filemanager.infc.OnShowAdCompleteListener

import java.util.Date

class AppOpenAdManager {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false
    private var loadTime: Long = 0
    private var unitId = "YOUR_APP_OPEN_START_AD_UNIT_ID"

    fun loadAd(context: Context, id: String) {
        // The ID is saved even when the load is skipped below, so later reloads from
        // showAdIfAvailable use it.
        unitId = id
        if (isLoadingAd || isAdAvailable()) {
            return
        }

        Log.d(TAG, "加载AdOpen.")

        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            id,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Tells the splash screen whether an ad is ready, but only when the load was
                    // started with that activity as context.
                    if (context is SplashActivity) context.setAdsReady(true)
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    Log.d(TAG, "onAdLoaded.")
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (context is SplashActivity) context.setAdsReady(false)
                    isLoadingAd = false
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            }
        )
    }

    /**
     * Example: an ad loaded five hours ago gives a difference of 18,000,000 ms, which is not below
     * 4 × 3,600,000 = 14,400,000, so this returns false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numOfHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numOfHours
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {

        if (isShowingAd) {
            Log.d(TAG, "AppOpenAd 已经在显示")
            return
        }

        if (!isAdAvailable()) {
            Log.d(TAG, "AppOpenAd 未准备好")
            // The listener hears -1 before the reload starts, so the caller can continue without
            // waiting for an ad.
            onShowAdCompleteListener.onShowAdComplete(-1)
            loadAd(activity, unitId)
            return
        }

        Log.d(TAG, "即将展示广告")
        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // Clearing the ad makes isAdAvailable false, so the loadAd call below is not
                // skipped.
                appOpenAd = null
                isShowingAd = false

                Log.d(TAG, "onAdDismissedFullScreenContent.")

                onShowAdCompleteListener.onShowAdComplete(1)
                loadAd(activity, unitId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false

                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)

                onShowAdCompleteListener.onShowAdComplete(-2)
                loadAd(activity, unitId)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent.")
            }
        }
        // Set before show so that a second call made during display returns early.
        isShowingAd = true
        appOpenAd!!.show(activity)
    }

    companion object {
        private val TAG = AppOpenAdManager::class.java.simpleName
    }
}
