/*
 * Builds the list screen's delete and sort dialogs. Deletion runs on the IO dispatcher in the
 * activity's lifecycleScope; afterwards the removed rows leave listElements, the media scanner is
 * asked to rescan each path, failures are shown, and the activity's current list fragment clears
 * its selection and reloads. The sort dialog stores the chosen type under SortHandler's key,
 * reloads the fragment's sort settings from it, and relists.
 */
package com.jalmetro.filemanager.ui.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.ActivityHelper
import com.jalmetro.filemanager.activity.PrivateFileActivity
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.database.SortHandler
import com.jalmetro.filemanager.databinding.DialogPrivateFileDeleteFileBinding
import com.jalmetro.filemanager.fragment.CustomFileListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object GeneralDialogCreation {

    /**
     * Asks before deleting toDelete (folders with everything in them). Deleted rows leave
     * listElements; files that could not be deleted are listed afterwards. The selection is cleared
     * and the list reloaded.
     */
    @JvmStatic
    fun deleteFilesDialog(
        context: Context,
        listElements: ArrayList<LayoutElementParcelable>,
        activity: PrivateFileActivity,
        toDelete: ArrayList<LayoutElementParcelable>
    ) {
        // An empty selection shows no dialog.
        if (toDelete.isEmpty()) return
        val binding = DialogPrivateFileDeleteFileBinding.inflate(LayoutInflater.from(context))
        binding.tvDeleteContent.text = context.getString(R.string.files_delete_content, toDelete.size)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.tvDeleteNo.setOnClickListener { dialog.dismiss() }
        binding.tvDeleteOk.setOnClickListener {
            dialog.dismiss()
            activity.lifecycleScope.launch {
                // desc holds each row's file path; the entries whose deletion returned false are
                // the ones kept as failed.
                val failed = withContext(Dispatchers.IO) { toDelete.filterNot { File(it.desc).deleteRecursively() } }
                // Only rows whose files are gone leave the list.
                listElements.removeAll(toDelete.filter { it !in failed })
                // Every path is rescanned, failed ones too.
                MediaScannerConnection.scanFile(context, toDelete.map { it.desc }.toTypedArray(), null, null)
                if (failed.isNotEmpty()) {
                    ActivityHelper(activity).showFailedOperationDialog(failed.mapTo(ArrayList()) { it.generateBaseFile() }, activity)
                }
                // The activity may have no current list fragment, and then nothing is refreshed.
                activity.currentMainFragment?.let {
                    it.adapter?.toggleChecked(false)
                    it.updateList()
                }
            }
        }
        dialog.show()
    }

    /**
     * Picks the order (name, last modified, size, type) and its direction, saves it, and lists the
     * fragment's path again in that order.
     */
    @JvmStatic
    fun showSortDialog(fragment: CustomFileListFragment, prefs: SharedPreferences) {
        val context = fragment.requireContext()
        val path = fragment.viewModel.currentPath
        // % 4 drops the direction: a stored 6 (size, descending) preselects entry 2.
        var selected = SortHandler.getSortType(context, path) % 4
        fun save(sortType: Int) {
            // The value is saved as a string.
            prefs.edit().putString(SortHandler.KEY_SORT, sortType.toString()).commit()
            fragment.viewModel.initSortModes(SortHandler.getSortType(context, path), prefs)
            fragment.updateList()
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.files_sort_title)
            .setSingleChoiceItems(R.array.files_sort_types, selected) { _, which -> selected = which }
            .setPositiveButton(R.string.files_ascending) { _, _ -> save(selected) }
            .setNegativeButton(R.string.files_descending) { _, _ -> save(selected + 4) }
            .show()
    }
}
