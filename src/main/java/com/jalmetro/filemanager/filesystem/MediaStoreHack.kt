package com.jalmetro.filemanager.filesystem

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File
import java.io.IOException

/**
 * On KitKat an app may not write to removable storage directly, but the media store may: a
 * placeholder entry inside the folder makes the media store create the folder, and the entry is
 * then removed again.
 */
object MediaStoreHack {

    @JvmStatic
    @Throws(IOException::class)
    fun mkdir(context: Context, file: File): Boolean {
        // An existing path counts as made only if it is a folder, and the media store is then not
        // touched.
        if (file.exists()) return file.isDirectory
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, File(file, "placeholder.jpg").absolutePath)
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
            ?: throw IOException("The media store refused ${file.path}")
        // The placeholder row is deleted at once; the folder it caused stays, and that folder is
        // what the return checks.
        resolver.delete(uri, null, null)
        return file.isDirectory
    }
}
