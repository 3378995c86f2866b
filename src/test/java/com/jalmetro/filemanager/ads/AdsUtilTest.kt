/*
 * Checks how the ad helper picks interstitial unit IDs and how it shows loaded ads, under
 * Robolectric with AppConfig as the application. Each test turns AdMob on first and stores unit
 * IDs through AppSettingManager. It idles the main looper so that load and show callbacks posted
 * there run before the assertions.
 */
package com.jalmetro.filemanager.ads

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.infc.OnAdMobShowListener
import com.jalmetro.filemanager.utils.AppSettingManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class AdsUtilTest {
    /**
     * Obtains the clean interstitial for position int_clean and reads the ID it is on; the !!
     * fails the test if nothing was obtained.
     */
    private fun junkCleanUnit(): String {
        AdsUtil.obtainJunkCleanInterstitialAds(position = "int_clean")
        return AdsUtil.getJunkCleanInterstitialAds()!!.currentID
    }

    @Test
    fun storedIdsOverrideDefaultsThenIntAllThenIntOtherAll() {
        AppConfig.isAdMob = true
        // With nothing stored, the default clean unit ID is used.
        assertEquals("YOUR_INT_CLEAN_AD_UNIT_ID", junkCleanUnit())
        AppSettingManager.saveRCAdUnitIdArray("int_clean", "clean-1")
        assertEquals(listOf("clean-1"), AppSettingManager.readRCAdUnitIdArray("int_clean"))
        assertEquals("clean-1", junkCleanUnit())
        // Each broader key saved later wins: int_all replaces clean-1, then int_other_all replaces
        // all-1.
        AppSettingManager.saveRCAdUnitIdArray("int_all", "all-1")
        assertEquals("all-1", junkCleanUnit())
        AppSettingManager.saveRCAdUnitIdArray("int_other_all", "other-1")
        assertEquals("other-1", junkCleanUnit())
    }

    @Test
    fun noFillWalksOnToTheNextIdOfTheCpuUnitList() {
        AppConfig.isAdMob = true
        // Two saves under one key build a two-entry list, cpu-1 then cpu-2.
        AppSettingManager.saveRCAdUnitIdArray("int_cool_cpu", "cpu-1")
        AppSettingManager.saveRCAdUnitIdArray("int_cool_cpu", "cpu-2")
        AdsUtil.obtainCoolCpuInterstitialAds(position = "int_cpu")
        val ads = AdsUtil.getCoolCpuInterstitialAds()!!
        assertEquals("cpu-1", ads.currentID)
        // Running the looper lets the unfilled first load fail, which moves the ads on to cpu-2.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cpu-2", ads.currentID)
    }

    @Test
    fun aSecondShowAfterOneLoadTakesTheNextPooledAd() {
        AppConfig.isAdMob = true
        // The pool is shared through AppConfig, so it is emptied first; only the two loads below
        // fill it while test fill is on.
        AppConfig.interPool.clear()
        MobileAds.setTestFill(true)
        val ads = GoogleInterstitialAds("int_clean").apply { loadAd(null, "int_clean", "clean-1") }
        GoogleInterstitialAds("int_boost").loadAd(null, "int_boost", "boost-1")
        shadowOf(Looper.getMainLooper()).idle()
        MobileAds.setTestFill(false)
        val results = mutableListOf<String>()
        val listener = object : OnAdMobShowListener {
            override fun onAdShowedFullScreenContent() { results += "shown" }
            override fun onAdFailedToShowFullScreenContent(adError: AdError?) { results += "failed" }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Fill is off by now, so the second show can only succeed with the other pooled ad; idling
        // after each show runs its callback.
        repeat(2) { ads.showAd(activity, "int_clean", listener); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("shown", "shown"), results)
    }
}
