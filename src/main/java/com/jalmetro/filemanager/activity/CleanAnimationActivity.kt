/*
 * Cleaning screen. onCreate starts and binds CleanerService; once connected, the service gets this
 * activity as its ScanStatus listener and a snapshot of the checked groups to clean. The service
 * reports the remaining size through updateGarbage2Ui, which sets the label and the Lottie
 * progress. It signals the end through cleanStatus(true), which reads the cleaned bytes, formats
 * them in GB and moves on. Of the ScanStatus callbacks, only these two do anything here.
 */
package com.jalmetro.filemanager.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import com.applovin.mediation.ads.MaxAdView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.gms.ads.AdView
import com.jalmetro.filemanager.adapters.CleanUpCollectChildAdapter
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.ActivityCleanSuccessBinding
import com.jalmetro.filemanager.infc.ScanStatus
import com.jalmetro.filemanager.service.CleanerService
import com.jalmetro.filemanager.utils.AppSettingManager
import java.util.Locale

/**
 * Cleans the groups left checked on the clean-up screen through CleanerService, shows the size the
 * service counts down, then opens ExCompleteActivity with the size cleaned.
 */
class CleanAnimationActivity : BaseActivity<ActivityCleanSuccessBinding>(), ScanStatus {

    private var mCleanService: CleanerService? = null
    private var adView: AdView? = null
    private var maxAdView: MaxAdView? = null

    /** In GB, without unit; only CleanGuideActivity passes it, a scan leaves its own total. */
    private var garbageSize: String? = null
    /**
     * The first size reported by the service, which marks 0% progress; it stays 0.0 until then.
     */
    private var startSize = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        garbageSize = intent.getStringExtra("garbageSize")
        binding?.apply {
            back.setOnClickListener { finish() }
            lottieClean.setImageAssetsFolder("clean_garbage/images")
            lottieClean.setAnimation("clean_garbage/data.json")
            // Posted so the banner loads after layout, when the adaptive size can use the
            // container's width.
            bannerCleanAn.post { showBanner("banner_scan") }
        }
        AppSettingManager.saveCleanCount()
        // Started as well as bound, so the service and its cleaned size outlive this screen until
        // CleanCompletedActivity reads them.
        val serviceIntent = Intent(this, CleanerService::class.java)
        startService(serviceIntent)
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Created with the activity, before onCreate binds with it.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val cleanerService = (service as CleanerService.CleanerServiceBinder).service
            mCleanService = cleanerService
            cleanerService.setScanStatus(this@CleanAnimationActivity)
            // A copy of the checked map, so later edits to the adapter's static map do not reach
            // the running clean.
            cleanerService.cleanGarbage(
                HashMap(CleanUpCollectChildAdapter.mCleanStatus),
                garbageSize?.let { it + "GB" }
            )
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** Each step of the countdown: the size left, in GB, also drives the Lottie progress. */
    override fun updateGarbage2Ui(title: String?, info: String?) {
        val size = title ?: return
        runOnUiThread {
            val binding = binding ?: return@runOnUiThread
            binding.textViewCurrentGarbageSize.text = size + "GB"
            // A decimal comma is accepted, e.g. "3,20" reads as 3.2; text that is not a number
            // updates only the label.
            val current = size.replace(',', '.').toDoubleOrNull() ?: return@runOnUiThread
            if (startSize == 0.0) startSize = current
            // E.g. start 4.0 and current 1.0 give progress 0.75; a first size of 0.0 leaves
            // startSize unset until a later nonzero one.
            if (startSize > 0) {
                binding.lottieClean.progress = (1 - current / startSize).toFloat().coerceIn(0f, 1f)
            }
        }
    }

    /** true once the countdown has ended and the checked groups are being deleted. */
    override fun cleanStatus(cleanCache: Boolean) {
        if (!cleanCache) return
        runOnUiThread {
            // The service may signal after this screen has closed, and then nothing is started.
            if (isFinishing || isDestroyed) return@runOnUiThread
            val cleaned = (mCleanService?.getCleanSize() ?: 0L).coerceAtLeast(0L)
            // Bytes over 2^30 per GB, e.g. 536870912 gives "0.50GB"; a missing service counts as
            // 0.
            val size = String.format(Locale.US, "%.2fGB", cleaned / 1073741824.0)
            startActivity(ExCompleteActivity.generateIntent(this, type = "clean", cleanSize = size))
            finish()
        }
    }

    private fun showBanner(position: String) {
        val adsLayout = binding?.bannerCleanAn ?: return
        if (AppConfig.isAdMob) {
            val banner = AdView(this)
            adsLayout.removeAllViews()
            adsLayout.addView(banner)
            // Without a remote id for this position, the empty AdView stays and no ad is
            // requested.
            val adUnitId = AppSettingManager.readRCAdUnitIdArray(position).firstOrNull() ?: return
            adView = loadBanner(banner, adUnitId, adsLayout, position, true)
        } else {
            maxAdView = loadMaxBanner(AdsUtil.getSPUnitID("max_banner_main"), adsLayout, position)
        }
    }

    override fun onDestroy() {
        adView?.destroy()
        // The listener is removed first so the still-running service stops calling into this
        // screen; unbinding happens only after a successful bind.
        mCleanService?.removeScanStatus(this)
        if (serviceIsRun) unbindService(serviceConnection)
        mCleanService = null
        super.onDestroy()
    }

    /**
     * The scan callbacks from here on are not used by this screen.
     */
    override fun scanStatus(scanType: Boolean) {}

    override fun OnScanStatus(scanCount: Map<String, Int>?) {}

    override fun OnScanPackage(packageName: String?) {}

    override fun OnUselessPackageScan(packageInfo: List<BaseNode>?, totalSize: String?) {}

    override fun OnUninstallResidualsScan(uninstallPackageInfo: List<BaseNode>?, totalSize: String?) {}

    override fun OnAppCacheSizeScan(cacheFileInfo: List<BaseNode>?, totalSize: String?) {}

    override fun OnAdvertisingSpamScan(uselessFileInfo: List<BaseNode>?, totalSize: String?) {}

    override fun OnSystemCacheSizeScan(cacheFileInfo: List<BaseNode>?, totalSize: String?) {}

    override fun cleanCallBack(totalSize: Int, success: Boolean) {}

    override fun obtainUsagePermission() {}
}
