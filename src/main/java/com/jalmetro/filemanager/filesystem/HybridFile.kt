package com.jalmetro.filemanager.filesystem

import android.content.Context
import com.jalmetro.filemanager.utils.OTGUtil
import java.io.File

/**
 * A path together with the way it is reached (mode).
 */
open class HybridFile(val mode: OpenMode, val path: String) {

    /**
     * A path with no slash gives the whole path. A path with a trailing slash gives an empty name.
     */
    fun getName(): String = path.substringAfterLast('/')

    fun exists(context: Context): Boolean = when (mode) {
        // OTG paths are checked through the document tree without creating anything. Every other
        // mode is checked as a plain file.
        OpenMode.OTG -> OTGUtil.getDocumentFile(path, context, false) != null
        else -> File(path).exists()
    }
}
