/*
 * Shows the explorer's file dialogs and runs create-folder and rename through Operations. mkdir
 * collects a name in a dialog and passes Operations.mkdir a Feedback subclass that reloads the
 * fragment's list on success. rename checks the name and any clash, then tries the OTG document, a
 * plain File rename, and for files on the external SD card a document rename. Each outcome reaches
 * an Operations.ErrorCallBack, by default Feedback, which turns it into a short toast.
 */
package com.jalmetro.filemanager.activity

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.DialogSingleedittextBinding
import com.jalmetro.filemanager.filesystem.ExternalSdCardOperation
import com.jalmetro.filemanager.filesystem.HybridFile
import com.jalmetro.filemanager.filesystem.HybridFileParcelable
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.filesystem.Operations
import com.jalmetro.filemanager.fragment.CustomFileListFragment
import com.jalmetro.filemanager.utils.OTGUtil
import java.io.File

/**
 * The file dialogs and operations of an explorer screen: new folder, rename, and the list of
 * files an operation could not handle.
 */
class ActivityHelper(private val activity: Activity) {

    /**
     * Each failed path goes on its own line of the message; OK only closes the dialog.
     */
    fun showFailedOperationDialog(failedOps: ArrayList<HybridFileParcelable>, context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.files_failed_title)
            .setMessage(failedOps.joinToString("\n") { it.path })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Asks for a name and creates that folder in path; the list is reloaded when it worked. */
    fun mkdir(openMode: OpenMode, path: String, fragment: CustomFileListFragment) {
        val dialogBinding = DialogSingleedittextBinding.inflate(activity.layoutInflater)
        AlertDialog.Builder(activity)
            .setTitle(R.string.newfolder)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = dialogBinding.singleedittextInput.text.toString().trim()
                // Read when OK is tapped, from the default shared preferences, and false when
                // unset.
                val rootMode = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rootmode", false)
                // The new folder is a child of path named by the trimmed input, e.g. path /sdcard
                // and input " docs " give /sdcard/docs.
                Operations.mkdir(
                    HybridFile(openMode, path), HybridFile(openMode, "$path/$name"), activity, rootMode,
                    object : Feedback(activity) {
                        override fun done(hFile: HybridFile, success: Boolean) {
                            // super.done shows the failure toast; the list is refreshed only when
                            // the folder was made.
                            super.done(hFile, success)
                            if (success) fragment.updateList()
                        }
                    })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Renames oldPath to newPath. An existing newPath is kept unless overwrite is true. Without an
     * errorCallBack the outcome is shown as a toast. Root mode is never switched on in this app,
     * so rootMode changes nothing.
     */
    fun rename(
        mode: OpenMode,
        oldPath: String,
        newPath: String,
        errorCallBack: Operations.ErrorCallBack?,
        overwrite: Boolean,
        context: Context,
        rootMode: Boolean
    ) {
        val callBack = errorCallBack ?: Feedback(context)
        val oldFile = HybridFile(mode, oldPath)
        val newFile = HybridFile(mode, newPath)
        // The name is checked before anything touches storage, so an invalid name stops here with
        // no rename attempted.
        if (!Operations.isFileNameValid(newFile.getName())) return callBack.invalidName(newFile)
        if (!overwrite && newFile.exists(context)) return callBack.exists(newFile)
        // OTG files are renamed through their DocumentFile, which takes only the new name; a
        // missing document counts as a failed rename.
        if (mode == OpenMode.OTG) {
            val document = OTGUtil.getDocumentFile(oldPath, context, false)
            return callBack.done(newFile, document?.renameTo(newFile.getName()) == true)
        }
        val from = File(oldPath)
        // Every other mode tries a plain File rename first.
        var renamed = from.renameTo(File(newPath))
        // Only a failed rename of a file on the external SD card is retried through its document.
        if (!renamed && ExternalSdCardOperation.isOnExtSdCard(from, context)) {
            // Without a document the callback is asked for storage access instead, and done is not
            // called.
            val document = ExternalSdCardOperation.getDocumentFile(from, from.isDirectory, context)
                ?: return callBack.launchSAF(oldFile, newFile)
            renamed = document.renameTo(newFile.getName())
        }
        callBack.done(newFile, renamed)
    }

    /** Reports each outcome as a toast; success is silent. */
    private open class Feedback(private val context: Context) : Operations.ErrorCallBack {
        /**
         * Both storage-access variants end in the same toast.
         */
        override fun launchSAF(file: HybridFile) = toast(R.string.files_no_sd_access)
        override fun launchSAF(file: HybridFile, file1: HybridFile) = toast(R.string.files_no_sd_access)
        override fun exists(file: HybridFile) = toast(R.string.files_exists)
        override fun invalidName(file: HybridFile) = toast(R.string.files_invalid_name)
        /**
         * Open so that mkdir can add a list refresh after this failure toast.
         */
        override fun done(hFile: HybridFile, success: Boolean) {
            if (!success) toast(R.string.files_op_failed)
        }

        private fun toast(message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
