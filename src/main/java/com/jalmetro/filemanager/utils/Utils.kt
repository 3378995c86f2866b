package com.jalmetro.filemanager.utils

import android.content.Context
import android.os.Build
import android.os.storage.StorageVolume
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.io.File

object Utils {

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.625 gives 26.25 + 0.5, so 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    /**
     * The root folder of volume. Before API 30 (and for a volume that reports none) it is read
     * through the hidden getPathFile().
     */
    @JvmStatic
    fun getVolumeDirectory(volume: StorageVolume): File {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, directory is null for a volume that is not mounted.
            volume.directory?.let { return it }
        }
        // Reflection errors are not caught and reach the caller.
        return volume.javaClass.getMethod("getPathFile").invoke(volume) as File
    }
}
