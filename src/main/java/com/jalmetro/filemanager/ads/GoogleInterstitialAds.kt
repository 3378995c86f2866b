/*
 * Loads AdMob interstitial ads and shows them. Loaded ads are kept in a queue shared through
 * AppConfig, so one instance can show an ad that another loaded. loadAd requests a single unit id;
 * on failure, nextLoadAd picks the next id from a remote-config list and calls loadAd again, until
 * the list runs out. A successful load both queues the ad and keeps it as mInterstitialAd. showAd
 * prefers that kept ad, else polls the queue, and realAdShow attaches the callback that forwards
 * show, dismiss, failure and click events to the listener and to AppEvent.
 */
package com.jalmetro.filemanager.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AdsStatus
import com.jalmetro.filemanager.infc.OnAdMobInterListener
import com.jalmetro.filemanager.infc.OnAdMobShowListener
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.safedk.android.internal.special.SpecialsBridge
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 插屏广告工具类
 */
class GoogleInterstitialAds(private val adUnitId: String) {

    companion object {
        private val TAG = GoogleInterstitialAds::class.java.simpleName
    }

    /**
     * 加载插屏广告，展示时直接展示
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * 加载当前广告的id
     */
    var currentID: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        /**
         * Only loadAd and nextLoadAd change it; the event and log calls read it later.
         */
        private set

    /**
     * 插屏广告缓存池
     */
    val mInterPool: ConcurrentLinkedQueue<InterstitialAd> = AppConfig.interPool


    /**
     * 加载插屏广告，失败时按远程配置的广告位列表依次尝试下一个id
     */
    fun loadAd(listener: OnAdMobInterListener?, position: String, adId: String) {
        logDebug("loadAd 缓存池余量" + mInterPool.size)
        // Every attempt in a fallback chain passes through here, so currentID names the unit last
        // requested, which nextLoadAd then looks up in the list.
        currentID = adId

        // Clears the kept ad so that, until this load succeeds, showAd falls back to the shared
        // queue.
        mInterstitialAd = null

        val adRequest: AdRequest = AdRequest.Builder().build()
        // The load runs asynchronously, so these callbacks fire after the request event at the end
        // of this method has been sent.
        InterstitialAd.load(
            AppConfig.getInstance().applicationContext,
            currentID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    logDebug("loadFailed 缓存池余量" + mInterPool.size)
                    mInterstitialAd = null

                    try {
                        val inter_all_other: ArrayList<String>
                        val inter_all: ArrayList<String>
                        val inter_summary: ArrayList<String>

                        inter_all_other = AppSettingManager.readRCAdUnitIdArray("int_other_all")
                        inter_all = AppSettingManager.readRCAdUnitIdArray("int_all")

                        // Picks the fallback list. If int_other_all has entries, the splash
                        // position uses int_cold_start and every other position uses
                        // int_other_all. Otherwise int_all is used if it is non-empty, and failing
                        // that, the list stored under the position's own key.
                        if (inter_all_other.isNotEmpty()) {
                             if (position == "int_splash") {
                                 inter_summary = AppSettingManager.readRCAdUnitIdArray("int_cold_start")
                                 nextLoadAd(inter_summary, listener, error, position)
                             } else {
                                 inter_summary = AppSettingManager.readRCAdUnitIdArray("int_other_all")
                                 nextLoadAd(inter_summary, listener, error, position)
                             }
                        } else if (inter_all.isNotEmpty()) {
                            inter_summary = inter_all
                            nextLoadAd(inter_summary, listener, error, position)
                        } else {
                            // The list is saved under the ad-unit key, which differs from the
                            // position for these three.
                            inter_summary = AppSettingManager.readRCAdUnitIdArray(when (position) {
                                "int_splash" -> "int_cold_start"
                                "int_cpu" -> "int_cool_cpu"
                                "int_private" -> "int_private_home"
                                else -> position
                            })
                            nextLoadAd(inter_summary, listener, error, position)
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the lists ends the chain and reports the
                        // original load error.
                        listener?.onAdFailedToLoad(error)
                    }
                    // nextLoadAd has already run by now, so currentID may be the next id it moved
                    // to rather than the one that failed.
                    logDebug(
                        "error:code = " + error.code + " \n message = " + error.message +
                                " \n unitId = " + currentID
                    )
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad goes into the shared queue and is also kept as mInterstitialAd below,
                    // so showAd's first branch has to remove it from the queue when shown.
                    mInterPool.offer(ad)
                    logDebug("loadSuccess 缓存池余量" + mInterPool.size)
                    listener?.onAdLoaded(ad, true)

                    mInterstitialAd = ad

                    // The mediation adapter class name, or the text "null" when there is no
                    // response info, serves as the network label in events.
                    val networkName = ad.responseInfo?.mediationAdapterClassName ?: "null"
                    AppEvent.sendEventAdFill(networkName, 1, ad.adUnitId, position)

                    // Paid-event tracking is registered under the unit id that was requested.
                    PaidEventUtil.putPaidEvent(ad, currentID)

                    logDebug(
                        "成功：adUnitId = " + ad.adUnitId +
                                " \n networkName = " + ad.responseInfo?.mediationAdapterClassName
                    )
                }
            })

        // Sent once per attempt, so a fallback chain of three ids sends three request events.
        AppEvent.sendEventAdRequest(1, currentID, position)
    }


    private fun nextLoadAd(
        inter_summary: ArrayList<String>?,
        listener: OnAdMobInterListener?,
        error: LoadAdError,
        position: String
    ) {
        // A missing or empty list ends the chain with the last error.
        if (inter_summary == null || inter_summary.isEmpty()) {
            listener?.onAdFailedToLoad(error)
            return
        }

        // Example with list [A, B, C]: A fails, its index 0 is below 2, so B is loaded; B fails,
        // index 1 is below 2, so C is loaded; C fails at index 2 and the error goes to the
        // listener. An id absent from the list has index -1, so the first entry is tried. A
        // one-entry list fails at once.
        if (inter_summary.size == 1) {
            listener?.onAdFailedToLoad(error)
        } else if (inter_summary.indexOf(currentID) < inter_summary.size - 1) {
            // Moves to the entry after currentID; loadAd then sets it again and sends a new
            // request.
            currentID = inter_summary[inter_summary.indexOf(currentID) + 1] ?: AdsUtil.getSPUnitID(position)
            loadAd(listener, position, currentID)
        } else {
            listener?.onAdFailedToLoad(error)
        }
    }


    /**
     * 插屏广告展示
     */
    fun showAd(
        activity: Activity,
        placement: String,
        listener: OnAdMobShowListener? = null
    ) {
        // The ad from this instance's last successful load comes first, and realAdShow is told to
        // remove it from the shared queue.
        if (mInterstitialAd != null) {
            val networkName = mInterstitialAd?.responseInfo?.mediationAdapterClassName ?: "null"
            AppEvent.sendEventAdShouldDisplay(placement, networkName, currentID)
            realAdShow(activity, placement, networkName, mInterstitialAd!!, listener, true)

        } else if (mInterPool.size > 0) {
            // Reads the head for its network label before polling it out of the queue.
            val peekAd = mInterPool.peek()
            val networkName = peekAd?.responseInfo?.mediationAdapterClassName ?: "null"
            AppEvent.sendEventAdShouldDisplay(placement, networkName, currentID)
            val interstitialAd = mInterPool.poll()
            realAdShow(activity, placement, networkName, interstitialAd, listener)

        } else {
            // With no ad anywhere, the display attempt is still logged with network "null", and
            // the listener gets a null error.
            AppEvent.sendEventAdShouldDisplay(placement, "null", currentID)
            listener?.onAdFailedToShowFullScreenContent(null)
        }
    }


    private fun realAdShow(
        activity: Activity,
        placement: String,
        networkName: String,
        interstitialAd: InterstitialAd,
        listener: OnAdMobShowListener? = null,
        remove: Boolean = false
    ) {
        // The callback is set before the show call so that no full-screen event is missed.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            //退出显示位
            override fun onAdDismissedFullScreenContent() {
                listener?.onAdDismissedFullScreenContent()
                logDebug("关闭 缓存池余量" + mInterPool.size)

                // Posted as sticky, so a subscriber that registers after the dismiss still
                // receives AdsStatus.DISMISS.
                EventBus.getDefault().postSticky(AdsStatus.DISMISS)
            }

            //显示失败位
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                listener?.onAdFailedToShowFullScreenContent(error)
                logDebug("未展示 缓存池余量" + mInterPool.size)
            }

            //展示
            override fun onAdShowedFullScreenContent() {
                listener?.onAdShowedFullScreenContent()

                AppEvent.sendEventAdDisplay(0.00, placement, networkName, currentID)
                logDebug("展示 缓存池余量" + mInterPool.size)
            }

            //点击显示位
            override fun onAdClicked() {
                listener?.onAdClicked()

                // Uses the shown ad's own unit id, since currentID may have moved on with later
                // loads.
                val unitId = interstitialAd.adUnitId ?: "null"
                AppEvent.sendEventAdClick(placement, networkName, unitId)
                logDebug("点击")
            }
        }
        SpecialsBridge.interstitialAdShow(interstitialAd, activity)
        // The pool is shared through AppConfig, so the shown ad must leave it or another caller
        // could poll the same ad. An ad shows only once, so the next show takes a pooled one.
        if (remove) { mInterPool.remove(interstitialAd); mInterstitialAd = null }
    }


    /**
     * All log lines go out at error level under one tag.
     */
    private fun logDebug(msg: String) = Log.e("admob_ad_inter", msg)

}
