package com.jalmetro.filemanager.database

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The list order chosen in the sort dialog, saved as "sortby": 0-3 name, last modified, size,
 * type ascending, 4-7 the same descending. The one order applies to every folder, whatever path.
 */
object SortHandler {
    const val KEY_SORT = "sortby"

    /**
     * path is not used, so every folder gets the same order. A missing or non-numeric value gives
     * 0, name ascending.
     */
    @JvmStatic
    fun getSortType(context: Context, path: String): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SORT, "0")?.toIntOrNull() ?: 0
}
