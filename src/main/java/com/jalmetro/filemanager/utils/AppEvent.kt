/*
 * Sends the app's analytics events to Firebase Analytics from a single shared object. Each public
 * send method builds either one key/value pair or a Bundle of parameters, and passes it to one of
 * two private loggers, logEvent or logEventBundle. Before every event, both loggers set the same
 * three user properties (new-user flag, mediation group and days since install), and both add the
 * device time zone id as "region". Ad events also share a parameter set: ad type, mediation read
 * from AppConfig.isAdMob, connection type from netName, unit id and position. No call order is
 * required, because config, network and install values are read again on each call.
 */
package com.jalmetro.filemanager.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jalmetro.filemanager.application.AppConfig

import java.util.TimeZone

object AppEvent {
    /**
     * The index is turned into an app name by getAppName, and the caller's type string is sent
     * alongside it.
     */
    fun sendAppGuideAdClick(index: Int, type: String) {
        val appName = getAppName(index)
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("app", appName)
        logEventBundle("app_guide_ad_click", bundle)
    }

    fun sendAppGuideAdView(index: Int, type: String) {
        val appName = getAppName(index)
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("app", appName)
        logEventBundle("app_guide_ad_view", bundle)
    }

    fun sendNewUserScanView() {
        logEvent("new_user_scan_view")
    }

    /**
     * Only -1 counts as a failure. Every other value, including other negatives, is reported as
     * "success".
     */
    fun sendPullAdUnitResult(result: Int) {
        val msg: String = if (result == -1) {
            "error"
        } else {
            "success"
        }
        logEvent("pull_ad_unit", "type", msg)
    }

    fun sendMobitechRequest() {
        val bundle = Bundle()
        bundle.putString("ad_type", "native")
        bundle.putString("ad_mediation", "mobitech")
        bundle.putString("net_type", netName)
        // The word "null" here is sent as ordinary text, so reports see a real parameter value
        // rather than a missing one.
        bundle.putString("ad_unit", "null")
        bundle.putString("ad_position", "home_bottom")
        logEventBundle("mobitech_request", bundle)
    }

    fun sendMobitechFill() {
        val bundle = Bundle()
        bundle.putString("ad_type", "native")
        bundle.putString("ad_network", "mobitech")
        bundle.putString("ad_mediation", "mobitech")
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", "null")
        bundle.putString("ad_position", "home_bttom")
        logEventBundle("mobitech_fill", bundle)
    }

    fun sendMobitechImpression() {
        val bundle = Bundle()
        bundle.putString("ad_type", "native")
        bundle.putString("ad_position", "home_bottom")
        // This impression always reports zero revenue. sendEventAdDisplay instead sends the value
        // its caller passes in.
        bundle.putDouble("ad_value", 0.0)
        bundle.putString("ad_network", "mobitech")
        bundle.putString("ad_mediation", "mobitech")
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", "null")
        logEventBundle("mobitech_impression", bundle)
    }

    fun sendMobitechClick() {
        val bundle = Bundle()
        bundle.putString("ad_type", "native")
        bundle.putString("ad_position", "home_bottom")
        bundle.putString("ad_network", "mebitech")
        bundle.putString("ad_mediation", "mebitech")
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", "null")
        logEventBundle("mobitech_click", bundle)
    }

    /**
     * The caller's own Bundle is sent, and logEventBundle writes "region" into it, so the caller's
     * object is changed by this call.
     */
    fun sendAppException(b: Bundle) {
        logEventBundle("file_explorer_exception", b)
    }

    fun sendAccessUsageClick(value: String) {
        logEvent("access_usage_dialog_button_click", "button", value)
    }

    fun sendAccessUsageShow() {
        logEvent("access_usage_dialog_view")
    }

    fun sendNewUserGuideCleanClick() {
        logEvent("new_user_guide_clean_click")
    }

    fun sendNewUserGuideView() {
        logEvent("new_user_guide_view")
    }

    fun onGotInstallReferrer(url: String?) {
        // A null referrer is replaced by the text "null" because param takes a non-null String.
        logEvent("on_got_install_referrer", "url", url ?: "null")
    }

    fun sendGuideClick(value: String) {
        logEvent("guide_click", "click", value)
    }

    fun sendGuideExpose(value: String) {
        logEvent("guide_expose", "page", value)
    }

    fun sendContinuousClean() {
        logEvent("continuous_clean")
    }

    fun sendAddConnection() {
        logEvent("add_connection")
    }

    fun sendTransferStart(value: String) {
        logEvent("transfer_start", "type",  value)
    }

    fun sendRatingShow() {
        logEvent("rating_expose")
    }

    fun sendRatingClick(value: String) {
        logEvent("rating_click", "click", value)
    }

    fun sendPushClick(value: String) {
        // Push codes map to categories. "3", "6" and "9" all report "battery", and any code not
        // listed falls through to "clean". For example, "10" gives "power_disconnect" and "7"
        // gives "clean".
        val msg: String = when (value) {
            "2" -> "boost"
            "3" -> "battery"
            "4" -> "cpu"
            "5" -> "virus"
            "6" -> "battery"
            "9" -> "battery"
            "10" -> "power_disconnect"
            else -> "clean"
        }
        logEvent("push_click", "type", msg)
    }

    fun sendPushSuccess(value: String) {
        // This is the same code table as in sendPushClick, so both must be changed together when a
        // code is added.
        val msg: String = when (value) {
            "2" -> "boost"
            "3" -> "battery"
            "4" -> "cpu"
            "5" -> "virus"
            "6" -> "battery"
            "9" -> "battery"
            "10" -> "power_disconnect"
            else -> "clean"
        }
        logEvent("push_success", "type", msg)
    }

    /**
     * The numeric type maps to a label: 2 gives "native", 3 gives "banner", and any other value
     * reports "int". Position defaults to the text "null".
     */
    fun sendEventAdRequest(type: Int, unitId: String, position: String = "null") {
        val bundle = Bundle()
        var adTypeStr = "int"
        when (type) {
            2 -> adTypeStr = "native"
            3 -> adTypeStr = "banner"
        }
        var adMediationStr = "max"
        // Mediation is chosen from AppConfig.isAdMob at send time, by the same rule the loggers
        // use for the "ab_test" user property, so the event and the user property agree.
        if (AppConfig.isAdMob) {
            adMediationStr = "admob"
        }
        bundle.putString("ad_type", adTypeStr)
        bundle.putString("ad_mediation", adMediationStr)
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", unitId)
        bundle.putString("ad_position", position)
        // The named argument selects the bundle path, and adType keeps its empty default.
        sendAdRequest(bundle = bundle)
    }

    private fun sendAdRequest(adType: String = "", bundle: Bundle? = null) {
        if (bundle != null) {
            logEventBundle("ad_request", bundle)
        } else {
            logEvent("ad_request", "ad_type", adType)
        }
    }

    /**
     * This uses the same type mapping as sendEventAdRequest, and also records the filling network
     * as "ad_network".
     */
    fun sendEventAdFill(name: String, type: Int, unitId: String, position: String = "null") {
        val bundle = Bundle()
        var adTypeStr = "int"
        when (type) {
            2 -> adTypeStr = "native"
            3 -> adTypeStr = "banner"
        }
        var adMediationStr = "max"
        if (AppConfig.isAdMob) {
            adMediationStr = "admob"
        }
        bundle.putString("ad_type", adTypeStr)
        bundle.putString("ad_network", name)
        bundle.putString("ad_mediation", adMediationStr)
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", unitId)
        bundle.putString("ad_position", position)
        sendAdFill(bundle = bundle)
    }

    private fun sendAdFill(adType: String = "", bundle: Bundle? = null) {
        if (bundle != null) {
            logEventBundle("ad_fill", bundle)
        } else {
            logEvent("ad_fill", "ad_type", adType)
        }
    }

    /**
     * Here the type arrives as a string that defaults to "int", so no numeric mapping takes place.
     */
    fun sendEventAdShouldDisplay(placement: String, network: String, unitId: String, type: String = "int") {
        val bundle = Bundle()
        bundle.putString("ad_type", type)
        bundle.putString("ad_position", placement)
        bundle.putString("ad_network", network)
        var adMediationStr = "max"
        if (AppConfig.isAdMob) {
            adMediationStr = "admob"
        }
        bundle.putString("ad_mediation", adMediationStr)
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", unitId)
        sendAdShouldDisplay(bundle = bundle)
    }

    private fun sendAdShouldDisplay(adType: String = "", bundle: Bundle? = null) {
        if (bundle != null) {
            logEventBundle("ad_should_display", bundle)
        } else {
            logEvent("ad_should_display", "ad_type", adType)
        }
    }

    /**
     * revenueValue is stored as a double under "ad_value", in whatever unit the caller supplies.
     */
    fun sendEventAdDisplay(revenueValue: Double, placement: String, network: String, unitId: String, type: String = "int") {
        val bundle = Bundle()
        bundle.putString("ad_type", type)
        bundle.putString("ad_position", placement)
        bundle.putDouble("ad_value", revenueValue)
        bundle.putString("ad_network", network)
        var adMediationStr = "max"
        if (AppConfig.isAdMob) {
            adMediationStr = "admob"
        }
        bundle.putString("ad_mediation", adMediationStr)
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", unitId)
        sendAdDisplay(bundle = bundle)
    }

    private fun sendAdDisplay(position: String = "", bundle: Bundle? = null) {
        if (bundle != null) {
            logEventBundle("ad_display", bundle)
        } else {
            logEvent("ad_display", "ad_position", position)
        }
    }

    /**
     * The event is recorded as "ad_onclick", so reports must look for that name.
     */
    fun sendEventAdClick(placement: String, network: String, unitId: String, type: String = "int") {
        val bundle = Bundle()
        bundle.putString("ad_type", type)
        bundle.putString("ad_position", placement)
        bundle.putString("ad_network", network)
        var adMediationStr = "max"
        if (AppConfig.isAdMob) {
            adMediationStr = "admob"
        }
        bundle.putString("ad_mediation", adMediationStr)
        bundle.putString("net_type", netName)
        bundle.putString("ad_unit", unitId)
        sendAdClick(bundle = bundle)
    }

    private fun sendAdClick(position: String = "", bundle: Bundle? = null) {
        if (bundle != null) {
            logEventBundle("ad_onclick", bundle)
        } else {
            logEvent("ad_onclick", "ad_position", position)
        }
    }

    fun sendActionDone(value: String) {
        logEvent("action_done", "action", value)
    }

    fun sendFileButtonClick(value: String) {
        logEvent("file_button_click", "click", value)
    }

    fun sendFolderButtonClick(value: String) {
        logEvent("folder_button_click", "click", value)
    }

    fun sendHomeClick(value: String) {
        logEvent("home_click", "click", value)
    }

    fun sendToolsClick(value: String) {
        logEvent("tools_click", "click", value)
    }

    fun sendPrivateClick(value: String) {
        logEvent("private_click", "type", value)
    }

    /**
     * Import type and import source both use the event name "private_import" but with different
     * keys, so they arrive as two separate events rather than one combined event.
     */
    fun sendPrivateImportType(value: String) {
        logEvent("private_import", "type", value)
    }

    fun sendPrivateImportSource(value: String) {
        logEvent("private_import", "action", value)
    }

    fun sendResultClick(value: String) {
        logEvent("result_click", "click", value)
    }

    fun sendResultExpose(value: String) {
        logEvent("result_expose", "type", value)
    }

    fun sendOptimizeClick(value: String) {
        logEvent("optimize_click", "type", value)
    }

    fun sendPageExpose(value: String) {
        logEvent("page_expose", "page", value)
    }

    /**
     * The user properties are set before logEvent so that this event carries their current values.
     * Unlike logEvent, this path adds no "ad_mediation"; bundle builders add it themselves, and a
     * bundle passed to sendAppException gets none unless the caller included it.
     */
    private fun logEventBundle(eventName: String, bundle: Bundle) {
        KVUtils.get()?.getMap()
        bundle.putString("region", TimeZone.getDefault().id)
        val mFirebaseAnalytics: FirebaseAnalytics = Firebase.analytics
        mFirebaseAnalytics.setUserProperty("new_user", AppSettingManager.isNewUser())
        mFirebaseAnalytics.setUserProperty("ab_test", if (AppConfig.isAdMob) "admob" else "max")
        mFirebaseAnalytics.setUserProperty("active_days", installDays.toString())
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * The defaults mean an event with no parameters still carries one placeholder pair. For
     * example, sendNewUserScanView sends key-null=value-null, plus region and ad_mediation.
     */
    private fun logEvent(eventName: String, eventKey: String = "key-null", eventValue: String = "value-null") {
        KVUtils.get()?.getMap()
        val mFirebaseAnalytics = Firebase.analytics
        mFirebaseAnalytics.setUserProperty("new_user", AppSettingManager.isNewUser())
        mFirebaseAnalytics.setUserProperty("ab_test", if (AppConfig.isAdMob) "admob" else "max")
        mFirebaseAnalytics.setUserProperty("active_days", installDays.toString())
        // ParametersBuilder collects the parameters, and its bundle property gives the Bundle that
        // logEvent expects.
        val bundle = ParametersBuilder()
        bundle.param(eventKey, eventValue)
        bundle.param("region", TimeZone.getDefault().id)
        var adMediationStr: String = if (AppConfig.isAdMob) {
            "admob"
        } else {
            "max"
        }
        bundle.param("ad_mediation", adMediationStr)
        mFirebaseAnalytics.logEvent(eventName, bundle.bundle)
        // Every call through logEvent is also written to Logcat at error level, while
        // logEventBundle writes nothing there.
        Log.e("EventTest Log Event", "Event Name = $eventName" + " Event Value = $eventValue" + " \n")
    }

    /**
     * The context is taken from AppConfig.getInstance(), so system services can be looked up
     * without an Activity.
     */
    private val context: Context
        get() = AppConfig.getInstance()

    /**
     * Returns "wifi" or "mobile" for a connected network of those types. It returns the text
     * "null" when offline or on any other type, and "wifi" if the lookup throws.
     */
    val netName: String
        get() {
            return try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                if (netInfo != null && netInfo.isConnected) {
                    if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                        "wifi"
                    } else if (netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        "mobile"
                    } else {
                        "null"
                    }
                } else {
                    "null"
                }
            } catch (e: Exception) {
                "wifi"
            }
        }

    fun sendFrontStart() {
        logEvent("start_button_click")
    }

    // Days since install, or -1 when the install time can't be read
    val installDays: Int get() {
        var days = -1
        try {
            val installTime = AppSettingManager.readInstallTime()
            // The elapsed milliseconds are divided down to whole days. For example, an install 36
            // hours ago gives 129,600,000 ms, which becomes 1.5 days and is reported as 1.
            days = ((System.currentTimeMillis() - installTime) / 1000 / 3600 / 24).toInt()
        } catch (e: Exception) {
        }
        return days
    }

    /**
     * Each index from 0 to 5 names one promoted app. Any other index reports the same name as
     * index 0, so out-of-range indexes cannot be told apart in the data.
     */
    private fun getAppName(index: Int): String {
        return when (index) {
            0 -> "Simple Scanner"
            1 -> "Daily Horoscope"
            2 -> "Zen booster"
            3 -> "Phone booster"
            4 -> "QRJP"
            5 -> "Tiny File"
            else -> "Simple Scanner"
        }
    }
}
