/*
 * Walks through the private vault as a user would. Lock patterns are drawn by dispatching touch
 * events on the lock view, security questions are filled in and confirmed, and the file list is
 * driven through its rows, sort menu, floating buttons and dialogs. Robolectric does not start the
 * next screen itself, so each one is launched by hand from the intent the previous activity
 * started. List changes land asynchronously, so helpers poll with await until the view model and
 * adapter agree before they read or click rows.
 */
package com.jalmetro.filemanager.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.AntivirusJobTest.Companion.startedOf
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.service.CleanerServiceTest.Companion.await
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.PatternLockUtils
import com.jalmetro.filemanager.view.PatternLockView
import com.leinardi.android.speeddial.FabWithLabelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The private vault as a user runs it: pattern, questions, import and export, lost password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppConfig::class)
class VaultJobTest {
    /**
     * These are getters rather than stored values, so each access reads the current test's
     * application and storage directory.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val ext get() = Environment.getExternalStorageDirectory()

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().get()

    /** Slides a finger through the dots (ids 0..8, row by row) of the activity's lock view. */
    private fun EnterPasswordActivity.draw(vararg dots: Int) {
        // The view must already be laid out, which setup does; otherwise its width and height are
        // zero and every point lands at the corner.
        val view = binding.patterLockView
        val time = SystemClock.uptimeMillis()
        dots.forEachIndexed { i, id ->
            val x = view.width * (id % 3 + 0.5f) / 3
            val y = view.height * (id / 3 + 0.5f) / 3
            // The first point is a DOWN and later ones are MOVEs, all with one timestamp; an UP at
            // the last point ends the pattern.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
            if (i == dots.lastIndex) view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        }
    }

    /**
     * Hashes a pattern the same way the app does before storing it, so tests can compare against
     * the saved value; dot 5 becomes Dot.of(1, 2).
     */
    private fun EnterPasswordActivity.md5(vararg dots: Int) =
        PatternLockUtils.patternToMD5(binding.patterLockView, dots.map { PatternLockView.Dot.of(it / 3, it % 3) })

    private val EnterPasswordActivity.subTitle get() = binding.tvSubTitle.text.toString()

    /**
     * answers needs at least three strings, one for each field; confirm is clicked once all are
     * filled.
     */
    private fun QuestionActivity.answer(vararg answers: String) {
        listOf(R.id.tvQuestAnswer1, R.id.tvQuestAnswer2, R.id.tvQuestAnswer3).forEachIndexed { i, id ->
            findViewById<EditText>(id).setText(answers[i])
        }
        findViewById<TextView>(R.id.textViewConfirm).performClick()
    }

    /** Waits for the vault list to show, then gives its rows' names. */
    private fun PrivateFileActivity.rows(): List<String> {
        // The wait ends only when the adapter exists and shows as many items as the view model
        // holds, so the list is never read mid-load.
        await { fileListFragment.adapter?.itemCount == fileListFragment.viewModel.listElements.size && fileListFragment.adapter != null }
        return fileListFragment.viewModel.listElements.map { it.title }
    }

    private fun PrivateFileActivity.clickRow(name: String, long: Boolean = false) {
        val list = findViewById<RecyclerView>(R.id.listView)
        val index = rows().indexOf(name)
        // A row's holder exists only after layout, so that is awaited too.
        await { list.findViewHolderForAdapterPosition(index) != null }
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        // The current list instance is kept so that opening a folder can be detected when the view
        // model replaces it.
        val before = fileListFragment.viewModel.listElements
        // Only a short click on a directory navigates; a click on a file or a long click leaves
        // the list in place.
        val opens = !long && File(fileListFragment.viewModel.currentPath, name).isDirectory
        if (long) row.performLongClick() else row.performClick()
        // Reference inequality: opening a folder must publish a new list object.
        if (opens) await { fileListFragment.viewModel.listElements !== before }
    }

    @Test
    fun firstPatternAndQuestionsOpenTheVaultAndTheSavedPatternOpensItAgain() {
        val setUp = launch(EnterPasswordActivity::class.java, EnterPasswordActivity.generateIntent(app, thirdLead = true))
        // Three dots are below the minimum length and are rejected.
        setUp.draw(0, 1, 2)
        assertEquals(app.getString(R.string.vault_pattern_too_short), setUp.subTitle)
        // A first pattern followed by a different confirmation is a mismatch, and nothing is
        // saved.
        setUp.draw(0, 1, 2, 5)
        setUp.draw(0, 1, 2, 4)
        assertEquals(app.getString(R.string.vault_pattern_mismatch), setUp.subTitle)
        assertEquals("", AppSettingManager.readPrivateFilePatternMd5())
        // After the mismatch the first pattern is still held, so drawing it again confirms it and
        // saves its hash.
        setUp.draw(0, 1, 2, 5)
        assertEquals(setUp.md5(0, 1, 2, 5), AppSettingManager.readPrivateFilePatternMd5())

        // Saving the pattern in first-time setup leads on to the questions screen.
        val questions = launch(QuestionActivity::class.java, startedOf(setUp, QuestionActivity::class.java))
        // Choosing index 0 on the second spinner is refused with the question-select error, while
        // index 1 is accepted.
        questions.findViewById<Spinner>(R.id.spinner2).setSelection(0)
        // Idling lets the spinner's selection listener run before the answers are entered.
        shadowOf(Looper.getMainLooper()).idle()
        questions.answer("a", "b", "c")
        assertEquals(app.getString(R.string.text_question_select_error), ShadowToast.getTextOfLatestToast())
        questions.findViewById<Spinner>(R.id.spinner2).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        // A blank answer keeps the screen open.
        questions.answer("a", "", "c")
        assertFalse(questions.isFinishing)
        questions.answer("a", "b", "c")
        val vault = launch(PrivateFileActivity::class.java, startedOf(questions, PrivateFileActivity::class.java))
        // A new vault lists one default folder, created inside the hidden folder on external
        // storage.
        assertEquals(listOf(app.getString(R.string.private_folder_name)), vault.rows())
        assertTrue(File(ext, ".laserFilePrivateFolder").isDirectory)

        val enter = launch(EnterPasswordActivity::class.java, EnterPasswordActivity.generateIntent(app))
        // A wrong pattern shows the error and keeps the screen, and the saved pattern then opens
        // the vault.
        enter.draw(0, 1, 2, 4)
        assertEquals(app.getString(R.string.vault_pattern_wrong), enter.subTitle)
        assertFalse(enter.isFinishing)
        enter.draw(0, 1, 2, 5)
        startedOf(enter, PrivateFileActivity::class.java)
    }

    @Test
    fun importMovesAFileIntoTheHiddenFolderAndExportMovesItToDownload() {
        // mkdirs makes sure the storage root exists before the file is written.
        File(ext, "secret.txt").apply { parentFile!!.mkdirs() }.writeText("secret")
        val vault = launch(PrivateFileActivity::class.java, Intent(app, PrivateFileActivity::class.java))
        val folder = File(ext, ".laserFilePrivateFolder/" + app.getString(R.string.private_folder_name))
        assertEquals(listOf(folder.name), vault.rows())

        // Opening the speed dial without animation makes its items clickable at once.
        vault.getFAB().open(false)
        vault.findViewById<FabWithLabelView>(R.id.sd_import_more).fab.performClick()
        // Import browses the storage root; the wait lasts until that path is current and the file
        // is listed.
        await { vault.fileListFragment.viewModel.currentPath == ext.path && "secret.txt" in vault.rows() }
        // The row is a file, so clickRow does not wait for navigation before import is pressed.
        vault.clickRow("secret.txt")
        vault.findViewById<TextView>(R.id.tv_import).performClick()
        await { File(folder, "secret.txt").exists() }
        // Import moves the file rather than copying it, so the source is gone.
        assertFalse(File(ext, "secret.txt").exists())

        vault.findViewById<TextView>(R.id.tv_tools_back).performClick()
        // Back returns to the vault root, which again lists only the default folder.
        await { vault.fileListFragment.viewModel.currentPath == folder.parent && vault.rows() == listOf(folder.name) }
        vault.clickRow(folder.name)
        assertEquals(listOf("secret.txt"), vault.rows())

        // A long click marks the file for the bottom bar's export.
        vault.clickRow("secret.txt", long = true)
        vault.findViewById<TextView>(R.id.tv_bot_export).performClick()
        // Export moves the file into Download on external storage and leaves the folder empty.
        await { File(ext, "Download/secret.txt").exists() && vault.rows().isEmpty() }
    }

    @Test
    fun rightAnswersAfterALostPasswordLeadToANewPattern() {
        // Answers are saved for the first three questions of the resource array, so the
        // lost-password screen asks exactly those.
        val asked = app.resources.getStringArray(R.array.security_question)
        AppSettingManager.saveQuestionAndAnswer1(asked[0], "a")
        AppSettingManager.saveQuestionAndAnswer2(asked[1], "b")
        AppSettingManager.saveQuestionAndAnswer3(asked[2], "c")
        val questions = launch(QuestionActivity::class.java, QuestionActivity.generateIntent(app, isLostPwd = true))
        // One wrong answer keeps the screen open.
        questions.answer("a", "x", "c")
        assertFalse(questions.isFinishing)
        questions.answer("a", "b", "c")
        val reset = launch(EnterPasswordActivity::class.java, startedOf(questions, EnterPasswordActivity::class.java))
        // The new pattern is drawn and then confirmed, after which the vault opens and a hash is
        // stored.
        reset.draw(3, 4, 5, 8)
        reset.draw(3, 4, 5, 8)
        startedOf(reset, PrivateFileActivity::class.java)
        assertTrue(AppSettingManager.readPrivateFilePatternMd5().isNotEmpty())
    }

    @Test
    fun deleteNewFolderAndSortInTheVault() {
        File(ext, ".laserFilePrivateFolder/b.txt").apply { parentFile!!.mkdirs() }.writeText("b")
        File(ext, ".laserFilePrivateFolder/a.txt").writeText("a")
        // b.txt gets a much older modification time than a.txt, which keeps the time it was
        // written.
        File(ext, ".laserFilePrivateFolder/b.txt").setLastModified(1_000_000_000_000)
        val vault = launch(PrivateFileActivity::class.java, Intent(app, PrivateFileActivity::class.java))
        // Opens the sort popup, picks the sort-dialog item through the shadow's listener, then
        // selects option which and confirms.
        fun sortBy(which: Int) {
            vault.topFileSort.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.show_sort_dialog))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(null, which, 0)
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        }
        sortBy(1)
        // Option 1 puts b.txt, the older file, first, and option 0 gives name order; only .txt
        // rows are compared, so the default folder's place does not matter.
        await { vault.rows().filter { it.endsWith(".txt") } == listOf("b.txt", "a.txt") }
        sortBy(0)
        await { vault.rows().filter { it.endsWith(".txt") } == listOf("a.txt", "b.txt") }

        vault.clickRow("a.txt", long = true)
        vault.findViewById<TextView>(R.id.tv_bot_delete).performClick()
        // Delete asks for confirmation in a dialog, and its OK must remove the file from both disk
        // and the list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete_ok).performClick()
        await { !File(ext, ".laserFilePrivateFolder/a.txt").exists() && "a.txt" !in vault.rows() }

        fun newFolder(name: String) {
            vault.getFAB().open(false)
            vault.findViewById<FabWithLabelView>(R.id.sd_create_folder).fab.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.singleedittext_input)!!.setText(name)
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        }
        // An empty name is refused with the invalid-name toast.
        newFolder("")
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.files_invalid_name) }
        newFolder("Notes")
        await { File(ext, ".laserFilePrivateFolder/Notes").isDirectory && "Notes" in vault.rows() }
    }

    @Test
    fun settingsChangeThePatternAfterTheOldOneIsChecked() {
        val settings = launch(PrivateFileSetActivity::class.java, Intent(app, PrivateFileSetActivity::class.java))
        // The password entry leads to the pattern screen, which is launched from the intent it
        // started.
        settings.findViewById<View>(R.id.tv_pwd).performClick()
        val change = launch(EnterPasswordActivity::class.java, startedOf(settings, EnterPasswordActivity::class.java))
        // The old hash is stored after the screen was created, and the check made at draw time
        // must see it.
        AppSettingManager.savePrivateFilePatternMd5(change.md5(0, 1, 2, 5))
        change.draw(0, 1, 2, 4)
        assertEquals(app.getString(R.string.vault_pattern_wrong), change.subTitle)
        // The old pattern passes the check; the new one is then drawn and confirmed, which
        // finishes the screen.
        change.draw(0, 1, 2, 5)
        change.draw(6, 7, 8, 5)
        change.draw(6, 7, 8, 5)
        assertTrue(change.isFinishing)

        val enter = launch(EnterPasswordActivity::class.java, EnterPasswordActivity.generateIntent(app))
        // The old pattern no longer opens the vault, and the new one does.
        enter.draw(0, 1, 2, 5)
        assertEquals(app.getString(R.string.vault_pattern_wrong), enter.subTitle)
        enter.draw(6, 7, 8, 5)
        startedOf(enter, PrivateFileActivity::class.java)
    }
}
