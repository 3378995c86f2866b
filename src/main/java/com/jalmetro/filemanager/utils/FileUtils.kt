package com.jalmetro.filemanager.utils

import java.io.File

object FileUtils {
    /**
     * Bytes of every file under [dir], walking sub-folders; a plain file gives its own length and
     * an unreadable folder counts as 0.
     */
    fun getTotalSizeOfFilesInDir(dir: File): Long {
        if (dir.isFile) return dir.length()
        // listFiles gives null for a path that is missing or cannot be read, and that counts as 0.
        return dir.listFiles()?.sumOf { getTotalSizeOfFilesInDir(it) } ?: 0L
    }
}
