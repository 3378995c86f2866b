/*
 * Shows the result screen after a clean, battery, antivirus, cpu or memory task, and builds a card
 * list from the intent extras that offers the other tasks. initView reads the type, sets the
 * prompt, sends an exposure event and requests a native ad, either from AdMob or from Max. After
 * 500 ms it may show a one-time usage-access dialog and start the animation. For "clean" it
 * instead binds CleanerService, and onServiceConnected rewrites the prompt and the first card with
 * the service's clean size before animating. Clicking a card opens the matching scan screen and
 * finishes this one. The ad listeners place a network ad or an in-house promotion view in the
 * adapter.
 */
package com.jalmetro.filemanager.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.OptimizeSuccessRecycleAdapter
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.OptimizeCard
import com.jalmetro.filemanager.databinding.ActivityOptimizeSuccessBinding
import com.jalmetro.filemanager.infc.CustomMaxListener
import com.jalmetro.filemanager.infc.OnAdMobNativeListener
import com.jalmetro.filemanager.infc.ScanStatus
import com.jalmetro.filemanager.model.DataCleanManager
import com.jalmetro.filemanager.service.CleanerService
import com.jalmetro.filemanager.utils.AdsUtils
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.DialogManager
import com.jalmetro.filemanager.utils.KVUtils
import com.jalmetro.filemanager.utils.LogTracer
import com.jalmetro.filemanager.utils.SystemPageUtil
import com.jalmetro.filemanager.view.CustomDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CleanCompletedActivity : OptimizeSuccessActivity<ActivityOptimizeSuccessBinding>(),
    ScanStatus, OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener {

    /**
     * Set only while bound in the "clean" flow; it stays null for the other types and is cleared
     * in onDestroy.
     */
    private var mCleanService: CleanerService? = null
    private var haveXShow = false
    private var nativeRevenue = 0.0
    /**
     * Task type read from the "intent_key_type" extra. "clean" is both the default and the
     * fallback when the extra is missing.
     */
    private var inType = "clean"
    private var nativeUnitId = ""
    private var nativeNetWorkName = ""
    override fun initView() {
        // Assigned before super.initView() runs, so nothing called from it sees the default value.
        inType = intent.getStringExtra("intent_key_type") ?: "clean"
        super.initView()

        // Called with isComplete false, so with no app count the prompt shows
        // optimize_success_complete. The "clean" flow later overwrites this text once the service
        // reports a size.
        mOptimizeSuccessPrompt.text = returnCleanText()

        when (inType) {
            "clean" -> {
                // Only the "clean" type binds the service. Its animation is started from
                // onServiceConnected rather than from the delayed block below.
                val intent = Intent(this, CleanerService::class.java)
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                AppEvent.sendResultExpose("clean")


            }

            "battery" -> {
                AppEvent.sendResultExpose("battery")
            }

            "antivirus" -> {
                // A count of 1 or more means risky apps were found, so "virus_yes" is sent; a
                // count of 0 or a missing extra sends "virus_no".
                if (intent.getIntExtra("intent_key_clean_app_count", 0) > 0)
                    AppEvent.sendResultExpose("virus_yes")
                else
                    AppEvent.sendResultExpose("virus_no")
            }

            "cpu" -> {
                AppEvent.sendResultExpose("cpu")
            }

            "memory" -> {
                AppEvent.sendResultExpose("boost")
            }
        }


        // AppConfig.isAdMob chooses the ad network. Both listeners hand their view to
        // optimizeSuccessAdapter.setAdView.
        if (AppConfig.isAdMob)
            AdsUtil.obtainResultNativeAd(googleAdListener)
        else
            AdsUtil.loadMaxAds2Complete(this, maxAdListener)


        // Runs 500 ms later on the main thread. It returns early if the activity is already
        // finishing or destroyed, so no dialog or animation touches a dead window.
        Handler(Looper.getMainLooper()).postDelayed({
            if (this.isDestroyed || this.isFinishing)
                return@postDelayed
            // Ask for usage access only the first time
            if (KVUtils.get()?.getBoolean("first_cleaner_permission", false) != true) {
                AppEvent.sendAccessUsageShow()
                showUsageStatePermissionDialog()
                // Stored right after the dialog is shown, so the dialog is not shown again
                // whichever button the user presses.
                KVUtils.get()?.putBoolean("first_cleaner_permission", true)
            }

            Log.e("papaya", "type=$inType")
            // The clean flow starts the animation once the service is connected
            if (inType != "clean")
                executeAnimation()

        }, 500)

        // The rating dialog is skipped on the first result screen
        if (KVUtils.get()?.getBoolean("clean_guide_first_ads", true) == false)
            isShowRatingDialog("five_boost")
        else
            KVUtils.get()?.putBoolean("clean_guide_first_ads", false)


    }

    /**
     * Chooses the prompt by app count. For example, a count of 3 fills intent_key_clean_app with
     * 3, and a count of 1 uses the singular string. A count of 0 or below, or a missing extra,
     * falls to the else branch, where isComplete picks optimized_just_now over
     * optimize_success_complete.
     */
    private fun returnCleanText(isComplete: Boolean = false): String {
        return when {
            intent.getIntExtra("intent_key_clean_app_count", 0) > 1 ->
                String.format(
                    resources.getString(R.string.intent_key_clean_app),
                    intent.getIntExtra("intent_key_clean_app_count", 0)
                )

            intent.getIntExtra("intent_key_clean_app_count", 0) == 1 ->
                resources.getString(R.string.intent_key_clean_app_one)

            else ->
                resources.getString(
                    if (isComplete)
                        R.string.optimized_just_now
                    else R.string.optimize_success_complete
                )

        }
    }

    /**
     * Rebuilds mData on each call. Index 0 is the status card and index 1 is the ad slot. Then up
     * to four suggestion cards follow, one for each task except the current one. Their last
     * argument (1 to 4) is the index that onItemClicked receives. For example, "cpu" yields
     * status, ad, boost, charge and antivirus, which is five cards. "clean" matches none of the
     * exclusions, so it gets all four.
     */
    override fun getData() {

        mData = ArrayList()


        when (inType) {
            "clean" -> {
                // A size of exactly "0.00GB" leaves the card text empty. In the "clean" flow this
                // text is replaced anyway when the service connects.
                val cleanedText = if (intent.getStringExtra("intent_key_in_memory") != "0.00GB") {
                    String.format(resources.getString(R.string.text_junk_cleaned_up), intent.getStringExtra("intent_key_in_memory"))
                } else ""
                // onServiceConnected writes into mData[0], so this status card must stay first.
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(this, R.mipmap.icon_success),
                        cleanedText, "", 0
                    )
                )
            }

            "memory" -> {
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(this, R.mipmap.icon_success),
                        returnCleanText(true), "", 0
                    )
                )
            }

            "antivirus" -> {

                val hasRiskyApps = intent.getIntExtra("intent_key_clean_app_count", 0) > 0
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(this, R.mipmap.icon_success),
                        if (hasRiskyApps) String.format(
                            resources.getString(R.string.text_risky_appp),
                            intent.getIntExtra("intent_key_clean_app_count", 0)
                        ) else resources.getString(R.string.optimized_just_now), "",
                        0
                    )
                )
            }

            else -> {
                mData.add(
                    OptimizeCard(
                        "", ContextCompat.getDrawable(this, R.mipmap.icon_success),
                        returnCleanText(true), "", 0
                    )
                )
            }
        }
        // Placeholder at index 1 for the ad row; the text is not meant for display, and the
        // adapter receives the real view through setAdView.
        mData.add(
            OptimizeCard(
                "", ContextCompat.getDrawable(this, R.mipmap.icon_ads),
                "this is ads", "", 0
            )
        )

        if (inType != "memory") {
            val title = resources.getString(R.string.lightning_boost)
            val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_boost)
            val text = getString(R.string.optimize_boost)
            val btnText = resources.getString(R.string.boost_desc)
            mData.add(
                OptimizeCard(
                    title, drawable, text, btnText,
                    1
                )
            )
        }

        if (inType != "battery") {
            val title = resources.getString(R.string.Charge_saver)
            val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_save)
            val text = getString(R.string.charge_maximizer)
            val btnText = resources.getString(R.string.boost_desc2)
            mData.add(
                OptimizeCard(
                    title, drawable, text, btnText,
                    2
                )
            )
        }

        if (inType != "antivirus") {

            val title = getString(R.string.antivirus_auto_scan)
            val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_antivirus)
            val text = resources.getString(R.string.antivirus_des)
            val btnText = resources.getString(R.string.boost_desc2)
            mData.add(
                OptimizeCard(
                    title, drawable, text, btnText,
                    3
                )
            )
        }

        if (inType != "cpu") {


            val title = getString(R.string.cpu_charge)
            val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_cpu)
            val text = resources.getString(R.string.cpu_des)
            val btnText = resources.getString(R.string.boost_desc2)
            mData.add(
                OptimizeCard(
                    title, drawable, text, btnText,
                    4
                )
            )
        }

    }

    override fun onDestroy() {

        // unbindService throws IllegalArgumentException when nothing was bound, as with every type
        // except "clean". The catch absorbs that and only logs it, so super.onDestroy() still
        // runs.
        try {
            // Removes this activity as the service's listener before unbinding, so the service
            // keeps no reference to the destroyed activity.
            mCleanService?.removeScanStatus(this)
            unbindService(serviceConnection)
            mCleanService = null
        } catch (e: Exception) {
            LogTracer.print(TAG, "line 193: onDestroy()")
        }
        super.onDestroy()
    }

    /**
     * The ScanStatus callbacks do nothing on this screen. The activity is registered with the
     * service, but it only uses getCleanSize.
     */
    override fun OnScanStatus(scanStatus: MutableMap<String, Int>) {

    }

    override fun updateGarbage2Ui(
        currentGarbageSize: String,
        currentGarbagePercent: String
    ) {

    }

    override fun OnScanPackage(packageName: String) {

    }

    override fun cleanStatus(isFinish: Boolean) {

    }

    override fun scanStatus(isFinish: Boolean) {

    }

    override fun cleanCallBack(whichClean: Int, isSuccess: Boolean) {

    }

    override fun OnAppCacheSizeScan(
        appGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String
    ) {

    }

    override fun OnAdvertisingSpamScan(
        advertisingGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String
    ) {

    }

    override fun OnSystemCacheSizeScan(
        systemGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String
    ) {

    }

    override fun OnUninstallResidualsScan(
        unInstallGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String
    ) {
    }

    override fun OnUselessPackageScan(
        uselessPackageGarbageTypeItemList: MutableList<BaseNode>,
        totalSize: String
    ) {
    }

    override fun initRecycler() {
        super.initRecycler()
        // Attached after super.initRecycler(), which is where optimizeSuccessAdapter is expected
        // to be set up.
        optimizeSuccessAdapter.setOnOptimizeCardClickListener(this)
    }

    // Card types: 1 memory, 2 battery, 3 antivirus, 4 cpu
    override fun onItemClicked(index: Int) {
        // Each branch logs the click, opens the target screen and finishes this activity, so Back
        // does not return to the result screen. Index 1 is logged as "boost" but opens the
        // "memory" scan.
        when (index) {
            1 -> {
                AppEvent.sendResultClick("boost")
                goMemoryScanActivity("memory")
            }

            2 -> {
                AppEvent.sendResultClick("battery")
                goMemoryScanActivity("battery")

            }

            3 -> {
                AppEvent.sendResultClick("virus")
                startActivity(AntivirusScanActivity.generateIntent(this))
                finish()
            }

            4 -> {
                AppEvent.sendResultClick("cpu")
                goMemoryScanActivity("cpu")

            }

        }
    }

    private fun goMemoryScanActivity(which: String) {
        // Finishing here lets all three scan branches share the same exit behaviour.
        startActivity(MemoryScanningActivity.generateIntent(this, which))
        finish()
    }


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes the binder comes from CleanerService, which is the only service
            // bound by this activity.
            mCleanService = (service as CleanerService.CleanerServiceBinder).service
            mCleanService?.setScanStatus(this@CleanCompletedActivity)
            val memory = mCleanService?.getCleanSize()
            val s: String?
            if (memory == 0L) {
                s = resources.getString(R.string.optimized_just_now)
                mOptimizeSuccessPrompt.text = s
                // Depends on getData having already filled mData, with the status card at index 0.
                mData[0].mCleanText = s
            } else {
                s = memory?.let { DataCleanManager.getFormatSize(it) }
                mOptimizeSuccessPrompt.text = String.format(
                    getString(R.string.text_junk_cleaned_up), s
                )
                mData[0].mCleanText = String.format(getString(R.string.text_junk_cleaned_up), s)
            }
            // The card text changed in place, so the whole list is redrawn on the main dispatcher
            // tied to the activity lifecycle.
            lifecycleScope.launch(Dispatchers.Main) {
                optimizeSuccessAdapter.notifyDataSetChanged()
            }
            // This is the only place the "clean" flow starts its animation, because the delayed
            // block in initView skips that type.
            executeAnimation()
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }
    private val googleAdListener = object : OnAdMobNativeListener {
        override fun onNativeAdLoaded(ad: NativeAd?) {
            super.onNativeAdLoaded(ad)
            // Takes the ad cached in AdsUtil rather than the ad parameter and builds a view tagged
            // "native_result". Nothing is set when either step returns null.
            val populateNativeAdView =
                AdsUtil.getResultNativeAd()?.populateNativeAdView("native_result")
            populateNativeAdView?.let { optimizeSuccessAdapter.setAdView(it) }
        }

        // Shows an in-house promotion card when no network ad could be loaded
        override fun onAdFailedToLoad(adError: LoadAdError?) {
            // The string "null" is compared literally here, not a null reference; that value skips
            // the in-house promotion.
            if (AppEvent.netName == "null")
                return
            val layout = LayoutInflater.from(this@CleanCompletedActivity)
                .inflate(R.layout.custom_ad_item, binding!!.root, false)
            if (layout == null)
                return

            // The promotion type is looked up with the "int" key, and the same adsType drives the
            // artwork, the Play link and the click event.
            val adsType = AdsUtils.getCurrentAdsType("int")

            val mIcon = layout.findViewById<ImageView>(R.id.icon)
            val mName = layout.findViewById<TextView>(R.id.name)
            val mBackGround2 = layout.findViewById<ImageView>(R.id.background2)
            val mText2 = layout.findViewById<TextView>(R.id.text2)
            val mText3 = layout.findViewById<TextView>(R.id.text3)
            val fakeAdsBean = AdsUtils.getAdsBean(adsType)
            // For types 0, 1 and 4 a second background image is shown and ad_group is hidden
            // without being removed from the layout.
            if (adsType == 0 || adsType == 1 || adsType == 4) {
                mBackGround2.setImageResource(fakeAdsBean.getBackground2())
                layout.findViewById<Group>(R.id.ad_group).visibility = View.INVISIBLE
            }
            mIcon.setImageResource(fakeAdsBean.getIcon())
            mName.text = getString(fakeAdsBean.getName())
            mText2.text = getString(fakeAdsBean.getText2())
            // Html.fromHtml with flags exists only from API 24 (N); older devices use the
            // single-argument form.
            mText3.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(fakeAdsBean.getText3()), Html.FROM_HTML_MODE_COMPACT);
            } else {
                Html.fromHtml(getString(fakeAdsBean.getText3()));
            }
            // Tapping the promotion opens Google Play for adsType with the "native" placement and
            // logs the click under "int".
            layout.setOnClickListener {
                AdsUtils.startToGooglePlay(
                    this@CleanCompletedActivity,
                    adsType,
                    "native"
                )
                AppEvent.sendAppGuideAdClick(adsType, "int")
            }

            // The promotion fills the same ad slot that a loaded network ad would have used.
            optimizeSuccessAdapter.setAdView(layout)
        }

    }
    private val maxAdListener = object : CustomMaxListener {
        override fun onMaxNativeView(
            nativeAdView: MaxNativeAdView?,
            netWorkName: String,
            revenue: Double,
            unitId: String
        ) {
            if (nativeAdView == null)
                return
            try {
                optimizeSuccessAdapter.setAdView(nativeAdView)
                // Positive revenue is multiplied by 1,000,000, so 0.0025 becomes 2500.0; zero or
                // negative values are stored unchanged. The same figure is sent with the display
                // event below.
                nativeRevenue = if (revenue > 0) revenue * 1000000 else revenue
                nativeUnitId = unitId
                nativeNetWorkName = netWorkName
                if (!haveXShow)
                    // The display event is sent only while haveXShow is false. Any exception in
                    // this block is swallowed, so an ad failure cannot crash the result screen.
                    AppEvent.sendEventAdDisplay(
                        if (revenue > 0) revenue * 1000000 else revenue, "native_result", netWorkName,
                        unitId, "native"
                    )

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Empty override of the parent's hook, so requesting permission through it does nothing here.
     */
    override fun obtainUsagePermission() {

    }

    private fun showUsageStatePermissionDialog() {
        val listener = object : CustomDialog.OnCustomDialogItemClickListener {
            override fun onCustomDialogItemClick(dialog: CustomDialog?, view: View?) {
                when (view?.id) {
                    R.id.btn_continue -> {
                        AppEvent.sendAccessUsageClick("got_it")
                        // Opens the system usage-access settings page, passing 50 along with this
                        // activity, and then dismisses the dialog.
                        SystemPageUtil.startUsageAccessSettingPage(
                            this@CleanCompletedActivity,
                            50
                        )
                        dialog?.dismiss()
                    }

                    R.id.btn_not_now -> {
                        AppEvent.sendAccessUsageClick("cancel")
                        dialog?.dismiss()

                    }
                }

            }
        }
        DialogManager.showUsageStatsPermissionDialog2(this, listener)

    }

    companion object {
        private val TAG: String = CleanCompletedActivity::class.java.simpleName
        /**
         * Packs the three extras that initView, getData and returnCleanText read back. cleanSize
         * is the preformatted text that getData compares with "0.00GB", and type must be one of
         * the handled strings, or the screen falls back to the generic card and sends no exposure
         * event.
         */
        fun generateIntent(
            context: Context,
            cleanAppCount: Int,
            type: String,
            cleanSize: String
        ): Intent {
            val intent = Intent(context, CleanCompletedActivity::class.java)
            intent.putExtra("intent_key_clean_app_count", cleanAppCount)
            intent.putExtra("intent_key_type", type)
            intent.putExtra("intent_key_in_memory", cleanSize)
            return intent
        }
    }


}
