package com.jalmetro.filemanager.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jalmetro.filemanager.bean.FakeAds
import com.jalmetro.filemanager.bean.HoroscopeFakeAds
import com.jalmetro.filemanager.bean.PhoneBoosterFakeAds
import com.jalmetro.filemanager.bean.QRFakeAds
import com.jalmetro.filemanager.bean.SimpleFakeAds
import com.jalmetro.filemanager.bean.TinyFakeAds
import com.jalmetro.filemanager.bean.ZenFakeAds

/**
 * In-house ad cards. Types follow AppEvent's app names: 0 Simple Scanner, 1 Daily Horoscope,
 * 2 Zen booster, 3 Phone booster, 4 QRJP, 5 Tiny File.
 */
object AdsUtils {
    private const val TYPE_COUNT = 6

    /**
     * Returns the card type for this slot and stores the next one, so the cards take turns.
     */
    fun getCurrentAdsType(adsType: String): Int {
        // The remainder brings a stored value past the last type back into range: 7 gives 1.
        val type = AppSettingManager.readFakeAdsType(adsType) % TYPE_COUNT
        // Stored under each slot's name, so every slot cycles on its own, and 5 is followed by 0.
        AppSettingManager.saveFakeAdsType((type + 1) % TYPE_COUNT, adsType)
        return type
    }

    /**
     * A type outside 0..5 gets a plain FakeAds.
     */
    fun getAdsBean(type: Int): FakeAds = when (type) {
        0 -> SimpleFakeAds()
        1 -> HoroscopeFakeAds()
        2 -> ZenFakeAds()
        3 -> PhoneBoosterFakeAds()
        4 -> QRFakeAds()
        5 -> TinyFakeAds()
        else -> FakeAds()
    }

    /**
     * Opens a Play Store search for the card's app name, in the store app if present.
     */
    fun startToGooglePlay(activity: Activity, type: Int, from: String) {
        // Encoded so that spaces and symbols in the name survive in the query string.
        val name = Uri.encode(activity.getString(getAdsBean(type).getName()))
        LogTracer.print("AdsUtils", "startToGooglePlay type=$type from=$from")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$name"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            intent.data = Uri.parse("https://play.google.com/store/search?q=$name&c=apps")
            activity.startActivity(intent)
        }
    }
}
