/*
 * Runs a junk-scan screen that lists six garbage categories as expandable nodes in a RecyclerView,
 * binds to CleanerService and registers itself as the service's ScanStatus listener. The scan
 * starts once the service connects. The service then reports per-category states, item lists,
 * sizes, the package being scanned and the running total. Each report is moved to the main thread,
 * some after a 300 ms delay, and updates the matching top-level node by its fixed adapter position
 * 0 to 5. When scanning ends, the clean button shows the total and the sixth category is filled in
 * from that total. Banner ads come from AdMob or MAX depending on AppConfig.isAdMob.
 */
package com.jalmetro.filemanager.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.applovin.mediation.ads.MaxAdView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.gms.ads.AdView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.CleanUpAdapter
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.bean.CleanTypeNode
import com.jalmetro.filemanager.databinding.ActivityCleanUpBinding
import com.jalmetro.filemanager.infc.ScanStatus
import com.jalmetro.filemanager.model.DataCleanManager
import com.jalmetro.filemanager.service.CleanerService
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.NotificationUtil
import com.jalmetro.filemanager.view.CustomDialog
import com.safedk.android.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ScanStatus so the bound CleanerService can push scan progress straight into this
 * screen.
 */
class CleanUpActivity : BaseActivity<ActivityCleanUpBinding>(), ScanStatus {

    private var mRecycleView: RecyclerView? = null
    private var mNodeAdapter: CleanUpAdapter? = null

    /**
     * Top-level rows in display order, so a node's index here is the position passed to
     * notifyItemChanged. The add order in initData must stay System, App, Uninstall, Advertising,
     * Useless, then False cache.
     */
    private val mAllCacheInfoList: MutableList<BaseNode> = mutableListOf()
    private val mSystemCache = CleanTypeNode()

    private val mAppCache = CleanTypeNode()

    private val mUnInstallResiduals = CleanTypeNode()

    private val mAdvertisingSpam = CleanTypeNode()

    private val mUselessPackage = CleanTypeNode()

    private val mFalseCacheSize = CleanTypeNode()

    /**
     * Each list is assigned as its category's childNode once in initData. Scan callbacks clear and
     * refill these same list objects instead of assigning new ones.
     */
    private val mSystemCacheChild = mutableListOf<BaseNode>()
    private val mAppCacheChild = mutableListOf<BaseNode>()
    private val mUnInstallResidualsChild = mutableListOf<BaseNode>()
    private val mAdvertisingSpamChild = mutableListOf<BaseNode>()
    private val mUselessPackageChild = mutableListOf<BaseNode>()
    private val mFalseCacheSizeChild = mutableListOf<BaseNode>()

    private lateinit var scanAnimation: LottieAnimationView

    private var tvTip: TextView? = null
    private var tvGarbageText: TextView? = null
    private var tvScanStatusText: TextView? = null
    private var tvClean: TextView? = null
    /**
     * Guards the global-layout listener in showBanner so the banner loads once, even though the
     * listener stays registered and can fire on every layout pass.
     */
    private var initialLayoutComplete = false
    private var maxAdView: MaxAdView? = null
    private var adView: AdView? = null
    private lateinit var adsLayout: FrameLayout
    /**
     * Set only when the launching intent has autoClean true, otherwise null. It is handed to the
     * service in onServiceConnected.
     */
    private var garbageSize: String? = null
    private var customDialog: CustomDialog? = null

    /**
     * A clickType extra of 0 or more marks a launch from a push notification: the ad unit
     * configuration is fetched, a push_click broadcast carries the type and the click is logged. A
     * missing extra gives -1, which skips all of this. All notifications are then cancelled before
     * the views are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkSDKIsInitialized()
        intent?.getBooleanExtra("onGoing", false)
        val pushJumpType = intent?.getIntExtra("clickType", -1)
        if (pushJumpType != null){
            if (pushJumpType > -1) {
                getAdUnitIDConfig()
                val intent = Intent("push_click")
                intent.putExtra("push_click_from", pushJumpType)
                sendBroadcast(intent)
                AppEvent.sendPushClick(pushJumpType.toString())
            }
        }
        NotificationUtil.cancelAllNotification()
        initView()
    }

    /**
     * Order matters here. The adapter is created and initData fills mAllCacheInfoList before
     * setList, and the service is bound last, so scan callbacks find the adapter and the nodes
     * already in place. The cleaning interstitial is requested only when AdMob is the active
     * network.
     */
    private fun initView() {
        getBinding()?.apply {
            adsLayout = bannerCleanUp
            // Posted so the banner is built after adsLayout has been attached and laid out.
            adsLayout.post { showBanner("banner_scan") }
            scanAnimation = this.lottieScan
            scanAnimation.setImageAssetsFolder("scan_garbage/images")
            scanAnimation.setAnimation("scan_garbage/data.json")
            scanAnimation.repeatCount = LottieDrawable.INFINITE
            this@CleanUpActivity.tvTip = this.tvTip
            mRecycleView = this.recyclerView
            tvGarbageText = this.textViewCurrentGarbageSize
            tvScanStatusText = this.textViewScanningStatus
            tvClean = btnCleanGarbage
            // While the button shows the scanning text, a click only closes the screen. Otherwise
            // the click is logged and CleanAnimationActivity is opened before closing.
            tvClean?.setOnClickListener {
                if (tvClean?.text != getString(R.string.scanning_text)) {
                    AppEvent.sendOptimizeClick("clean")
                    safedk_Activity_startActivity(
                        this@CleanUpActivity,
                        Intent(this@CleanUpActivity, CleanAnimationActivity::class.java)
                    )
                }
                finish()
            }
            mRecycleView?.layoutManager = LinearLayoutManager(this@CleanUpActivity)
            mNodeAdapter = CleanUpAdapter(this@CleanUpActivity)
            initData()
            mNodeAdapter?.setList(mAllCacheInfoList)
            mRecycleView?.adapter = mNodeAdapter
            mRecycleView?.scheduleLayoutAnimation()
            initToolbar()
            if (intent != null && intent.getBooleanExtra("autoClean", false)) {
                garbageSize = intent.getStringExtra("garbageSize")
            }
            bindService(
                Intent(this@CleanUpActivity, CleanerService::class.java),
                this@CleanUpActivity.serviceConnection,
                BIND_AUTO_CREATE
            )
        }
        if (AppConfig.isAdMob) {
            AdsUtil.obtainJunkCleanInterstitialAds(position = "int_clean")
        }
    }

    /**
     * Appends i + 1 identical AppInfo rows, because the range 0..i is inclusive:
     * addDefaultEntity(3, list) adds four rows and addDefaultEntity(1, list) adds two. A negative
     * i adds nothing.
     */
    private fun addDefaultEntity(i: Int, list: MutableList<BaseNode>) {
        if (i >= 0) {
            for (i2 in 0..i) {
                list.add(
                    AppInfo(
                        "YouTube",
                        null,
                        ContextCompat.getDrawable(this, R.mipmap.youtube),
                        false,
                        2048000L,
                        0,
                        "",
                        164165212323L,
                        "10.00MB"
                    )
                )
            }
        }
    }

    /**
     * Gives each category default rows, a title, a size text and scan state 1, all collapsed. It
     * then adds the six nodes in the order that fixes their adapter positions 0 to 5. The scan
     * callbacks later overwrite the child lists, sizes and states.
     */
    private fun initData() {
        addDefaultEntity(3, mSystemCacheChild)

        mSystemCache.childNode = mSystemCacheChild
        mSystemCache.mCleanTypeTitle = resources.getString(R.string.cache_clean_title)
        mSystemCache.mGarbageSize = "1G"
        mSystemCache.mGarbageScanState = 1

        addDefaultEntity(2, mAppCacheChild)
        mAppCache.childNode = mAppCacheChild
        mAppCache.mCleanTypeTitle = resources.getString(R.string.app_cache)
        mAppCache.mGarbageSize = "1G"
        mAppCache.mGarbageScanState = 1

        addDefaultEntity(3, mUnInstallResidualsChild)
        mUnInstallResiduals.childNode = mUnInstallResidualsChild
        mUnInstallResiduals.mCleanTypeTitle = resources.getString(R.string.uninstall_residual)
        mUnInstallResiduals.mGarbageSize = "1G"
        mUnInstallResiduals.mGarbageScanState = 1

        addDefaultEntity(3, mAdvertisingSpamChild)
        mAdvertisingSpam.childNode = mAdvertisingSpamChild
        mAdvertisingSpam.mCleanTypeTitle = resources.getString(R.string.advertise_spam)
        mAdvertisingSpam.mGarbageSize = "2G"
        mAdvertisingSpam.mGarbageScanState = 1

        addDefaultEntity(3, mUselessPackageChild)
        mUselessPackage.childNode = mUselessPackageChild
        mUselessPackage.mCleanTypeTitle = resources.getString(R.string.useless_package)
        mUselessPackage.mGarbageSize = "1G"
        mUselessPackage.mGarbageScanState = 1

        addDefaultEntity(1, mFalseCacheSizeChild)
        mFalseCacheSize.childNode = mFalseCacheSizeChild
        mFalseCacheSize.mCleanTypeTitle = this@CleanUpActivity.getString(R.string.false_cache_size)
        mFalseCacheSize.mGarbageSize = "0B"
        mFalseCacheSize.mGarbageScanState = 1

        mSystemCache.isExpanded = false
        mAppCache.isExpanded = false
        mUnInstallResiduals.isExpanded = false
        mAdvertisingSpam.isExpanded = false
        mUselessPackage.isExpanded = false
        mFalseCacheSize.isExpanded = false

        mAllCacheInfoList.add(mSystemCache)
        mAllCacheInfoList.add(mAppCache)
        mAllCacheInfoList.add(mUnInstallResiduals)
        mAllCacheInfoList.add(mAdvertisingSpam)
        mAllCacheInfoList.add(mUselessPackage)
        mAllCacheInfoList.add(mFalseCacheSize)
    }

    /**
     * Left with no body, so this screen does nothing at this step.
     */
    override fun obtainUsagePermission() {}

    /**
     * Closes customDialog only when returning from the request made with mUsageRequestCode and a
     * dialog exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mUsageRequestCode && customDialog != null) {
            customDialog?.dismiss()
        }
    }

    private fun initToolbar() {
        getBinding()?.apply {
            back.setOnClickListener { finish() }
        }
    }

    /**
     * Maps each known key to its node and adapter position, and notifies the adapter only when the
     * state actually changes. Keys must match exactly; unknown keys are ignored, and the
     * false-cache node has no key because its state is set only in scanStatus. Example: {"APP
     * Cache" to 2} while that node holds 1 sets it to 2 and refreshes position 1.
     */
    override fun OnScanStatus(scanStatus: Map<String, Int>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Runs in lifecycleScope on the main thread, so a pending update is cancelled if the
            // activity is destroyed during the delay.
            delay(300)
            for (entry in scanStatus.entries) {
                val key = entry.key
                val value = entry.value
                when (key) {
                    "System Cache" -> {
                        if (mSystemCache.mGarbageScanState != value) {
                            mSystemCache.mGarbageScanState = value
                            mNodeAdapter?.notifyItemChanged(0)
                        }
                    }

                    "APP Cache" -> {
                        if (mAppCache.mGarbageScanState != value) {
                            mAppCache.mGarbageScanState = value
                            mNodeAdapter?.notifyItemChanged(1)
                        }
                    }

                    "Uninstall residuals" -> {
                        if (mUnInstallResiduals.mGarbageScanState != value) {
                            mUnInstallResiduals.mGarbageScanState = value
                            mNodeAdapter?.notifyItemChanged(2)
                        }
                    }

                    "Advertising Spam" -> {
                        if (mAdvertisingSpam.mGarbageScanState != value) {
                            mAdvertisingSpam.mGarbageScanState = value
                            mNodeAdapter?.notifyItemChanged(3)
                        }
                    }

                    "Useless package" -> {
                        if (mUselessPackage.mGarbageScanState != value) {
                            mUselessPackage.mGarbageScanState = value
                            mNodeAdapter?.notifyItemChanged(4)
                        }
                    }
                }
            }
        }
    }

    /**
     * runOnUiThread lets the scan report the current package from any thread.
     */
    override fun OnScanPackage(packageName: String) {
        runOnUiThread {
            tvScanStatusText?.setText(packageName)
        }
    }

    /**
     * Byte count parsed from totalSize on the calling thread, before the UI update is scheduled.
     */
    private var scCache: Long = 0
    /**
     * Replaces the system-cache children with the scanned items, shows totalSize as the node's
     * size text and refreshes position 0.
     */
    override fun OnSystemCacheSizeScan(
        systemGarbageTypeItemList: List<BaseNode>,
        totalSize: String
    ) {
        scCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mSystemCacheChild.clear()
            mSystemCacheChild.addAll(systemGarbageTypeItemList)

            mSystemCache.mGarbageSize = totalSize

            mNodeAdapter?.notifyItemChanged(0)
        }
    }

    private var acCache: Long = 0
    /**
     * Same pattern as the system-cache callback, for the app-cache node at position 1.
     */
    override fun OnAppCacheSizeScan(appGarbageTypeItemList: List<BaseNode>, totalSize: String) {
        acCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)

            mAppCacheChild.clear()
            mAppCacheChild.addAll(appGarbageTypeItemList)

            mAppCache.mGarbageSize = totalSize

            mNodeAdapter?.notifyItemChanged(1)
        }
    }

    private var urCache: Long = 0
    /**
     * Same pattern for the uninstall-residuals node at position 2.
     */
    override fun OnUninstallResidualsScan(
        unInstallGarbageTypeItemList: List<BaseNode>,
        totalSize: String
    ) {
        urCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mUnInstallResidualsChild.clear()
            mUnInstallResidualsChild.addAll(unInstallGarbageTypeItemList)

            mUnInstallResiduals.mGarbageSize = totalSize

            mNodeAdapter?.notifyItemChanged(2)
        }
    }

    private var asCache: Long = 0
    /**
     * Same pattern for the advertising node at position 3.
     */
    override fun OnAdvertisingSpamScan(
        advertisingGarbageTypeItemList: List<BaseNode>,
        totalSize: String
    ) {
        asCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mAdvertisingSpamChild.clear()
            mAdvertisingSpamChild.addAll(advertisingGarbageTypeItemList)
            mAdvertisingSpam.mGarbageSize = totalSize
            mNodeAdapter?.notifyItemChanged(3)
        }
    }

    private var upCache: Long = 0
    /**
     * Same pattern for the useless-package node at position 4.
     */
    override fun OnUselessPackageScan(
        uselessPackageGarbageTypeItemList: List<BaseNode>,
        totalSize: String
    ) {
        upCache = DataCleanManager.sizeToLong(totalSize)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            mUselessPackageChild.clear()
            mUselessPackageChild.addAll(uselessPackageGarbageTypeItemList)
            mUselessPackage.mGarbageSize = totalSize
            mNodeAdapter?.notifyItemChanged(4)
        }
    }

    /**
     * Appends GB to the size text and draws the last two characters, which are always that unit,
     * at 20 dp. For example, 1.25 becomes 1.25GB with only GB restyled.
     */
    override fun updateGarbage2Ui(currentGarbageSize: String, currentGarbagePercent: String) {
        runOnUiThread {
            val sizeText = "$currentGarbageSize" + "GB"
            val spannableString = SpannableString(sizeText)
            val absoluteSizeSpan =
                AbsoluteSizeSpan(20, true)
            spannableString.setSpan(
                absoluteSizeSpan,
                sizeText.length - 2,
                sizeText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvGarbageText?.setText(spannableString)
        }
    }

    /**
     * While scanning, the tip is hidden and the button shows the scanning text, which also makes a
     * click just close the screen. When scanning stops, the animation stops and the button reads
     * the clean label followed by the displayed total. The false-cache category is then built from
     * that same total.
     */
    override fun scanStatus(isScanning: Boolean) {
        runOnUiThread {
            if (isScanning) {
                tvTip?.setVisibility(View.INVISIBLE)
                tvClean?.text = getString(R.string.scanning_text)
                tvClean?.setTextColor(ContextCompat.getColor(this, R.color.color_5ed9e1))
                tvClean?.setBackgroundResource(R.drawable.round_btn_bg2)
            } else {
                scanAnimation.cancelAnimation()
                tvTip?.setVisibility(View.VISIBLE)
                tvClean?.text = "${getString(R.string.clean)} ${tvGarbageText?.text}"
                tvClean?.setTextColor(ContextCompat.getColor(this, R.color.white))
                tvScanStatusText?.text = getString(R.string.free)
                tvClean?.setBackgroundResource(R.drawable.round_btn_bg)
                // The false-cache entry shows the scanned total minus 10 MB
                val text = tvGarbageText?.text ?: "0.7GB"
                val formatSize = DataCleanManager.getFormatSize(DataCleanManager.sizeToLong(text.toString()) - 10485760)
                // Replaces the two default rows from initData with a single row that carries the
                // derived size.
                mFalseCacheSizeChild.clear()
                val appInfo = AppInfo()
                appInfo.mAppIcon = ContextCompat.getDrawable(this, R.mipmap.false_cache)
                appInfo.mAppName = getString(R.string.false_cache_size)
                appInfo.mAppGarbageSize = formatSize
                mFalseCacheSizeChild.add(appInfo)
                mFalseCacheSize.mGarbageSize = formatSize
                // Sets state -1, a value none of the defaults use, and refreshes position 5, the
                // last node added in initData.
                mFalseCacheSize.mGarbageScanState = -1
                mNodeAdapter?.notifyItemChanged(5)
            }
        }
    }

    override fun cleanCallBack(result: Int, isSuccess: Boolean) {}

    override fun cleanStatus(isCleaning: Boolean) {}

    /**
     * Set when the service connects and cleared in onDestroy.
     */
    var mCleanService: CleanerService? = null
    /**
     * markAdView codes: 0 resumes, 1 pauses and 2 destroys the AdMob banner.
     */
    override fun onResume() {
        markAdView(0)
        super.onResume()
    }

    override fun onPause() {
        markAdView(1)
        super.onPause()
    }

    /**
     * Removes this activity as the service's scan listener before unbinding. Unbinding runs only
     * when serviceIsRun is set, and the service reference is dropped afterwards.
     */
    override fun onDestroy() {
        markAdView(2)
        val cleanerService = mCleanService
        if (cleanerService != null) {
            cleanerService.removeScanStatus(this)
        }
        if (serviceIsRun) {
            unbindService(serviceConnection)
        }
        mCleanService = null
        super.onDestroy()
    }

    /**
     * Any other code, or a null adView, does nothing. A MAX banner is not touched here.
     */
    private fun markAdView(i: Int) {
        if (adView != null) {
            if (i == 0) {
                adView?.resume()
            } else if (i == 1) {
                adView?.pause()
            } else if (i == 2) {
                adView?.destroy()
            }
        }
    }

    /**
     * On the AdMob path, the AdView is added at once but loaded on the first layout of adsLayout.
     * It uses the first remote-config unit id for the position, or a built-in id when that list is
     * empty. On the MAX path, the banner loads immediately with the stored unit id.
     */
    private fun showBanner(position: String) {
        val isAdMob = AppConfig.isAdMob
        if (isAdMob) {
            adView = AdView(this)
            adsLayout.removeAllViews()
            adsLayout.addView(adView)
            adsLayout.viewTreeObserver.addOnGlobalLayoutListener {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    val idList = AppSettingManager.readRCAdUnitIdArray(position)
                    val id = idList.firstOrNull() ?: "ca-app-pub-1328481050203973/6034682851"
                    // loadBanner's return value replaces adView, so markAdView later acts on the
                    // returned view.
                    adView = adView!!.loadBanner(id, adsLayout, position, true)
                }
            }
        } else {
            val id = AdsUtil.getSPUnitID("max_banner_main")
            maxAdView = loadMaxBanner(id, adsLayout, position)
        }
    }

    /**
     * On connect, the activity registers itself and garbageSize with the service. After 500 ms it
     * starts the animation and the scan, whose results come back through the ScanStatus callbacks
     * above.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mCleanService = (iBinder as CleanerService.CleanerServiceBinder).service
            mCleanService?.setScanStatus(this@CleanUpActivity, garbageSize)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                scanAnimation.playAnimation()
                mCleanService?.scanCache()
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    companion object {
        private var TAG = CleanUpActivity::class.java.simpleName

        /**
         * Logs the call, then starts the activity. A null intent returns without starting
         * anything.
         */
        @JvmStatic
        fun safedk_Activity_startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
