/*
 * Robolectric tests of the antivirus flow. The first test installs two packages whose APK files
 * are short text files and starts CloudScanServer with the bad file's MD5 in its map. It points
 * the app's service-URL meta-data at that server, runs AntivirusScanActivity, then checks the
 * alert list, the uninstall round trip and the same-day shortcut. The second test marks today as
 * already used and leaves before the delayed results screen is due. startedOf is shared with other
 * tests and drains started intents until the wanted screen appears.
 */
package com.jalmetro.filemanager.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.service.CleanerServiceTest.Companion.await
import com.jalmetro.filemanager.utils.AppSettingManager
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.stubserver.CloudScanServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration

/** Antivirus as a user runs it: cloud scan against the stand-in, the risky app, uninstall, results. */
@RunWith(RobolectricTestRunner::class)
class AntivirusJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The APK file holds exactly content and sourceDir points at it, so the file's MD5 is the MD5
     * of content.
     */
    private fun install(pkg: String, label: String, content: String) {
        val apk = File(app.filesDir, "$pkg.apk").apply { writeText(content) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                sourceDir = apk.path
                nonLocalizedLabel = label
            }
        })
    }

    @Test
    fun theRiskyAppIsListedWithItsVirusNameAndUninstalledOncePerDay() {
        install("com.example.bad", "Bad App", "bad apk")
        install("com.example.good", "Good App", "good apk")
        // BigInteger(1, …) reads the digest as positive, and %032x pads with leading zeros. A
        // digest whose first byte is below 0x10 therefore still gives 32 lowercase digits, the
        // same form FileUtils.MD5 produces.
        val badMd5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest("bad apk".toByteArray())))
        val server = CloudScanServer(0, mapOf(badMd5 to 101), 3600).start()
        // Editing the installed package's own record means getApplicationInfo with GET_META_DATA
        // returns the URL. Any meta-data already present is kept.
        val meta = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        meta.metaData = (meta.metaData ?: Bundle()).apply { putString(CloudScanClient.META_SERVICE_URL, server.baseUrl) }

        val scan = Robolectric.buildActivity(AntivirusScanActivity::class.java, AntivirusScanActivity.generateIntent(app)).setup().get()
        // The server stops once the alert is started, or when waiting fails. Everything after this
        // point runs with the service down.
        val alertIntent = try { startedOf(scan, AntivirusAlertActivity::class.java) } finally { server.stop() }
        val alert = Robolectric.buildActivity(AntivirusAlertActivity::class.java, alertIntent).setup().get()
        val list = alert.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the bad app's row.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Bad App", row.findViewById<TextView>(R.id.textViewAppName).text.toString())
        assertEquals("Trojan.AndroidOS.FakeBank", row.findViewById<TextView>(R.id.textViewMalware).text.toString())

        row.findViewById<View>(R.id.imageViewUninstallApp).performClick()
        // The uninstall button starts the system delete screen for a result. The test then removes
        // the package itself and returns RESULT_OK, as that screen would.
        val delete = shadowOf(alert).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, delete.intent.action)
        assertEquals("package:com.example.bad", delete.intent.dataString)
        shadowOf(app.packageManager).deletePackage("com.example.bad")
        shadowOf(alert).receiveResult(delete.intent, Activity.RESULT_OK, null)
        // After a successful uninstall, the alert starts the results screen and finishes.
        startedOf(alert, ExCompleteActivity::class.java)
        assertTrue(alert.isFinishing)

        // A second scan the same day goes straight to the results, with the service down.
        assertTrue(AppSettingManager.readIsTodayLorleBexUsed())
        // The server is already stopped, so reaching ExCompleteActivity with type "antivirus"
        // shows that the scan skips the service on a day already marked as used.
        val again = Robolectric.buildActivity(AntivirusScanActivity::class.java, AntivirusScanActivity.generateIntent(app)).setup().get()
        assertEquals("antivirus", startedOf(again, ExCompleteActivity::class.java).getStringExtra("intent_key_type"))
    }

    @Test
    fun leavingBeforeTheSkippedScanEndsOpensNoResults() {
        // Marks today as used, so the scan takes its timed skip path instead of calling the
        // service.
        AppSettingManager.saveLastUseLorleBexDayOfYear()
        val scan = Robolectric.buildActivity(AntivirusScanActivity::class.java, AntivirusScanActivity.generateIntent(app)).setup()
        // setup already takes the clock past the 1 s scan start; the complete screen is due 3 s
        // after it, and the user leaves first.
        scan.pause().stop().destroy()
        // Five seconds passes the 3 s delay. The activity is destroyed, so nothing may be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    companion object {
        /** Waits until the activity has started one of cls, skipping other started intents. */
        fun startedOf(activity: Activity, cls: Class<*>): Intent {
            var intent: Intent? = null
            await {
                // Each poll consumes one started intent, so intents for other classes are dropped
                // for good.
                intent = shadowOf(activity).nextStartedActivity
                intent?.component?.className == cls.name
            }
            return intent!!
        }
    }
}
