/*
 * Runs a scan screen that plays a Lottie animation chosen by the "source" extra and shows the
 * incoming progress value as text. Meanwhile it asks RunningAppUtil for available memory and the
 * running app list. When progress finishes, it opens either the boost screen or the completion
 * screen. The choice rests on the "apps" extra, the number of running apps found, and how long ago
 * that source was last optimised. onCreate sets sourceActivity before initView runs, because
 * findViews picks the animation and interstitial from it; a banner ad goes into the layout after
 * it is posted.
 */
package com.jalmetro.filemanager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.ActivityMemoryScanningBinding
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.NotificationUtil
import com.jalmetro.filemanager.utils.RunningAppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MemoryScanningActivity : BaseScanActivity<ActivityMemoryScanningBinding>() {
    /**
     * Filled from the "source" extra in onCreate, defaulting to "memory"; it picks the animation,
     * the interstitial and which last-optimisation time is read.
     */
    private var sourceActivity: String = ""
    private lateinit var adView: AdView
    private var maxAdView: MaxAdView? = null
    /**
     * The global layout listener fires on every layout pass, so this flag lets only the first pass
     * load the banner.
     */
    private var initialLayoutComplete: Boolean = false
    private lateinit var adsLayout: FrameLayout
    private lateinit var tvProgress: TextView
    private lateinit var tvScanning: TextView
    private lateinit var lottieView: LottieAnimationView

    companion object {
        /**
         * An apps value of -1 means no count was given; onFinishProgress sends any value above
         * zero straight to the boost screen with that count.
         */
        fun generateIntent(context: Context, source: String, apps: Int = -1): Intent {
            val intent = Intent(context, MemoryScanningActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("apps", apps)
            return intent
        }
    }

    override fun onUpdateProgress(progress: Int) {
        tvProgress.text = progress.toString()
    }

    override fun onFinishProgress() {
        // Stays -1 when the extra is absent, which never takes the first branch of the when below.
        val cleanApps = intent.getIntExtra("apps", -1)
        lifecycleScope.launch(Dispatchers.Main) {
            // Read at finish time, so it reflects whatever obtainRunningAppList, launched in
            // initView, has stored by then.
            val size = RunningAppUtil.getInstance().runningAppInfoList.size
            // Boosting is only offered again once 30 minutes have passed since the last optimisation
            var isShowClean = false
            when (sourceActivity) {
                "cpu" -> {
                    val lastCPUTime =
                        AppSettingManager.readLastOptimisationTime("APP_LAST_TIME_CPU")
                    val elapsedMillis = System.currentTimeMillis() - lastCPUTime
                    // The limit is 30 * 60 * 1000 = 1,800,000 ms; a last run 20 minutes ago gives
                    // 1,200,000, which is not greater, so isShowClean stays false.
                    if (elapsedMillis > 30 * 60 * 1000) {
                        isShowClean = true
                    }
                }

                "battery" -> {
                    val lastBatteryTime =
                        AppSettingManager.readLastOptimisationTime("APP_LAST_TIME_BATTERY")
                    val elapsedMillis = System.currentTimeMillis() - lastBatteryTime
                    if (elapsedMillis > 30 * 60 * 1000) {
                        isShowClean = true
                    }
                }

                "memory" -> {
                    // Memory and any other source share the default key, so both branches read the
                    // same stored time.
                    val lastMemoryTime = AppSettingManager.readLastOptimisationTime()
                    val elapsedMillis = System.currentTimeMillis() - lastMemoryTime
                    if (elapsedMillis > 30 * 60 * 1000) {
                        isShowClean = true
                    }
                }

                else -> {
                    val lastMemoryTime = AppSettingManager.readLastOptimisationTime()
                    val elapsedMillis = System.currentTimeMillis() - lastMemoryTime
                    if (elapsedMillis > 30 * 60 * 1000) {
                        isShowClean = true
                    }
                }
            }
            // Branch order matters. With cleanApps = 3 it goes to boost even if optimised
            // recently. With cleanApps = -1, size = 5 and isShowClean false it goes to the
            // completion screen. With size = 5 and isShowClean true it goes to boost without a
            // count.
            val intentComplete = when {
                cleanApps > 0 -> MemoryBoostActivity.generateIntent(
                    this@MemoryScanningActivity,
                    sourceActivity,
                    cleanApps
                )

                size <= 0 || !isShowClean -> ExCompleteActivity.generateIntent(
                    this@MemoryScanningActivity,
                    type = sourceActivity
                )

                else -> MemoryBoostActivity.generateIntent(this@MemoryScanningActivity, sourceActivity)
            }

            // The next screen starts after a 500 ms pause, and finish removes this scan screen
            // from the back stack.
            delay(500)
            startActivity(intentComplete)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkSDKIsInitialized()
        adsLayout = findViewById(R.id.banner_clean_scanning)
        // Posting defers the banner until the container is attached to the view hierarchy.
        adsLayout.post {
            showBanner("banner_scan")
        }

        intent?.getBooleanExtra("onGoing", false)
        // A value above -1 marks a launch from a push notification; a null intent or a missing
        // extra both give -1.
        val clickType = intent?.getIntExtra("clickType", -1) ?: -1
        if (clickType > -1) {
            getAdUnitIDConfig()
            // The click type is sent both as a "push_click" broadcast and as an app event.
            val intentClickFromPush = Intent("push_click")
            intentClickFromPush.putExtra("push_click_from", clickType)
            sendBroadcast(intentClickFromPush)
            AppEvent.sendPushClick(clickType.toString())
        }
        NotificationUtil.cancelAllNotification()
        // This must run before initView, since findViews branches on sourceActivity.
        sourceActivity = intent.getStringExtra("source") ?: "memory"
        initView()
    }


    private fun initView() {
        findViews()
        startRaisingThread()
        // After a 100 ms delay on the main dispatcher, memory and the running app list are
        // requested, in that order.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            RunningAppUtil.getInstance().apply {
                obtainAvailableMemory()
                obtainRunningAppList()
            }
        }

    }

    private fun findViews() {
        findViewById<ImageView>(R.id.back_memory).setOnClickListener {
            finish()
        }
        tvProgress = findViewById(R.id.textViewLabelPercentage)
        tvScanning = findViewById(R.id.textViewScanning)
        lottieView = findViewById(R.id.lottie_memory)
        // CPU and battery have their own assets and interstitials; memory and any other source use
        // the same rocket assets and boost interstitial.
        when (sourceActivity) {
            "cpu" -> {
                if (AppConfig.isAdMob) AdsUtil.obtainCoolCpuInterstitialAds(position = "int_cpu")
                lottieView.apply {
                    imageAssetsFolder = "clean_cpu/images"
                    setAnimation("clean_cpu/data.json")
                }
            }

            "battery" -> {
                if (AppConfig.isAdMob) AdsUtil.obtainBatterySaveInterstitialAds(position = "int_battery")
                lottieView.apply {
                    imageAssetsFolder = "clean_battery/images"
                    setAnimation("clean_battery/data.json")
                }
            }

            "memory" -> {
                if (AppConfig.isAdMob) AdsUtil.obtainPhoneBoostInterstitialAds(position = "int_boost")
                lottieView.apply { imageAssetsFolder = "clean_rocket/images"
                    setAnimation("clean_rocket/data.json")}
            }
            else -> {
                if (AppConfig.isAdMob) AdsUtil.obtainPhoneBoostInterstitialAds(position = "int_boost")
                lottieView.apply { imageAssetsFolder = "clean_rocket/images"
                    setAnimation("clean_rocket/data.json")}
            }
        }
        // Sets the animation to just past its first frame before it plays.
        lottieView.progress = 0.01f
    }

    private fun showBanner(where: String) {
        if (AppConfig.isAdMob) {
            adView = AdView(this)
            // Clearing the container leaves the new AdView as its only child.
            adsLayout.removeAllViews()
            adsLayout.addView(adView)
            adsLayout.viewTreeObserver.addOnGlobalLayoutListener {
                if (initialLayoutComplete) {
                    return@addOnGlobalLayoutListener

                }
                initialLayoutComplete = true
                // Uses the first configured id for this placement and falls back to a fixed id
                // when the array is empty.
                val adUnitIdArray = AppSettingManager.readRCAdUnitIdArray(where)
                val adId = adUnitIdArray.firstOrNull()
                    ?: "ca-app-pub-0000000000000000/0000000000"
                // The view returned by loadBanner replaces the field.
                adView = loadBanner(adView, adId, adsLayout, where, true)
            }
        } else {
            // The MAX path always uses the "max_banner_main" unit; the placement name is still
            // passed on.
            val spUnitID = AdsUtil.getSPUnitID("max_banner_main")
            maxAdView = loadMaxBanner(spUnitID, adsLayout, where)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the animation once the screen is destroyed.
        lottieView.cancelAnimation()
    }
}
