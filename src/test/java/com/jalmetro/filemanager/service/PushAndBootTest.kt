/*
 * Drives the app from outside. One test feeds two push messages straight into the messaging
 * service and taps the first posted notification. It then runs the splash screen that notification
 * opens and checks that it leads to MainActivity and then MemoryScanningActivity. The other test
 * sends the boot broadcast and checks which services start. Started activities are read through
 * started(), which empties Robolectric's record each time, so each call sees only the starts made
 * since the previous call.
 */
package com.jalmetro.filemanager.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.jalmetro.filemanager.activity.MemoryScanningActivity
import com.jalmetro.filemanager.activity.SplashActivity
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.KVUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A push message from Firebase, and the boot broadcast. */
@RunWith(RobolectricTestRunner::class)
class PushAndBootTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each nextStartedActivity call removes one recorded start, and the sequence ends at the first
     * null. Reversing gives the order the assertions expect (MainActivity before
     * MemoryScanningActivity), and intents without a component are dropped.
     */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().filter { it.component != null }

    @Test
    fun boosterPushOpensSplashWhichRoutesToTheBoostScanOverMain() {
        // With no active network, the push and splash paths below run without connectivity.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        KVUtils.get()!!.putBoolean("isShowFront", true)
        val messaging = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        messaging.onMessageReceived(RemoteMessage(mapOf("jump" to "booster"), RemoteMessage.Notification("Phone is slow", "Boost it now")))
        // A later push keeps its own tap target; the earlier one still opens the boost.
        messaging.onMessageReceived(RemoteMessage(mapOf("jump" to "cleanfile"), RemoteMessage.Notification("Junk found", "Clean it now")))

        // single fails if the second push replaced or duplicated this notification, so each push
        // must post its own.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { shadowOf(it).contentTitle == "Phone is slow" }
        posted.contentIntent.send()
        val splash = started().single()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("booster", splash.getStringExtra("jump"))

        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // Advances the main looper's clock by 11 seconds so the splash screen's delayed steps run
        // before the started activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val opened = started()
        assertEquals(listOf(MainActivity::class.java.name, MemoryScanningActivity::class.java.name),
            opened.map { it.component!!.className })
        assertEquals("memory", opened[1].getStringExtra("source"))
    }

    @Test
    fun bootCompletedStartsBothServices() {
        // setPackage limits delivery to this app's receivers, and the idle below runs them.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toSet()
        assertEquals(setOf(AppLockerService::class.java.name, CleanerService::class.java.name), services)
    }
}
