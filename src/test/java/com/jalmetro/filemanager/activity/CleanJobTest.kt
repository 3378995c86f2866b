/*
 * A Robolectric test of a junk clean as a user runs it. It mounts external storage and writes a
 * 5120-byte file under the Android/data folder of a package that is not installed. It copies an
 * APK into Download and binds one CleanerService instance. Then it opens CleanUpActivity in
 * auto-clean mode, waits for the scan, unchecks the uninstall-residual group and cleans. It
 * follows the animation, ExCompleteActivity and CleanCompletedActivity, and checks that the
 * unchecked file stays on disk. The companion's started and holderAt are shared by the other job
 * tests.
 */
package com.jalmetro.filemanager.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.CleanUpAdapter
import com.jalmetro.filemanager.adapters.CleanUpCollectChildAdapter
import com.jalmetro.filemanager.bean.CleanTypeNode
import com.jalmetro.filemanager.model.DataCleanManager
import com.jalmetro.filemanager.service.CleanerService
import com.jalmetro.filemanager.service.CleanerServiceTest.Companion.await
import com.jalmetro.filemanager.service.CleanerServiceTest.Companion.buildConfig
import com.jalmetro.filemanager.service.CleanerServiceTest.Companion.write
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Junk clean as a user runs it: scan, uncheck a group, clean, the result screens. */
@RunWith(RobolectricTestRunner::class)
class CleanJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cleanDeletesTheCheckedGroupsAndTheResultShowsTheSizeCleaned() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val ext = Environment.getExternalStorageDirectory()
        // 5120 bytes is 5.00 KB at 1024 bytes per KB, the text the residual group must show.
        val residual = write(File(ext, "Android/data/com.gone.app/files/r.bin"), 5120)
        val apk = File(ext, "Download/old.apk")
        apk.parentFile!!.mkdirs()
        File(buildConfig("android_resource_apk")).copyTo(apk)
        // One service instance for every bind, as Android keeps it.
        val service = Robolectric.buildService(CleanerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, CleanerService::class.java), service.onBind(Intent())
        )
        // mCleanStatus is reached through the class, so its state outlives a single activity.
        // Setting every entry to true starts the test with every child checked.
        CleanUpCollectChildAdapter.mCleanStatus.replaceAll { _, _ -> true }

        // As the home tile's auto clean passes it: the total the scan counts up to, in GB.
        val cleanUpController = Robolectric.buildActivity(
            CleanUpActivity::class.java,
            Intent(app, CleanUpActivity::class.java).putExtra("autoClean", true).putExtra("garbageSize", "1.50")
        ).setup()
        val cleanUp = cleanUpController.get()
        val button = cleanUp.findViewById<TextView>(R.id.btn_clean_garbage)
        val groups = cleanUp.findViewById<RecyclerView>(R.id.recycler_view)
        fun groupSize(index: Int) = groups.holderAt(index).itemView.findViewById<TextView>(R.id.garbageSize).text.toString()
        // The button's text only begins with the clean label once scanning is over.
        await { button.text.startsWith(cleanUp.getString(R.string.clean)) }
        // Group 2 must show the 5120-byte file as 5.00KB, and group 4 the copied APK's formatted
        // size.
        await { groupSize(2) == "5.00KB" && groupSize(4) == DataCleanManager.getFormatSize(apk.length()) }
        // Uncheck "uninstall residuals" after expanding the group above it: the choice stays its own.
        val adapter = groups.adapter as CleanUpAdapter
        // Group 0 is only expanded after its scan state has left the value 1.
        await { (adapter.data[0] as CleanTypeNode).mGarbageScanState != 1 }
        // Expanding group 0 inserts its children above the residual group. Its row is therefore
        // looked up again by title, and must now lie below position 2.
        groups.holderAt(0).itemView.performClick()
        val residualRow = adapter.data.indexOfFirst {
            (it as? CleanTypeNode)?.mCleanTypeTitle == cleanUp.getString(R.string.uninstall_residual)
        }
        assertTrue(residualRow > 2)
        groups.holderAt(residualRow).itemView.findViewById<View>(R.id.checkBox).performClick()
        button.performClick()

        val animation = Robolectric.buildActivity(CleanAnimationActivity::class.java, started(cleanUp)).setup().get()
        // CleanUpActivity is torn down once the animation has started, as a user moving on would
        // do.
        cleanUpController.pause().stop().destroy()
        val exComplete = Robolectric.buildActivity(ExCompleteActivity::class.java, started(animation)).setup().get()
        // Deletion runs asynchronously, so the test waits for the APK to disappear.
        await { !apk.exists() }
        assertTrue("the unchecked group stays on disk", residual.exists())
        // The cleaned size is read from the bound service, not from the files on disk.
        val cleaned = DataCleanManager.getFormatSize(service.getCleanSize())
        assertEquals("1.48GB", cleaned)
        assertEquals(
            String.format(app.getString(R.string.text_junk_cleaned_up), cleaned),
            exComplete.findViewById<TextView>(R.id.tv_ex_completed_text).text.toString()
        )

        exComplete.findViewById<TextView>(R.id.tv_btn).performClick()
        val completed = Robolectric.buildActivity(CleanCompletedActivity::class.java, started(exComplete)).setup().get()
        val prompt = completed.findViewById<TextView>(R.id.optimize_success_prompt)
        // The completed screen's prompt may be filled in after setup, so the test waits for the
        // text.
        await { prompt.text.toString() == String.format(app.getString(R.string.text_junk_cleaned_up), cleaned) }
    }

    companion object {
        /** Waits for the activity to start the next screen and returns its intent. */
        fun started(activity: Activity): Intent {
            var intent: Intent? = null
            // Takes the first started intent of any class. Polling consumes it from the activity's
            // queue.
            await { intent = shadowOf(activity).nextStartedActivity; intent != null }
            return intent!!
        }

        /** The row at [position], scrolled into view as a user would. */
        fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
            scrollToPosition(position)
            await { findViewHolderForAdapterPosition(position) != null }
            return findViewHolderForAdapterPosition(position)!!
        }
    }
}
