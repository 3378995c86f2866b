package com.jalmetro.filemanager.asynchronous.asynctasks

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.os.AsyncTask
import com.jalmetro.filemanager.activity.ActivityHelper
import com.jalmetro.filemanager.activity.PrivateFileActivity
import com.jalmetro.filemanager.filesystem.HybridFileParcelable
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.filesystem.Operations
import java.io.File

/**
 * Moves files[i] into the folder paths[i] (the task's parameter), keeping both files when a name
 * is taken. Files that could not be moved are listed afterwards, and the list is reloaded when it
 * still shows currentPath. Only plain files (mode FILE) are moved; root mode is never on here.
 */
@Suppress("DEPRECATION")
class MoveFiles(
    private val files: ArrayList<ArrayList<HybridFileParcelable>>?,
    private val rootMode: Boolean,
    private val currentPath: String,
    private val context: Context,
    private val mode: OpenMode
) : AsyncTask<ArrayList<String>, Void, ArrayList<HybridFileParcelable>>() {
    private val changed = ArrayList<String>()

    override fun doInBackground(vararg params: ArrayList<String>?): ArrayList<HybridFileParcelable> {
        val failed = ArrayList<HybridFileParcelable>()
        // Without a path list nothing is moved and no file is reported failed.
        val paths = params.firstOrNull() ?: return failed
        files?.forEachIndexed { i, group ->
            val dir = paths.getOrNull(i)?.let { File(it) }
            for (file in group) {
                val target = dir?.let { Operations.uniqueTarget(it, file.getName()) }
                // Any mode other than FILE fails every file without trying.
                if (mode != OpenMode.FILE || target == null || !Operations.transfer(File(file.path), target, true)) {
                    failed.add(file)
                } else {
                    // Both paths are scanned so the media store drops the old entry and adds the
                    // new one.
                    changed.add(file.path)
                    changed.add(target.path)
                }
            }
        }
        return failed
    }

    override fun onPostExecute(failed: ArrayList<HybridFileParcelable>) {
        // Runs even when nothing moved, with an empty path list.
        MediaScannerConnection.scanFile(context, changed.toTypedArray(), null, null)
        // The dialog needs an Activity, so with any other context failures are not shown.
        if (failed.isNotEmpty() && context is Activity) {
            ActivityHelper(context).showFailedOperationDialog(failed, context)
        }
        (context as? PrivateFileActivity)?.currentMainFragment
            ?.takeIf { it.viewModel.currentPath == currentPath }
            ?.updateList()
    }
}
