/*
 * Builds the home screen of a file-manager app. It shows device, storage, RAM, battery and scan
 * summaries, a recent-files strip and a segmented storage bar, and wires the feature tiles to
 * other activities. It also loads one native content item, first through the RecommendationService
 * SDK and, when that gives nothing or throws, through an IP lookup followed by a direct HTTP
 * request. The fields isRequest, isShowContent and isNestedScrollViewBottom are shared by the
 * scroll listener and showContentNative, so that each content request sends at most one impression
 * event. onResume and onHiddenChanged both trigger loading, and isOnResume keeps them from loading
 * twice in a row.
 */
package com.jalmetro.filemanager.fragment

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.AntivirusScanActivity
import com.jalmetro.filemanager.activity.CleanUpActivity
import com.jalmetro.filemanager.activity.MemoryScanningActivity
import com.jalmetro.filemanager.activity.SetActivity
import com.jalmetro.filemanager.adapters.RecentAdapter
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.IPBean
import com.jalmetro.filemanager.databinding.FragmentHomeBinding
import com.jalmetro.filemanager.jetpack.BatteryViewModel
import com.jalmetro.filemanager.network.HttpEngine
import com.jalmetro.filemanager.network.NetworkEngine
import com.jalmetro.filemanager.network.NetworkListener
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.BatteryInfoUtil
import com.jalmetro.filemanager.utils.KVUtils
import com.jalmetro.filemanager.utils.MyDateUtils
import com.jalmetro.filemanager.utils.SDCardUtils
import com.jalmetro.filemanager.view.SegmentedProgressBar
import io.mobitech.content.model.mobitech.Document
import io.mobitech.content.services.RecommendationService
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also implements OnChartValueSelectedListener, but its two callbacks only log.
 */
class HomeFragment : Fragment(), OnChartValueSelectedListener {

    /**
     * Set in onAttach, so it is usable from onAttach onward. The cast there throws
     * ClassCastException when the fragment is hosted by any activity other than MainActivity.
     */
    lateinit var mActivity: MainActivity
    private lateinit var binding: FragmentHomeBinding
    private lateinit var chart: SegmentedProgressBar
    /**
     * Guards initPieChart, so the random segment shares stay fixed for the life of this fragment
     * instance.
     */
    private var chartInitialized = false
    private lateinit var recyclerView: RecyclerView
    private lateinit var recentAdapter: RecentAdapter
    private val viewModel: BatteryViewModel by activityViewModels()

    /**
     * True while the scroll view is scrolled to its end. It is updated only by the scroll listener
     * that onResume installs on API 23 and above, so below that it stays false.
     */
    private var isNestedScrollViewBottom = false
    /**
     * Set to true when a content request starts and back to false once an impression is sent,
     * which limits impressions to one per request.
     */
    private var isRequest = false
    /**
     * True while a non-null document is on screen, so an impression is never sent for an empty
     * slot.
     */
    private var isShowContent = false

    /**
     * Starts true, so the first onHiddenChanged(false) after a resume does not repeat the load
     * onResume just made.
     */
    private var isOnResume = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume. The scroll listener is replaced, content is requested again, and
     * assigningValues rebuilds every label and click listener.
     */
    override fun onResume() {
        super.onResume()
        isOnResume = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // 滚动监听
                val height = binding.nestedScrollView.getChildAt(0).height
                // The end is reached when the content height fits within scroll offset plus
                // viewport height, e.g. child 2000, viewport 800, scrollY 1200 gives 2000 <= 2000,
                // which is true.
                isNestedScrollViewBottom = height <= scrollY + binding.nestedScrollView.height
                // Covers the case where content arrived before the user scrolled down. The case
                // where the user was already at the bottom is handled in showContentNative.
                if (isNestedScrollViewBottom && isRequest && isShowContent) {
                    isRequest = false
                    AppEvent.sendMobitechImpression()
                }
            }
        }
        loadContentNative(AppSettingManager.readDeviceADID())

        // chartInitialized is set inside initPieChart, so the bar is filled only once per fragment instance,
        // not on every resume.
        if(!chartInitialized){
            initPieChart()
        }
        assigningValues()
    }

    /**
     * Loads content again when the fragment is shown after being hidden. Clearing isOnResume
     * afterwards means only the first show after a resume is skipped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !isOnResume) {
            loadContentNative(AppSettingManager.readDeviceADID())
        }
        isOnResume = false
    }

    /**
     * Does nothing unless the remote setting read by readMobitechRC is on. The SDK callback shows
     * the first document or, on an empty list, falls back to getContent2API, and sends the request
     * event in both cases.
     */
    private fun loadContentNative(adid: String) {

        if (!AppSettingManager.readMobitechRC()) return

        isRequest = true
        try {
            val recommendationService = RecommendationService.build(
                mActivity, "YOUR_MOBITECH_KEY", adid
            )
            recommendationService.getMixedContent(null, 1) { documents, _ ->
                if (documents.size > 0) {
                    showContentNative(documents.firstOrNull())
                } else {
                    getContent2API(adid)
                }
                AppEvent.sendMobitechRequest()
            }
        } catch (e: Exception) {
            // An exception thrown while building the service or starting the call also switches to
            // the HTTP fallback.
            getContent2API(adid)
        }
    }

    /**
     * The HTTP engine is pointed at the IP service before getDeviceIP and switched back to the
     * base URL right after the call is issued. Each listener outcome still leads to getMobContent.
     */
    private fun getContent2API(adid: String) {
        HttpEngine.setIpUrl()
        NetworkEngine.getDeviceIP(object : NetworkListener<IPBean>() {
            override fun onSuccess(bean: IPBean) {
                getMobContent(bean.ip, adid)
            }
            override fun onFailed(bean: IPBean) {
                getMobContent(bean.ip, adid)
            }
            override fun onError(code: String?) {
                // With no bean, getMobContent uses its default ip parameter.
                getMobContent(adid = adid)
            }
        })
        HttpEngine.setBASEUrl()
    }

    /**
     * The adid and ip are placed into the query string as they are. limit=1 asks for a single
     * document.
     */
    private fun getMobContent(ip: String? = "203.0.113.1", adid: String) {
        val url = URL("https://api.news-headlines.co/v1.1/YOUR_MOBITECH_KEY/document/get?type=mix&layout_type=1&user_id=${adid}&user_ip=${ip}&limit=1")
        // The network work runs on the IO dispatcher inside lifecycleScope, so it is cancelled
        // when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            Tool.loadMobContent(url, this@HomeFragment)
        }
    }

    /**
     * Sends the fill event for null and non-null documents alike. A null document hides the whole
     * native block and clears isShowContent.
     */
    fun showContentNative(document: Document?) {
        AppEvent.sendMobitechFill()
        if (document != null) {
            isShowContent = true
            // Covers the user already sitting at the bottom when content arrives. The scroll
            // listener covers the opposite order.
            if (isNestedScrollViewBottom) {
                AppEvent.sendMobitechImpression()
                isRequest = false
            }
            // native ad loaded successfully
            binding.includeNativeHome.root.visibility = View.VISIBLE
            // Forwards CTA taps to the root view, so both go through the one handler that opens
            // clickUrl and sends the click event.
            binding.includeNativeHome.ctaButton.setOnClickListener {
                binding.includeNativeHome.root.performClick()
            }
            binding.includeNativeHome.root.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(document.clickUrl))
                startActivity(intent)
                AppEvent.sendMobitechClick()
            }

            try {
                // Loads through the application instance, so the request is not tied to this
                // fragment's lifecycle. Load errors are swallowed and the icon is left as it was.
                Glide.with(AppConfig.getInstance())
                    .load(document.authorLogo)
                    .into(binding.includeNativeHome.iconImageView)
            } catch (e: Exception) {}

            binding.includeNativeHome.titleTextView.text = document.title
            if (document.author.isNullOrEmpty()) {
                binding.includeNativeHome.advertiserTextView.visibility = View.GONE
            } else {
                binding.includeNativeHome.advertiserTextView.visibility = View.VISIBLE
                binding.includeNativeHome.advertiserTextView.text = document.author
            }

            if (document.description.isNullOrEmpty()) {
                binding.includeNativeHome.bodyTextView.visibility = View.GONE
            } else {
                binding.includeNativeHome.bodyTextView.visibility = View.VISIBLE
                binding.includeNativeHome.bodyTextView.text = document.description
            }

            // Only the first thumbnail is used. With none, both the image and its container are
            // hidden, so no empty frame is left.
            val thumbnail = document.thumbnails.firstOrNull()
            if (thumbnail == null) {
                binding.includeNativeHome.mediaImage.visibility = View.GONE
                binding.includeNativeHome.mediaViewContainer.visibility = View.GONE
            } else {
                binding.includeNativeHome.mediaImage.visibility = View.VISIBLE
                binding.includeNativeHome.mediaViewContainer.visibility = View.VISIBLE
                try {
                    Glide.with(AppConfig.getInstance())
                        .load(thumbnail.url)
                        .into(binding.includeNativeHome.mediaImage)
                } catch (e: Exception) {}
            }

            try {
                binding.includeNativeHome.ctaButton.text = mActivity.getString(R.string.call_to_action)
            } catch (e: Exception) {
                // Fallback label used when reading the string resource throws.
                binding.includeNativeHome.ctaButton.text = "view"
            }

        } else {
            isShowContent = false
            binding.includeNativeHome.root.visibility = View.GONE
        }
    }

    private fun assigningValues() {


        // Levels below 20 show the percentage in a low-battery label. For example, 15 shows "15%",
        // and 20 or above hides the label.
        val electricQuantity = BatteryInfoUtil.getBatteryLevel(mActivity)
        if (electricQuantity < 20) {
            binding.tvBatteryLow.text = "$electricQuantity%"
            binding.tvBatteryLow.visibility = View.VISIBLE
        } else {
            binding.tvBatteryLow.visibility = View.GONE
        }
        recyclerView = binding.rvMidea
        recyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

        // The recent list is read on IO and the views are updated on Main. A null or empty list
        // shows the placeholder instead of the strip.
        lifecycleScope.launch(Dispatchers.Main) {
            val recentList = withContext(Dispatchers.IO) { loadRecentList(this@HomeFragment) }
            if (recentList.isNullOrEmpty()) {
                showRecent()
            } else {
                showRecent(true)
                recentAdapter = RecentAdapter(this@HomeFragment, mActivity, recentList)
                recyclerView.adapter = recentAdapter
            }
        }

        binding.ivSearch.setOnClickListener {

            AppEvent.sendHomeClick("search")
            mActivity.homeSearchClick(true)
        }

        binding.ivSet.setOnClickListener {
            AppEvent.sendHomeClick("setting")
            startActivity(Intent(mActivity, SetActivity::class.java))
        }

        binding.tvMange.setOnClickListener {
            AppEvent.sendHomeClick("file")
            mActivity.homeSearchClick()
        }

        //手机型号
        val phoneModel = Build.BRAND + "  " + Build.MODEL
        binding.tvPhoneName.text = phoneModel
        //手机容量
        binding.tvStorageSize.text = SDCardUtils.queryStorage()
        //内存size
        binding.tvBoosterTextDown.text =
            getString(R.string.textboost) + SDCardUtils.getRAMAvailablePercent(requireContext())

        //杀毒天数
        var dayCount = -1
        val kvUtils = KVUtils.get()
        if (kvUtils != null) {
            dayCount = kvUtils.getInt("scanDays", -1)
        }
        when {
            // Value 1 is caught here before the next branch, which would also match it.
            dayCount == 1 -> {
                binding.tvAntivirusTextDown.text =
                    String.format(getString(R.string.text_scan_days), 1)
            }
            dayCount >= 1 -> {
                binding.tvAntivirusTextDown.text =
                    String.format(getString(R.string.text_scan_days), dayCount)
            }
            else -> {
                binding.tvAntivirusTextDown.text = getString(R.string.per_scan)
            }
        }

        val batteryLevel = getBatteryLevel()
        // Branches are checked in order, so 20 lands in 10..20 and 40 in 20..40. Values 81 and up
        // use the 7..9 range, while values below 10, including -1 from getBatteryLevel, use else.
        // For example, 55 gives a first argument picked from 3..5.
        when (batteryLevel) {
            in 10..20 -> {
                binding.tvBatteryTextDown.text =
                    String.format(getString(R.string.text_battery_sub_title), (1..2).random(), (2..50).random())
            }
            in 20..40 -> {
                binding.tvBatteryTextDown.text =
                    String.format(getString(R.string.text_battery_sub_title), (2..3).random(), (2..50).random())
            }
            in 40..60 -> {
                binding.tvBatteryTextDown.text =
                    String.format(getString(R.string.text_battery_sub_title), (3..5).random(), (2..50).random())
            }
            in 60..80 -> {
                binding.tvBatteryTextDown.text =
                    String.format(getString(R.string.text_battery_sub_title), (5..7).random(), (2..50).random())
            }
            in 81..Int.MAX_VALUE -> {
                binding.tvBatteryTextDown.text =
                    String.format(getString(R.string.text_battery_sub_title), (7..9).random(), (2..50).random())
            }
            else -> {
                binding.tvBatteryTextDown.text =
                    String.format(getString(R.string.text_battery_sub_title), (3..5).random(), (2..50).random())
            }
        }

        // assigningValues runs on every resume. Removing this owner's observers first keeps them
        // from piling up and updating the CPU label several times.
        viewModel.batteryTemperature.removeObservers(mActivity)
        viewModel.batteryTemperature.observe(mActivity) { temperature ->
            binding.tvCpuTextDown.text = "${getString(R.string.tvCpuText)} $temperature℃"
        }

        // The stored value has the form "date&millis". A different stored date starts the clean-up
        // normally and stores today with the current time. If the date matches and more than
        // 300000000 ms have passed, the time is refreshed the same way.
        binding.cleanBg.setOnClickListener {
            AppEvent.sendHomeClick("clean")
            val currentTime = System.currentTimeMillis()
            val firstFlag = AppSettingManager.readCleanUpDayFirst()
            // split always returns at least one element, so dayFirst is never null. With no "&" in
            // the value, the whole string serves as both date and saved time.
            val date = firstFlag.split("&")
            val dayFirst = date.firstOrNull()
            val savedTime = date.lastOrNull() ?: currentTime.toString()
            val intent = Intent(mActivity, CleanUpActivity::class.java)

            // 当天第一次点进来
            if (dayFirst != null && dayFirst != MyDateUtils.getCurrentDate()) {
                AppSettingManager.saveCleanUpDayFirst("${MyDateUtils.getCurrentDate()}&$currentTime")
                startActivity(intent)
                return@setOnClickListener
            }

            if (dayFirst == MyDateUtils.getCurrentDate() && (currentTime - savedTime.toLong()) > 300000000) {
                AppSettingManager.saveCleanUpDayFirst("${MyDateUtils.getCurrentDate()}&$currentTime")
                startActivity(intent)
                return@setOnClickListener
            }

            // A repeat click within the window opens the clean-up with autoClean and a size string
            // such as "0.27", whose last digit is random. The time is not refreshed in this case.
            if (dayFirst == MyDateUtils.getCurrentDate() && (currentTime - savedTime.toLong()) <= 300000000) {
                AppEvent.sendContinuousClean()
                intent.putExtra("autoClean", true)
                intent.putExtra("garbageSize", "0.2${(0..9).random()}")
            }

            startActivity(intent)
        }

        binding.vCenterLeftUp.setOnClickListener {
            AppEvent.sendHomeClick("boost")
            goMemoryScanActivity("memory")
        }

        try {
            // The key holds the date of the last antivirus tap, written by the vCenterLeftDown
            // listener. Today's date shows the done text, and any other or missing value shows the
            // default text. Exceptions also fall back to the default text.
            val lastAntivirusDate = KVUtils.get()?.getString("cBoostBool", "")
            if (lastAntivirusDate.isNullOrEmpty()) {
                binding.tvAntivirusTextDown.text = getString(R.string.home_function_antivirus)
            } else {
                if (lastAntivirusDate != MyDateUtils.getCurrentDate()) {
                    binding.tvAntivirusTextDown.text = getString(R.string.home_function_antivirus)
                } else {
                    binding.tvAntivirusTextDown.text = getString(R.string.tvAntivirustext0)
                }
            }
        } catch (e: Exception) {
            binding.tvAntivirusTextDown.text = getString(R.string.home_function_antivirus)
        }

        binding.vCenterLeftDown.setOnClickListener {
            // Today's date is saved before the scan activity starts, so the label reads as done on
            // the next resume.
            KVUtils.get()?.putString("cBoostBool", MyDateUtils.getCurrentDate())
            AppEvent.sendHomeClick("virus")
            startActivity(AntivirusScanActivity.generateIntent(requireContext()))
        }

        binding.vCenterRightUp.setOnClickListener {
            AppEvent.sendHomeClick("battery")
            goMemoryScanActivity("battery")
        }

        binding.vCenterRightDown.setOnClickListener {
            AppEvent.sendHomeClick("cpu")
            goMemoryScanActivity("cpu")
        }

        binding.tvQuickImage.setOnClickListener {
            AppEvent.sendHomeClick("quick_image")
            mActivity.homeQuickClick("0")
        }

        binding.tvQuickVideo.setOnClickListener {
            AppEvent.sendHomeClick("quick_video")
            mActivity.homeQuickClick("1")
        }

        binding.tvQuickAudio.setOnClickListener {
            AppEvent.sendHomeClick("quick_audio")
            mActivity.homeQuickClick("2")
        }

        binding.tvQuickDoc.setOnClickListener {
            AppEvent.sendHomeClick("quick_doc")
            mActivity.homeQuickClick("3")
        }

        binding.tvQuickDownload.setOnClickListener {
            AppEvent.sendHomeClick("quick_download")
            mActivity.homeQuickClick("/storage/emulated/0/Download")
        }

        binding.tvQuickApp.setOnClickListener {
            AppEvent.sendHomeClick("quick_app")
            mActivity.homeQuickClick("4")
        }

    }

    /**
     * Public entry that reports the recent click and opens quick access with code "6".
     */
    fun quickAccesses() {
        AppEvent.sendHomeClick("recent")
        mActivity.homeQuickClick("6")
    }

    /**
     * The default false shows the no-recent placeholder. INVISIBLE keeps the hidden view's layout
     * space, so the area does not jump.
     */
    private fun showRecent(isShow: Boolean = false) {
        binding.rvMidea.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        binding.vNoRecent.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
    }

    private fun goMemoryScanActivity(type: String) {
        startActivity(MemoryScanningActivity.generateIntent(requireContext(), type))
    }

    /**
     * Sets the flag before filling the bar. The storage percentage is read, but setData builds its
     * segments from random values.
     */
    private fun initPieChart() {
        chartInitialized = true
        val storage = SDCardUtils.queryStorageUsedPercent()
        val floatStorage = storage.second
        chart = binding.pieChart
        setData(6, 10f, floatStorage)
    }

    /**
     * Five random shares are drawn and the grey segment takes the rest, so the six fractions add
     * up to 1. For example, 15+12+3+2+5=37 leaves 63, giving 0.15, 0.12, 0.03, 0.02, 0.05 and
     * 0.63. The other share ranges from 45 to 77.
     */
    private fun setData(count: Int, range: Float, floatStorage: Float) {
        // 生成随机数作为占比
        var random1: Float = (10..20).random().toFloat()
        var random2: Float = (10..15).random().toFloat()
        var random3: Float = (1..5).random().toFloat()
        var random4: Float = (1..5).random().toFloat()
        var random5: Float = (1..10).random().toFloat()


        val sum = (random1 + random2 + random3 + random4 + random5)
        val otherPercentage = 100 - sum

        // 构建不同颜色的图表数据
        chart.contexts = listOf(
            SegmentedProgressBar.BarContext(Color.parseColor("#269EFD"), Color.parseColor("#269EFD"), random1/100f),
            SegmentedProgressBar.BarContext(Color.parseColor("#F86E81"), Color.parseColor("#F86E81"), random2/100f),
            SegmentedProgressBar.BarContext(Color.parseColor("#FFE696"), Color.parseColor("#FFE696"), random3/100f),
            SegmentedProgressBar.BarContext(Color.parseColor("#A6E5FF"), Color.parseColor("#A6E5FF"), random4/100f),
            SegmentedProgressBar.BarContext(Color.parseColor("#3AAF84"), Color.parseColor("#3AAF84"), random5/100f),
            SegmentedProgressBar.BarContext(Color.parseColor("#DFDFDF"), Color.parseColor("#DFDFDF"), otherPercentage/100f)
        )
    }

    override fun onValueSelected(e: Entry?, h: Highlight) {
        Log.i(
            "VAL SELECTED",
            "Value: " + e!!.y + ", index: " + h.x
                    + ", DataSet index: " + h.dataSetIndex
        )
    }

    override fun onNothingSelected() {
        Log.i("PieChart", "nothing selected")
    }

    /**
     * From API 21 the level is read straight from BatteryManager. Below that, it comes from the
     * sticky ACTION_BATTERY_CHANGED intent, which registerReceiver with a null receiver returns.
     */
    private fun getBatteryLevel(): Int {
        val batteryLevel: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val batteryManager =
                mActivity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            val batteryIntent = ContextWrapper(AppConfig.getInstance().applicationContext)
                .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            batteryLevel = if (batteryIntent != null) {
                val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Scales the raw level to a percentage, e.g. level 45 with scale 50 gives 90. A
                // missing intent yields -1.
                level * 100 / scale
            } else {
                -1
            }
        }
        return batteryLevel
    }

}
