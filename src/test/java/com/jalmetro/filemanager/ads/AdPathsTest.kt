/*
 * Runs the splash with test hooks set on MobileAds and FirebaseRemoteConfig. It checks that the
 * first-start animation is reached whichever ad network is chosen and whether or not an
 * interstitial fills. It also checks that remote thresholds are stored and that paid events are
 * logged once per revenue tier. The splash's outcome is read from the sticky AdsStatus it leaves
 * on the EventBus, and analytics events are read from Robolectric's log. Fill and remote values
 * are reset after every test.
 */
package com.jalmetro.filemanager.ads

import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalmetro.filemanager.activity.FirstStartAniActivity
import com.jalmetro.filemanager.activity.SplashActivity
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AdsStatus
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Ads through the stand-ins. Its own instrumentation config gives it a fresh sandbox, so
 * PaidEventUtil reads the thresholds saved here, not a map another test class left behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.jalmetro.filemanager.ads"])
class AdPathsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun noServer() {
        // Clears the test fill and the remote values so later tests start with no ad and no remote
        // config.
        MobileAds.setTestFill(false)
        FirebaseRemoteConfig.setTestValues(null)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Launches the splash, lets it run, checks that it went on to the first-start animation and gives the posted ad status. */
    private fun splashStartsTheAnimation(seconds: Long): AdsStatus? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(seconds)
        // Intents without a component are dropped, and exactly one started screen is expected.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component }.toList()
        assertEquals(listOf(FirstStartAniActivity::class.java.name), next.map { it.className })
        return EventBus.getDefault().getStickyEvent(AdsStatus::class.java)
    }

    @Test
    fun aFilledColdInterstitialShowsAndItsDismissalReleasesTheAnimation() {
        // Without this, a sticky status left by earlier work would be returned instead of this
        // run's.
        EventBus.getDefault().removeAllStickyEvents()
        AppConfig.isAdMob = true
        // AdMob is chosen and set to fill, so the interstitial is shown; its dismissal lets the
        // splash go on.
        MobileAds.setTestFill(true)
        // Only a shown ad's dismissal posts DISMISS; with no fill the splash posts STOPPED itself.
        assertEquals(AdsStatus.DISMISS, splashStartsTheAnimation(5))
    }

    @Test
    fun withMaxChosenAnUnfilledColdInterstitialStillReleasesTheAnimation() {
        EventBus.getDefault().removeAllStickyEvents()
        // MAX is chosen with no fill, so the splash gives up on the ad; 11 seconds covers its
        // wait.
        AppSettingManager.saveAdmobOrMax(false)
        assertEquals(AdsStatus.STOPPED, splashStartsTheAnimation(11))
    }

    /**
     * A minimal MaxAd in which revenue is the only value that varies.
     */
    private fun maxAd(revenue: Double) = object : MaxAd {
        override fun getAdUnitId() = "max-1"
        override fun getFormat() = MaxAdFormat.INTERSTITIAL
        override fun getNetworkName() = "AppLovin"
        override fun getNetworkPlacement() = ""
        override fun getPlacement(): String? = null
        override fun getRevenue() = revenue
        override fun getRevenuePrecision() = "exact"
    }

    /**
     * Collects the tier part of each AdLTV_OneDay event name from the analytics log, in logging
     * order.
     */
    private fun tiersLogged() = ShadowLog.getLogsForTag("FirebaseAnalytics")
        .mapNotNull { Regex("logEvent AdLTV_OneDay_(Top\\d+)Percent").find(it.msg)?.groupValues?.get(1) }

    @Test
    fun remoteThresholdsAreSavedAndEachRevenueTierIsLoggedOnce() {
        // The same push settings JSON is given under both keys; boost_interval 3 is read back
        // below as push_boost_interval.
        val push = """{"clean_interval":2,"clean_uninstall_count":1,"clean_install_count":1,"boost_ram":70,
            "boost_interval":3,"battery_saver":20,"battery_interval":4,"cpu_screen_on_time":5,
            "cpu_daily_refresh_times":3,"cpu_interval":6}"""
        // The five thresholds rise from Top50 at 1000 to Top10 at 5000.
        FirebaseRemoteConfig.setTestValues(mapOf("top50Threshold" to "1000", "top40Threshold" to "2000",
            "top30Threshold" to "3000", "top20Threshold" to "4000", "top10Threshold" to "5000",
            "notification_triggered_new" to push, "notification_triggered_2" to push))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // One second lets the splash read the remote config and save it.
        idle(1)
        assertEquals(3, AppSettingManager.readRemoteConfigCon("push_boost_interval"))
        // Thresholds are stored as numbers, so "5000" reads back as 5000.0.
        assertEquals(5000.0, KVUtils.get()!!.getMap()!!["top10Threshold"])

        // Starts the 24-hour window now, so the revenue below counts inside it.
        AppSettingManager.save24h(System.currentTimeMillis())
        // The asserted tiers fit a running total in millionths: 0.0025 is 2500 and passes 1000 and
        // 2000; adding 0.001 gives 3500, which passes only 3000, and tiers already logged are not
        // logged again.
        PaidEventUtil.putPaidEvent(maxAd(0.0025), "max-1")
        assertEquals(listOf("Top50", "Top40"), tiersLogged())
        PaidEventUtil.putPaidEvent(maxAd(0.001), "max-1")
        assertEquals(listOf("Top50", "Top40", "Top30"), tiersLogged())
    }
}
