/*
 * Initializes the Google Mobile Ads SDK when the app starts, through the AndroidX App Startup
 * library.
 */
package com.jalmetro.filemanager.jetpack

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.ads.MobileAds

class AdMobInitialize : Initializer<Boolean> {
    private val tag: String = AdMobInitialize::class.java.simpleName

    override fun create(context: Context): Boolean {
        MobileAds.initialize(context)
        return true
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
