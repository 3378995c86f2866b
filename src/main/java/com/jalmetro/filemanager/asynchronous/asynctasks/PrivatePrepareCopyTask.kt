package com.jalmetro.filemanager.asynchronous.asynctasks

import android.media.MediaScannerConnection
import android.os.AsyncTask
import android.widget.Toast
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.ActivityHelper
import com.jalmetro.filemanager.activity.PrivateFileActivity
import com.jalmetro.filemanager.filesystem.HybridFileParcelable
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.filesystem.Operations
import java.io.File

/**
 * Moves (move true) or copies the given files into the folder path: into the vault on import, out
 * to Download on export. A taken name gets a number ("a (1).jpg"), and a folder is never put inside
 * itself. Afterwards a toast counts the files handled, failures are listed and the list reloads.
 * Sources are plain files whatever openMode says (category listings hold plain files too).
 */
@Suppress("DEPRECATION")
class PrivatePrepareCopyTask(
    private val path: String,
    private val move: Boolean,
    private val context: PrivateFileActivity,
    private val rootMode: Boolean,
    private val openMode: OpenMode
) : AsyncTask<ArrayList<HybridFileParcelable>, Void, ArrayList<HybridFileParcelable>>() {
    private val changed = ArrayList<String>()
    private var done = 0

    override fun doInBackground(vararg params: ArrayList<HybridFileParcelable>?): ArrayList<HybridFileParcelable> {
        val failed = ArrayList<HybridFileParcelable>()
        val dir = File(path)
        // The result of mkdirs is ignored. If the folder cannot be made, each transfer below fails
        // on its own and the file lands in the failure list.
        dir.mkdirs()
        // When no list is passed, nothing is transferred and the failure list comes back empty.
        for (file in params.firstOrNull().orEmpty()) {
            val source = File(file.path)
            // The folder counts as inside the source when it equals the source or lies under it.
            // The trailing "/" stops source "/a/b" from matching a sibling target such as "/a/bc".
            val intoItself = dir.path == source.path || dir.path.startsWith(source.path + "/")
            val target = Operations.uniqueTarget(dir, source.name)
            if (intoItself || !Operations.transfer(source, target, move)) {
                failed.add(file)
            } else {
                // Both paths go to the media scanner, because after a move the source is gone and
                // the target is new.
                done++
                changed.add(source.path)
                changed.add(target.path)
            }
        }
        return failed
    }

    override fun onPostExecute(failed: ArrayList<HybridFileParcelable>) {
        // This runs on the main thread after doInBackground, so reading changed and done here
        // needs no locking.
        MediaScannerConnection.scanFile(context, changed.toTypedArray(), null, null)
        Toast.makeText(context, context.getString(R.string.files_transfer_done, done), Toast.LENGTH_SHORT).show()
        if (failed.isNotEmpty()) ActivityHelper(context).showFailedOperationDialog(failed, context)
        context.currentMainFragment?.updateList()
    }
}
