package com.jalmetro.filemanager.network

import com.jalmetro.filemanager.utils.KVUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client for ApiCenter on the base address chosen at construction time:
 * the ad-unit service after setBASEUrl(), the IP service after setIpUrl(). Both addresses are
 * settings (KVUtils keys below); unset, they point at the local stand-in server.
 */
class HttpEngine {
    /**
     * The address is read once, when the engine is built; a later setIpUrl() or settings change
     * affects only engines built after it.
     */
    private val apiCenter: ApiCenter = Retrofit.Builder()
        .baseUrl(currentUrl())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiCenter::class.java)

    fun getApiCenter(): ApiCenter = apiCenter

    companion object {
        const val KEY_BASE_URL = "key_http_base_url"
        const val KEY_IP_URL = "key_http_ip_url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
        const val DEFAULT_IP_URL = "http://127.0.0.1:8089/ip/"

        /**
         * Volatile, so a flag set on one thread is seen by an engine built on another.
         */
        @Volatile
        private var useIpUrl = false

        fun setBASEUrl() {
            useIpUrl = false
        }

        fun setIpUrl() {
            useIpUrl = true
        }

        private fun currentUrl(): String = if (useIpUrl) {
            // A stored address must end with "/", or Retrofit's baseUrl throws.
            KVUtils.get()?.getString(KEY_IP_URL) ?: DEFAULT_IP_URL
        } else {
            KVUtils.get()?.getString(KEY_BASE_URL) ?: DEFAULT_BASE_URL
        }
    }
}
