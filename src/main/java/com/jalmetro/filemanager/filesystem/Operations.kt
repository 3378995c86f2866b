package com.jalmetro.filemanager.filesystem

import android.content.Context
import java.io.File
import java.io.IOException

object Operations {

    /**
     * Outcome of a file operation. launchSAF asks for SD-card write access (one file, or the
     * source and target of a rename); done reports whether the operation worked.
     */
    interface ErrorCallBack {
        fun launchSAF(file: HybridFile)
        fun launchSAF(file: HybridFile, file1: HybridFile)
        fun exists(file: HybridFile)
        fun done(hFile: HybridFile, success: Boolean)
        fun invalidName(file: HybridFile)
    }

    /**
     * Creates file (a folder) inside parentFile and reports the outcome through errorCallBack. Root
     * mode is never switched on in this app, so rootMode changes nothing.
     */
    @JvmStatic
    fun mkdir(
        parentFile: HybridFile,
        file: HybridFile,
        context: Context,
        rootMode: Boolean,
        errorCallBack: ErrorCallBack
    ) {
        when {
            // Checks run in this order: a bad name is reported before a clash, and SD-card access
            // is checked only for a new name.
            !isFileNameValid(file.getName()) -> errorCallBack.invalidName(file)
            file.exists(context) -> errorCallBack.exists(file)
            // Only a plain path on the external SD card with no writable document tree asks for
            // access; everything else goes straight to mkdirs.
            file.mode == OpenMode.FILE && ExternalSdCardOperation.isOnExtSdCard(File(parentFile.path), context) &&
                ExternalSdCardOperation.getDocumentFile(File(parentFile.path), true, context) == null ->
                errorCallBack.launchSAF(file)
            else -> errorCallBack.done(file, MakeDirectoryOperation.mkdirs(context, file))
        }
    }

    @JvmStatic
    fun isFileNameValid(name: String): Boolean =
        name.isNotBlank() && name != "." && name != ".." && name.none { it in "/\\:*?\"<>|\u0000" }

    /**
     * A free name for name inside dir: name itself, else "base (1).ext", "base (2).ext" and so on.
     */
    @JvmStatic
    fun uniqueTarget(dir: File, name: String): File {
        var target = File(dir, name)
        val dot = name.lastIndexOf('.')
        // dot > 0 keeps a leading dot in base: ".nomedia" gives ".nomedia (1)", while "a.tar.gz"
        // gives "a.tar (1).gz".
        val base = if (dot > 0) name.substring(0, dot) else name
        val ext = if (dot > 0) name.substring(dot) else ""
        var i = 1
        while (target.exists()) target = File(dir, "$base (${i++})$ext")
        return target
    }

    /**
     * Copies src (a file or a whole folder) to target, which must not exist yet, or moves it when
     * move is true: a rename where the volume allows it, else copy and delete. A failed copy leaves
     * no partial target behind.
     */
    @JvmStatic
    fun transfer(src: File, target: File, move: Boolean): Boolean {
        // A rename that works needs no copy; when rename fails, as it does across volumes, this
        // falls back to copy then delete.
        if (move && src.renameTo(target)) return true
        val copied = try {
            // Errors during the copy throw and are caught below, so any failure ends in the same
            // cleanup path.
            src.copyRecursively(target, false)
        } catch (e: IOException) {
            false
        }
        if (!copied) {
            target.deleteRecursively()
            return false
        }
        // The source is deleted only after a complete copy; a plain copy returns true here.
        return !move || src.deleteRecursively()
    }
}
