/*
 * Shows a launch screen that starts ad SDK setup, a remote config fetch and the install-referrer
 * lookup, then routes the user onward with an ad shown on the way. A ten-second animator drives
 * the progress bar, and each frame calls jumpLogic. jumpLogic leaves early once an ad load
 * callback has set isAdsReady, and otherwise at the end of the animation. goNextActivity reads the
 * "jump" extra: returning users get an ad and the target, while a first launch goes through the
 * storage permission request and then selectNextAct(). When an app-open ad covers the splash, the
 * target is saved in goAct and opened from onResume.
 */
package com.jalmetro.filemanager.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.ads.MaxColdManager
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AdsStatus
import com.jalmetro.filemanager.bean.NotificationRCBean
import com.jalmetro.filemanager.databinding.ActivitySplashBinding
import com.jalmetro.filemanager.infc.CustomMaxListener
import com.jalmetro.filemanager.infc.OnAdMobInterListener
import com.jalmetro.filemanager.infc.OnAdMobShowListener
import com.jalmetro.filemanager.infc.OnShowAdCompleteListener
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.ExceptionLogUtil
import com.jalmetro.filemanager.utils.KVUtils

import org.greenrobot.eventbus.EventBus

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private lateinit var anim: ValueAnimator
    /**
     * Set only by the ad load callbacks (through setAdsReady) or when the MAX SDK is already
     * initialized; jumpLogic polls it on every animation frame.
     */
    private var isAdsReady = false
    private var isAdsRequest = false
    /**
     * Set in onStop and read by the storage permission callback to tell whether the splash went to
     * the background while the request ran.
     */
    private var splashStop = false
    /**
     * isAdDismiss and goAct are written together by the app-open completion callback, and onResume
     * uses them to open goAct once the splash is back in front; goAct defaults to "Main".
     */
    private var isAdDismiss = false
    private var goAct = "Main"

    /**
     * Called from the load listeners in loadMaxColdAds and loadAdMobAds with the load result, so a
     * failed load keeps the splash waiting for the full animation.
     */
    fun setAdsReady(adsReady: Boolean) {
        this.isAdsReady = adsReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 进入启动页时设置isAdMob全局变量
        super.onCreate(savedInstanceState)
        val isAdMob = AppSettingManager.readAdmobOrMax()
        AppConfig.isAdMob = isAdMob
        pullIntSplash()
        getAdUnitIDConfig()
        getRemoteConfig()
        initInstallReferrer() // 获取referrer链接
        AppSettingManager.saveAppLaunchCount() // 记录App启动次数
        // The animator emits integer progress from 0 to 100 over 10000 ms, and the
        // accelerate-decelerate curve makes the value move slowly at both ends.
        anim = ValueAnimator.ofInt(100)
        anim.duration = 10000
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            // When binding is null the frame is skipped.
            binding?.let { jumpLogic(it, value) }
        }
        anim.start()
    }

    private fun pullIntSplash() {
        isAdsRequest = true
        // With AdMob, the interstitial is requested only after MobileAds initialization completes.
        if (AppConfig.isAdMob) {
            MobileAds.initialize(this) { loadAdMobAds() }
        } else {
            // An already initialized MAX SDK counts as ready at once, without a new load, so the
            // splash can leave as soon as progress reaches 30.
            if (AppLovinSdk.getInstance(this).isInitialized) {
                isAdsReady = true
            } else {
                // The mediation provider is set before initializeSdk, and the cold-start and other
                // MAX ads are loaded only in its completion callback.
                AppLovinSdk.getInstance(this).mediationProvider = AppLovinMediationProvider.MAX
                AppLovinSdk.getInstance(this).initializeSdk {
                    loadMaxColdAds()
                    AdsUtil.loadMaxAds2Other(this, null)
                }
            }
        }
    }

    /**
     * There are two exits. With an ad ready, the first frame at progress 30 or above cancels the
     * animator, fills the bar and navigates; without one, navigation waits for the final frame at
     * 100. For example, an ad that becomes ready at progress 12 gives no jump until the frame that
     * reaches 30.
     */
    private fun jumpLogic(binding: ActivitySplashBinding, progress: Int) {
        binding.progressBar.progress = progress
        if (isAdsReady) {
            if (progress < 30) return
            anim.cancel()
            binding.progressBar.progress = 100
            goNextActivity()
        } else if (progress == 100) {
            goNextActivity()
        }
    }

    /**
     * Reached after an app-open ad has covered the splash and the splash returns to the front; the
     * saved target is opened and the splash finishes.
     */
    override fun onResume() {
        super.onResume()
        if (isAdDismiss) {
            selectNextAct(goAct)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // The permission callback relies on this flag to decide whether to ask again.
        splashStop = true
    }

    /**
     * Maps a jump key to the screens to open. The tool keys start MainActivity under the tool
     * screen in one startActivities call, so backing out of the tool lands on the main screen.
     * Unrecognised keys start nothing.
     */
    private fun selectNextAct(jumpStr: String) {
        when (jumpStr) {
            "First" -> {
                // Posting the event as sticky lets a subscriber that registers after this call
                // still receive AdsStatus.STOPPED.
                postAdsStopped()
                startActivity(Intent(this@SplashActivity, FirstStartAniActivity::class.java))
            }

            "Fake" -> startActivity(
                FakeAdActivity.generateIntent(
                    this@SplashActivity,
                    "Main"
                )
            )
            "booster" -> {
                startActivities(
                    arrayOf(
                        Intent(this, MainActivity::class.java),
                        MemoryScanningActivity.generateIntent(this, "memory")
                    )
                )
            }

            "batterysaver" -> {
                startActivities(
                    arrayOf(
                        Intent(this, MainActivity::class.java),
                        MemoryScanningActivity.generateIntent(this, "battery")
                    )
                )
            }

            "cpucooler" -> {
                startActivities(
                    arrayOf(
                        Intent(this, MainActivity::class.java),
                        MemoryScanningActivity.generateIntent(this, "cpu")
                    )
                )
            }

            "cleanfile" -> {
                startActivities(
                    arrayOf(
                        Intent(this, MainActivity::class.java),
                        Intent(this, CleanUpActivity::class.java)
                    )
                )
            }

            "Main" -> {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
            }

            else -> {}
        }
    }


    /**
     * The target defaults to "Main" when the extra is absent or its value is null. The
     * "isShowFront" flag, written by selectNextAct(), separates returning users from a first
     * launch.
     */
    private fun goNextActivity() {
        // Intent中有参数就跳到对应界面，无参就Main
        var jump = "Main"
        val extras = intent.extras
        if (extras != null && extras.containsKey("jump")) {
            // 有参数，获取参数值
            extras.getString("jump")?.let {
                jump = it
            }
        }
        val isAdMob = AppConfig.isAdMob
        // readColdAdType is checked before isAdMob, so when it is true a returning user always
        // takes the app-open ad path.
        val isMaxAds = AppSettingManager.readColdAdType()
        val kv = KVUtils.get()

        if (kv != null && kv.getBoolean("isShowFront", false)) {
            // 不是第一次打开App，且已显示过Front Ads
            if (isMaxAds) {
                showAppOpenAds(jump)
            } else if (isAdMob && AdsUtil.appOpenInterstitialAds?.mInterstitialAd != null) {
                // The target is started before the interstitial is shown from this activity, and
                // the splash finishes right after.
                selectNextAct(jump)
                AdsUtil.appOpenInterstitialAds?.showAd(this, "int_splash")
                finish()
            } else if (!isAdMob) {
                selectNextAct(jump)
                AdsUtil.showMaxColdAds("int_splash")
                finish()
            } else {
                // With AdMob and no loaded interstitial, a netName equal to the text "null" goes
                // straight to the target. Any other value routes to "Fake", unless a "jump" extra
                // was given, in which case that target is kept.
                if (AppEvent.netName == "null") {
                    selectNextAct(jump)
                    finish()
                } else {
                    selectNextAct(if (extras != null && extras.containsKey("jump")) jump else "Fake")
                    finish()
                }
            }
        } else {
            checkForExternalPermission()
        }
    }

    /**
     * Requests the storage group. Both a grant and a denial continue to selectNextAct(), so the
     * first-run flow goes on whatever the answer.
     */
    private fun checkForExternalPermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    Log.e("wwww", "onGranted $allGranted")
                    // Asks again only when the splash was stopped during the request and storage
                    // is still not granted. splashStop is cleared first, so the next round only
                    // repeats if the splash is stopped again.
                    if (splashStop && !XXPermissions.isGranted(
                            this@SplashActivity,
                            Permission.Group.STORAGE
                        )
                    ) {
                        // 页面曾被遮挡且未获得权限时重新申请
                        splashStop = false
                        checkForExternalPermission()
                    } else {
                        selectNextAct()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    selectNextAct()
                }
            })
    }

    /**
     * First-launch routing. "isShowFront" is written before anything else, so every later launch
     * takes the returning-user branch of goNextActivity whatever happens below.
     */
    private fun selectNextAct() {
        val isAdMob = AppConfig.isAdMob
        val isMaxColdAds = AppSettingManager.readColdAdType()
        val kv = KVUtils.get()
        kv?.putBoolean("isShowFront", true)
        // This branch runs through showAppOpenAds with "First", and selectNextAct("First") later
        // posts the stop event before opening the first-run screen.
        if (isAdMob && isMaxColdAds) {
            // 含有APPOpen广告的
            showAppOpenAds("First")
        } else {
            if (isAdMob && AdsUtil.appOpenInterstitialAds?.mInterstitialAd != null) {
                // 走启动页直跳
                startActivity(Intent(this@SplashActivity, FirstStartAniActivity::class.java))
                // Both the dismiss and the failure callbacks post AdsStatus.STOPPED, so the stop
                // event goes out whether or not the ad was shown.
                AdsUtil.appOpenInterstitialAds?.showAd(
                    this,
                    "int_splash",
                    object : OnAdMobShowListener {
                        override fun onAdDismissedFullScreenContent() {
                            postAdsStopped()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                            postAdsStopped()
                        }
                    })
                finish()
            } else if (!isAdMob) {
                // A null cold manager sends FakeAdActivity the "First" target instead of showing a
                // MAX ad.
                val maxXAd2Cold: MaxColdManager? = AdsUtil.getMaxXAd2Cold()
                if (maxXAd2Cold != null) {
                    // 走启动页直跳
                    startActivity(Intent(this@SplashActivity, FirstStartAniActivity::class.java))
                    maxXAd2Cold.showAd(
                        "int_splash",
                        object : CustomMaxListener {
                            override fun onMaxAdHidden() {
                                postAdsStopped()
                            }

                            override fun onMaxAdDisplayFailed() {
                                postAdsStopped()
                            }

                        })
                } else {
                    startActivity(FakeAdActivity.generateIntent(this@SplashActivity, "First"))
                }
                finish()
            } else {
                // This is the same netName test as in goNextActivity. With the text "null", the
                // first-run screen opens and the stop event is posted at once, since no ad
                // follows.
                if (AppEvent.netName == "null") {
                    startActivity(Intent(this@SplashActivity, FirstStartAniActivity::class.java))
                    postAdsStopped()
                    finish()
                } else {
                    startActivity(FakeAdActivity.generateIntent(this@SplashActivity, "First"))
                    finish()
                }
            }
        }
    }

    /**
     * The activity records the target and leaves it to onResume once an ad has covered it. A type
     * of zero or less falls back to the interstitial if one is loaded; with none, nothing covers
     * the splash, so it leaves at once.
     */
    private fun showAppOpenAds(jumpAct: String) {
        AppConfig.getInstance()
            .showAdIfAvailable(this, object : OnShowAdCompleteListener {
                // The flags are set for every type, so even in the interstitial branch onResume
                // opens jumpAct when the splash resumes. For example, type 0 with a loaded
                // interstitial shows it and leaves routing to onResume. Type 0 with none routes
                // and finishes here. Type 1 only waits for onResume.
                override fun onShowAdComplete(type: Int) {
                    isAdDismiss = true
                    goAct = jumpAct
                    if (type <= 0
                        && AdsUtil.appOpenInterstitialAds?.mInterstitialAd != null
                    ) {
                        AdsUtil.appOpenInterstitialAds?.showAd(
                            this@SplashActivity,
                            "int_splash"
                        )
                    } else if (type <= 0) {
                        selectNextAct(jumpAct)
                        finish()
                    }
                }
            })
    }

    private fun postAdsStopped() {
        EventBus.getDefault().postSticky(AdsStatus.STOPPED)
    }


    /**
     * Readiness is cleared before the load, so only a successful load lets the splash leave early.
     */
    private fun loadMaxColdAds() {
        isAdsReady = false
        AdsUtil.loadMaxAds2Cold(this, object : CustomMaxListener {
            override fun onMaxAdLoaded(loadSuccess: Boolean) {
                setAdsReady(loadSuccess)
            }
        })
    }


    private fun loadAdMobAds() {
        isAdsReady = false
        // isLoadSuccess alone decides readiness, and super.onAdLoaded keeps the interface's
        // default handling.
        AdsUtil.obtainAppOpenInterstitialAds(object : OnAdMobInterListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd, isLoadSuccess: Boolean) {
                super.onAdLoaded(interstitialAd, isLoadSuccess)
                setAdsReady(isLoadSuccess)
            }
        }, "int_splash", this)
    }

    /**
     * Stores ad and notification settings only when the fetch succeeds. The rcMap values are saved
     * in one setMap call at the end, so an exception in any earlier step is logged and the map is
     * not stored. The mobitech flag and the cold ad type are written directly as they are read.
     */
    private fun getRemoteConfig() {
        val firebaseConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 21600 // 6 hours
        }
        firebaseConfig.setConfigSettingsAsync(configSettings)
        firebaseConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                try {
                    val rcMap = mutableMapOf<String, Long>()
                    saveTaichiRC(rcMap, firebaseConfig)
                    saveMaxRC(rcMap, firebaseConfig.getLong("max_mediation_percentage"))
                    saveMobitechBoolean(firebaseConfig)
                    saveColdAdType(firebaseConfig.getBoolean("startpage_ad_type"))
                    // With installDays 5 and user_active_days 3, the "notification_triggered_new"
                    // JSON is used; with 3 and 3 it is "notification_triggered_2".
                    val isNew = exceedsActiveDays(firebaseConfig.getLong("user_active_days"))
                    if (isNew){
                        val newUserRC = firebaseConfig.getString("notification_triggered_new")
                        saveNotificationRC(newUserRC)
                    } else {
                        val oldUserRC = firebaseConfig.getString("notification_triggered_2")
                        saveNotificationRC(oldUserRC)
                    }
                    KVUtils.get()?.setMap(map = rcMap)
                    Log.e("Max", "Max放量 当前用户属性 = ${readLocalUserTestingState(
                        firebaseConfig.getLong("max_mediation_percentage"))
                    }")
                } catch (e: Exception){
                    ExceptionLogUtil.logError(e.message, localClassName, 144)
                }
            }
        }
    }

    /**
     * Compares AppEvent.installDays with the threshold converted to Int, and equal values count as
     * not exceeding.
     */
    private fun exceedsActiveDays(activeDays: Long): Boolean {
        val installDays = AppEvent.installDays
        return installDays > activeDays.toInt()
    }

    private fun saveMobitechBoolean(firebaseConfig: FirebaseRemoteConfig) {
        AppSettingManager.saveMobitechRC(firebaseConfig.getBoolean("if_show_mobitech"))
    }

    private fun saveMaxRC(rcMap: MutableMap<String, Long>, percentage: Long) {
        rcMap["max_mediation_percentage"] = percentage
    }

    /**
     * Copies the five top-N threshold longs into rcMap under the same keys as the remote
     * parameters.
     */
    private fun saveTaichiRC(
        rcMap: MutableMap<String, Long>,
        firebaseConfig: FirebaseRemoteConfig
    ) {
        rcMap["top10Threshold"] = firebaseConfig.getLong("top10Threshold")
        rcMap["top20Threshold"] = firebaseConfig.getLong("top20Threshold")
        rcMap["top30Threshold"] = firebaseConfig.getLong("top30Threshold")
        rcMap["top40Threshold"] = firebaseConfig.getLong("top40Threshold")
        rcMap["top50Threshold"] = firebaseConfig.getLong("top50Threshold")
    }

    /**
     * Parses the notification JSON with Gson and writes each of its ten fields under a "push_"
     * prefixed key. A parse error propagates to the catch in getRemoteConfig, which skips the
     * later setMap.
     */
    private fun saveNotificationRC(jsonStr: String) {
        val gson = Gson()
        val bean = gson.fromJson(jsonStr, NotificationRCBean::class.java)
        AppSettingManager.saveRemoteConfigCon("push_clean_interval", bean.clean_interval)
        AppSettingManager.saveRemoteConfigCon("push_clean_uninstall_count", bean.clean_uninstall_count)
        AppSettingManager.saveRemoteConfigCon("push_clean_install_count", bean.clean_install_count)
        AppSettingManager.saveRemoteConfigCon("push_boost_interval", bean.boost_interval)
        AppSettingManager.saveRemoteConfigCon("push_boost_ram", bean.boost_ram)
        AppSettingManager.saveRemoteConfigCon("push_battery_interval", bean.battery_interval)
        AppSettingManager.saveRemoteConfigCon("push_battery_saver", bean.battery_saver)
        AppSettingManager.saveRemoteConfigCon("push_cpu_interval", bean.cpu_interval)
        AppSettingManager.saveRemoteConfigCon("push_cpu_daily_refresh_times", bean.cpu_daily_refresh_times)
        AppSettingManager.saveRemoteConfigCon("push_cpu_screen_on_time", bean.cpu_screen_on_time)
    }


    private fun saveColdAdType(coldAdType: Boolean) {
        AppSettingManager.saveColdAdType(coldAdType)
    }

    /**
     * Asks the Play install referrer service for the referrer string and hands it to
     * AppEvent.onGotInstallReferrer.
     */
    private fun initInstallReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Response codes other than OK are ignored, and the connection is ended on every
                // path.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        // Exceptions while reading the referrer are caught and dropped, and
                        // AppEvent is then not told.
                        val response = referrerClient.installReferrer
                        val referrerUrl = response.installReferrer
                        AppEvent.onGotInstallReferrer(referrerUrl)
                    } catch (e: Exception) {
                    }
                }
                referrerClient.endConnection()
            }

            // A disconnect is not retried.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the animator stops later frames from running jumpLogic and navigating after
        // the activity is destroyed.
        anim.cancel()
    }
}
