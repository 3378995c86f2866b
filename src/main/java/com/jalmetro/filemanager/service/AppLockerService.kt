/*
 * Runs as a long-lived service that listens for screen, unlock, battery, clock-tick, package and
 * in-app click broadcasts through one receiver and turns them into throttled reminder
 * notifications. onStartCommand reloads thresholds from remote settings into companion fields and
 * then shows or removes the ongoing foreground notification, which the click handler can also
 * refresh. Most reminder paths compare the current time with a timestamp kept in AppSettingManager
 * and save a new one when they show something, so throttling outlives the instance. The install
 * and uninstall counts live only in this instance. onDestroy asks ServiceHelper to start the
 * service again.
 */
package com.jalmetro.filemanager.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.notification.PermanentNotificationManager
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.BatteryInfoUtil
import com.jalmetro.filemanager.utils.KVUtils
import com.jalmetro.filemanager.utils.MyDateUtils
import com.jalmetro.filemanager.utils.NotificationUtil
import com.jalmetro.filemanager.utils.RunningAppUtil

class AppLockerService : Service() {

    /**
     * Thresholds shared by all instances, in milliseconds or percent. getRemoteConfig2Net
     * overwrites them on each start, and they keep those values for the life of the process.
     * ANTIVIRUS_INTERVAL is not read from remote config.
     */
    companion object {

        private var INTERVAL_NOTIFY = 60 * 60 * 1000L

        // 单位是毫秒
        private var CLEAN_INTERVAL = 4L * 60 * 60 * 1000
        /**
         * -1 means no cap; the package handlers test for it before comparing with the instance
         * counter.
         */
        private var CLEAN_UNINSTALL_COUNT = -1
        private var CLEAN_INSTALL_COUNT = -1
        private var BOOST_INTERVAL = 4L * 60 * 60 * 1000
        private var BOOST_RAM = 60

        private var BATTERY_INTERVAL = 4L * 60 * 60 * 1000
        private var BATTERY_SAVER = 40

        private var CPU_SCREEN_ON_TIME = 30L * 60 * 1000
        /**
         * How many CPU reminders handleReceiverCoolCpu allows per calendar day.
         */
        private var CPU_DAILY_REFRESH_TIMES = 3
        private var CPU_INTERVAL = 4L * 60 * 60 * 1000

        private var ANTIVIRUS_INTERVAL = 10L * 60 * 60 * 1000
    }

    private var serviceNotificationManager = PermanentNotificationManager(this)
    /**
     * Passed into the ongoing notification; stays 33 until a battery intent has been handled.
     */
    private var lastTemperature: Int = 33

    /**
     * Notifications shown so far; they live only as long as this instance, so a recreated service
     * counts from scratch. A cap of 2 allows two.
     */
    private var uninstallNotifyCount = 0
    private var installNotifyCount = 0
    /**
     * Set by each battery broadcast and read by the delayed low-battery check. Registering for the
     * sticky ACTION_BATTERY_CHANGED in onCreate delivers the current battery state to the receiver
     * at once.
     */
    private var lastBatteryPct: Int = 20
    /**
     * All three registrations use the same receiver object, so the single unregisterReceiver in
     * onDestroy removes every filter.
     */
    override fun onCreate() {
        super.onCreate()
        registerScreenReceiver() //注册屏幕广播
        registerPackageChangeReceiver()
        registerPushClickReceiver()
    }

    private fun registerPushClickReceiver() {
        val filter = IntentFilter()
        filter.addAction("push_click")
        filter.addAction("test_action")
        // Own actions: from API 33 a receiver for them must say it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenOnOffReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenOnOffReceiver, filter)
        }
    }

    /**
     * Runs on every start, including ServiceHelper restarts. When ServiceHelper used
     * startForegroundService, the startForeground call in initOnGoingNotification is what answers
     * it. START_STICKY asks the system to recreate the service after it is killed, with a null
     * intent, which this method does not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getRemoteConfig2Net()
        initOnGoingNotification()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // One try covers all three steps, so an exception in any of them skips the rest and is
        // discarded. The restart goes through ServiceHelper, which chooses a plain or a foreground
        // start.
        try {
            serviceNotificationManager.cancelNotification()
            ServiceHelper.startService(this, AppLockerService::class.java)
            unregisterReceiver(screenOnOffReceiver)
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Values of zero or below keep the current threshold, either the default or the last accepted
     * value. Interval values are multiplied by 1000, so push_boost_interval 7200 gives 7,200,000
     * ms, two hours. The two package counts are copied unchecked, since -1 is their no-cap value.
     */
    private fun getRemoteConfig2Net(){
        val cleanInterval = AppSettingManager.readRemoteConfigHour("push_clean_interval")
        if (cleanInterval > 0) {
            CLEAN_INTERVAL = cleanInterval * 1000L
        }
        CLEAN_UNINSTALL_COUNT = AppSettingManager.readRemoteConfigHour("push_clean_uninstall_count")
        CLEAN_INSTALL_COUNT = AppSettingManager.readRemoteConfigHour("push_clean_install_count")
        val boostRam = AppSettingManager.readRemoteConfigHour("push_boost_ram")
        if (boostRam > 0) {
            BOOST_RAM = boostRam
        }
        val boostInterval = AppSettingManager.readRemoteConfigHour("push_boost_interval")
        if (boostInterval > 0) {
            BOOST_INTERVAL = boostInterval * 1000L
        }
        val batterySaver = AppSettingManager.readRemoteConfigCon("push_battery_saver")
        if (batterySaver > 0) {
            BATTERY_SAVER = batterySaver
        }
        val batteryInterval = AppSettingManager.readRemoteConfigCon("push_battery_interval")
        if (batteryInterval > 0) {
            BATTERY_INTERVAL = batteryInterval * 1000L
        }
        val cpuScreenOnTime = AppSettingManager.readRemoteConfigCon("push_cpu_screen_on_time")
        if (cpuScreenOnTime > 0) {
            CPU_SCREEN_ON_TIME = cpuScreenOnTime * 1000L
        }
        val cpuDailyRefreshTimes = AppSettingManager.readRemoteConfigHour("push_cpu_daily_refresh_times")
        if (cpuDailyRefreshTimes > 0) {
            CPU_DAILY_REFRESH_TIMES = cpuDailyRefreshTimes
        }
        val cpuInterval = AppSettingManager.readRemoteConfigCon("push_cpu_interval")
        if (cpuInterval > 0) {
            CPU_INTERVAL = cpuInterval * 1000L
        }
    }

    /**
     * The flag says whether the device is charging. The action is checked separately so charge
     * level and time are saved only on ACTION_POWER_CONNECTED, whose intent carries no battery
     * extras, so they are read from the sticky battery intent. A null intent leaves level 20 and
     * temperature 33.
     */
    private fun handleReceivedBatteryTemperature(intent: Intent?, isCharging: Boolean) {
        // For ACTION_BATTERY_CHANGED the received intent is used as is. registerReceiver with a
        // null receiver returns the current sticky battery intent, or null if there is none.
        val battery = if (intent?.action == Intent.ACTION_POWER_CONNECTED) {
            registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } else intent
        lastBatteryPct = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, 20) ?: 20
        if (intent?.action.equals(Intent.ACTION_POWER_CONNECTED)) {
            AppSettingManager.saveChargingPct(lastBatteryPct)
            AppSettingManager.saveChargingTime()
        }
        lastTemperature = battery?.let {
            BatteryInfoUtil.getTemperature(it)
        } ?: 33
        AppSettingManager.saveLastTemperature(lastTemperature)
        // The same saved time also throttles the low-battery reminder in
        // handleReceivedUserPresent, so either reminder holds off the other for BATTERY_INTERVAL.
        // Example: with the default four hours, the last reminder five hours ago, charging at 80%
        // and the setting on, reminder 6 is shown. At 100% nothing is shown and the time is not
        // saved.
        val lastNotificationChargingTime = AppSettingManager.readLastNotificationChargingTime()
        val currentTime = System.currentTimeMillis()
        val chargingInterval = currentTime - lastNotificationChargingTime
        if (chargingInterval >= BATTERY_INTERVAL && AppSettingManager.readSetValue(
                "key_battery_set_value"
            ) == true)  {
            if (lastBatteryPct != 100 && isCharging) {
                NotificationUtil.showChargingNotify(this, 6)
                AppSettingManager.saveLastNotificationChargingTime()
            }
        }
    }

    /**
     * Runs on each ACTION_TIME_TICK, once a minute. A due clean reminder wins. Otherwise, while
     * the screen is interactive, a CPU reminder needs CPU_SCREEN_ON_TIME since the last screen-on
     * or unlock time saved by handleReceivedUserPresent. It also needs more than CPU_INTERVAL
     * since the last CPU reminder.
     */
    private fun handleReceiverCoolCpu() {
        if (showCleanNotifyIfDue()) return // 清理通知已弹出，则不再处理cpu降温
            (baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager).let {
                if (it.isInteractive) {  // 只在亮屏的时候做处理
                    val dayCpuCount = KVUtils.get()?.getString("day_cpu_count") ?: ""

                    // The daily counter is stored as date:count; a missing value counts as zero
                    // shown today.
                    val result: String = if (dayCpuCount.isNullOrEmpty()) {
                        "${MyDateUtils.getCurrentDate()}:0"
                    } else {
                        dayCpuCount
                    }
                    val dateAndNum = result.split(":")
                    val date = dateAndNum[0]
                    val num = dateAndNum[1].toInt()
                    val currentTime = System.currentTimeMillis()
                    val screenOnTimer = AppSettingManager.readScreenOnTimer()
                    val coolInterval = currentTime - screenOnTimer // cpu温度冷却的时间
                    // 亮屏 和 上一次cpu 冷却通知 两个时间 都要满足
                    val lastCoolTime = AppSettingManager.readLastCoolCpuTime()
                    val coolIntervalTime = currentTime - lastCoolTime // 距离上一次cpu冷却通知的时间
                    if (coolInterval >= CPU_SCREEN_ON_TIME && coolIntervalTime > CPU_INTERVAL
                        && AppSettingManager.readSetValue("key_cpu_set_value")) {
                        // Example with a limit of 3: a stored today:3 shows nothing. A stored
                        // earlier date restarts the count at 1 for the new day and shows a
                        // reminder.
                        if (date == MyDateUtils.getCurrentDate()) {
                            // num notifications shown today; with a limit of 3, three per day.
                            if (num < CPU_DAILY_REFRESH_TIMES) {
                                val current = "${MyDateUtils.getCurrentDate()}:${num + 1}"
                                KVUtils.get()?.putString("day_cpu_count", current)
                                NotificationUtil.showCoolCpuNotify(this)
                                AppSettingManager.saveLastCoolCpuTime()
                            }
                        } else {
                            val current = "${MyDateUtils.getCurrentDate()}:1"
                            KVUtils.get()?.putString("day_cpu_count", current)
                            NotificationUtil.showCoolCpuNotify(this)
                            AppSettingManager.saveLastCoolCpuTime()
                        }
                    }
                }
            }
    }

    // 尝试更新用作于保活的消息
    @Synchronized
    fun initOnGoingNotification(refresh: String = "null", eventKey: Int = -1) {
        try {
            // 开关打开,则允许显示常驻通知
            if (AppSettingManager.readSetValue("key_toolbar_set_value")) {
                // onStartCommand uses the defaults "null" and -1, while the click handler passes
                // "blue" and the click source. The temperature shown is whatever the last battery
                // intent gave.
                val notification = serviceNotificationManager.createNotification(lastTemperature.toString(), refresh, eventKey)
                startForeground(1001, notification)
            } else {
                stopForeground(true)
                stopSelfResult(1001)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Fires only when the current time lies between the bounds for hours 8 and 22 and
     * CLEAN_INTERVAL has passed. Saving the time is part of the contract: true tells callers to
     * show nothing of their own.
     */
    private fun showCleanNotifyIfDue(): Boolean {
        val lastCleanTime = AppSettingManager.readLastCleanTime()
        val currentTime = System.currentTimeMillis()
        val startCleanTime = MyDateUtils.currentDayDatetime(8)
        val endCleanTime = MyDateUtils.currentDayDatetime(22)
        // Both window ends are included, and the bounds come from MyDateUtils.currentDayDatetime
        // for 8 and 22. Outside the window nothing is shown, however long ago the last clean
        // reminder was.
        if (currentTime in startCleanTime..endCleanTime) {
            if (currentTime - lastCleanTime >= CLEAN_INTERVAL && AppSettingManager.readSetValue("key_junk_set_value")) {
                NotificationUtil.showCleanNotify(this, 1)
                AppSettingManager.saveLastCleanTime()
                return true
            }
        }
        return false
    }

    private fun handleReceiverPackageRemoved(packageName: String?) {
        // With the cap at -1, reminder 7 is shown for every removal; with a cap of 0, none is
        // shown.
        if (CLEAN_UNINSTALL_COUNT == -1 || uninstallNotifyCount < CLEAN_UNINSTALL_COUNT) {
            NotificationUtil.showCleanNotify(this, 7)
            uninstallNotifyCount ++
        }
    }

    private fun handleReceiverPackageAddUpdate() {
        // Same rule as for removals, with its own counter and reminder 8.
        if (CLEAN_INSTALL_COUNT == -1 || installNotifyCount < CLEAN_INSTALL_COUNT) {
            NotificationUtil.showCleanNotify(this, 8)
            installNotifyCount ++
        }
    }

    /**
     * Runs on both screen-on and unlock, so an unlock after screen-on triggers it twice. The
     * screen-on time is saved at once, while the checks wait 3 seconds on the main looper. Each
     * run shows at most one reminder, in this order: low battery (9), clean (1), boost, antivirus.
     * Each reminder saves its own time, so a second run soon after finds the same reminder
     * throttled.
     */
    private fun handleReceivedUserPresent() {
        AppSettingManager.saveScreenOnTimer(System.currentTimeMillis())
        Handler(Looper.getMainLooper()).postDelayed({
            val currentTime = System.currentTimeMillis()
            if (lastBatteryPct <= BATTERY_SAVER && currentTime - AppSettingManager.readLastNotificationChargingTime() >= BATTERY_INTERVAL
                && AppSettingManager.readSetValue("key_battery_set_value") == true
            ) {
                NotificationUtil.showChargingNotify(this, 9)
                AppSettingManager.saveLastNotificationChargingTime()
                return@postDelayed
            }
            if (showCleanNotifyIfDue()) return@postDelayed // 清理通知已弹出，则不再弹出boost通知
            val memoryPercentage = RunningAppUtil.getInstance().getMemoryPercentage(AppConfig.getInstance())
            val lastBoostTime = AppSettingManager.readLastBoostTime()
            // Example: with the default BOOST_RAM 60, memory at 72%, four hours since the last
            // boost reminder and the setting on, the boost reminder is shown.
            if (memoryPercentage >= BOOST_RAM && currentTime - lastBoostTime >= BOOST_INTERVAL
                && AppSettingManager.readSetValue("key_booster_set_value")
            ) {
                NotificationUtil.showBoostNotify(this)
                AppSettingManager.saveLastBoostTime()
                return@postDelayed
            }
            if (currentTime - AppSettingManager.readLastAntivirusTime() >= ANTIVIRUS_INTERVAL) {
                NotificationUtil.showAntivirusNotify(this)
                AppSettingManager.saveLastAntivirusTime()
            }
        }, 3000L)
    }

    /**
     * Its callbacks run on the main thread, like the checks posted to the main looper, so the
     * handlers do not overlap.
     */
    private var screenOnOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("AppLockerService", "事件 ${intent?.action}")
            when (intent?.action) {
                Intent.ACTION_USER_PRESENT -> handleReceivedUserPresent()
                Intent.ACTION_SCREEN_ON -> handleReceivedUserPresent()
                Intent.ACTION_PACKAGE_REPLACED -> handleReceiverPackageAddUpdate()
                // An update also sends ADDED and REMOVED with EXTRA_REPLACING; REPLACED stands for it.
                Intent.ACTION_PACKAGE_ADDED -> if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) handleReceiverPackageAddUpdate()
                // dataString is the package URI of the removed app.
                Intent.ACTION_PACKAGE_REMOVED -> if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) handleReceiverPackageRemoved(intent.dataString)
                Intent.ACTION_POWER_CONNECTED -> handleReceivedBatteryTemperature(intent, true)
                // Charging and full both count as charging. A missing status reads as -1 and
                // counts as not charging.
                Intent.ACTION_BATTERY_CHANGED ->
                    handleReceivedBatteryTemperature(intent, intent.getIntExtra(
                        BatteryManager.EXTRA_STATUS,
                        -1
                    ) in listOf(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL))
                Intent.ACTION_TIME_TICK -> handleReceiverCoolCpu()
                Intent.ACTION_SCREEN_OFF -> {
                }

                "push_click" -> {
                    // 处理通知的点击
                    val lastPushFrom = AppSettingManager.readPushFrom()
                    // The click source defaults to -1 when absent. A refresh happens when no
                    // source was saved, when both sources match, or for the listed pairs; 1, 6, 7,
                    // 8 and 9 are numbers this service passes to NotificationUtil. Example: saved
                    // 8 and click 1 refreshes, while saved 8 and click 3 does not. The saved
                    // source is cleared either way.
                    val thisTimePushFrom = intent.getIntExtra("push_click_from", -1)
                    if (lastPushFrom == -1) { //说明没有点击过，可以正常弹出点击提醒
                        initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                    } else {
                        if (lastPushFrom == thisTimePushFrom) { // 说明点击来源相同
                            initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                        } else {
                            when {
                                lastPushFrom == 7 -> initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                                lastPushFrom == 8 && thisTimePushFrom == 1 -> initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                                lastPushFrom == 6 -> initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                                lastPushFrom == 9 -> initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                                lastPushFrom == 10 && thisTimePushFrom == 3 -> initOnGoingNotification(refresh = "blue", eventKey = thisTimePushFrom)
                            }
                        }
                    }
                    // 清空点击来源
                    AppSettingManager.savePushFrom(-1)
                }
            }

        }
    }

    // 注册屏幕的广播，当有广播事件的时候，处理相应的逻辑
    private fun registerScreenReceiver() {
        // System screen, battery and clock broadcasts carry no data URI, so they need a filter
        // without a data scheme, kept apart from the package filter.
        val filter = IntentFilter()    //1.实例化intent-filter对象
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_TIME_TICK)
        // ACTION_TIME_TICK reaches only receivers registered in code, as this one is.
        registerReceiver(screenOnOffReceiver, filter)
    }

    private fun registerPackageChangeReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI; a filter without this scheme would not match
        // them.
        intentFilter.addDataScheme("package")
        registerReceiver(screenOnOffReceiver, intentFilter)
    }
}
