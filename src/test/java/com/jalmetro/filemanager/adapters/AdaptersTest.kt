/*
 * Checks three adapters in cases where a row's view holder outlives a data change or is bound
 * twice. For the click test, rows are shown in a real RecyclerView set as a plain activity's
 * content. Every position passed to one shared listener is recorded. The other two tests create
 * and bind holders directly, without a list. The main looper is advanced two seconds after changes
 * so that layout, animations and delayed work can run.
 */
package com.jalmetro.filemanager.adapters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.holders.OptimizeAdvertisHolder
import com.jalmetro.filemanager.bean.CleanTypeNode
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import com.jalmetro.filemanager.infc.OnItemClickedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lists whose rows are rebound or moved while the screen is up. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * Lazy, so each test instance builds its own activity inside the test run.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Setting the list as the content view lets it be measured and laid out, so holders exist for
     * lookup.
     */
    private fun shown(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        idle()
    }

    @Test
    fun aRowBelowARemovedOneReportsItsNewPosition() {
        val clicked = mutableListOf<Int>()
        val listener = object : OnItemClickedListener {
            override fun onItemClick(view: View, position: Int, args: String) { clicked += position }
        }
        val search = SearchAdapter(activity, mutableListOf("a", "b", "c")).apply { setOnItemClickedListener(listener) }
        val searchRows = shown(search)
        // Removing the first row moves b to position 0, and a click must report that current
        // position rather than the 1 the row was bound at.
        search.delItem(0)
        idle()
        (searchRows.findViewHolderForAdapterPosition(0) as SearchAdapter.ViewHolder).tvText.performClick()

        val entries = ArrayList((1..3).map { FtpConnectionEntry(it, "ftp$it", "ftp", "u", "p", "2121", "/", "false", null, "false", null, null, null, null) })
        val ftp = FtpListAdapter(activity).apply { setListData(entries); setOnItemClickedListener(listener) }
        val ftpRows = shown(ftp)
        // The backing list and the adapter both drop index 1; the row that was at 2 now sits at 1
        // and must report 1.
        entries.removeAt(1)
        ftp.deleteAdapterForPosition(1)
        idle()
        ftpRows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Both adapters report to one listener, so one click on each list gives [0, 1].
        assertEquals(listOf(0, 1), clicked)
    }

    @Test
    fun aCleanRowReboundWithinTheSuccessDelayKeepsItsOwnState() {
        // A finished row and a scanned row are bound one after the other into the same holder.
        val done = CleanTypeNode(null, activity.getString(R.string.string_complate), "", false, 1)
        val scanned = CleanTypeNode(null, activity.getString(R.string.app_cache), "1 MB", false, -1)
        val adapter = CleanUpAdapter(activity).apply { setList(listOf(done, scanned)) }
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        // After the delay passes, the holder must still show the scanned row's checkbox, so no
        // delayed update from the first bind may hide it.
        idle()
        assertEquals(View.VISIBLE, holder.getView<View>(R.id.checkBox).visibility)
    }

    @Test
    fun theAdSlotTakesTheAdOverFromAnEarlierHolder() {
        val adapter = OptimizeSuccessRecycleAdapter(activity, arrayListOf())
        // Both holders are created for view type 2, and the cast requires them to be ad holders.
        val (old, new) = List(2) { adapter.onCreateViewHolder(FrameLayout(activity), 2) as OptimizeAdvertisHolder }
        val ad = View(activity)
        adapter.setAdView(ad)
        // The same ad view is bound into the old holder and then the new one; a view has a single
        // parent, so the new holder's layout root must end up holding it.
        adapter.onBindViewHolder(old, 1)
        adapter.onBindViewHolder(new, 1)
        assertSame(new.layoutRoot, ad.parent)
    }
}
