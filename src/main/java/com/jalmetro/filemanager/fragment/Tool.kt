package com.jalmetro.filemanager.fragment

import com.google.gson.Gson
import com.jalmetro.filemanager.network.HttpEngine
import com.jalmetro.filemanager.utils.KVUtils
import io.mobitech.content.model.mobitech.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches content documents over the HTTP API when the content SDK has none, and hands the first
 * one (or null, which hides the card) to HomeFragment on the main thread.
 */
object Tool {
    /** Setting for the content API's address; the request keeps its own path and query. */
    const val KEY_CONTENT_URL = "key_content_url"

    /**
     * Gson fills documents from the JSON key "documents"; a missing key leaves it null.
     */
    private class Documents(val documents: List<Document>?)

    suspend fun loadMobContent(url: URL, fragment: HomeFragment) {
        val document = try {
            val base = KVUtils.get()?.getString(KEY_CONTENT_URL) ?: HttpEngine.DEFAULT_BASE_URL
            val connection = URL(URL(base), url.file).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            try {
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                Gson().fromJson(body, Documents::class.java)?.documents?.firstOrNull()
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Any failure, including an HTTP error status or bad JSON, becomes null and hides the
            // card.
            null
        }
        withContext(Dispatchers.Main) { fragment.showContentNative(document) }
    }
}
