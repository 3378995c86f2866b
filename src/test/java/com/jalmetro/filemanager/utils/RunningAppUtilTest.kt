/*
 * Installs 25 extra packages and repeatedly asks RunningAppUtil for its running-app list while
 * usage access is denied. Each pick's size and uniqueness are checked, and so is whether the first
 * installed app can be reached.
 */
package com.jalmetro.filemanager.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RunningAppUtilTest {

    /** Without usage access the "running" apps are 11 to 20 distinct installed apps, any of them. */
    @Test
    fun pickWithoutUsageAccessCanChooseEveryInstalledApp() {
        val app = RuntimeEnvironment.getApplication()
        // Denying the usage stats operation to this app forces the path without usage access.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED
        )
        for (i in 0 until 25) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.app$i"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.app$i" }
            })
        }
        val util = RunningAppUtil.getInstance()
        val first = util.installedAppList[0].mAppPackageName
        var firstPicked = false
        // The pick is random, so one run proves little. Each of 40 runs must stay in range without
        // duplicates, and the first installed app must appear in at least one run, which fails if
        // index 0 could never be chosen.
        repeat(40) {
            util.obtainRunningAppList()
            val picked = util.runningAppInfoList.map { it.mAppPackageName }
            assertTrue(picked.size in 11..20)
            assertEquals(picked.size, picked.toSet().size)
            firstPicked = firstPicked || first in picked
        }
        assertTrue(firstPicked)
    }
}
