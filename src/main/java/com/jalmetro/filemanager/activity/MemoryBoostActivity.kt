/*
 * Runs a cleaning flow keyed by a source string: it loads the running-app list, then either lets
 * the user pick rows or starts cleaning at once. For each chosen app, it kills that app's
 * background processes while an icon animation plays, and then it opens ExCompleteActivity.
 * Control moves from onCreate through initView and findViews. onCleanButtonClicked then builds
 * checkedRunningAppList and starts showAppIconAnimation, which calls itself again from each
 * animation's end until the list runs out. currentReleaseIndex, checkedRunningAppList and the apps
 * extra are shared by these steps, and a banner ad loads into its own container apart from the
 * flow.
 */
package com.jalmetro.filemanager.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.RunningAppAdapter
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.databinding.ActivityMemoryBoostBinding
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.LogTracer
import com.jalmetro.filemanager.utils.RunningAppUtil
import com.jalmetro.filemanager.utils.ToastUtils
import com.jalmetro.filemanager.utils.ToolsEnterUtil

/**
 * Views are looked up with findViewById rather than through the binding type parameter.
 */
class MemoryBoostActivity : BaseActivity<ActivityMemoryBoostBinding>() {

    private lateinit var topBg: ImageView
    private lateinit var releasingApp: ImageView
    private lateinit var checkAppCount: TextView
    private lateinit var releasingTips: TextView
    /**
     * Position in checkedRunningAppList of the app being animated; onCleanButtonClicked resets it
     * to 0 and each finished icon animation advances it.
     */
    private var currentReleaseIndex = 0
    private var sourceActivity: String = ""
    /**
     * Preset app count from the intent. Any value above 0 skips the selection list, takes the
     * first apps entries of the running list and is reported as the cleaned count; -1 means none
     * was given.
     */
    private var apps: Int = -1
    private lateinit var layoutAnimation: View
    private lateinit var cleanContent: View
    private lateinit var adsLayout: FrameLayout
    private lateinit var adView: AdView
    /**
     * Set by the banner's global layout listener so the banner loads on the first layout pass
     * only, even though that listener runs on every pass.
     */
    private var initialLayoutComplete = false
    private lateinit var lottieView: LottieAnimationView
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectAll: CheckBox
    private lateinit var accelerate: View
    private lateinit var title: TextView
    private var maxAdView: MaxAdView? = null
    /**
     * Number of checked rows, recomputed by checkSelectAllCheckBox; while it is 0 the accelerate
     * button shows a toast instead of cleaning.
     */
    private var selectedCheckBoxCount = 0
    private lateinit var runningAppList: ArrayList<AppInfo>
    private lateinit var runningAppAdapter: RunningAppAdapter

    /**
     * Apps to kill, filled by getCheckPackageNameList from runningAppList; its size feeds the
     * progress text and, when apps is not positive, the completion count.
     */
    private var checkedRunningAppList: ArrayList<AppInfo> = arrayListOf()

    companion object {
        private val TAG = MemoryBoostActivity::class.java.simpleName
        // apps defaults to -1, which the activity treats as no preset count.
        fun generateIntent(context: Context, source: String, apps: Int = -1): Intent {
            val intent = Intent(context, MemoryBoostActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("apps", apps)
            return intent
        }
    }

    /**
     * Forwards the header checkbox state to the adapter; checkSelectAllCheckBox detaches this
     * listener while syncing so its own sync does not come back here.
     */
    private val selectAllOnChangedListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                runningAppAdapter.selectAllApps()
            } else {
                runningAppAdapter.unselectAllApps()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing source falls back to memory, which selects the booster title, the memory usage
        // header and the boost counter.
        sourceActivity = intent.getStringExtra("source") ?: "memory"
        apps = intent.getIntExtra("apps",-1)
        // post defers the banner until the current main-thread work, including initView below, has
        // finished.
        adsLayout = findViewById<FrameLayout>(R.id.banner_clean_an_memory).apply {
            post {
                showBanner("banner_scan")
            }
        }
        initView()
    }

    /**
     * Chooses the starting screen: with a positive apps count, or without usage stats permission,
     * cleaning starts at once on the animation screen. Only with the permission and no preset
     * count does the user get the selectable list. The list is fetched before findViews because
     * the header text and the adapter read runningAppList.
     */
    private fun initView() {
        val hasPermission = ToolsEnterUtil.isHasUsageStatsPermission()
        getRunningAppList()
        findViews()
        if (apps>0)
        {
            showAnimationView()
            lottieView.playAnimation()
            onCleanButtonClicked()
        }else{
            if (hasPermission) {
                showCleanContentView()
            } else {
                showAnimationView()
                lottieView.playAnimation()
                onCleanButtonClicked()
            }
        }

    }

    private fun findViews() {
        title = findViewById(R.id.title)
        // Each known source maps to its own title; anything unmatched uses the booster title.
        val str = when (sourceActivity) {
            "antivirus" -> getString(R.string.Antivirus)
            "memory" -> getString(R.string.Booster)
            "battery" -> getString(R.string.battery_saver)
            "cpu" -> getString(R.string.cleanSpeedUp)
            "clean" -> getString(R.string.cleanJunkFiles)
            else -> getString(R.string.Booster)
        }
        title.setText(str)

        topBg = findViewById(R.id.top_bg)
        releasingApp = findViewById(R.id.imageView_Releasing_App)
        checkAppCount = findViewById(R.id.textView_checked_app_count)
        releasingTips = findViewById(R.id.textView_releasing_tips)
        findViewById<View>(R.id.back).setOnClickListener {
            finish()
        }
        val memoryString = RunningAppUtil.getInstance().memoryUsageRatio.toString()
        val tvMemoryValue = findViewById<TextView>(R.id.textView_memory_usage_ratio)
        val tvMemoryContent = findViewById<TextView>(R.id.textView_label_percentage)
        // battery and cpu show a task count in place of a percentage. For example, apps = 5 gives
        // 5 followed by the label, while apps = -1 uses the running list's size.
        when (sourceActivity) {
            "memory" -> {
                topBg.setBackgroundResource(R.drawable.boost_top_bg)
                tvMemoryValue.setText(memoryString)
                tvMemoryContent.setText(getString(R.string.memoryInUse))
            }

            "battery" -> {
                topBg.setBackgroundResource(R.drawable.boost_top_bg_battery)
                tvMemoryValue.setText("")
                tvMemoryContent.setText(
                    StringBuilder(
                        "${if (apps>0) apps else runningAppList.size} ${
                            getString(
                                R.string.TasksRunning
                            )
                        }"
                    )
                )
            }

            "cpu" -> {
                topBg.setBackgroundResource(R.drawable.boost_top_bg_cpu)
                tvMemoryValue.setText("")
                tvMemoryContent.setText(
                    StringBuilder(
                        "${if (apps>0) apps else runningAppList.size} ${
                            getString(
                                R.string.output_activated
                            )
                        }"
                    )
                )
            }

            else -> {
                topBg.setBackgroundResource(R.drawable.boost_top_bg)
                tvMemoryValue.setText(memoryString)
                tvMemoryContent.setText(getString(R.string.memoryInUse))
            }
        }
        accelerate = findViewById<View>(R.id.textView_accelerate).apply {
            setOnClickListener(accelerateButtonListener)
        }
        cleanContent = findViewById<View>(R.id.layout_clean_content)
        selectAll = findViewById<CheckBox>(R.id.check_box_select_all).apply {
            setOnCheckedChangeListener(selectAllOnChangedListener)
        }
        layoutAnimation = findViewById<View>(R.id.layout_animation)
        initRecyclerView()
        initAnimation()
    }

    /**
     * Must run after getRunningAppList, since it hands runningAppList to the adapter whose
     * checkAppList getCheckPackageNameList later compares by size.
     */
    private fun initRecyclerView() {
        runningAppAdapter = RunningAppAdapter(this)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MemoryBoostActivity)
            adapter = runningAppAdapter
        }

        runningAppAdapter.setRunningAppList(runningAppList)
    }

    /**
     * Loops the rocket animation indefinitely while apps are released; showAppIconAnimation later
     * reloads it with repeatCount 0 so that it can end.
     */
    private fun initAnimation() {
        lottieView = findViewById<LottieAnimationView>(R.id.lottie_memory)
            .apply {
                imageAssetsFolder = "clean_rocket/images"
                setAnimation("clean_rocket/data.json")
                repeatCount = LottieDrawable.INFINITE
            }
    }

    private fun getRunningAppList() {
        runningAppList = RunningAppUtil.getInstance().runningAppInfoList
    }

    /**
     * Attached only after the last app is released; its end moves on to the result screen.
     */
    private val cleanFinishedAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationStart")
        }

        override fun onAnimationEnd(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationEnd")
            // Skips navigation when the activity is already finishing or destroyed, for example
            // after the back button, so no result screen opens over a closed flow.
            if (!isDestroyed && !isFinishing) {
                // Same rule as the header text: a preset apps count wins over the checked list
                // size.
                goCleanCompleteAct(if (apps>0) apps else checkedRunningAppList.size)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationCancel")
        }

        override fun onAnimationRepeat(animation: Animator) {
            LogTracer.print(TAG, "cleanFinishedAnimatorListener, onAnimationRepeat")
        }
    }

    /**
     * Records the last-optimisation time under a key chosen by source: memory uses the default
     * key, and sources other than memory, battery and cpu record nothing. It then replaces this
     * screen with the result screen.
     */
    private fun goCleanCompleteAct(count: Int) {
        when (sourceActivity) {
            "memory" -> {
                AppSettingManager.saveLastOptimisationTime()
            }

            "battery" -> {
                AppSettingManager.saveLastOptimisationTime("APP_LAST_TIME_BATTERY")
            }

            "cpu" -> {
                AppSettingManager.saveLastOptimisationTime("APP_LAST_TIME_CPU")
            }
        }

        startActivity(ExCompleteActivity.generateIntent(this, count, sourceActivity))
        finish()
    }

    /**
     * Releases one app per call: it stores the clean time stamp, kills the app's background
     * processes, then animates its icon. The animation's end calls this method again for the next
     * index, so apps are handled one after another, roughly 500 ms apart.
     */
    private fun showAppIconAnimation() {
        // An out-of-range index, including index 0 on an empty checked list, ends the flow at once
        // with the checked list size, for example 0.
        if (checkedRunningAppList.size < 0 || currentReleaseIndex < 0 || currentReleaseIndex >= checkedRunningAppList.size) {
            goCleanCompleteAct(checkedRunningAppList.size)
            return
        }
        val info: AppInfo
        try {
            info = checkedRunningAppList[currentReleaseIndex]
        } catch (e: Exception) {
            goCleanCompleteAct(checkedRunningAppList.size)
            return
        }
        val cleanTime = System.currentTimeMillis()
        val appPackageName = info.mAppPackageName!!
        AppSettingManager.saveLastCleanAppTimeStamp(cleanTime, appPackageName)
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager).killBackgroundProcesses(appPackageName)
        val config = AppConfig.getInstance()
        val screenWidth = config.windowWidth
        // Fifty pixels are taken off the window height before halving; for example, height 1650
        // gives a target Y of 800.
        val screenHeight = config.windowHeight - 50
        // Icons alternate sides: even indexes start at the left edge and odd ones at screenWidth,
        // and both fly to screenWidth / 2.
        val translationX0 = (if (currentReleaseIndex % 2 == 0) 0 else screenWidth).toFloat()
        releasingApp.setImageDrawable(info.mAppIcon)
        val anim0 = ObjectAnimator.ofFloat(releasingApp, "translationX", translationX0, (screenWidth / 2).toFloat())
        val anim1 = ObjectAnimator.ofFloat(
            releasingApp,
            "translationY",
            getRandomTranslationY(),
            (screenHeight / 2).toFloat()
        )
        val anim2 = ObjectAnimator.ofFloat(releasingApp, "rotation", 0f, 720f)
        val anim3 = ObjectAnimator.ofFloat(releasingApp, "scaleX", 1f, 0.1f)
        val anim4 = ObjectAnimator.ofFloat(releasingApp, "scaleY", 1f, 0.1f)
        val anim5 = ObjectAnimator.ofFloat(releasingApp, "alpha", 1f, 0.0f)
        val animSet = AnimatorSet()
        // All six animators run together, so the icon spins twice, shrinks to a tenth and fades
        // out while moving to the centre.
        animSet.play(anim0).with(anim1).with(anim2).with(anim3).with(anim4).with(anim5)
        animSet.duration = 500
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                val tips = getString(R.string.text_boosting_apps)
                // Fills the template with the app name, a 1-based position and the total; for
                // example, the second of three apps gives 2 and 3.
                val releasingTipsText = java.lang.String.format(
                    tips,
                    info.mAppName, currentReleaseIndex + 1, checkedRunningAppList.size
                )
                releasingTips.setText(releasingTipsText)
            }

            override fun onAnimationEnd(animation: Animator) {
                // After the last icon, the looping rocket is cancelled and replayed once with the
                // finish listener attached; with an infinite repeat count, onAnimationEnd would
                // never arrive.
                currentReleaseIndex++
                if (currentReleaseIndex >= checkedRunningAppList.size) {
                    lottieView.cancelAnimation()
                    lottieView.setImageAssetsFolder("clean_rocket/images")
                    lottieView.setAnimation("clean_rocket/data.json")
                    lottieView.addAnimatorListener(cleanFinishedAnimatorListener)
                    lottieView.repeatCount = 0
                    lottieView.playAnimation()
                } else {
                    showAppIconAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animSet.start()


    }

    /**
     * Cleaning needs at least one checked row; otherwise a long toast is shown and nothing else
     * happens.
     */
    private val accelerateButtonListener = View.OnClickListener {
        if (selectedCheckBoxCount > 0) {
            onCleanButtonClicked()
        } else {
            val string = getString(R.string.text_optimiza_no_itemtoast)
            ToastUtils.showLongToast(this, string)
        }

    }

    /**
     * Shared by the accelerate button and the direct-start paths in initView. Click events and
     * counters are kept per source; other sources record neither.
     */
    private fun onCleanButtonClicked() {
        if (sourceActivity == "memory") {
            AppEvent.sendOptimizeClick("boost")
            AppSettingManager.saveBoostCount()
        }
        else if (sourceActivity == "battery"){
            AppEvent.sendOptimizeClick("battery")
            AppSettingManager.saveSaveBatteryCount()
        }
        else if (sourceActivity == "cpu"){
            AppEvent.sendOptimizeClick("cpu")
            AppSettingManager.saveCoolCpuCount()
        }
        showAnimationView()
        lottieView.playAnimation()
        // The checked list is built before the index is reset and the first icon is animated,
        // because showAppIconAnimation reads it.
        getCheckPackageNameList()
        currentReleaseIndex = 0
        showAppIconAnimation()
        releasingApp.visibility = View.VISIBLE
    }

    /**
     * Returns a start Y in [0, height/2 - height/4) using integer halves; for example,
     * windowHeight 1650 gives height 1600 and a range from 0 up to 400.
     */
    private fun getRandomTranslationY(): Float {
        val config = AppConfig.getInstance()
        val height = config.windowHeight - 50
        return (Math.random() * (height / 2 - height / 4)).toFloat()
    }

    /**
     * Appends the apps to release to checkedRunningAppList; if the adapter's flag list differs in
     * size from the running list, nothing is added.
     */
    private fun getCheckPackageNameList() {
        val appList = runningAppAdapter.checkAppList
        if (appList.size != runningAppList.size) {
            LogTracer.print(TAG, "getCheckPackageNameList(), list size not equal!")
            return
        }
        try {
            // Entries come from runningAppList itself: the first apps entries when apps is
            // positive, otherwise the rows left checked.
            if (apps>0) {
                // For example, apps = 3 takes entries 0, 1 and 2 in list order.
                for (i in (0 until apps)) {
                    checkedRunningAppList.add(runningAppList[i])
                }
            } else {
                // Keeps row i when flag i is true; for example, flags [true, false, true] keep
                // rows 0 and 2.
                runningAppList.filterIndexedTo(checkedRunningAppList) { i, _ -> appList[i] }
            }
        } catch (e: Exception) {
            // apps may exceed the running list; keep what was collected
        }
    }

    /**
     * Shows the selection list and empties and hides the banner container.
     */
    private fun showCleanContentView() {
        cleanContent.visibility = View.VISIBLE
        layoutAnimation.visibility = View.GONE
        adsLayout.removeAllViews()
        adsLayout.visibility = View.GONE
    }

    private fun showAnimationView() {
        cleanContent.visibility = View.GONE
        layoutAnimation.visibility = View.VISIBLE
    }

    /**
     * Recounts the checked flags and syncs the header box, which ends up checked only when the
     * count equals the list size; an empty list therefore counts as all checked.
     */
    fun checkSelectAllCheckBox() {
        val appList = runningAppAdapter.checkAppList
        selectedCheckBoxCount = 0
        for (checked in appList) {
            if (checked) selectedCheckBoxCount++
        }

        // Detaching the listener stops setChecked from calling selectAllApps or unselectAllApps
        // and overwriting the rows' flags.
        selectAll.setOnCheckedChangeListener(null)
        selectAll.setChecked(selectedCheckBoxCount == appList.size)
        selectAll.setOnCheckedChangeListener(selectAllOnChangedListener)

        updateSelectedCheckBoxCount()
    }

    /**
     * Exactly 1 uses the singular text; any other count, including 0, is formatted into the plural
     * template.
     */
    private fun updateSelectedCheckBoxCount() {
        if (selectedCheckBoxCount == 1) {
            checkAppCount.setText(R.string.release_one_app)
        } else {
            val tips = getString(R.string.text_app_count_plural)
            val releasingTipsText = java.lang.String.format(
                tips, selectedCheckBoxCount.toString()
            )
            checkAppCount.setText(releasingTipsText)
        }
    }

    /**
     * AppConfig.isAdMob picks the ad network; the other branch loads a MAX banner with the stored
     * main banner unit id.
     */
    private fun showBanner(position: String) {
        val isAdMob = AppConfig.isAdMob
        if (isAdMob) {
            // 创建一个AdView
            adView = AdView(this)
            // 移除容器内的所有视图
            adsLayout.removeAllViews()
            // 将AdView添加到容器内
            adsLayout.addView(adView)
            // 首次布局完成后加载广告
            adsLayout.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    // The first remote-config unit id for this position is used; an empty array
                    // falls back to the fixed id.
                    val adUnitIds = AppSettingManager.readRCAdUnitIdArray(position)
                    val adUnitId = adUnitIds.getOrNull(0) ?: "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    // 加载广告
                    adView = loadBanner(adView, adUnitId, adsLayout, position, true)
                }
            }
        } else {
            val adUnitId = AdsUtil.getSPUnitID("max_banner_main")
            maxAdView = loadMaxBanner(adUnitId, adsLayout, position)
        }
    }

    /**
     * Cancels the rocket animation as the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        lottieView.cancelAnimation()
    }
}
