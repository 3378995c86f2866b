/*
 * Runs an app-safety scan screen that, 1 s after setup, either jumps to the completion screen
 * (when a scan already ran today) or starts a cloud quick scan whose listener fills the shared
 * alert-app list in AppConfig and drives the percentage label from 0 to 70. When the scan finishes
 * or reports an error, startAutoRaise sets the rest numbers and calls startRaisingThread; after
 * that, onUpdateProgress maps progress onto 70–100 and the rest callbacks move the loading marker
 * from the virus item to flaw and then privacy. onFinishProgress picks the alert screen or the
 * completion screen from the stored alert list. Rotating item backgrounds, a looping Lottie
 * animation and a banner ad run alongside, and onDestroy cancels pending posts, the animators and
 * the scan.
 */
package com.jalmetro.filemanager.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.ActivityAntivirusScanBinding
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.LogTracer
import com.jalmetro.filemanager.utils.NotificationUtil
import com.jalmetro.filemanager.utils.RunningAppUtil
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region

class AntivirusScanActivity() : BaseScanActivity<ActivityAntivirusScanBinding?>() {
    private lateinit var cloudScanClient: CloudScanClient
    private lateinit var tvApkPath: TextView
    private lateinit var tvProgress: TextView
    private lateinit var adsLayout: FrameLayout
    /**
     * Set from the size of the scan result and passed to the alert screen; it stays 0 when the
     * scan is skipped, returns null or fails.
     */
    private var totalAppCount: Int = 0

    private lateinit var adView: AdView
    private var maxAdView: MaxAdView? = null
    /**
     * Guards the global layout listener, which is never removed and fires on every layout pass, so
     * the AdMob banner is loaded only on the first pass.
     */
    private var initialLayoutComplete: Boolean = false

    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var imageViewVirus: ImageView
    private lateinit var imageViewFlaw: ImageView
    private lateinit var imageViewPrivacy: ImageView
    /**
     * Kept so that onDestroy can cancel the infinitely repeating rotations.
     */
    private val scanItemAnimators: MutableList<AnimatorSet> = ArrayList()

    companion object {
        private val TAG: String = AntivirusScanActivity::class.java.getSimpleName()

        // The source extra defaults to "antivirus"; this activity never reads it back.
        fun generateIntent(context: Context, source: String = "antivirus"): Intent {
            val intent: Intent = Intent(context, AntivirusScanActivity::class.java)
            intent.putExtra("source", source)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ongoing = this.intent != null && this.intent.getBooleanExtra("onGoing", false)

        // A clickType of 0 or more marks a launch from a push notification; it triggers the
        // ad-unit config fetch, a "push_click" broadcast and a push-click event, while -1 or a
        // missing intent skips all three.
        val clickFrom: Int = if (this.intent != null) this.intent.getIntExtra("clickType", -1) else -1
        if (clickFrom > -1) {

            getAdUnitIDConfig()
            val broadcast: Intent = Intent("push_click")
            broadcast.putExtra("push_click_from", clickFrom)
            this.sendBroadcast(broadcast)
            AppEvent.sendPushClick(clickFrom.toString())
        }
        NotificationUtil.cancelAllNotification()
        initView()
    }

    private fun initView() {
        findViews()
        setStateScanningVirus()
        if (AppConfig.isAdMob) {
            AdsUtil.obtainAntivirusInterstitialAds(position = "int_virus")
        }
        // The cloud scan starts 1 s after the views are set up, on the handler that onDestroy
        // clears.
        handler.postDelayed(Runnable { startLorleBexScan() }, 1000)
        AppSettingManager.saveAntivirusCount()
    }

    private fun startLorleBexScan() {
        // Limits the scan to once per day: the day is saved in onScanFinished, so a later launch
        // on the same day skips scanning and opens the completion screen with a count of 0 after 3
        // s.
        if (AppSettingManager.readIsTodayLorleBexUsed()) {
            AppEvent.sendOptimizeClick("virus")
            handler.postDelayed(Runnable {
                startActivity(ExCompleteActivity.generateIntent(this@AntivirusScanActivity, 0, "antivirus"))
                finish()
            }, 3000)
        } else {
            // Both timeouts are 30000 ms; the client is built only on this branch, so it stays
            // uninitialised when the scan is skipped.
            cloudScanClient = CloudScanClient.Builder(this)
                .setRegion(Region.INTL)
                .setConnectionTimeout(30000)
                .setSocketTimeout(30000)
                .build()
            cloudScanClient.startQuickScan(cloudScanListener)
        }
    }

    private fun startAutoRaise() {
        // Replaces the app path shown during the scan with the finished label before the raising
        // phase starts.
        tvApkPath.setText(R.string.label_scan_finish)

        addRests()

        setRandomUpdateInterval()
        startRaisingThread()
    }

    /**
     * Sets firstRestNumber to 10 and secondRestNumber to 60 before startRaisingThread is called,
     * so both values are in place when raising begins.
     */
    private fun addRests() {
        try {
            run {
                // set first rest number
                this.firstRestNumber = 10
                this.secondRestNumber = 60
            }
        } catch (e: Exception) {
            LogTracer.print(TAG, "e.getMess = " + e.message)
        }
    }

    private fun findViews() {
        // Finishing here runs onDestroy, which cancels the scan and any pending posts.
        findViewById<ImageView>(R.id.back).setOnClickListener { v: View? -> finish() }

        tvApkPath = findViewById<TextView>(R.id.text_view_scanning)
        tvApkPath.setText(R.string.label_fixing)

        tvProgress = findViewById<TextView>(R.id.text_view_label_percentage)
        // The label starts at 1 and is then overwritten by onScanProgress with values from 0 to
        // 70.
        tvProgress.setText("1")

        adsLayout = findViewById<FrameLayout>(R.id.banner_antivirus)
        // Posted to the layout so the banner is built only after the container has been attached.
        adsLayout.post(Runnable { this.showBanner("banner_scan") })

        initScanItemBackground()
        initProgressAnimation()
    }

    private val cloudScanListener: CloudScanListener = object : CloudScanListener() {
        override fun onScanFinished(appInfoList: MutableList<AppInfo?>?) {
            LogTracer.print(TAG, "onScanFinished, " + appInfoList?.size + " Apps!")
            // With a null list, no result is stored and startAutoRaise is not called from this
            // path.
            if (appInfoList == null) {
                return
            }

            totalAppCount = appInfoList.size

            val appConfig: AppConfig = AppConfig.getInstance()
            val harmfulAppList: MutableList<com.jalmetro.filemanager.bean.AppInfo> = appConfig.alertAppList
            // Clearing the list first drops entries from an earlier scan, because nextPage decides
            // its target from this same shared list.
            harmfulAppList.clear()
            for (info: AppInfo? in appInfoList) {
                // Only apps with a score of 8 or more are copied into the alert list; all apps,
                // however, count toward totalAppCount.
                if (info!!.score >= 8) {
                    val appInfo: com.jalmetro.filemanager.bean.AppInfo = com.jalmetro.filemanager.bean.AppInfo()
                    // The icon is looked up locally by package name, while the name and virus name
                    // come from the scan result.
                    appInfo.mAppIcon = RunningAppUtil.getInstance().getAppIconDrawable(info.packageName)
                    appInfo.mAppPackageName = info.getPackageName()
                    appInfo.mAppName = info.getAppName()
                    appInfo.mVirusName = info.virusName
                    harmfulAppList.add(appInfo)
                }
            }

            AppSettingManager.saveLastUseLorleBexDayOfYear()
            startAutoRaise()
        }

        override fun onScanStarted() {
            LogTracer.print(TAG, "onScanStarted")
        }

        override fun onScanProgress(current: Int, total: Int, info: AppInfo?) {
            LogTracer.print(TAG, "onScanProgress, " + current + "/" + total)
            LogTracer.print(TAG, "onScanProgress, app package = " + info?.packageName)
            LogTracer.print(TAG, "onScanProgress, app Path = " + info?.apkPath)
            tvApkPath.setText(info?.apkPath)
            // Scales scan progress onto 0–70 with integer division; for example, 35 of 50 apps
            // gives 35 * 70 / 50 = 49.
            tvProgress.setText((current * 70 / total).toString())
        }

        override fun onScanCanceled() {
            LogTracer.print(TAG, "onScanCanceled")
        }

        override fun onScanError(errorCode: Int) {
            LogTracer.print(TAG, "onScanError, errorCode = " + errorCode)
            // After an error the screen still advances after 2 s, and the alert list keeps
            // whatever it held before, which then decides nextPage.
            handler.postDelayed(Runnable { startAutoRaise() }, 2000)
        }
    }

    private fun initScanItemBackground() {
        imageViewVirus = findViewById<ImageView>(R.id.image_view_bg_bottom_virus)
        imageViewFlaw = findViewById<ImageView>(R.id.image_view_bg_bottom_flaw)
        imageViewPrivacy = findViewById<ImageView>(R.id.image_view_bg_bottom_privacy)

        addAnimationToImageView(imageViewVirus)
        addAnimationToImageView(imageViewFlaw)
        addAnimationToImageView(imageViewPrivacy)
    }

    private fun addAnimationToImageView(imageView: ImageView) {
        // Turns 0 to 360 degrees forever at a constant speed, one full turn per 1500 ms set on the
        // AnimatorSet.
        val rotateAnimator: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE)
        rotateAnimator.setInterpolator(LinearInterpolator())

        // Start the animation
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.play(rotateAnimator)
        animatorSet.setDuration(1500) // Duration in milliseconds
        animatorSet.start()
        scanItemAnimators.add(animatorSet)
    }

    /**
     * Resets all three items to the placeholder so that only one shows the loading drawable at a
     * time.
     */
    private fun setCommonBackground() {
        imageViewVirus.setImageResource(R.drawable.placeholder_icon)
        imageViewFlaw.setImageResource(R.drawable.placeholder_icon)
        imageViewPrivacy.setImageResource(R.drawable.placeholder_icon)
    }

    /**
     * Moves the loading marker from the virus item to the flaw item.
     */
    public override fun onFirstRest() {
        setStateScanningFlaw()
    }

    /**
     * Moves the loading marker from the flaw item to the privacy item.
     */
    public override fun onSecondRest() {
        setStateScanningPrivacy()
    }

    private fun setStateScanningVirus() {
        // All three items go back to the plain icon before the current one is marked.
        setCommonBackground()
        imageViewVirus.setImageResource(R.drawable.scan_loading)
    }

    private fun setStateScanningFlaw() {
        setCommonBackground()
        imageViewFlaw.setImageResource(R.drawable.scan_loading)
    }

    private fun setStateScanningPrivacy() {
        setCommonBackground()
        imageViewPrivacy.setImageResource(R.drawable.scan_loading)
    }

    private fun initProgressAnimation() {
        lottieAnimationView = findViewById<LottieAnimationView>(R.id.lottie_antivirus)

        lottieAnimationView.setImageAssetsFolder("scan_antivirus/images")
        lottieAnimationView.setAnimation("scan_antivirus/data.json")

        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE)
        lottieAnimationView.playAnimation()
    }

    public override fun onUpdateProgress(progress: Int) {
        // Maps 0–100 onto the remaining 70–100 of the label; for example, progress 50 gives 70 +
        // 30 * 50 / 100 = 85, and progress 100 gives 100.
        tvProgress.setText((70 + 30 * progress / 100).toString())
    }

    /**
     * The next screen is started before finish, so the user lands on either the alert screen or
     * the completion screen.
     */
    public override fun onFinishProgress() {
        lottieAnimationView.cancelAnimation()
        nextPage()
        finish()
    }

    /**
     * A non-empty alert list opens the alert screen with the total number of scanned apps; an
     * empty list opens the completion screen with 0.
     */
    private fun nextPage() {
        startActivity(
            if (AppConfig.getInstance().alertAppList.size > 0)
                AntivirusAlertActivity.generateIntent(this, totalAppCount)
            else
                ExCompleteActivity.generateIntent(this, 0, "antivirus")
        )
    }

    private fun showBanner(position: String) {
        // AdMob builds the banner only after the first layout pass, while the other branch loads a
        // MAX banner at once into the same container.
        if (AppConfig.isAdMob) {
            this.adView = AdView(this)
            this.adsLayout.removeAllViews()
            this.adsLayout.addView(adView)

            this.adsLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(OnGlobalLayoutListener {
                    if (this.initialLayoutComplete) {
                        return@OnGlobalLayoutListener
                    }
                    this.initialLayoutComplete = true
                    // Unit ids are read for this position, and only the first one is used.
                    val bannerUnits: MutableList<String> = AppSettingManager.readRCAdUnitIdArray(position)

                    this.adView = loadBanner(
                        this.adView,
                        bannerUnits.firstOrNull() ?: "YOUR_ADMOB_BANNER_UNIT_ID", this.adsLayout, position, true
                    )
                })
        } else {
            this.maxAdView = loadMaxBanner(AdsUtil.getSPUnitID("max_banner_main"), this.adsLayout, position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed scan start, the complete screen and the finishing phase still waiting.
        handler.removeCallbacksAndMessages(null)
        scanItemAnimators.forEach { it.cancel() }
        try {
            // When the scan was skipped or had not started, the lateinit client is uninitialised
            // and the access throws, which the catch absorbs.
            cloudScanClient.cancelScan()
        } catch (e: Exception) {
            LogTracer.print(TAG, "line 230 error")
        }
    }

    private fun setRandomUpdateInterval() {
    }
}
