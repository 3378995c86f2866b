package com.jalmetro.filemanager.filesystem

import android.content.Context
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException

object ExternalSdCardOperation {

    /**
     * The root of the removable volume that holds file, or null when file is on primary storage.
     */
    @JvmStatic
    fun getExtSdCardFolder(file: File, context: Context): String? {
        // The canonical path resolves links, so aliases of a volume compare equal to its root. If
        // it cannot be read, the file counts as not on a removable volume.
        val path = try {
            file.canonicalPath
        } catch (e: IOException) {
            return null
        }
        val primary = context.getExternalFilesDir(null)
        for (dir in context.getExternalFilesDirs(null)) {
            // Null entries stand for volumes that are currently unavailable. The primary directory
            // is skipped, so only secondary volumes can match.
            if (dir == null || dir == primary) continue
            // For example, "/storage/ABCD-1234/Android/data/pkg/files" gives "/storage/ABCD-1234".
            val root = dir.absolutePath.substringBefore("/Android/data")
            // The "/" suffix stops a root like "/storage/AB" from matching "/storage/ABC".
            if (path == root || path.startsWith("$root/")) return root
        }
        return null
    }

    @JvmStatic
    fun isOnExtSdCard(file: File, context: Context): Boolean = getExtSdCardFolder(file, context) != null

    /**
     * The document for file inside the SD-card tree the user has granted, creating missing folders
     * on the way (and file itself, as a folder when isDirectory). Null without a grant.
     */
    @JvmStatic
    fun getDocumentFile(file: File, isDirectory: Boolean, context: Context): DocumentFile? {
        val base = getExtSdCardFolder(file, context) ?: return null
        val volume = File(base).name
        val treeUri = context.contentResolver.persistedUriPermissions.firstOrNull {
            // The tree id's volume part, the text before ':', must equal the volume folder name,
            // and the grant must include write access.
            it.isWritePermission && DocumentsContract.getTreeDocumentId(it.uri).substringBefore(':') == volume
        }?.uri ?: return null
        val relative = file.canonicalPath.removePrefix(base)
        return walkTree(DocumentFile.fromTreeUri(context, treeUri), relative, true, isDirectory)
    }

    /**
     * Follows relative (slash-separated) down from root. Missing parts are created when create is
     * true: folders on the way, and the last part as a folder or an empty file by isDirectory.
     */
    @JvmStatic
    fun walkTree(root: DocumentFile?, relative: String, create: Boolean, isDirectory: Boolean): DocumentFile? {
        var document = root ?: return null
        // Empty parts are dropped, so a leading slash or doubled slashes are harmless. An empty
        // relative path returns root itself.
        val parts = relative.split('/').filter { it.isNotEmpty() }
        for ((i, part) in parts.withIndex()) {
            val last = i == parts.size - 1
            // Existing items are reused. A missing item without create, or a failed create, makes
            // the whole walk return null.
            document = document.findFile(part)
                ?: (if (!create) null
                else if (!last || isDirectory) document.createDirectory(part)
                else document.createFile("", part))
                ?: return null
        }
        return document
    }
}
