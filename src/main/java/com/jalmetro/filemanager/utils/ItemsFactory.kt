package com.jalmetro.filemanager.utils

import com.google.gson.Gson

/** Items of the search-history screen: the stored history (a JSON list), empty when none. */
object ItemsFactory {
    private const val KEY_SEARCH_HISTORY = "key_search_history"

    fun getItems(): MutableList<String> {
        val json = KVUtils.get()?.getString(KEY_SEARCH_HISTORY) ?: return mutableListOf()
        return try {
            // Gson gives null for a JSON null; that case and malformed text both give an empty
            // list.
            Gson().fromJson(json, Array<String>::class.java)?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }
}
