package com.jalmetro.filemanager.utils

import android.content.Context
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.jalmetro.filemanager.filesystem.ExternalSdCardOperation

object OTGUtil {
    const val PREFIX_OTG = "otg:/"

    /**
     * The document at an OTG path ("otg:/folder/file") inside the USB tree the user has granted:
     * the first granted tree that is not on primary storage. Missing folders are created when
     * createRecursive is true. Null without a grant.
     */
    @JvmStatic
    fun getDocumentFile(path: String, context: Context, createRecursive: Boolean): DocumentFile? {
        val treeUri = context.contentResolver.persistedUriPermissions.firstOrNull {
            // Tree ids on primary storage start with "primary", so this takes the first writable
            // grant outside it.
            it.isWritePermission && !DocumentsContract.getTreeDocumentId(it.uri).startsWith("primary")
        }?.uri ?: return null
        // The "otg:/" prefix is removed, so the rest of the path is walked from the root of the
        // tree.
        return ExternalSdCardOperation.walkTree(
            DocumentFile.fromTreeUri(context, treeUri), path.removePrefix(PREFIX_OTG), createRecursive, true
        )
    }
}
