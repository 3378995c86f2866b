/*
 * Builds a settings screen that mirrors five stored on/off settings in toggle switches and writes
 * each one back when its switch is tapped. Turning off any of the first four switches also cancels
 * a matching notification, and the toolbar switch starts AppLockerService. The screen also links
 * to feedback and about screens, and runs an update check off the main thread. A swipeable banner
 * prompts only for the storage permissions that are not yet granted, and its autoplay follows
 * onStart and onStop. onCreate runs useBanner, then iosButtonClick, then otherClick, and each of
 * them expects binding to be non-null by then.
 */
package com.jalmetro.filemanager.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.PermissionItemAdapter
import com.jalmetro.filemanager.bean.PermissionItemBean
import com.jalmetro.filemanager.databinding.ActivitySetBinding
import com.jalmetro.filemanager.notification.PermanentNotificationManager
import com.jalmetro.filemanager.service.AppLockerService
import com.jalmetro.filemanager.service.ServiceHelper
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.CheckUpdateUtils
import com.jalmetro.filemanager.utils.LogTracer
import com.jalmetro.filemanager.utils.NotificationUtil
import com.jalmetro.filemanager.utils.ToastUtils
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetActivity : BaseActivity<ActivitySetBinding>() {

    /**
     * Log tag used only by the update-check failure path.
     */
    private val TAG = SetActivity::class.java.simpleName + "=="

    private val serviceNotificationManager =
        PermanentNotificationManager(this@SetActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBanner()
        iosButtonClick()
        otherClick()
        AppEvent.sendPageExpose("setting")
    }


    /**
     * Pairs each switch with its own preference key, so the initial state and later saves always
     * use the same key.
     */
    private fun iosButtonClick() {
        binding!!.title.setOnClickListener { finish() }
        val boosterSetValue =
            AppSettingManager.readSetValue("key_booster_set_value")
        val junkSetValue = AppSettingManager.readSetValue("key_junk_set_value")
        val cpuSetValue = AppSettingManager.readSetValue("key_cpu_set_value")
        val batterySetValue =
            AppSettingManager.readSetValue("key_battery_set_value")
        val toolbarSetValue =
            AppSettingManager.readSetValue("key_toolbar_set_value")


        // Sets each switch's starting state from storage before any listener is attached, so this
        // setup does not trigger a save.
        binding!!.apply {
            isbSwitchBooster.setOpened(boosterSetValue)
            isbSwitchJunk.setOpened(junkSetValue)
            isbSwitchCpu.setOpened(cpuSetValue)
            isbSwitchBattery.setOpened(batterySetValue)
            isbSwitchBar.setOpened(toolbarSetValue)
        }


        // Saves whatever isOpened reports when the listener runs. Only the off state does more: it
        // cancels notification 97, and turning the switch on posts nothing here.
        binding!!.isbSwitchBooster.setOnClickListener { v: View? ->
            binding!!.apply {
                AppSettingManager.saveSetValue(
                    isbSwitchBooster.isOpened,
                    "key_booster_set_value"
                )
                if (!isbSwitchBooster.isOpened) {
                    NotificationUtil.cancelNotification(97)
                }
            }
        }

        // Works the same way as the booster switch, with its own key and notification id 98.
        binding!!.isbSwitchJunk.setOnClickListener { v: View? ->
            binding!!.apply {
                AppSettingManager.saveSetValue(
                    isbSwitchJunk.isOpened,
                    "key_junk_set_value"
                )
                if (!isbSwitchJunk.isOpened) {
                    NotificationUtil.cancelNotification(98)
                }
            }
        }

        // Works the same way, with notification id 95.
        binding!!.isbSwitchCpu.setOnClickListener { v: View? ->
            binding!!.apply {
                AppSettingManager.saveSetValue(
                    isbSwitchCpu.isOpened,
                    "key_cpu_set_value"
                )
                if (!isbSwitchCpu.isOpened) {
                    NotificationUtil.cancelNotification(95)
                }
            }
        }

        // Works the same way, with notification id 99.
        binding!!.isbSwitchBattery.setOnClickListener { v: View? ->
            binding!!.apply {
                AppSettingManager.saveSetValue(
                    isbSwitchBattery.isOpened,
                    "key_battery_set_value"
                )
                if (!isbSwitchBattery.isOpened) {
                    NotificationUtil.cancelNotification(99)
                }
            }
        }


        // Unlike the other switches, this one starts AppLockerService on every tap, on or off, and
        // only after the new value has been saved.
        binding!!.isbSwitchBar.setOnClickListener { v: View? ->
            binding!!.apply {
                AppSettingManager.saveSetValue(
                    isbSwitchBar.isOpened,
                    "key_toolbar_set_value"
                )
                ServiceHelper.startService(this@SetActivity, AppLockerService::class.java)
            }
        }

    }

    private fun otherClick() {
        // Fixed version text written into the view, not read from the package.
        binding!!.version.text = "1.0.62"

        binding!!.apply {
            tvFeedback.setOnClickListener {
                startActivity(
                    Intent(
                        this@SetActivity,
                        FeedbackActivity::class.java
                    )
                )
            }
            tvAbout.setOnClickListener {
                startActivity(
                    Intent(
                        this@SetActivity,
                        AboutActivity::class.java
                    )
                )
            }
            tvCheckUpdate.setOnClickListener {
                // lifecycleScope cancels this coroutine when the activity is destroyed. The check
                // itself runs on the IO dispatcher, and the code returns to Main before it uses
                // the result.
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        var versionBean =
                            withContext(Dispatchers.IO) {
                                CheckUpdateUtils.startCheckVersion()
                            }
                        // Only the third component of the result is looked at: if it is true, the
                        // Play store opens, and if it is false, nothing is shown.
                        if (versionBean.third) {
                            CheckUpdateUtils.jumpToGooglePlay(this@SetActivity)
                        }
                    } catch (e: Exception) {
                        // Any exception from the check ends here and is reported to the user as a
                        // failed check.
                        LogTracer.print(TAG, "line 50")
                        ToastUtils.showLongToast(
                            this@SetActivity,
                            "Check for updates failed"
                        )
                    }
                }
            }
        }
    }


    private fun useBanner() {
        // Both permission flags are read once, when the screen is created, so granting a
        // permission later does not rebuild the banner until the activity is created again.
        var isGotWritePermission =
            ContextCompat.checkSelfPermission(
                this@SetActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) ==
                    PackageManager.PERMISSION_GRANTED

        var isGotReadPermission =
            ContextCompat.checkSelfPermission(
                this@SetActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
                    PackageManager.PERMISSION_GRANTED

        // Items are added in a fixed order, read first and then write. For example, if only write
        // access is missing, the list holds just "Usage Access 2" at position 0.
        var permissionList = ArrayList<PermissionItemBean>()
        if (!isGotReadPermission) {
            permissionList.add(
                PermissionItemBean(
                    "Usage Access 1",
                    "Free up your RAM more.",
                    ContextCompat.getDrawable(this, R.drawable.screen1)
                )
            )
        }

        if (!isGotWritePermission) {
            permissionList.add(
                PermissionItemBean(
                    "Usage Access 2",
                    "Use for longer periods of time.",
                    ContextCompat.getDrawable(this, R.drawable.mbanner1)
                )
            )
        }

        // With both permissions granted, the banner is hidden and the method returns before any
        // adapter, listener or indicator is set. onStart and onStop still call start and stop on
        // that hidden banner.
        if (permissionList.size == 0) {
            binding!!.banner.visibility = View.GONE
            return
        }

        // Registers the activity as the banner's lifecycle observer, then sets the adapter, the
        // click listener and the indicator on the same builder chain.
        binding!!.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(PermissionItemAdapter(this, permissionList))
            .setOnBannerListener { data: Any?, position: Int ->
                // Only re-checks the permission; the result is not used
                when (position) {
                    // Position is the item's index in permissionList, so which prompt sits at 0
                    // depends on which permissions were missing when the list was built.
                    0 -> {
                        var isGotWritePermission =
                            ContextCompat.checkSelfPermission(
                                this@SetActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) ==
                                    PackageManager.PERMISSION_GRANTED
                        return@setOnBannerListener
                    }

                    1 -> {
                        var isGotReadPermission =
                            ContextCompat.checkSelfPermission(
                                this@SetActivity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) ==
                                    PackageManager.PERMISSION_GRANTED
                        return@setOnBannerListener
                    }

                }
            }
            .setIndicator(CircleIndicator(this))
    }


    /**
     * Autoplay starts each time the screen becomes visible and pairs with the stop call in onStop.
     */
    override fun onStart() {
        super.onStart()
        //开始轮播
        binding!!.banner.start()
    }

    override fun onStop() {
        super.onStop()
        //结束轮播
        binding!!.banner.stop()
    }

    /**
     * Releases the banner when the activity is destroyed, after the stop call in onStop has
     * already run.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding!!.banner.destroy();
    }
}
