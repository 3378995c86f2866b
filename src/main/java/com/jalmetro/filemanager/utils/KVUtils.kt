/*
 * Wraps typed reads and writes of one private preferences file in a single process-wide instance,
 * and stores a whole map as one JSON string under a fixed key.
 */
package com.jalmetro.filemanager.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Key/value store over one SharedPreferences file. get() is null until init runs in
 * AppConfig.onCreate. The map is kept as JSON, so its numbers read back as Double.
 */
class KVUtils private constructor(context: Context) {
    /**
     * Built from the application context by init, so the instance can be held for the life of the
     * process.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    /**
     * apply writes to disk in the background; a read right after already sees the new value.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int = 0) = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long = 0L) = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun contains(key: String) = prefs.contains(key)

    fun setMap(map: Map<String, Any?>) = putString(KEY_MAP, Gson().toJson(map))

    fun getMap(): MutableMap<String, Any?>? {
        // Null when no map has been stored yet.
        val json = getString(KEY_MAP) ?: return null
        return Gson().fromJson(json, object : TypeToken<MutableMap<String, Any?>>() {}.type)
    }

    companion object {
        private const val FILE_NAME = "kv_store"
        private const val KEY_MAP = "kv_rc_map"

        /**
         * Volatile so threads other than the one that ran init see the instance; calling init
         * again replaces it.
         */
        @Volatile
        private var instance: KVUtils? = null

        fun init(context: Context) {
            instance = KVUtils(context.applicationContext)
        }

        fun get(): KVUtils? = instance
    }
}
