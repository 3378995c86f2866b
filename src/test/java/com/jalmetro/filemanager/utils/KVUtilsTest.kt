/*
 * Checks two KVUtils-backed behaviours under the app's own AppConfig. A map of Long values reads
 * back as Doubles (1200L becomes 1200.0, so an as Double cast does not throw). The install time
 * saved at start equals today's day start, giving 0 install days.
 */
package com.jalmetro.filemanager.utils

import com.jalmetro.filemanager.application.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class KVUtilsTest {
    @Test
    fun mapOfLongsReadsBackAsDoublesLikePaidEventUtilCastsThem() {
        val kv = KVUtils.get()!!
        assertNull(kv.getMap())
        // SplashActivity stores remote-config thresholds as Long; PaidEventUtil casts them `as Double`.
        kv.setMap(map = mutableMapOf("top50Threshold" to 1200L, "top10Threshold" to 9000L))
        val map = kv.getMap()!!
        assertEquals(1200.0, map["top50Threshold"] as Double, 0.0)
        assertEquals(9000.0, map["top10Threshold"] as Double, 0.0)
    }

    @Test
    fun installTimeIsSavedAtStartAsToday() {
        assertEquals(MyDateUtils.currentDayZero(), AppSettingManager.readInstallTime())
        assertEquals(0, AppEvent.installDays)
    }
}
