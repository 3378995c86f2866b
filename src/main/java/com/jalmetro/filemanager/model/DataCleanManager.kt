/*
 * Deletes files and directory trees on disk and converts between byte counts and strings such as
 * "1.50KB", using 1024 as the step between units. All three methods are stateless companion
 * functions on a class that cannot be instantiated. getFormatSize and sizeToLong roughly invert
 * each other: sizeToLong parses the unit suffixes that getFormatSize writes, but the two-decimal
 * rounding loses precision.
 */
package com.jalmetro.filemanager.model

import android.text.TextUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Helpers for deleting files and converting file sizes.
 */
class DataCleanManager private constructor() {
    companion object {
        private val TAG = DataCleanManager::class.java.simpleName

        /**
         * Delete files from a folder.
         *
         * @param filePath Path of the folder
         * @param deleteThisPath True if want to delete the folder too
         */
        fun deleteFolderFile(filePath: String, deleteThisPath: Boolean) {
            // An empty path does nothing. Any exception during the walk is caught and printed, so
            // a partial delete leaves the remaining files in place and the method still returns
            // normally.
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    val file = File(filePath)
                    if (file.exists()) {
                        if (file.isDirectory) {
                            val files = file.listFiles()
                            // Children are always removed with deleteThisPath true, so the whole
                            // subtree is emptied before this level decides whether to remove
                            // itself. Passing deleteThisPath false keeps only the top folder.
                            files?.filterNotNull()?.forEach {
                                deleteFolderFile(it.absolutePath, true)
                            }
                        }
                        if (deleteThisPath) {
                            if (!file.isDirectory) {
                                file.delete()
                            } else {
                                val files = file.listFiles()
                                // A directory is removed only if the recursion left it empty, so
                                // one undeletable child keeps all of its ancestors on disk.
                                if (files.isEmpty()) {
                                    file.delete()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Get the size in the proper representation.
         *
         * @param sizeInLong Size as long
         */
        fun getFormatSize(sizeInLong: Long): String {
            // Each step divides by 1024 and stops at the first unit under 1024. For example, 1536
            // gives 1.5 and "1.50KB", and 500 gives "500B" with no decimals. 1024^4 reaches 1024
            // after three steps and is divided once more into "1.00TB".
            var size = sizeInLong.toDouble()
            if (size < 0) {
                return "Invalid Size"
            }

            if (size < 1024) {
                return "$sizeInLong" + "B"
            } else {
                size /= 1024
            }

            if (size < 1024) {
                // Going through size.toString() rounds the shortest decimal text of the double
                // HALF_UP to two places, so 1.005 becomes "1.01".
                return BigDecimal(size.toString()).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "KB"
            } else {
                size /= 1024
            }

            if (size < 1024) {
                return BigDecimal(size.toString()).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "MB"
            } else {
                size /= 1024
            }

            return if (size < 1024) {
                BigDecimal(size.toString()).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "GB"
            } else {
                BigDecimal(size / 1024).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "TB"
            }
        }

        /**
         * Convert a string size with units to long
         *
         * @param sizeString Size with units to convert
         */
        fun sizeToLong(sizeString: String): Long {
            return try {
                // Any comma yields 0. Strings with no known suffix and numbers that fail to parse
                // also yield 0, the latter through the catch below.
                if (sizeString.indexOf(",") > -1) 0
                else when {
                    // TB, GB, MB and KB all end in B, so the plain B case must stay last.
                    // Otherwise "1.5KB" would lose only its B, leaving "1.5K", which fails to
                    // parse and returns 0. As ordered, "1.50KB" gives 1.5 * 1024 = 1536.
                    sizeString.endsWith("TB") -> {
                        val size: Double = sizeString.replace("TB", "").toDouble()
                        (size * 1024 * 1024 * 1024 * 1024).toLong()
                    }
                    sizeString.endsWith("GB") -> {
                        val size: Double = sizeString.replace("GB", "").toDouble()
                        (size * 1024 * 1024 * 1024).toLong()
                    }
                    sizeString.endsWith("MB") -> {
                        val size: Double = sizeString.replace("MB", "").toDouble()
                        (size * 1024 * 1024).toLong()
                    }
                    sizeString.endsWith("KB") -> {
                        val size: Double = sizeString.replace("KB", "").toDouble()
                        (size * 1024).toLong()
                    }
                    sizeString.endsWith("B") -> {
                        sizeString.replace("B", "").toDouble().toLong()
                    }
                    else -> 0
                }
            } catch (exception: Exception) {
                0
            }
        }
    }
}
