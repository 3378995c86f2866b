/*
 * Starts AppLockerService under Robolectric and drives it with system broadcasts, checking what it
 * posts: the foreground notification 1001 with its shortcuts, and the pushes 98, 99 and 97.
 * Helpers send a broadcast and then idle the main looper so the receivers run. Others render a
 * notification's remote views into real views to read its texts or click its buttons, or drain the
 * started activities. Where a test depends on remote config values or the sticky battery state, it
 * sets them before the service starts.
 */
package com.jalmetro.filemanager.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.AntivirusScanActivity
import com.jalmetro.filemanager.activity.CleanUpActivity
import com.jalmetro.filemanager.activity.MemoryScanningActivity
import com.jalmetro.filemanager.activity.SetActivity
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ongoing notification, the trigger pushes from system broadcasts, their rules and the close button. */
@RunWith(RobolectricTestRunner::class)
class AppLockerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looked up afresh on each use.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * idleFor runs everything due within the given seconds on the paused clock; zero runs only
     * what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The device's battery as the system reports it (sticky), not charging. */
    private fun battery(level: Int) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 320)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))

    private fun startService(): AppLockerService {
        // Creates the service and delivers one start command with flags 0 and start id 1, then
        // idles so work it posted runs.
        val service = Robolectric.buildService(AppLockerService::class.java).create().startCommand(0, 1).get()
        idle()
        return service
    }

    private fun send(intent: Intent) { app.sendBroadcast(intent); idle() }

    /**
     * Every package broadcast names the same package; replacing marks the removal or addition as
     * part of an update.
     */
    private fun pkg(action: String, replacing: Boolean = false) =
        send(Intent(action, Uri.parse("package:com.example.notes")).putExtra(Intent.EXTRA_REPLACING, replacing))

    /** The notification's custom view as the system would show it. */
    private fun view(n: Notification): View = n.contentView.apply(app, FrameLayout(app))

    /**
     * Collects TextView texts depth-first in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Null when no notification has that id; otherwise its texts joined with " | ".
     */
    private fun shown(id: Int): String? = notifications.getNotification(id)?.let { texts(view(it)).joinToString(" | ") }

    /**
     * Drains the started activities until none is left and reverses that order, so the list reads
     * in start order; draining also keeps one click's activities apart from the next.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    @Test
    fun ongoingNotificationOpensEachShortcutOverMain() {
        val service = startService()
        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        val root = view(shadowOf(service).lastForegroundNotification)
        // The clean shortcut puts no source extra, hence "/null"; the boost, battery and cool
        // shortcuts share one activity and are told apart by source.
        val targets = mapOf(R.id.txtClean to CleanUpActivity::class.java.name + "/null",
            R.id.txtBoost to MemoryScanningActivity::class.java.name + "/memory",
            R.id.txtBattery to MemoryScanningActivity::class.java.name + "/battery",
            R.id.txtCool to MemoryScanningActivity::class.java.name + "/cpu",
            R.id.txtAntivirus to AntivirusScanActivity::class.java.name + "/antivirus")
        for ((id, target) in targets) {
            root.findViewById<View>(id).performClick()
            val opened = started()
            // Each shortcut opens MainActivity first and the target activity over it.
            assertEquals(MainActivity::class.java.name, opened[0].component!!.className)
            assertEquals(target, opened[1].component!!.className + "/" + opened[1].getStringExtra("source"))
        }
    }

    @Test
    fun packageAddedAndRemovedPostTheCleanPushAndItsCloseButtonRemovesIt() {
        startService()
        pkg(Intent.ACTION_PACKAGE_ADDED)
        // Install and uninstall post under the same id 98, with different texts: clean_full, then
        // clean_low.
        assertTrue(shown(98)!!.contains(app.getString(R.string.text_notification_clean_full)))
        pkg(Intent.ACTION_PACKAGE_REMOVED)
        assertTrue(shown(98)!!.contains(app.getString(R.string.text_notification_clean_low)))

        // The close button is clicked on the rendered view, and idling lets the cancel it triggers
        // run.
        view(notifications.getNotification(98)).findViewById<View>(R.id.iv_close_p).performClick()
        idle()
        assertNull(notifications.getNotification(98))
    }

    @Test
    fun installCountFromRemoteConfigCapsThePushesAndAnUpdateCountsOnce() {
        // Remote config caps the install-driven clean pushes at 2.
        AppSettingManager.saveRemoteConfigCon("push_clean_install_count", 2)
        startService()
        // A removal and an addition both marked replacing post nothing.
        pkg(Intent.ACTION_PACKAGE_REMOVED, replacing = true)
        pkg(Intent.ACTION_PACKAGE_ADDED, replacing = true)
        assertNull("an update is no uninstall", notifications.getNotification(98))
        pkg(Intent.ACTION_PACKAGE_REPLACED)
        // The replace broadcast posts the push and records push source 8; it takes the first of
        // the 2 slots, and the next plain install takes the second.
        assertEquals(8, AppSettingManager.readPushFrom())
        notifications.getNotification(98)!!
        // Cancelling between steps makes each check see only what the next broadcast posts.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        pkg(Intent.ACTION_PACKAGE_ADDED)
        notifications.getNotification(98)!!
        app.getSystemService(NotificationManager::class.java).cancelAll()
        pkg(Intent.ACTION_PACKAGE_ADDED)
        assertNull("the third install is over the cap of 2", notifications.getNotification(98))
    }

    @Test
    fun powerConnectedPostsTheChargingPushOncePerInterval() {
        // Charging pushes are allowed once per 3600 s.
        AppSettingManager.saveRemoteConfigCon("push_battery_interval", 3600)
        battery(50)
        startService()
        // Starting the service alone posts no battery push.
        assertNull(notifications.getNotification(99))
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(shown(99)!!.contains("Apps are draining your battery ("))
        // The sticky temperature extra is in tenths of a degree: 320 is stored as 32.
        assertEquals(32, AppSettingManager.readLastTemperature())

        app.getSystemService(NotificationManager::class.java).cancelAll()
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertNull("within the hour set by push_battery_interval", notifications.getNotification(99))
        // An hour later (the app reads the wall clock): the last push time lies 3601 s back.
        KVUtils.get()!!.putLong("key_notification_charging_protect", System.currentTimeMillis() - 3_601_000)
        // The last push is 3601 s back, over the 3600 s interval, so the push returns.
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        notifications.getNotification(99)!!
    }

    @Test
    fun lowBatteryPushFollowsTheUnlock() {
        battery(80)
        startService()
        // The level drops from 80 at start to 15 before the unlock.
        battery(15)
        send(Intent(Intent.ACTION_USER_PRESENT))
        // Three seconds on the paused clock let a post delayed after the unlock run.
        idle(3)
        assertTrue(shown(99)!!.contains("apps are draining your battery"))
    }

    /** Starting the service (every 15 minutes by the checker) must not restart the clean and boost intervals. */
    @Test
    fun unlockAfterTheServiceStartsPostsTheCleanOrBoostPush() {
        // 8 GiB total and 1 GiB available memory.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 1L shl 30 })
        battery(80)
        startService()
        send(Intent(Intent.ACTION_USER_PRESENT))
        idle(3)
        // Clean between 08:00 and 22:00 (the wall clock), boost otherwise.
        assertTrue((shown(98) ?: shown(97)) != null)
    }

    @Test
    fun batterySwitchOffInSettingsStopsTheChargingPush() {
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // Clicking the switch turns the battery setting off and stores false.
        set.findViewById<View>(R.id.isb_switch_battery).performClick()
        assertEquals(false, AppSettingManager.readSetValue("key_battery_set_value"))
        battery(50)
        startService()
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertNull(notifications.getNotification(99))
    }
}
