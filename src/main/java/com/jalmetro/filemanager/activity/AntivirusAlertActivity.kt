/*
 * Lists the apps in the shared AppConfig alert list, lets the user uninstall them, and moves to a
 * completion screen once none remain. The list and the count passed in the launch intent are both
 * handed to AntivirusAlertAdapter. Uninstalls start with a fixed request code. The matching
 * activity result and any package-removed broadcast both call refreshList, which reloads the
 * adapter and checks whether it is empty. The receiver is registered in initView and unregistered
 * in onDestroy.
 */
package com.jalmetro.filemanager.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.AntivirusAlertAdapter
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.databinding.ActivityAntivirusAlertBinding
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.CommonUtil
import com.jalmetro.filemanager.utils.LogTracer

class AntivirusAlertActivity : BaseActivity<ActivityAntivirusAlertBinding>() {
    private lateinit var alertAppList: ArrayList<AppInfo>
    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: AntivirusAlertAdapter
    /**
     * Holds the count read from the intent in initView, and refreshList later passes it to the
     * completion screen. It stays 0 until getAppCountFromIntent has run.
     */
    private var countApp: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back_antivirus_alert).setOnClickListener { finish() }
        alertAppList = AppConfig.getInstance().alertAppList
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AntivirusAlertAdapter(this)
        recyclerView.adapter = adapter

        adapter.setScannedAppCount(getAppCountFromIntent())
        adapter.setAlertAppList(alertAppList)

        registerAppRemovedBroadcast()
    }

    private fun getAppCountFromIntent(): Int {
        // Falls back to 0 when there is no intent or the extra was never set, for example when the
        // activity is started without generateIntent.
        countApp = intent?.getIntExtra(KEY_INTENT_COUNT, 0) ?: 0
        return countApp
    }

    /**
     * Uses REQ_CODE_DELETE_PACKAGE so the uninstall result reaches the matching branch in
     * onActivityResult.
     */
    fun uninstallApp(packageName: String) {
        CommonUtil.uninstallApp(this, packageName, REQ_CODE_DELETE_PACKAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_DELETE_PACKAGE) {
            LogTracer.print(TAG, "onActivityResult, resultCode = $resultCode")
            data?.let { LogTracer.print(TAG, "onActivityResult, data = ${it.data}") }
            // The list is refreshed whatever the result code is, so a cancelled uninstall also
            // reloads it.
            refreshList()
        }
    }

    private val appRemoveReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogTracer.print(TAG, "onReceive")
            // A null intent is ignored. Any other intent triggers a reload, whichever package was
            // removed.
            if (intent == null) {
                return
            }
            LogTracer.print(TAG, "intent.data = ${intent.data}")
            refreshList()
        }
    }

    private fun registerAppRemovedBroadcast() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a "package:" data URI and only match filters with that scheme
        filter.addDataScheme("package")
        registerReceiver(appRemoveReceiver, filter)
    }

    private fun refreshList() {
        adapter.refreshData()
        // When the reloaded list is empty, a virus optimize event is sent, the completion screen
        // is opened with countApp and the antivirus tag, and this activity closes.
        if (adapter.isAlertAppListEmpty()) {
            AppEvent.sendOptimizeClick("virus")
            // Return to Complete Screen
            startActivity(ExCompleteActivity.generateIntent(this@AntivirusAlertActivity, countApp,"antivirus"))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initView so the receiver is not left registered after the
        // activity is destroyed.
        unregisterReceiver(appRemoveReceiver)
    }

    companion object {
        private val TAG = AntivirusAlertActivity::class.java.simpleName
        private const val KEY_INTENT_COUNT = "intent_key_count"
        private const val REQ_CODE_DELETE_PACKAGE = 87234

        /**
         * Builds the launch intent carrying the count that getAppCountFromIntent reads back under
         * KEY_INTENT_COUNT.
         */
        fun generateIntent(context: Context, count: Int): Intent {
            return Intent(context, AntivirusAlertActivity::class.java).apply {
                putExtra(KEY_INTENT_COUNT, count)
            }
        }
    }
}
