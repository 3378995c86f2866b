/*
 * Keeps the home, files and tools fragments attached and changes which one is visible from the
 * bottom navigation listener through showOnly. homeSearchClick and homeQuickClick select the Files
 * item, which makes that listener show the tab, and then call into TabFragment. Back goes to the
 * Files tab's own history first, then to Home, then finishes. A battery broadcast receiver,
 * registered in onCreate and removed in onDestroy, passes whole-degree temperatures to
 * BatteryViewModel.
 */
package com.jalmetro.filemanager.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.BaseActivity
import com.jalmetro.filemanager.databinding.ActivityMainBinding
import com.jalmetro.filemanager.jetpack.BatteryViewModel
import com.jalmetro.filemanager.jetpack.WorkerStarter
import com.jalmetro.filemanager.ui.fragments.TabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts Home, Files and Tools. The three fragments are added once and switched with hide/show,
 * because HomeFragment and ToolsFragment act on onHiddenChanged.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private lateinit var homeFragment: Fragment
    private lateinit var filesFragment: TabFragment
    private lateinit var toolsFragment: Fragment
    private val batteryViewModel: BatteryViewModel by viewModels()

    private val batteryReceiver = object : BroadcastReceiver() {
        // Integer division drops the fraction: 315 becomes 31.
        override fun onReceive(context: Context, intent: Intent) {
            // The temperature extra is in tenths of a degree Celsius.
            batteryViewModel.setBatteryInfo(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fm = supportFragmentManager
        // After recreation the fragment manager has already restored the tagged fragments, so they
        // are reused, and the add transaction below runs only on a fresh start.
        homeFragment = fm.findFragmentByTag(TAG_HOME) ?: HomeFragmentProvider()
        filesFragment = fm.findFragmentByTag(TAG_FILES) as TabFragment? ?: FilesFragmentProvider()
        toolsFragment = fm.findFragmentByTag(TAG_TOOLS) ?: ToolsFragmentProvider()
        if (savedInstanceState == null) {
            fm.beginTransaction()
                .add(R.id.content_frame, homeFragment, TAG_HOME)
                .add(R.id.content_frame, filesFragment, TAG_FILES).hide(filesFragment)
                .add(R.id.content_frame, toolsFragment, TAG_TOOLS).hide(toolsFragment)
                .commitNow()
        }
        // Returning true lets the navigation view mark the item as selected.
        binding!!.bottomNavigationView.setOnItemSelectedListener { item ->
            showOnly(
                when (item.itemId) {
                    R.id.menu_files -> filesFragment
                    R.id.menu_tools -> toolsFragment
                    else -> homeFragment
                }
            )
            true
        }
        lifecycleScope.launch(Dispatchers.IO) { savePushAppCount() }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current temperature arrives as soon
        // as the receiver is registered.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        WorkerStarter.startServiceCheckerWorker(this)
    }

    private fun showOnly(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        listOf(homeFragment, filesFragment, toolsFragment).forEach {
            // Identity comparison; exactly the chosen fragment is shown and the other two are
            // hidden in one transaction.
            if (it === fragment) transaction.show(it) else transaction.hide(it)
        }
        transaction.commitNow()
    }

    /** Opens the Files tab, with its search box when isSearch. */
    fun homeSearchClick(isSearch: Boolean = false) {
        // Setting selectedItemId fires the navigation listener, so the Files tab is visible before
        // openSearch runs.
        binding!!.bottomNavigationView.selectedItemId = R.id.menu_files
        if (isSearch) filesFragment.openSearch()
    }

    /** Opens the Files tab on a category code ("0" images … "6" recent) or a folder path. */
    fun homeQuickClick(type: String) {
        binding!!.bottomNavigationView.selectedItemId = R.id.menu_files
        filesFragment.openQuickAccess(type)
    }

    override fun onBackPressed() {
        val navigation = binding!!.bottomNavigationView
        // The Files tab handles back first; it returns false when it has nowhere left to go.
        if (navigation.selectedItemId == R.id.menu_files && filesFragment.onBackPressed()) return
        if (navigation.selectedItemId != R.id.menu_home) {
            navigation.selectedItemId = R.id.menu_home
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }

    private companion object {
        const val TAG_HOME = "home"
        const val TAG_FILES = "files"
        const val TAG_TOOLS = "tools"
    }
}
