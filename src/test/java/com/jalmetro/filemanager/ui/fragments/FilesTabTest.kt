/*
 * Writes seven files of known kinds and ages into Robolectric's external storage. It then drives
 * MainActivity's home entry points (category codes, a literal folder path, search, recent) and
 * reads what the Files tab's list shows. The list loads off the main thread, so each action goes
 * through rowsAfter, which polls until a new list has replaced the old one and the adapter matches
 * it.
 */
package com.jalmetro.filemanager.ui.fragments

import android.os.Environment
import android.os.Looper
import android.view.View
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Home's requests (categories, a folder path, search, recent) as they reach the Files tab. */
@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    private lateinit var storage: File
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val tab get() = activity.supportFragmentManager.fragments.filterIsInstance<TabFragment>().single()

    @Before
    fun putFiles() {
        storage = Environment.getExternalStorageDirectory()
        // Each file holds its own path as text and is one minute newer than the file before it. So
        // g.txt, at 1_600_000_360_000 ms, is the newest and a.jpg the oldest.
        listOf(
            "DCIM/Camera/a.jpg", "Pictures/b.png", "Movies/c.mp4", "Music/d.mp3",
            "Documents/e.pdf", "Download/f.apk", "Download/Notes/g.txt"
        ).forEachIndexed { i, path ->
            File(storage, path).apply { parentFile!!.mkdirs(); writeText(path) }.setLastModified(1_600_000_000_000L + i * 60_000L)
        }
        // Touching the lazy activity here creates it only after the files exist, so its first scan
        // sees them.
        activity
    }

    /** Runs action, then waits until the list has loaded anew, and gives its rows' names. */
    private fun rowsAfter(action: () -> Unit): List<String> {
        val before = tab.listFragment?.viewModel?.listElements
        action()
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 500) {
            looper.idle()
            val list = tab.listFragment
            // Loading counts as done only when the list object differs by identity from the one
            // captured before the action and the adapter shows all its rows. After 500 rounds of
            // about 10 ms the loop gives up, and the possibly stale rows are returned.
            if (list != null && list.viewModel.listElements !== before && list.adapter?.itemCount == list.viewModel.listElements.size) break
            Thread.sleep(10)
        }
        return tab.listFragment!!.viewModel.listElements.map { it.title }
    }

    @Test
    fun eachHomeTileListsExactlyItsKindAndTheDownloadPathOpensThatFolder() {
        val expected = mapOf(
            "0" to listOf("a.jpg", "b.png"), "1" to listOf("c.mp4"), "2" to listOf("d.mp3"),
            "3" to listOf("e.pdf", "g.txt"), "4" to listOf("f.apk")
        )
        for ((code, files) in expected) {
            // Category results come in no fixed order, so they are sorted; code 3 covers both the
            // pdf and the txt.
            assertEquals(code, files, rowsAfter { activity.homeQuickClick(code) }.sorted())
        }
        // The literal device path resolves inside the test storage, as the currentPath check
        // shows; here the rows keep the list's own order.
        assertEquals(listOf("Notes", "f.apk"), rowsAfter { activity.homeQuickClick("/storage/emulated/0/Download") })
        assertEquals(File(storage, "Download").path, tab.listFragment!!.viewModel.currentPath)
    }

    @Test
    fun searchFindsAKnownNameAndShowsTheEmptyTextForAnUnknownOne() {
        rowsAfter { activity.homeSearchClick(true) }
        val box = activity.findViewById<android.widget.EditText>(R.id.search_edit_text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_include).visibility)
        // B.P finds b.png, so the match ignores case and needs only part of the name.
        assertEquals(listOf("b.png"), rowsAfter { box.setText("B.P") })
        assertEquals(emptyList<String>(), rowsAfter { box.setText("no-such-file") })
        val empty = activity.findViewById<android.widget.TextView>(R.id.nofiletext)
        assertTrue(empty.isShown)
        assertEquals(activity.getString(R.string.files_no_results), empty.text.toString())
    }

    @Test
    fun recentShowsTheNewestFilesFirst() {
        // Files i = 6, 5 and 4 carry the three latest times.
        assertEquals(listOf("g.txt", "f.apk", "e.pdf"), rowsAfter { activity.homeQuickClick("6") }.take(3))
    }

    @Test
    fun homeRecentStripHoldsFourTilesForSevenFiles() {
        val strip = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMidea)
        for (i in 0 until 500) { shadowOf(Looper.getMainLooper()).idle(); if (strip.adapter != null) break; Thread.sleep(10) }
        assertEquals(4, strip.adapter!!.itemCount)
    }

    @Test
    fun openingAFolderAndGoingBackReturnsToItsParent() {
        rowsAfter { activity.homeQuickClick("/storage/emulated/0/Download") }
        val listView = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listView)
        // Row 0 of Download is the Notes folder; clicking it lists its single file.
        assertEquals(listOf("g.txt"), rowsAfter { listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick() })
        assertEquals(listOf("Notes", "f.apk"), rowsAfter { assertTrue(tab.onBackPressed()) })
        assertEquals(File(storage, "Download").path, tab.listFragment!!.viewModel.currentPath)
    }
}
