/*
 * Turns paid-revenue reports from AdMob ad types and AppLovin MAX impressions into analytics
 * events, and keeps two running revenue totals in persisted settings. putPaidEvent attaches an
 * OnPaidEventListener to an AdMob ad, or logs a MaxAd right away. Each path reports to Firebase,
 * some also report to Adjust, and all of them end in cumulativeTotalPrice. That method adds the
 * micros value to a rolling one-day total, whose tier thresholds come from the map loaded from
 * KVUtils and fire one event each per window. It also adds the value to a second total that emits
 * Total_Ads_Revenue_001 each time it reaches 10,000. Amounts are divided by rates from an embedded
 * table keyed by currency code.
 */
package com.jalmetro.filemanager.ads

import android.os.Bundle
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.KVUtils
import com.jalmetro.filemanager.utils.LogTracer

object PaidEventUtil {
    /**
     * Loaded once, when the object is first used. It holds the topNNThreshold values that
     * taichiOneDayEvent compares against. When it is null, the one-day tier events are skipped
     * entirely, while both totals are still saved.
     */
    private val map: MutableMap<String, Any?>? = KVUtils.get()?.getMap()

    /**
     * Units of each currency per one US dollar, with USD at 1. getExchangeRate parses this text on
     * every lookup, and a code missing from it falls back to a rate of 1.
     */
    private val exchangeRatesJson =
        "{\n" +
            "  \"data\": {\n" +
            "    \"USD\": 1,\n" +
            "    \"AED\": 3.6725,\n" +
            "    \"AFN\": 80.2119,\n" +
            "    \"ALL\": 103.3096,\n" +
            "    \"AMD\": 491.6560,\n" +
            "    \"ANG\": 1.7900,\n" +
            "    \"AOA\": 643.9994,\n" +
            "    \"ARS\": 96.9715,\n" +
            "    \"AUD\": 1.3604,\n" +
            "    \"AWG\": 1.7900,\n" +
            "    \"AZN\": 1.6988,\n" +
            "    \"BAM\": 1.6628,\n" +
            "    \"BBD\": 2.0000,\n" +
            "    \"BDT\": 84.8299,\n" +
            "    \"BGN\": 1.6638,\n" +
            "    \"BHD\": 0.3760,\n" +
            "    \"BIF\": 1975.3271,\n" +
            "    \"BMD\": 1.0000,\n" +
            "    \"BND\": 1.3567,\n" +
            "    \"BOB\": 6.8882,\n" +
            "    \"BRL\": 5.2213,\n" +
            "    \"BSD\": 1.0000,\n" +
            "    \"BTN\": 74.2654,\n" +
            "    \"BWP\": 11.1726,\n" +
            "    \"BYN\": 2.5071,\n" +
            "    \"BZD\": 2.0000,\n" +
            "    \"CAD\": 1.2498,\n" +
            "    \"CDF\": 1985.7545,\n" +
            "    \"CHF\": 0.9226,\n" +
            "    \"CLP\": 771.9278,\n" +
            "    \"CNY\": 6.4776,\n" +
            "    \"COP\": 3910.6791,\n" +
            "    \"CRC\": 621.7790,\n" +
            "    \"CUC\": 1.0000,\n" +
            "    \"CUP\": 25.7500,\n" +
            "    \"CVE\": 93.7438,\n" +
            "    \"CZK\": 21.6730,\n" +
            "    \"DJF\": 177.7210,\n" +
            "    \"DKK\": 6.3426,\n" +
            "    \"DOP\": 56.9857,\n" +
            "    \"DZD\": 135.4295,\n" +
            "    \"EGP\": 15.6884,\n" +
            "    \"ERN\": 15.0000,\n" +
            "    \"ETB\": 44.9648,\n" +
            "    \"EUR\": 0.8503,\n" +
            "    \"FJD\": 2.0798,\n" +
            "    \"FKP\": 0.7226,\n" +
            "    \"FOK\": 6.3426,\n" +
            "    \"GBP\": 0.7226,\n" +
            "    \"GEL\": 3.1095,\n" +
            "    \"GGP\": 0.7226,\n" +
            "    \"GHS\": 6.0125,\n" +
            "    \"GIP\": 0.7226,\n" +
            "    \"GMD\": 51.9513,\n" +
            "    \"GNF\": 9755.4521,\n" +
            "    \"GTQ\": 7.7455,\n" +
            "    \"GYD\": 209.0603,\n" +
            "    \"HKD\": 7.7795,\n" +
            "    \"HNL\": 23.7535,\n" +
            "    \"HRK\": 6.4056,\n" +
            "    \"HTG\": 95.7107,\n" +
            "    \"HUF\": 301.7304,\n" +
            "    \"IDR\": 14474.6671,\n" +
            "    \"ILS\": 3.2354,\n" +
            "    \"IMP\": 0.7226,\n" +
            "    \"INR\": 74.2656,\n" +
            "    \"IQD\": 1458.0456,\n" +
            "    \"IRR\": 41947.9670,\n" +
            "    \"ISK\": 126.0325,\n" +
            "    \"JMD\": 154.5614,\n" +
            "    \"JOD\": 0.7090,\n" +
            "    \"JPY\": 110.4354,\n" +
            "    \"KES\": 109.1161,\n" +
            "    \"KGS\": 84.6496,\n" +
            "    \"KHR\": 4074.9336,\n" +
            "    \"KID\": 1.3604,\n" +
            "    \"KMF\": 418.2553,\n" +
            "    \"KRW\": 1162.1974,\n" +
            "    \"KWD\": 0.2996,\n" +
            "    \"KYD\": 0.8333,\n" +
            "    \"KZT\": 424.9867,\n" +
            "    \"LAK\": 9594.6255,\n" +
            "    \"LBP\": 1507.5000,\n" +
            "    \"LKR\": 199.2178,\n" +
            "    \"LRD\": 171.6702,\n" +
            "    \"LSL\": 14.7423,\n" +
            "    \"LYD\": 4.5240,\n" +
            "    \"MAD\": 8.9714,\n" +
            "    \"MDL\": 17.7483,\n" +
            "    \"MGA\": 3879.3797,\n" +
            "    \"MKD\": 52.5087,\n" +
            "    \"MMK\": 1646.9831,\n" +
            "    \"MNT\": 2842.9769,\n" +
            "    \"MOP\": 8.0129,\n" +
            "    \"MRU\": 36.0880,\n" +
            "    \"MUR\": 42.5508,\n" +
            "    \"MVR\": 15.3624,\n" +
            "    \"MWK\": 811.0522,\n" +
            "    \"MXN\": 19.9275,\n" +
            "    \"MYR\": 4.2333,\n" +
            "    \"MZN\": 63.8193,\n" +
            "    \"NAD\": 14.7423,\n" +
            "    \"NGN\": 424.1916,\n" +
            "    \"NIO\": 35.1417,\n" +
            "    \"NOK\": 8.8512,\n" +
            "    \"NPR\": 118.8246,\n" +
            "    \"NZD\": 1.4258,\n" +
            "    \"OMR\": 0.3845,\n" +
            "    \"PAB\": 1.0000,\n" +
            "    \"PEN\": 4.0920,\n" +
            "    \"PGK\": 3.5210,\n" +
            "    \"PHP\": 50.4654,\n" +
            "    \"PKR\": 163.8707,\n" +
            "    \"PLN\": 3.9068,\n" +
            "    \"PYG\": 6956.4247,\n" +
            "    \"QAR\": 3.6400,\n" +
            "    \"RON\": 4.1844,\n" +
            "    \"RSD\": 100.1834,\n" +
            "    \"RUB\": 73.5487,\n" +
            "    \"RWF\": 1006.5877,\n" +
            "    \"SAR\": 3.7500,\n" +
            "    \"SBD\": 7.9447,\n" +
            "    \"SCR\": 14.1770,\n" +
            "    \"SDG\": 444.5382,\n" +
            "    \"SEK\": 8.6850,\n" +
            "    \"SGD\": 1.3567,\n" +
            "    \"SHP\": 0.7226,\n" +
            "    \"SLL\": 10294.5692,\n" +
            "    \"SOS\": 578.0902,\n" +
            "    \"SRD\": 21.4118,\n" +
            "    \"SSP\": 177.6390,\n" +
            "    \"STN\": 20.8291,\n" +
            "    \"SYP\": 1455.5761,\n" +
            "    \"SZL\": 14.7423,\n" +
            "    \"THB\": 33.1037,\n" +
            "    \"TJS\": 11.3099,\n" +
            "    \"TMT\": 3.4979,\n" +
            "    \"TND\": 2.7891,\n" +
            "    \"TOP\": 2.2441,\n" +
            "    \"TRY\": 8.5821,\n" +
            "    \"TTD\": 6.7843,\n" +
            "    \"TVD\": 1.3604,\n" +
            "    \"TWD\": 27.8202,\n" +
            "    \"TZS\": 2316.0745,\n" +
            "    \"UAH\": 26.7384,\n" +
            "    \"UGX\": 3529.2450,\n" +
            "    \"UYU\": 43.5322,\n" +
            "    \"UZS\": 10671.4839,\n" +
            "    \"VES\": 4100547.7956,\n" +
            "    \"VND\": 22857.5924,\n" +
            "    \"VUV\": 111.4398,\n" +
            "    \"WST\": 2.5608,\n" +
            "    \"XAF\": 557.6738,\n" +
            "    \"XCD\": 2.7000,\n" +
            "    \"XDR\": 0.7041,\n" +
            "    \"XOF\": 557.6738,\n" +
            "    \"XPF\": 101.4523,\n" +
            "    \"YER\": 250.3586,\n" +
            "    \"ZAR\": 14.7424,\n" +
            "    \"ZMW\": 19.2832\n" +
            "  }\n" +
            "}"
    private val TAG = PaidEventUtil::class.java.simpleName

    /**
     * Dispatches on the runtime type of ad. AdMob types get a listener that reports later, when
     * the SDK delivers a paid event, while a MaxAd is reported immediately. The id is used only by
     * the native path; the other types read adUnitId from the ad itself. An ad of any other type
     * is ignored. Any exception while attaching or logging is swallowed, so the caller never sees
     * a failure.
     */
    fun <T> putPaidEvent(
        ad: T,
        id: String,
    ) {
        LogTracer.print(TAG, "putPaidEvent")
        try {
            if (ad is RewardedAd) {
                putRewardedPaidEvent(ad)
            } else if (ad is InterstitialAd) {
                putInterstitialPaidEvent(ad)
            } else if (ad is NativeAd) {
                putNativePaidEvent(ad, id)
            } else if (ad is AppOpenAd) {
                putAppOpenPaidEvent(ad)
            } else if (ad is RewardedInterstitialAd) {
                putRewardedInterstitialPaidEvent(ad)
            } else if (ad is MaxAd) {
                putMaxPaidEvent(ad)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Each paid event on a native ad goes through three steps in order: it is sent to Adjust,
     * logged to Firebase as app_ad_impression with the caller's unit id, and added to the running
     * totals. A missing responseInfo gives an empty AdapterClass rather than an error.
     */
    private fun putNativePaidEvent(
        ad: NativeAd,
        id: String,
    ) {
        ad.setOnPaidEventListener { adValue ->
            sendAdmobAdjust(adValue)
            Firebase.analytics.logEvent("app_ad_impression") {
                param("ad_platform", "Admob")
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", id)
                param("AdapterClass", ad.responseInfo?.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    /**
     * Unlike the native and interstitial paths, this listener sends nothing to Adjust and leaves
     * out ad_platform. It only logs to Firebase and updates the totals.
     */
    private fun putAppOpenPaidEvent(ad: AppOpenAd) {
        ad.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent("app_ad_impression") {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", ad.adUnitId)
                param("AdapterClass", ad.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    /**
     * Converts micros to whole currency units for Adjust, so 2,500 micros becomes 0.0025. If
     * setRevenue throws, the revenue object is still tracked, just without an amount.
     */
    private fun sendAdmobAdjust(value: AdValue) {
        val adRevenue = AdjustAdRevenue("admob_sdk")
        try {
            adRevenue.setRevenue(value.valueMicros / 1000000.0, value.currencyCode)
        } catch (_: Exception) {
        }
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * Same sequence as the native path, except that the unit id comes from the ad itself.
     */
    private fun putInterstitialPaidEvent(ad: InterstitialAd) {
        ad.setOnPaidEventListener { adValue ->
            sendAdmobAdjust(adValue)
            Firebase.analytics.logEvent("app_ad_impression") {
                param("ad_platform", "Admob")
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", ad.adUnitId)
                param("AdapterClass", ad.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    /**
     * Logs to Firebase and updates the totals without Adjust. It then writes the raw currency and
     * micros to the error log under the tag papaya.
     */
    private fun putRewardedInterstitialPaidEvent(ad: RewardedInterstitialAd) {
        ad.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent("app_ad_impression") {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", ad.adUnitId)
                param("AdapterClass", ad.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
            Log.e("papaya", "Currency:${adValue.currencyCode} ++++++++ Value:${adValue.valueMicros}")
        }
    }

    /**
     * Firebase and the totals only, matching the app open path.
     */
    private fun putRewardedPaidEvent(ad: RewardedAd) {
        ad.setOnPaidEventListener { adValue ->
            Firebase.analytics.logEvent("app_ad_impression") {
                param("valueMicros", adValue.valueMicros)
                param("currencyCode", adValue.currencyCode)
                param("precisionType", adValue.precisionType.toString())
                param("AdUnitId", ad.adUnitId)
                param("AdapterClass", ad.responseInfo.mediationAdapterClassName ?: "")
            }
            cumulativeTotalPrice(adValue.valueMicros, adValue.currencyCode)
        }
    }

    /**
     * Reports the impression synchronously, unlike the AdMob paths. ad.revenue is a Double in
     * currency units, yet it is logged under valueMicros as it is. The currencyCode sent comes
     * from the AppLovin configuration's countryCode. Two events are logged: app_ad_impression, in
     * the same shape as the AdMob ones, and ad_impression, with ad_platform Max and the revenue
     * tagged USD.
     */
    private fun putMaxPaidEvent(ad: MaxAd) {
        LogTracer.print(TAG, "putPaidEventMax")
        val revenue = ad.revenue
        val currencyCode =
            AppLovinSdk.getInstance(AppConfig.getInstance()).configuration.countryCode
        val adapterClass = ad.networkName
        val adUnitId = ad.adUnitId
        val adFormatDisplayName = ad.format.displayName
        val networkPlacement = ad.networkPlacement
        val revenuePrecision = ad.revenuePrecision
        Firebase.analytics.logEvent("app_ad_impression") {
            param("valueMicros", revenue)
            param("currencyCode", currencyCode)
            param("precisionType", "")
            param("AdUnitId", adUnitId)
            param("AdapterClass", adapterClass)
            param("networkPlacement", networkPlacement)
        }
        Firebase.analytics.logEvent("ad_impression") {
            param("ad_platform", "Max")
            param("ad_source", adapterClass)
            param("ad_format", adFormatDisplayName)
            param("ad_unit_name", adUnitId)
            param("value", revenue)
            param("currency", "USD")
            param("precision", revenuePrecision)
            param("valueMicros", revenue)
            param("currencyCode", currencyCode)
            param("precisionType", "")
            param("AdUnitId", adUnitId)
            param("AdapterClass", adapterClass)
            param("networkPlacement", networkPlacement)
        }
        // Scales the Double revenue to micros like AdMob's valueMicros, so 0.002 becomes 2000.
        cumulativeTotalPrice((revenue * 1000000).toLong(), currencyCode)
    }

    /**
     * Builds an Adjust revenue record for a MAX impression. The amount is always tagged USD, and
     * the network, unit and placement are attached before tracking. Unlike putMaxPaidEvent, it
     * touches neither Firebase nor the running totals.
     */
    fun sendMaxRevenueAdjust(
        amount: Double,
        networkName: String,
        adUnitId: String,
        placement: String,
    ) {
        val adRevenue = AdjustAdRevenue("applovin_max_sdk")
        adRevenue.setRevenue(amount, "USD")
        adRevenue.setAdRevenueNetwork(networkName)
        adRevenue.setAdRevenueUnit(adUnitId)
        adRevenue.setAdRevenuePlacement(placement)
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * Synchronized on the object, so two paid events arriving together can't both read the same
     * stored total and lose one addition. The totals, the window start and the tier flags live in
     * AppSettingManager, so they persist across launches.
     */
    @Synchronized
    private fun cumulativeTotalPrice(
        valueMicros: Long,
        currencyCode: String,
    ) {
        val oneDayValue = AppSettingManager.readTaichiOneDayValue()
        val currentTimeMillis = System.currentTimeMillis()
        val windowStart = AppSettingManager.read24h()
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. Once the stored window start is older than that,
        // the window restarts with this event's value as its total and all five tier flags
        // cleared; no tier check runs for that first value. Otherwise the value is added and the
        // new total is checked against the tiers.
        if ((currentTimeMillis - windowStart) > (24 * 60 * 60 * 1000)) {
            AppSettingManager.saveTaichiOneDayValue(valueMicros)

            // The per-tier flags are how taichiOneDayEvent tells which tiers already fired in this
            // window. Clearing them here lets the next window's crossings be logged again.
            AppSettingManager.saveThreshold("50", false)
            AppSettingManager.saveThreshold("40", false)
            AppSettingManager.saveThreshold("30", false)
            AppSettingManager.saveThreshold("20", false)
            AppSettingManager.saveThreshold("10", false)

            // Saved last, so the window start moves only after the total and flags have been
            // reset.
            AppSettingManager.save24h(currentTimeMillis)
        } else {
            val newValue = oneDayValue + valueMicros
            AppSettingManager.saveTaichiOneDayValue(newValue)
            taichiOneDayEvent(newValue, currencyCode)
        }


        // A second running total, separate from the one-day window and never reset by it. Example:
        // a stored 7,000 plus 5,000 gives 12,000, which reaches 10,000. So 12,000 divided by the
        // currency's rate is logged, and the 2,000 above the mark is kept as the new starting
        // value. Below 10,000, the sum is simply saved.
        val troasTotal = AppSettingManager.readTaichiTroasValue() + valueMicros
        if (troasTotal < 10000L) {
            AppSettingManager.saveTaichiTroasValue(troasTotal)
        } else {
            val carriedOver = troasTotal - 10000L
            // Long divided by Float gives a Float. For USD the rate is 1, so 12,000 stays
            // 12,000.0. If the division yields 0, the raw total joined to the currency code is
            // sent instead, as in 12000_USD.
            val convertValue: Float = troasTotal / getExchangeRate(currencyCode)
            Firebase.analytics.logEvent("Total_Ads_Revenue_001") {
                param("currency", "USD")
                param(
                    "valueMicros",
                    if (convertValue == 0f) {
                        "${troasTotal}_$currencyCode"
                    } else {
                        "$convertValue"
                    },
                )
            }

            // The excess over 10,000 carries into the next round rather than being dropped.
            AppSettingManager.saveTaichiTroasValue(carriedOver)
        }
    }

    /**
     * Converts the one-day total by the currency's rate and compares it against the five
     * thresholds from map, in order from top50 to top10. A tier that is reached and has no saved
     * flag gets its flag set and its event logged, so each tier fires at most once per window. A
     * total that passes several unflagged tiers in one call fires all of them. Example: with
     * top50Threshold 0.1 and top40Threshold 0.2, a converted revenue of 0.15 fires only
     * AdLTV_OneDay_Top50Percent.
     */
    private fun taichiOneDayEvent(
        value: Long,
        currencyCode: String,
    ) {
        if (map == null) return

        val keyArray =
            arrayListOf(
                "top50Threshold",
                "top40Threshold",
                "top30Threshold",
                "top20Threshold",
                "top10Threshold",
            )
        // value is in micros and is not scaled down here. For EUR, 1,700 micros becomes 1,700 /
        // 0.8503, about 1,999.3.
        val revenue = value.toDouble() / getExchangeRate(currencyCode)

        for (key in keyArray) {
            // Reset for each key, so a tier that is already flagged leaves it empty and logs
            // nothing.
            var eventName = ""
            val threshold = map[key] as Double
            if (revenue >= threshold) {
                when (key) {
                    "top50Threshold" -> {
                        if (!AppSettingManager.readThreshold("50")) {
                            AppSettingManager.saveThreshold("50")
                            eventName = "AdLTV_OneDay_Top50Percent"
                        }
                    }

                    "top40Threshold" -> {
                        if (!AppSettingManager.readThreshold("40")) {
                            AppSettingManager.saveThreshold("40")
                            eventName = "AdLTV_OneDay_Top40Percent"
                        }
                    }

                    "top30Threshold" -> {
                        if (!AppSettingManager.readThreshold("30")) {
                            AppSettingManager.saveThreshold("30")
                            eventName = "AdLTV_OneDay_Top30Percent"
                        }
                    }

                    "top20Threshold" -> {
                        if (!AppSettingManager.readThreshold("20")) {
                            AppSettingManager.saveThreshold("20")
                            eventName = "AdLTV_OneDay_Top20Percent"
                        }
                    }

                    "top10Threshold" -> {
                        if (!AppSettingManager.readThreshold("10")) {
                            AppSettingManager.saveThreshold("10")
                            eventName = "AdLTV_OneDay_Top10Percent"
                        }
                    }
                }
                // An empty name means this tier either was not reached or already fired in the
                // current window.
                if (eventName.isNotEmpty()) {
                    logTaichiOneDayEvent(eventName, currencyCode, threshold)
                }
            }
        }
    }

    /**
     * Logs the tier event with the crossed threshold as its value, not the actual revenue, and
     * always tags the currency as USD.
     */
    private fun logTaichiOneDayEvent(
        eventName: String,
        currencyCode: String,
        value: Double,
    ) {
        val bundle = Bundle()
        bundle.putDouble("value", value)
        bundle.putString("currency", "USD")

        Firebase.analytics.logEvent(eventName, bundle)
    }

    /**
     * Gson target for exchangeRatesJson. data defaults to an empty map and is filled by Gson from
     * the JSON's data object.
     */
    class ExchangeRatesBean {
        val data: Map<String, Float> = emptyMap()
    }

    /**
     * Looks up a currency's rate by parsing the embedded JSON again on each call. For example, JPY
     * returns 110.4354. An unknown code yields null, the !! then throws, and the catch returns 1f.
     * Amounts in such a currency therefore pass through unconverted.
     */
    private fun getExchangeRate(currency: String): Float {
        return try {
            Gson().fromJson(exchangeRatesJson, ExchangeRatesBean::class.java).data[currency]!!
        } catch (_: Exception) {
            1f
        }
    }
}
