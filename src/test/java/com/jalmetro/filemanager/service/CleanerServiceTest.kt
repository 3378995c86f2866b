/*
 * Builds a small external storage, scans it through CleanerService and cleans chosen groups. Setup
 * registers com.example.notes as installed and writes its cache and data files, a folder of the
 * uninstalled com.gone.app and an APK copied from the build's resource APK. The test passes a
 * Recorder to the service and waits on its flags and sizes with await, which moves the main looper
 * clock. It then cleans every group but one and checks which files are left and the total the
 * service reports.
 */
package com.jalmetro.filemanager.service

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.os.storage.StorageManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.infc.ScanStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class CleanerServiceTest {
    lateinit var appCache: File
    lateinit var appData: File
    lateinit var residual: File
    lateinit var apk: File

    /** An installed app's cache and data, a folder an uninstalled app left, an APK of an installed app. */
    @Before
    fun makeStorage() {
        val app = RuntimeEnvironment.getApplication()
        // Storage must read as mounted before the files are laid out on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val ext = Environment.getExternalStorageDirectory()
        // Installed with the default storage uuid, so its Android/data folder belongs to an
        // installed app, while com.gone.app is not installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"
                storageUuid = StorageManager.UUID_DEFAULT
            }
        })
        // 3072 B of cache reads as 3.00KB below; the 2048 B data file is not cache and stays out
        // of that total.
        appCache = write(File(ext, "Android/data/com.example.notes/cache/c.tmp"), 3072)
        appData = write(File(ext, "Android/data/com.example.notes/files/notes.db"), 2048)
        // 5120 B of residue reads as 5.00KB.
        residual = write(File(ext, "Android/data/com.gone.app/files/r.bin"), 5120)
        apk = File(ext, "Download/old.apk")
        apk.parentFile!!.mkdirs()
        File(buildConfig("android_resource_apk")).copyTo(apk)
    }

    @Test
    fun scanFindsTheGroupsAndCleanDeletesOnlyTheCheckedOnes() {
        val service = Robolectric.buildService(CleanerService::class.java).create().get()
        val recorder = Recorder()
        service.setScanStatus(recorder)
        service.scanCache()
        // The groups report in separate callbacks, so the wait covers all three sizes as well as
        // the end of the scan.
        await { recorder.scanEnded && recorder.sizes.keys.containsAll(listOf("app", "uninstall", "useless")) }
        assertEquals("3.00KB", recorder.sizes["app"])
        assertEquals("5.00KB", recorder.sizes["uninstall"])
        assertEquals(apk.absolutePath, (recorder.useless!![0] as AppInfo).mPath)

        // Checks groups 0 to 5 except 2, the group holding the residual folder: {0=true, 1=true,
        // 2=false, 3=true, 4=true, 5=true}.
        service.cleanGarbage((0..5).associateWith { it != 2 }, null)
        await { recorder.cleaned && !appCache.exists() && !apk.exists() }
        // Deletion may still be running when the flags settle, so a pause comes before checking
        // what must stay.
        Thread.sleep(300)
        assertTrue("an unchecked group stays", residual.exists())
        assertTrue("only the cache of an installed app goes", appData.exists())
        // The emptied cache folder is removed along with its file.
        assertFalse(appCache.parentFile!!.exists())
        // With no preset size the total is what the groups hold: the service's own system
        // (2148 B) and advertising (70 B) entries, the app cache and the APK are the checked ones.
        assertEquals(2148 + 70 + 3072 + File(buildConfig("android_resource_apk")).length(), service.getCleanSize())
    }

    /** Scan callbacks come from the service's worker thread; each group reports its list and total. */
    class Recorder : ScanStatus {
        /**
         * Written from the service's worker thread and read by the test thread, hence the
         * concurrent map and the volatile flags.
         */
        val sizes = ConcurrentHashMap<String, String>()
        @Volatile var useless: List<BaseNode>? = null
        @Volatile var scanEnded = false
        @Volatile var cleaned = false

        /**
         * false marks the end of the scan.
         */
        override fun scanStatus(scanType: Boolean) { if (!scanType) scanEnded = true }
        override fun cleanStatus(cleanCache: Boolean) { cleaned = cleanCache }
        /**
         * Empty or null lists record nothing, so a size appears only for a group that found
         * something.
         */
        override fun OnUselessPackageScan(packageInfo: List<BaseNode>?, totalSize: String?) {
            if (!packageInfo.isNullOrEmpty()) { useless = packageInfo; sizes["useless"] = totalSize!! }
        }
        override fun OnUninstallResidualsScan(uninstallPackageInfo: List<BaseNode>?, totalSize: String?) {
            if (!uninstallPackageInfo.isNullOrEmpty()) sizes["uninstall"] = totalSize!!
        }
        override fun OnAppCacheSizeScan(cacheFileInfo: List<BaseNode>?, totalSize: String?) {
            if (!cacheFileInfo.isNullOrEmpty()) sizes["app"] = totalSize!!
        }
        /**
         * The remaining callbacks play no part in the assertions.
         */
        override fun updateGarbage2Ui(title: String?, info: String?) {}
        override fun OnScanStatus(scanCount: Map<String, Int>?) {}
        override fun OnScanPackage(packageName: String?) {}
        override fun OnAdvertisingSpamScan(uselessFileInfo: List<BaseNode>?, totalSize: String?) {}
        override fun OnSystemCacheSizeScan(cacheFileInfo: List<BaseNode>?, totalSize: String?) {}
        override fun cleanCallBack(totalSize: Int, success: Boolean) {}
        override fun obtainUsagePermission() {}
    }

    companion object {
        /**
         * Creates the parents and fills the file with the given number of zero bytes.
         */
        fun write(file: File, size: Int): File {
            file.parentFile!!.mkdirs()
            file.writeBytes(ByteArray(size))
            return file
        }

        /** The resources apk the build made: a real APK of this (installed) app. */
        fun buildConfig(key: String): String = Properties().apply {
            // Reloads the properties from the classpath on each call.
            CleanerServiceTest::class.java.classLoader!!
                .getResourceAsStream("com/android/tools/test_config.properties").use { load(it) }
        }.getProperty(key)

        /**
         * The scan and the clean run on the service's own threads, whose delayed steps follow the
         * paused clock: move it on along with real time.
         */
        fun await(done: () -> Boolean) {
            // Up to 300 rounds, each sleeping 50 ms of real time and moving the paused clock 100
            // ms: about 15 s real and 30 s on the clock before the final check fails with "timed
            // out".
            repeat(300) {
                if (done()) return
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue("timed out", done())
        }
    }
}
