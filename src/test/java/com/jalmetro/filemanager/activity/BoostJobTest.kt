/*
 * Robolectric tests of memory boost, battery saver and CPU cooler. Before each test, the fake
 * system reports 8 GB of RAM and three user apps with recent usage stats. openBoost runs
 * MemoryScanningActivity and opens MemoryBoostActivity with the intent the scan started.
 * boostThroughTheChain unchecks one app and boosts the rest. It checks the count and each app's
 * last-clean time, then follows ExCompleteActivity and CleanCompletedActivity to the antivirus
 * card. The other tests cover an empty selection and a repeat run within 30 minutes.
 */
package com.jalmetro.filemanager.activity

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.CleanJobTest.Companion.holderAt
import com.jalmetro.filemanager.activity.CleanJobTest.Companion.started
import com.jalmetro.filemanager.adapters.holders.OptimizeCardFirstHolder
import com.jalmetro.filemanager.adapters.holders.OptimizeCardSecondHolder
import com.jalmetro.filemanager.service.CleanerServiceTest.Companion.await
import com.jalmetro.filemanager.utils.AppSettingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** Memory boost, battery saver and CPU cooler as a user runs them, the empty selection, and the 30-minute rule. */
@RunWith(RobolectricTestRunner::class)
class BoostJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val apps = listOf("com.example.chat", "com.example.game", "com.example.maps")

    /** 8 GB of RAM, and three user apps used in the last hours, as usage access reports them. */
    @Before
    fun runningApps() {
        // 8L shl 30 is 8,589,934,592 bytes (8 GB) total, with 2 GB available.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 2L shl 30 }
        )
        val now = System.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        for (name in apps) {
            // Each package is registered with only its name: no label and no APK file.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
            // Each app was first seen 1 h ago and last seen 1 min ago, with 10 min in the
            // foreground, in the daily interval.
            usage.addUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(name).setFirstTimeStamp(now - 3_600_000)
                    .setLastTimeStamp(now - 60_000).setTotalTimeInForeground(600_000).build()
            )
        }
    }

    /**
     * ownCard is the card id that the result screen must leave out for this source: 1 for memory,
     * 2 for battery, 4 for cpu.
     */
    @Test fun memoryBoostRunsThroughTheChain() = boostThroughTheChain("memory", ownCard = 1)
    @Test fun batterySaverRunsThroughTheChain() = boostThroughTheChain("battery", ownCard = 2)
    @Test fun cpuCoolerRunsThroughTheChain() = boostThroughTheChain("cpu", ownCard = 4)

    @Test
    fun uncheckingEveryAppAndTappingAccelerateOnlyShowsTheNoItemToast() {
        val boost = openBoost("memory")
        // All three rows start checked, which the count of 2 after one uncheck in the chain test
        // also shows. This click unchecks them all.
        boost.findViewById<CheckBox>(R.id.check_box_select_all).performClick()
        boost.findViewById<View>(R.id.textView_accelerate).performClick()
        assertEquals(boost.getString(R.string.text_optimiza_no_itemtoast), ShadowToast.getTextOfLatestToast())
        // With nothing selected, accelerating only shows the toast and starts no screen.
        assertNull(shadowOf(boost).nextStartedActivity)
    }

    private fun openBoost(source: String): MemoryBoostActivity {
        val scanning = Robolectric.buildActivity(
            MemoryScanningActivity::class.java, MemoryScanningActivity.generateIntent(app, source)
        ).setup().get()
        // started waits for the scan to open its next screen, and that intent opens the boost
        // list.
        return Robolectric.buildActivity(MemoryBoostActivity::class.java, started(scanning)).setup().get()
    }

    /** Boosts two of the three apps from [source]; the result offers the other jobs ([ownCard] is its own card). */
    private fun boostThroughTheChain(source: String, ownCard: Int) {
        val boost = openBoost(source)
        val list = boost.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, list.adapter!!.itemCount)
        // Position 2 is the third row. Its name is kept because clicking its checkbox leaves that
        // app out of the boost.
        val row = list.holderAt(2).itemView
        val left = row.findViewById<TextView>(R.id.textView_app_name).text.toString()
        row.findViewById<CheckBox>(R.id.checkBox).performClick()
        boost.findViewById<View>(R.id.textView_accelerate).performClick()
        val result = started(boost)
        // Three apps minus the unchecked one gives 2.
        assertEquals(2, result.getIntExtra("intent_key_clean_app_count", 0))
        // A package must have a positive last-clean time exactly when it differs from the
        // unchecked row's name. For example, if the unchecked app is com.example.maps, the
        // expected list is true, true, false.
        assertEquals(apps.map { it != left }, apps.map { AppSettingManager.readLastCleanAppTimeStamp(it) > 0 })

        val exComplete = Robolectric.buildActivity(ExCompleteActivity::class.java, result).setup().get()
        assertEquals(
            String.format(app.getString(R.string.apps_reducing_ram), 2),
            exComplete.findViewById<TextView>(R.id.tv_ex_completed_text).text.toString()
        )
        exComplete.findViewById<View>(R.id.tv_btn).performClick()
        val completed = Robolectric.buildActivity(CleanCompletedActivity::class.java, started(exComplete)).setup().get()
        val cards = completed.findViewById<RecyclerView>(R.id.recycler)
        // The cards fill in asynchronously, so the test waits for more than three before reading
        // them.
        await { cards.adapter!!.itemCount > 3 }
        // Reads positions 2 up to the one before the last. Rows that are not
        // OptimizeCardSecondHolder become null, which keeps list indexes aligned with adapter
        // positions.
        val offered = (2 until cards.adapter!!.itemCount - 1)
            .map { (cards.holderAt(it) as? OptimizeCardSecondHolder)?.mCleanId }
        // For memory, ownCard 1 gives an expected list of 2, 3, 4.
        assertEquals(listOf(1, 2, 3, 4) - ownCard, offered.filterNotNull())
        (cards.holderAt(2 + offered.indexOf(3)) as OptimizeCardSecondHolder).mBtnClean.performClick()
        assertEquals(AntivirusScanActivity::class.java.name, started(completed).component!!.className)
    }

    @Test
    fun withinThirtyMinutesOfTheLastRunTheScanEndsAlreadyOptimized() {
        // Stamps the CPU cooler's last run as now, so a cpu scan falls inside the 30-minute
        // window.
        AppSettingManager.saveLastOptimisationTime("APP_LAST_TIME_CPU")
        val scanning = Robolectric.buildActivity(
            MemoryScanningActivity::class.java, MemoryScanningActivity.generateIntent(app, "cpu")
        ).setup().get()
        val result = started(scanning)
        assertEquals(ExCompleteActivity::class.java.name, result.component!!.className)
        // The default -1 tells a missing extra apart from the expected count of 0.
        assertEquals(0, result.getIntExtra("intent_key_clean_app_count", -1))

        val exComplete = Robolectric.buildActivity(ExCompleteActivity::class.java, result).setup().get()
        exComplete.findViewById<View>(R.id.tv_btn).performClick()
        val completed = Robolectric.buildActivity(CleanCompletedActivity::class.java, started(exComplete)).setup().get()
        val cards = completed.findViewById<RecyclerView>(R.id.recycler)
        // The first card is bound asynchronously, so the test waits for it.
        await { cards.findViewHolderForAdapterPosition(0) != null }
        assertEquals(
            completed.getString(R.string.optimized_just_now),
            (cards.findViewHolderForAdapterPosition(0) as OptimizeCardFirstHolder).mSuccessPrompt.text.toString()
        )
    }
}
