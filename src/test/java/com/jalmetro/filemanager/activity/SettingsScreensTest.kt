/*
 * Each test launches a screen through Robolectric and clicks views by id, draining the main looper
 * after every click. It then checks saved settings, the latest toast, or the activities and
 * services the app asked the system to start. Started intents are taken from the application's
 * shadow, which hands them out newest first and removes each one it returns. The helpers therefore
 * reverse them into launch order, and each read empties the queue.
 */
package com.jalmetro.filemanager.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.service.AppLockerService
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils
import com.jalmetro.filemanager.view.IosSwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings, about, feedback, the in-house ad screen and the two onboarding screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Every helper uses this application: launches take it as context, and all start records are
     * read from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup runs create, start and resume, so views exist and their listeners are set before any
     * click.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Draining the main looper runs work the click posted, such as toasts and starts, before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * generateSequence stops at the first null, which means the queue is empty; reversing puts the
     * oldest start first.
     */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /**
     * Intents without a component are dropped.
     */
    private fun startedScreens() = started().mapNotNull { it.component?.className }

    @Test
    fun setSwitchesPersistAndTheToolbarSwitchStartsTheService() {
        val set = open(SetActivity::class.java)
        assertEquals(View.VISIBLE, set.findViewById<View>(R.id.banner).visibility)
        // Both switches start on, and a single click turns each one off and stores that at once.
        set.click(R.id.isb_switch_booster)
        set.click(R.id.isb_switch_bar)
        assertFalse(AppSettingManager.readSetValue("key_booster_set_value"))
        assertFalse(AppSettingManager.readSetValue("key_toolbar_set_value"))
        // Turning the toolbar switch off still starts the locker service; every recorded start is
        // drained, so their order does not matter.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }
        assertTrue(AppLockerService::class.java.name in services.toList())

        // The banner was visible before these permissions were granted and must be gone once they
        // are; the reopened screen must read the switches back from storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val reopened = open(SetActivity::class.java)
        assertFalse(reopened.findViewById<IosSwitchButton>(R.id.isb_switch_booster).isOpened)
        // The junk switch was never clicked and stays on.
        assertTrue(reopened.findViewById<IosSwitchButton>(R.id.isb_switch_junk).isOpened)
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.banner).visibility)
    }

    @Test
    fun feedbackIgnoresAnEmptyMessageAndChecksTheAddress() {
        val feedback = open(FeedbackActivity::class.java)
        val description = feedback.findViewById<EditText>(R.id.et_description)
        val email = feedback.findViewById<EditText>(R.id.et_email)
        email.setText("me@example.com")
        // With an empty description, sending does nothing: no toast appears and the address is
        // left as typed.
        feedback.click(R.id.tvFeedbackSend)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("me@example.com", email.text.toString())

        description.setText("Works well")
        email.setText("not-an-address")
        feedback.click(R.id.tvFeedbackSend)
        // A non-empty description with a malformed address gives the format error toast.
        assertEquals("Mailbox format error", ShadowToast.getTextOfLatestToast())
        email.setText("me@example.com")
        feedback.click(R.id.tvFeedbackSend)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"))
        // A successful send thanks the user and clears the description.
        assertEquals("", description.text.toString())
    }

    @Test
    fun aboutOpensItsLinksInTheBrowser() {
        open(AboutActivity::class.java).click(R.id.tv_click_pp)
        // single fails unless exactly one activity was started.
        val link = started().single()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://app-docs.example/privacy_policy.html", link.dataString)
    }

    @Test
    fun fakeAdClosesToTheNamedScreenAndItsTapOpensThePlayStore() {
        // The second argument names the screen to open when the ad is closed; "CleanGuide" leads
        // to CleanGuideActivity.
        open(FakeAdActivity::class.java, FakeAdActivity.generateIntent(app, "CleanGuide")).apply {
            click(R.id.ads_close)
            assertTrue(isFinishing)
        }
        assertEquals(listOf(CleanGuideActivity::class.java.name), startedScreens())

        // Tapping the ad body instead fires a single view intent for a market search.
        open(FakeAdActivity::class.java, FakeAdActivity.generateIntent(app, "Main")).click(R.id.ads_interstitial_root)
        val store = started().single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("market://search?q="))
    }

    @Test
    fun frontNeedsConsentThenGoesToTheGuide() {
        val front = open(FrontActivity::class.java)
        // Checking and then unchecking leaves the box off after its change listener has seen both
        // states.
        front.findViewById<CheckBox>(R.id.cb_splash).apply { isChecked = true; isChecked = false }
        front.click(R.id.tv_start)
        assertEquals("Please check the user agreement", ShadowToast.getTextOfLatestToast())
        // Without consent nothing is started.
        assertTrue(startedScreens().isEmpty())

        front.findViewById<CheckBox>(R.id.cb_splash).isChecked = true
        front.click(R.id.tv_start)
        assertEquals(listOf(CleanGuideActivity::class.java.name), startedScreens())
        // Consent stores that the front screen was shown and that the user is no longer new;
        // reading with a default of true proves the key was written false.
        assertTrue(KVUtils.get()!!.getBoolean("isShowFront"))
        assertFalse(KVUtils.get()!!.getBoolean("isNewUser", true))
    }

    @Test
    fun leadPagesThroughFourPagesToMain() {
        val lead = open(LeadActivity::class.java)
        // Three clicks page from the first page to the fourth without leaving, and the button then
        // reads done.
        repeat(3) { lead.click(R.id.tvNext) }
        assertTrue(startedScreens().isEmpty())
        assertEquals(lead.getString(R.string.done), lead.findViewById<android.widget.TextView>(R.id.tvNext).text)
        // The fourth click opens Main and finishes the guide.
        lead.click(R.id.tvNext)
        assertEquals(listOf(MainActivity::class.java.name), startedScreens())
        assertTrue(lead.isFinishing)
    }
}
