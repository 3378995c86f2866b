package com.jalmetro.filemanager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.BatteryManager
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.jalmetro.filemanager.activity.SplashActivity
import com.jalmetro.filemanager.service.CleanerService
import com.jalmetro.filemanager.stubserver.AdUnitStubServer
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.stubserver.CloudScanServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The app's start under Robolectric (see README): the host's part only. It starts the local
 * stand-in servers, launches SplashActivity (extra `jump` from -Djump), lets the looper and clock
 * run, follows every started activity, and prints each screen's name and visible texts. The device
 * is offline unless -Donline; -Dtap=a,b taps the views with those texts or id names, in order (a
 * touch at the view's middle, or a click on its clickable parent when it is off screen);
 * -Druns=2 launches the app a second time in the same app state.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, so that a tap lands where the words are drawn
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shown = ""

    @Test
    fun run() {
        val adUnits = AdUnitStubServer.start(AdUnitStubServer.DEFAULT_PORT)
        val cloudScan = cloudScanPort()?.let { CloudScanServer(it, emptyMap(), 3600).start() }
        // As the system does: the manifest's startup provider at process start, and one
        // CleanerService whose binder every bind gets.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val cleaner = Robolectric.buildService(CleanerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CleanerService::class.java), cleaner.onBind(Intent()))
        if (System.getProperty("online") == null) {
            // A null active network is how the device looks offline to the app.
            shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        // The device's battery: 80 %, 31 °C, as the system reports it (sticky broadcast).
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // Temperature is in tenths of a degree, so 310 is 31 °C; level 80 of scale 100 is 80 %.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 310))
        // Blank entries, as from an empty -Dtap, are dropped; taps are taken from the front, one
        // at a time.
        val taps = System.getProperty("tap", "").split(",").filter { it.isNotBlank() }.toMutableList()
        try {
            repeat(Integer.getInteger("runs", 1)) { run ->
                println("#### launch ${run + 1}")
                launch(Intent(app, SplashActivity::class.java).apply { System.getProperty("jump")?.let { putExtra("jump", it) } })
                var quiet = 0
                var steps = 0
                // Each step moves the clock 500 ms, so a launch ends after 30 quiet steps (15 s)
                // or 600 steps (300 s) at most.
                while (quiet < 30 && steps++ < 600) {
                    advance(500)
                    // Real time for threads the clock does not drive, so their work can land
                    // between steps.
                    Thread.sleep(20)
                    follow()
                    val top = stack.last().get()
                    if (show(top)) {
                        quiet = 0
                    } else if (++quiet >= 4 && taps.isNotEmpty()) {
                        val name = taps.removeAt(0)
                        val found = find(top.window.decorView, name)
                        var view = found
                        while (view != null && !view.isClickable) view = view.parent as? View
                        println(if (found != null) "-> tap \"$name\"" else "-> no \"$name\" to tap")
                        // performClick only when the touch could not land; a found view with no
                        // clickable ancestor gets nothing.
                        if (found != null && !touch(top.window.decorView, found)) view?.performClick()
                        quiet = 0
                    }
                }
                // The user leaves the app; its state (settings, files) stays for the next launch.
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.reversed().forEach { it.destroy() }
                stack.clear()
                // Cleared so the next launch prints its first screen even when it matches the last
                // one.
                shown = ""
            }
        } finally {
            adUnits.stop()
            cloudScan?.stop()
        }
    }

    private fun cloudScanPort(): Int? {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val url = Uri.parse(meta?.getString(CloudScanClient.META_SERVICE_URL) ?: return null)
        // Uri gives port -1 when the URL names none, so that case yields null as well.
        return url.port.takeIf { url.host == "127.0.0.1" && it > 0 }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        // The old top is paused and stopped, as when a new activity covers it.
        stack.lastOrNull()?.pause()?.stop()
        // Needs an explicit component of a class in this process; follow sends only those here.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(cls, intent).setup()
        show(stack.last().get())
    }

    /** Prints the screen (and a new toast) when it differs from the last one printed. */
    private fun show(activity: Activity): Boolean {
        // The toast is printed once, then cleared; it alone does not count as a change for the
        // return value.
        ShadowToast.getTextOfLatestToast()?.let { println("   (toast) $it"); ShadowToast.reset() }
        val screen = "== ${activity.javaClass.simpleName}\n   " + texts(activity.window.decorView).joinToString(" | ")
        if (screen == shown) return false
        println(screen)
        shown = screen
        return true
    }

    /**
     * Moves the clock [millis] ms on in 10 ms slices. In each slice every looper, the app's own
     * HandlerThreads too, runs what has fallen due, so that their timed steps keep pace with the
     * clock as on a device.
     */
    private fun advance(millis: Long) {
        val main = Looper.getMainLooper()
        // 500 ms gives 50 slices; any remainder under 10 ms is dropped.
        repeat((millis / 10).toInt()) {
            shadowOf(main).idleFor(Duration.ofMillis(10))
            // HandlerThreads are found among all live threads; one with a null looper is skipped.
            Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().forEach { it.looper?.let { shadowOf(it).idle() } }
        }
        // A final idle runs what the other loopers posted back to the main thread in the last
        // slice.
        shadowOf(main).idle()
    }

    /** Starts what the app started and ends what it finished, as the system would. */
    private fun follow() {
        // Robolectric hands out the newest first; intents for other apps are only shown.
        while (true) {
            // Reversed so they launch in the order the app started them; the loop repeats for
            // starts made by these launches.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
            if (started.isEmpty()) break
            started.forEach { if (it.component != null) launch(it) else println("   (intent) ${it.action} ${it.data ?: ""}") }
        }
        val wasTop = stack.last()
        // filter makes a new list, so removing from stack inside this loop is allowed; only wasTop
        // was resumed and needs pause and stop.
        stack.filter { it.get().isFinishing }.forEach {
            if (it === wasTop) it.pause().stop()
            it.destroy()
            stack.remove(it)
        }
        // Every later stack.last() needs one activity left, so the run stops here with this error.
        if (stack.isEmpty()) error("every activity has finished")
        // A new top after finishing comes back from stopped, as when the user returns to it.
        if (stack.last() !== wasTop) stack.last().restart().resume()
    }

    /** A finger's tap at the middle of the view, when that is on screen: it reaches whatever the user would touch there. */
    private fun touch(root: View, view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // A middle outside the window returns false, so the caller clicks the clickable parent
        // instead.
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) return false
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same time and point make a tap, not a long press.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        return true
    }

    /**
     * Hidden views and their children give nothing; texts come in depth-first order of the view
     * tree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    private fun find(view: View, name: String): View? {
        if (!view.isShown) return null
        // id > 0 skips views with no id; runCatching turns a lookup of an id with no entry name
        // into null.
        val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text matches ignoring case; the first match in depth-first order wins.
        if (idName == name || (view is TextView && view.text.toString().equals(name, true))) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), name) } }
    }
}
