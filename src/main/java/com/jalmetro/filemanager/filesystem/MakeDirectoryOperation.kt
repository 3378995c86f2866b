/*
 * Creates directories, trying plain java.io first and falling back to storage-specific routes.
 * mkdir handles local files: the java.io attempt comes first, then the external SD card document
 * tree on Lollipop and later, then a MediaStore route on KitKat. mkdirs dispatches a HybridFile by
 * its mode, either to the OTG document lookup or to mkdir.
 */
package com.jalmetro.filemanager.filesystem

import android.content.Context
import android.os.Build
import com.jalmetro.filemanager.utils.OTGUtil
import java.io.File
import java.io.IOException

object MakeDirectoryOperation {

    @JvmStatic
    fun mkdir(file: File?, context: Context): Boolean {
        if (file == null) return false
        // An existing plain file at the path yields false rather than success.
        if (file.exists()) return file.isDirectory
        if (file.mkdirs()) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ExternalSdCardOperation.isOnExtSdCard(
                file,
                context
            )
        ) {
            // On an external SD card the directory is created through its document file
            val document = ExternalSdCardOperation.getDocumentFile(file, true, context)
            // True only when the document file is found or created and exists.
            return if (document == null) false else document.exists()
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // An IOException from this route falls through to the final false.
            try {
                return MediaStoreHack.mkdir(context, file)
            } catch (e: IOException) {
            }
        }
        return false
    }

    @JvmStatic
    fun mkdirs(context: Context, file: HybridFile): Boolean {
        when (file.mode) {
            OpenMode.OTG -> {
                // first we need document file from tree uri
                return OTGUtil.getDocumentFile(
                    file.path,
                    context,
                    true
                ) != null
            }
            OpenMode.FILE -> return mkdir(File(file.path), context)
            else -> {
            }
        }
        // Modes other than OTG and FILE create nothing.
        return false
    }
}
