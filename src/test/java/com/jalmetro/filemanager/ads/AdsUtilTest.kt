package com.jalmetro.filemanager.ads

import android.os.Looper
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.utils.AppSettingManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class AdsUtilTest {
    private fun junkCleanUnit(): String {
        AdsUtil.obtainJunkCleanInterstitialAds(position = "int_clean")
        return AdsUtil.getJunkCleanInterstitialAds()!!.currentID
    }

    @Test
    fun storedIdsOverrideDefaultsThenIntAllThenIntOtherAll() {
        AppConfig.isAdMob = true
        assertEquals("YOUR_INT_CLEAN_AD_UNIT_ID", junkCleanUnit())
        AppSettingManager.saveRCAdUnitIdArray("int_clean", "clean-1")
        assertEquals(listOf("clean-1"), AppSettingManager.readRCAdUnitIdArray("int_clean"))
        assertEquals("clean-1", junkCleanUnit())
        AppSettingManager.saveRCAdUnitIdArray("int_all", "all-1")
        assertEquals("all-1", junkCleanUnit())
        AppSettingManager.saveRCAdUnitIdArray("int_other_all", "other-1")
        assertEquals("other-1", junkCleanUnit())
    }

    @Test
    fun noFillWalksOnToTheNextIdOfTheCpuUnitList() {
        AppConfig.isAdMob = true
        AppSettingManager.saveRCAdUnitIdArray("int_cool_cpu", "cpu-1")
        AppSettingManager.saveRCAdUnitIdArray("int_cool_cpu", "cpu-2")
        AdsUtil.obtainCoolCpuInterstitialAds(position = "int_cpu")
        val ads = AdsUtil.getCoolCpuInterstitialAds()!!
        assertEquals("cpu-1", ads.currentID)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cpu-2", ads.currentID)
    }
}
