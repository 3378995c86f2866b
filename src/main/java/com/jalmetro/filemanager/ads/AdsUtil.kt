/*
 * Chooses an ad unit ID for each ad slot and starts loading interstitial, native or Max ads,
 * keeping each loaded object in its own slot field. IDs come from remote-config arrays read
 * through AppSettingManager, falling back to the fixed table in getSPUnitID. Callers first call an
 * obtain or load method, which replaces that slot's object and starts its load, then later read it
 * back through the matching getter or show method. destroyAdMobInterstitialAds clears a slot by a
 * short type name. Every AdMob obtain method returns at once when AppConfig.isAdMob is false,
 * while the Max loaders have no such check.
 */
package com.jalmetro.filemanager.ads

import android.app.Activity

import android.util.Log
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.infc.CustomMaxListener
import com.jalmetro.filemanager.infc.OnAdMobInterListener
import com.jalmetro.filemanager.infc.OnAdMobNativeListener
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils

object AdsUtil {
    private var appOpenInterstitialAd: GoogleInterstitialAds? = null
    private var startAniInterstitialAd: GoogleInterstitialAds? = null
    private var antivirusInterstitialAd: GoogleInterstitialAds? = null
    private var phoneBoostInterstitialAd: GoogleInterstitialAds? = null
    private var batterySaveInterstitialAd: GoogleInterstitialAds? = null
    private var coolCpuInterstitialAd: GoogleInterstitialAds? = null
    private var junkCleanInterstitialAd: GoogleInterstitialAds? = null
    private var privateHomeInterstitialAd: GoogleInterstitialAds? = null
    private var resultNativeAd: GoogleNativeAd? = null

    /**
     * Picks the ID in this order: the new-user flag wins, otherwise the cold ad type chooses the
     * app_open_start or int_cold_start key. For example, a new user with readColdAdType true still
     * goes down the app-open path, but with the new-user ID.
     */
    fun obtainAppOpenInterstitialAds(listener: OnAdMobInterListener?, position: String, context: Activity) {
        if (!AppConfig.isAdMob) return
        val readColdAdType = AppSettingManager.readColdAdType()
        // If KVUtils.get() returns null, the comparison with true is false, so the user is treated
        // as not new.
        val unitId = if(KVUtils.get()?.getBoolean("isNewUser") == true){
            "YOUR_NEW_USER_APP_OPEN_AD_UNIT_ID"
        } else if (readColdAdType) returnAdUnitID("app_open_start")
        else returnAdUnitID("int_cold_start")

        // On the app-open path the ad is loaded through AppConfig and is not stored here, so
        // appOpenInterstitialAds keeps its previous value.
        if (readColdAdType) AppConfig.getInstance().loadAppOpenAd(context, unitId) else appOpenInterstitialAd = loadInterstitialAd(unitId, listener, position)
    }

    /**
     * Resolution order. If AdMob is off, the ID comes straight from the fixed table. If an
     * int_other_all entry exists, the cold-start and app-open keys use their own array, and every
     * other key uses int_other_all. Otherwise, if int_all is empty, the key uses its own array. If
     * int_all has entries, only keys containing native_result use their own array, and the rest
     * take int_all's first entry. For example, key int_boost with no int_other_all entry and
     * int_all = [a, b] resolves to a.
     */
    private fun returnAdUnitID(key: String): String {
        val isEmptyAllKey = AppSettingManager.readRCAdUnitIdArray("int_all").isEmpty()
        var unitID: String? = null

        // This checks only that the key exists. An existing but empty int_other_all array still
        // takes this branch, and getFirstUnitID then falls back to the fixed int_other_all ID.
        val isAllOtherKey = AppSettingManager.containsKey("int_other_all")

        if (AppConfig.isAdMob) {
            unitID = if (isAllOtherKey) {
                when (key) {
                    "int_cold_start" -> getFirstUnitID(key)
                    "app_open_start" -> getFirstUnitID(key)
                    else -> getFirstUnitID("int_other_all")
                }
            } else {
                if (isEmptyAllKey) getFirstUnitID(key) else when (key) {
                    "native_result" -> getFirstUnitID(key)
                    else -> {
                        if (key.indexOf("native_result") > -1) {
                            getFirstUnitID(key)
                        } else {
                            AppSettingManager.readRCAdUnitIdArray("int_all").firstOrNull() ?: "YOUR_INT_OTHER_ALL_AD_UNIT_ID"
                        }
                    }
                }
            }
        } else {
            unitID = getSPUnitID(key)
        }
        return unitID
    }

    /**
     * Returns the first remote entry for the key. An empty array or any exception while reading
     * falls back to the fixed table for the same key.
     */
    private fun getFirstUnitID(key: String): String {
        return try {
            val readRCAdUnitIdArray = AppSettingManager.readRCAdUnitIdArray(key)
            readRCAdUnitIdArray.firstOrNull() ?: getSPUnitID(key)
        } catch (e: Exception) {
            getSPUnitID(key)
        }
    }

    /**
     * A fixed lookup table keyed by slot name. Unmatched keys that contain native_result, such as
     * native_result_2, map to the native result ID, and every other unmatched key maps to the
     * clean interstitial ID.
     */
    fun getSPUnitID(type: String): String {
        return when (type) {
            "int_other_all" -> "YOUR_INT_OTHER_ALL_AD_UNIT_ID"
            "app_open_start" -> "YOUR_APP_OPEN_START_AD_UNIT_ID"
            "native_result" -> "YOUR_NATIVE_RESULT_AD_UNIT_ID"
            "int_virus" -> "YOUR_INT_VIRUS_AD_UNIT_ID"
            "int_boost" -> "YOUR_INT_BOOST_AD_UNIT_ID"
            "int_battery" -> "YOUR_INT_BATTERY_AD_UNIT_ID"
            "int_cool_cpu" -> "YOUR_INT_COOL_CPU_AD_UNIT_ID"
            "int_clean" -> "YOUR_INT_CLEAN_AD_UNIT_ID"
            "int_private_home" -> "YOUR_INT_PRIVATE_HOME_AD_UNIT_ID"
            "int_newuser_scan" -> "YOUR_INT_NEWUSER_SCAN_AD_UNIT_ID"
            "int_cold_start" -> "YOUR_INT_COLD_START_AD_UNIT_ID"
            "max_banner_main" -> "YOUR_MAX_BANNER_MAIN_AD_UNIT_ID"
            "max_native_complete" -> "YOUR_MAX_NATIVE_COMPLETE_AD_UNIT_ID"
            "max_cold_start" -> "YOUR_MAX_COLD_START_AD_UNIT_ID"
            "max_custom_other" -> "YOUR_MAX_CUSTOM_OTHER_AD_UNIT_ID"
            else -> {
                when {
                    type.indexOf("native_result") > -1 -> "YOUR_NATIVE_RESULT_AD_UNIT_ID"
                    else -> "YOUR_INT_CLEAN_AD_UNIT_ID"
                }
            }
        }
    }

    val appOpenInterstitialAds get() = appOpenInterstitialAd

    fun obtainStartAniInterstitialAds(listener: OnAdMobInterListener? = null, position: String) {
        if (!AppConfig.isAdMob) return
        startAniInterstitialAd = loadInterstitialAd(returnAdUnitID("int_newuser_scan"), listener, position)
    }

    val startAniInterstitialAds get() = startAniInterstitialAd

    fun obtainAntivirusInterstitialAds(listener: OnAdMobInterListener? = null, position: String) {
        if (!AppConfig.isAdMob) return
        antivirusInterstitialAd = loadInterstitialAd(returnAdUnitID("int_virus"), listener, position)
    }

    fun getAntivirusInterstitialAds() = antivirusInterstitialAd

    fun obtainPhoneBoostInterstitialAds(listener: OnAdMobInterListener? = null, position: String) {
        if (!AppConfig.isAdMob) return
        phoneBoostInterstitialAd = loadInterstitialAd(returnAdUnitID("int_boost"), listener, position)
    }

    fun getPhoneBoostInterstitialAds() = phoneBoostInterstitialAd

    fun obtainBatterySaveInterstitialAds(listener: OnAdMobInterListener? = null, position: String) {
        if (!AppConfig.isAdMob) return
        batterySaveInterstitialAd = loadInterstitialAd(returnAdUnitID("int_battery"), listener, position)
    }

    fun getBatterySaveInterstitialAds() = batterySaveInterstitialAd

    fun obtainCoolCpuInterstitialAds(listener: OnAdMobInterListener? = null, position: String) {
        if (!AppConfig.isAdMob) return
        coolCpuInterstitialAd = loadInterstitialAd(returnAdUnitID("int_cool_cpu"), listener, position)
    }

    fun getCoolCpuInterstitialAds() = coolCpuInterstitialAd

    fun obtainJunkCleanInterstitialAds(listener: OnAdMobInterListener? = null, position: String) {
        if (!AppConfig.isAdMob) return
        junkCleanInterstitialAd = loadInterstitialAd(returnAdUnitID("int_clean"), listener, position)
    }

    fun getJunkCleanInterstitialAds() = junkCleanInterstitialAd

    /**
     * No listener is passed, so this load reports to no callback.
     */
    fun obtainPrivateHomeSaveInterstitialAds(position: String) {
        if (!AppConfig.isAdMob) return
        privateHomeInterstitialAd = loadInterstitialAd(returnAdUnitID("int_private_home"), position = position)
    }

    fun getPrivateHomeInterstitialAds() = privateHomeInterstitialAd

    /**
     * Each call creates a new GoogleInterstitialAds and starts its load. The caller stores it in a
     * slot, which drops the reference to whatever object that slot held before.
     */
    private fun loadInterstitialAd(id: String, listener: OnAdMobInterListener? = null, position: String) =
        GoogleInterstitialAds(id).apply { loadAd(listener, position, id) }

    private fun loadNativeAd(id: String, listener: OnAdMobNativeListener?) = GoogleNativeAd().apply { loadNativeAd(listener, id) }

    fun obtainResultNativeAd(listener: OnAdMobNativeListener?) {
        if (!AppConfig.isAdMob) return
        resultNativeAd = loadNativeAd(returnAdUnitID("native_result"), listener)
    }

    fun getResultNativeAd() = resultNativeAd

    /**
     * These type names differ from the remote-config keys. Unknown names are ignored, and the
     * app-open, start-animation and native slots are never cleared here.
     */
    fun destroyAdMobInterstitialAds(type: String) {
        when (type) {
            "clean" -> junkCleanInterstitialAd = null
            "antivirus" -> antivirusInterstitialAd = null
            "memory" -> phoneBoostInterstitialAd = null
            "battery" -> batterySaveInterstitialAd = null
            "cpu" -> coolCpuInterstitialAd = null
            "int_private" -> privateHomeInterstitialAd = null
        }
    }

    /**
     * Type 0 loads an interstitial and type 1 creates a native ad. Any other value only constructs
     * the object without starting a load.
     */
    private fun obtainMaxXAd(id: String, activity: Activity, listener: CustomMaxListener?, type: Int = 0) = MaxInterstitialAds(id).apply {
        when (type) {
            0 -> loadAd(activity, listener)
            1 -> createNativeAd(id, activity, listener)
        }
    }

    private var otherMaxAds: MaxInterstitialAds? = null
    fun getMaxXAd2Other() = otherMaxAds

    fun loadMaxAds2Other(activity: Activity, listener: CustomMaxListener?) = realLoadMaxOther(activity, listener)

    /**
     * This method and realLoadMaxCold both lock the AdsUtil object, so they never run at the same
     * time. loadMaxAds2Complete takes no lock.
     */
    @Synchronized
    private fun realLoadMaxOther(activity: Activity, listener: CustomMaxListener?) {
        returnAdUnitID("max_custom_other").apply {
            Log.e("MaxInterstitialAds", "ID = $this")
            otherMaxAds = obtainMaxXAd(this, activity, listener)
        }
    }

    /**
     * Does nothing if no Other ad has been loaded yet.
     */
    fun showMaxOtherAds(placement: String, listener: CustomMaxListener? = null) {
        getMaxXAd2Other()?.showAd(placement, listener)
    }

    private var completeMaxAds: MaxInterstitialAds? = null

    /**
     * Uses type 1, so this slot holds a Max native ad rather than an interstitial.
     */
    fun loadMaxAds2Complete(activity: Activity, listener: CustomMaxListener?) {
        returnAdUnitID("max_native_complete").apply {
            Log.e("MaxInterstitialAds", "ID = $this")
            completeMaxAds = obtainMaxXAd(this, activity, listener, 1)
        }
    }

    private var coldMaxAds: MaxColdManager? = null

    fun loadMaxAds2Cold(activity: Activity, listener: CustomMaxListener?) {
        realLoadMaxCold(activity, listener)
    }

    @Synchronized
    private fun realLoadMaxCold(activity: Activity, listener: CustomMaxListener?) {
        // coldMaxAds is assigned before loadAd runs, so getMaxXAd2Cold returns the new manager
        // even while its load is still in progress.
        MaxColdManager(returnAdUnitID("max_cold_start")).apply {
            coldMaxAds = this
            loadAd(activity, listener)
        }
    }

    fun getMaxXAd2Cold() = coldMaxAds

    /**
     * Does nothing when loadMaxAds2Cold has never been called.
     */
    fun showMaxColdAds(placement: String, listener: CustomMaxListener? = null) {
        getMaxXAd2Cold()?.showAd(placement, listener)
    }
}
