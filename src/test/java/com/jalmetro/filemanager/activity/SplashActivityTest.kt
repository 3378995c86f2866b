/*
 * Checks where the splash screen sends the user with no network, so no ad can load and only the
 * timed routing runs. Each test builds the activity, advances virtual time on the main looper to
 * let the posted delays run, and reads the started activities in launch order. The stored
 * isShowFront flag picks the path: on a first run the animation leads to the guide and then to
 * Main, while on later runs Main comes straight away. A jump extra adds a scan screen over Main.
 */
package com.jalmetro.filemanager.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.KVUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launch routing, offline (no ad can fill, so no ad screen is shown). */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun offline() {
        // Without this, sticky ad-status events left by an earlier test would be seen by the new
        // splash.
        EventBus.getDefault().removeAllStickyEvents()
        // A null active network makes the app see itself as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** In the order started (Robolectric hands out the newest first), without the permission request. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().filter { it.component != null }

    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)): List<String> {
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // The clock is virtual, so 11 seconds of posted delays run without real waiting.
        idle(11)
        return started().map { it.component!!.className }
    }

    @Test
    fun firstRunGoesThroughTheAnimationAndTheGuideToMain() {
        assertEquals(listOf(FirstStartAniActivity::class.java.name), splash())
        // The first run stores that the front was shown, so the next launch takes the later-run
        // path.
        assertTrue(KVUtils.get()!!.getBoolean("isShowFront"))

        Robolectric.buildActivity(FirstStartAniActivity::class.java).setup()
        // The animation screen moves on to the guide after its delay, which falls within these
        // three seconds.
        idle(3)
        val guide = started().single()
        assertEquals(CleanGuideActivity::class.java.name, guide.component!!.className)

        // The guide is launched with the intent the animation sent, and its skip button leads to
        // Main.
        Robolectric.buildActivity(CleanGuideActivity::class.java, guide).setup().get()
            .findViewById<android.view.View>(R.id.tv_skip).performClick()
        assertEquals(listOf(MainActivity::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun returningTwiceWithinTheAnimationsDelayOpensTheGuideOnce() {
        // Two pause/resume cycles run before the delay has passed; only one guide start may
        // follow, so resuming again must not queue a second one.
        Robolectric.buildActivity(FirstStartAniActivity::class.java).setup()
            .pause().stop().restart().resume().pause().stop().restart().resume()
        idle(3)
        assertEquals(listOf(CleanGuideActivity::class.java.name), started().map { it.component!!.className })
    }

    @Test
    fun laterRunGoesStraightToMain() {
        // Marking the front as shown selects the returning-user path.
        KVUtils.get()!!.putBoolean("isShowFront", true)
        assertEquals(listOf(MainActivity::class.java.name), splash())
    }

    @Test
    fun jumpOpensItsScanOverMain() {
        KVUtils.get()!!.putBoolean("isShowFront", true)
        // The booster jump should start MemoryScanningActivity after Main, with source set to
        // memory.
        val intent = Intent(app, SplashActivity::class.java).putExtra("jump", "booster")
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        idle(11)
        val started = started()
        assertEquals(listOf(MainActivity::class.java.name, MemoryScanningActivity::class.java.name),
            started.map { it.component!!.className })
        assertEquals("memory", started[1].getStringExtra("source"))
    }
}
