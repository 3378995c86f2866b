/*
 * Stores the app's settings, counters, timestamps and flags as key/value pairs in the store
 * returned by KVUtils.get(). Every public method goes through the private typed helpers at the
 * bottom, either on a fixed key or on a key built from a caller-supplied suffix. The helpers that
 * write use !!, so they throw if KVUtils.get() returns null, while the helpers that read return
 * their default in that case. The counter methods read the current value and then write it back
 * plus one, so the first save stores 1.
 */
package com.jalmetro.filemanager.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

object AppSettingManager {

    fun saveAdmobOrMax(isAdmob: Boolean) { saveBoolean(isAdmob, "key_admob_max") }

    /**
     * Returns true until a value has been saved.
     */
    fun readAdmobOrMax() = readBoolean("key_admob_max", true)

    fun saveFCMToken(value: String) { saveString(value, "key_fcm_token") }

    fun saveColdAdType(coldAdType: Boolean) { saveBoolean(coldAdType, "key_cold_ad_type") }

    fun readColdAdType(): Boolean { return readBoolean("key_cold_ad_type") }

    /**
     * Stores the result of MyDateUtils.currentDayZero(), not System.currentTimeMillis().
     */
    fun saveInstallTime() { saveLong(MyDateUtils.currentDayZero(), "key_install_time") }

    /**
     * Returns -1 when no install time has been saved, so callers can tell that it was never
     * recorded.
     */
    fun readInstallTime() = readLong("key_install_time", -1L)

    //各类广告位 fake ads
    // unknown types fall back to the native slot
    fun saveFakeAdsType(type: Int, adsType: String) {
        val key = when (adsType) {
            "banner" -> "key_fake_ads_banner"
            "int" -> "key_fake_ads_inter"
            else -> "key_fake_ads_native"
        }
        saveInt(type, key)
    }

    /**
     * This mapping must match the one in saveFakeAdsType exactly, or reads will miss the stored
     * key. Any other adsType, such as "native", reads the native slot.
     */
    fun readFakeAdsType(adsType: String): Int {
        val key = when (adsType) {
            "banner" -> "key_fake_ads_banner"
            "int" -> "key_fake_ads_inter"
            else -> "key_fake_ads_native"
        }
        // Returns 0 when nothing has been saved for that slot.
        return readInt(key)
    }

    //结束充电
    fun saveChargingPct(pct: Int) {
        saveInt(pct, "key_charging_pct")
    }

    fun saveChargingTime() {
        saveLong(System.currentTimeMillis(), "key_charging_time")
    }

    //push from

    fun savePushFrom(pushFrom: Int) { saveInt(pushFrom, "key_push_from") }

    /**
     * Returns -1 when no value has been saved.
     */
    fun readPushFrom() = readInt("key_push_from", -1)

    fun savePushAppCount(appCount: Int) {
        saveInt(appCount, "key_push_app_count")
    }

    /**
     * Defaults to 1, not 0, when no value has been saved.
     */
    fun readPushAppCount() = readInt("key_push_app_count", 1)

    fun readIsAddShortCutShown() = readBoolean("key_is_add_shortcut_shown", false)

    fun saveAddShortCutShown() { saveBoolean(true, "key_is_add_shortcut_shown") }

    fun saveCleanUpDayFirst(value: String) { saveString(value, "clean_up_first_day") }

    /**
     * The default is built on each call as the current date, then "&", then the current millis,
     * and it is not written back. readString falls back to that default, so the !! does not throw
     * here.
     */
    fun readCleanUpDayFirst(): String = readString("clean_up_first_day", "${MyDateUtils.getCurrentDate()}&${System.currentTimeMillis()}")!!

    fun saveMobitechRC(show: Boolean) { saveBoolean(show, "if_show_mobitech") }

    fun readMobitechRC() = readBoolean("if_show_mobitech", true)

    //获取广告deviceid

    fun saveDeviceADID(value: String) { saveString(value, "deviceid") }

    /**
     * Returns an empty string when no ID has been saved.
     */
    fun readDeviceADID(): String = readString("deviceid", "")!!

    fun saveScreenOnTimer(time: Long) { saveLong(time, "screen_on_timer") }

    fun readScreenOnTimer() = readLong("screen_on_timer", -1)

    fun saveLastTemperature(temperature: Int) { saveInt(temperature, "lastTemperature") }

    /**
     * Returns 33 when no value has been saved.
     */
    fun readLastTemperature() = readInt("lastTemperature", 33)

    /**
     * The caller's key is used as is, so it shares the key space with the fixed keys in this
     * object.
     */
    fun saveRemoteConfigCon(key: String, number: Int) { saveInt(number, key) }

    fun readRemoteConfigCon(key: String) = readInt(key, -1)

    // 记录需要删除ad id的数组
    fun removeRCAdUnitId(key: String) { removeValue(key) }

    /**
     * Appends value to a JSON string array stored under key. For example, a missing key gives
     * ["a"], and saving "b" next gives ["a","b"]. A value already in the list is added again. If
     * anything throws, the whole entry is removed.
     */
    fun saveRCAdUnitIdArray(key: String, value: String) {
        try {
            val jsonArray = readRCAdUnitIdArray(key)
            val gson = Gson()
            val jsonString = if (jsonArray == null || jsonArray.isEmpty()) {
                gson.toJson(arrayListOf(value))
            } else {
                jsonArray.add(value)
                gson.toJson(jsonArray)
            }
            saveString(jsonString, key)
        } catch (e: Exception) {
            removeValue(key)
        }
    }

    /**
     * Returns an empty list when the key is missing, when the stored string is empty, or when
     * parsing throws, because the exception is swallowed.
     */
    fun readRCAdUnitIdArray(key: String): ArrayList<String> {
        var result: ArrayList<String> = ArrayList()
        try {
            // This reads the store directly with a null default instead of using readString, so a
            // missing key gives null here.
            val jsonString = KVUtils.get()?.getString(key, null)
            if (jsonString == null) {
                result = ArrayList()
            } else if (jsonString.isEmpty()) {
                result = ArrayList()
            } else {
                result = Gson().fromJson<ArrayList<String>>(
                    jsonString,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Uses the same key space and default (-1) as readRemoteConfigCon, so both return the same
     * value for a given key.
     */
    fun readRemoteConfigHour(key: String) = readInt(key, -1)

    fun saveLastRemoteConfigParam(time: Long) { saveLong(time, "last_rc_param") }

    /**
     * Returns 0 when no value has been saved.
     */
    fun readLastRemoteConfigParam() = readLong("last_rc_param", 0L)

    //测试用户标识
    fun saveCurrentUserTestState(state: Int) { saveInt(state, "test_user_state") }

    /**
     * Returns 0 when no state has been saved.
     */
    fun readCurrentUserTestState() = readInt("test_user_state", 0)

    //用于查询是否是新用户
    fun isNewUser(): String {
        // The answer is "false" only when the stored value equals
        // MyDateUtils.getCurrentMonthOrDay("day") right now. An empty or different value gives
        // "true". So a user counts as new again once the current day value no longer matches the
        // last saveCurrentDayLogIn.
        val log = readCurrentDayLogIn()
        return if (log.isEmpty()) "true" else if (log == MyDateUtils.getCurrentMonthOrDay("day")) "false" else "true"
    }

    /**
     * Gives "" both when the key is missing and when the store is null.
     */
    private fun readCurrentDayLogIn() = KVUtils.get()?.getString("dayLogIn", "") ?: ""

    fun saveCurrentDayLogIn() {
        KVUtils.get()!!.putString("dayLogIn", MyDateUtils.getCurrentMonthOrDay("day"))
    }

    //应用等级来这里读取
    fun readRatingResult() = readInt("RATING_TYPE_", -1)

    fun saveRatingResult(type: Int) { saveInt(type, "RATING_TYPE_") }

    /**
     * The key is "FIRST_RATING_" plus the caller's key, so "home" reads "FIRST_RATING_home".
     * Returns 0 when unset.
     */
    fun readFirstRating(key: String) = readInt("FIRST_RATING_$key", 0)

    fun saveFirstRating(key: String, count: Int) { saveInt(count, "FIRST_RATING_$key") }

    /**
     * Returns false when unset. Calling saveThreshold with no second argument sets it to true.
     */
    fun readThreshold(key: String) = readBoolean("KEY_THRESHOLD_$key", false)

    fun saveThreshold(key: String, boolean: Boolean = true) { saveBoolean(boolean, "KEY_THRESHOLD_$key") }

    fun save24h(time: Long) { saveLong(time, "one_day_time") }

    fun read24h() = readLong("one_day_time", 0L)

    /**
     * Stores the pair as one string joined by "====", so ("q","a") is saved as "q====a".
     */
    fun saveQuestionAndAnswer1(question: String, answer: String) { saveString("$question====$answer", "key_question_answer_1") }

    /**
     * Returns an empty string when nothing has been saved. The same holds for slots 2 and 3.
     */
    fun readQuestionAndAnswer1() = readString("key_question_answer_1", "")!!

    fun saveQuestionAndAnswer2(question: String, answer: String) { saveString("$question====$answer", "key_question_answer_2") }

    fun readQuestionAndAnswer2() = readString("key_question_answer_2", "")!!

    fun saveQuestionAndAnswer3(question: String, answer: String) { saveString("$question====$answer", "key_question_answer_3") }

    fun readQuestionAndAnswer3() = readString("key_question_answer_3", "")!!

    //手势码

    fun savePrivateFilePatternMd5(patternMd5: String) {
        // The string is stored exactly as passed. No hashing happens here.
        saveString(patternMd5, "key_app_locker_pattern_md5")
    }

    fun readPrivateFilePatternMd5(): String {
        return readString("key_app_locker_pattern_md5", "") ?: ""
    }

    //记录app安装到现在打开的次数
    fun saveAppLaunchCount() { saveInt(readAppLaunchCount() + 1, "key_app_launch_count") }

    /**
     * Returns 0 before the first launch is counted.
     */
    fun readAppLaunchCount() = readInt("key_app_launch_count", 0)
    //记录app安装到现在打开的次数

    //Cpu
    fun saveCoolCpuCount() { saveInt(readCoolCpuCount() + 1, "key_cool_cpu_count") }

    /**
     * Each of these counters starts at 0, and its save method adds 1 to the value it reads.
     */
    fun readCoolCpuCount() = readInt("key_cool_cpu_count", 0)
    //清理内存

    fun saveCleanCount() { saveInt(readCleanCount() + 1, "key_clean_count") }

    fun readCleanCount() = readInt("key_clean_count", 0)

    //杀毒

    fun saveAntivirusCount() { saveInt(readAntivirusCount() + 1, "key_antivirus_count") }

    fun readAntivirusCount() = readInt("key_antivirus_count", 0)

    fun saveSaveBatteryCount() {
        saveInt(readSaveBatteryCount() + 1, "key_save_battery_count")
    }

    fun readSaveBatteryCount() = readInt("key_save_battery_count", 0)

    fun saveBoostCount() {
        saveInt(readBoostCount() + 1, "key_boost_count")
    }

    fun readBoostCount() = readInt("key_boost_count", 0)

    /**
     * Values are stored as Long, and both reads below return 0 when nothing has been saved.
     */
    fun saveTaichiTroasValue(troasValue: Long) { saveLong(troasValue, "key_taichi_troas_cache") }

    fun readTaichiTroasValue() = readLong("key_taichi_troas_cache", 0L)

    fun saveTaichiOneDayValue(revenue: Long) { saveLong(revenue, "key_taichi_one_day_cache") }

    fun readTaichiOneDayValue() = readLong("key_taichi_one_day_cache", 0L)

    fun saveLastUseLorleBexDayOfYear() {
        // Stores only the day of the year (1 to 366). The year is not stored.
        saveInt(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), "key_last_use_trust_look_day_of_year")
    }

    fun readIsTodayLorleBexUsed(): Boolean {
        val last = readInt("key_last_use_trust_look_day_of_year", -1)
        // A value of -1 means a day was never saved, so this counts as not used today.
        if (last == -1) return false
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        return today == last
    }

    //Cpu

    fun saveLastCoolCpuTime() {
        // This and the other "last time" keys below store epoch millis. Their reads return 0 when
        // nothing has been saved.
        saveLong(System.currentTimeMillis(), "key_last_cool_cpu_time")
    }

    fun readLastCoolCpuTime() = readLong("key_last_cool_cpu_time", 0L)

    //Cpu

    //杀毒
    fun saveLastAntivirusTime() {
        saveLong(System.currentTimeMillis(), "key_last_antivirus_time")
    }

    fun readLastAntivirusTime() = readLong("key_last_antivirus_time", 0L)
    //杀毒

    //Boost
    fun saveLastBoostTime() {
        saveLong(System.currentTimeMillis(), "key_last_boost_time")
    }


    fun readLastBoostTime() = readLong("key_last_boost_time", 0L)

    //Boost

    //clean
    fun saveLastCleanTime() {
        saveLong(System.currentTimeMillis(), "key_last_clean_time")
    }

    fun readLastCleanTime() = readLong("key_last_clean_time", 0L)

    //clean

    //charging
    fun saveLastNotificationChargingTime() {
        saveLong(System.currentTimeMillis(), "key_notification_charging_protect")
    }

    fun readLastNotificationChargingTime() = readLong("key_notification_charging_protect", 0L)
    //charging

    //清理通知
    fun saveLastCleanAppTimeStamp(timeStamp: Long, packageName: String) {
        // Each package name gets its own key, formed by appending the name to the fixed prefix.
        KVUtils.get()!!.putLong("key_last_clean_app_time_stamp_$packageName", timeStamp)
    }

    /**
     * Returns 0 when the store is null or no timestamp exists for that package.
     */
    fun readLastCleanAppTimeStamp(packageName: String) = KVUtils.get()?.getLong("key_last_clean_app_time_stamp_$packageName", 0L) ?: 0L
    //清理通知

    //记录使用优化时间
    fun saveLastOptimisationTime(key: String = "APP_LAST_TIME_BOOST") {
        // The default key covers boost. Passing other keys lets callers track the last time for
        // other features separately.
        saveLong(System.currentTimeMillis(), key)
    }

    fun readLastOptimisationTime(key: String = "APP_LAST_TIME_BOOST") = readLong(key, 0L)
    //记录使用优化时间

    fun saveSetValue(bool: Boolean, key: String) { saveBoolean(bool, key) }

    /**
     * Defaults to true, unlike the private readBoolean, which defaults to false.
     */
    fun readSetValue(key: String): Boolean { return readBoolean(key, true) }

    fun saveFinger(boolean: Boolean) { saveBoolean(boolean, "finger_bool") }

    fun readFinger() = readBoolean("finger_bool", false)

    /**
     * The write helpers use !!, so they throw a NullPointerException if KVUtils.get() returns
     * null. The read helpers return their default instead.
     */
    private fun saveBoolean(value: Boolean, key: String) {
        KVUtils.get()!!.putBoolean(key, value)
    }

    private fun readBoolean(key: String, default: Boolean = false): Boolean {
        return KVUtils.get()?.getBoolean(key, default) ?: default
    }

    private fun saveString(value: String, key: String) {
        KVUtils.get()!!.putString(key, value)
    }

    /**
     * The return type is nullable, but the elvis fallback means a non-null default always comes
     * back when the store gives nothing.
     */
    private fun readString(key: String, default: String): String? {
        return KVUtils.get()?.getString(key, default) ?: default
    }

    private fun saveInt(value: Int, key: String) {
        KVUtils.get()!!.putInt(key, value)
    }

    private fun saveLong(value: Long, key: String) {
        KVUtils.get()!!.putLong(key, value)
    }

    private fun readLong(key: String, default: Long) = KVUtils.get()?.getLong(key, default) ?: default

    /**
     * If no default is passed, a missing key reads as 0.
     */
    private fun readInt(key: String, default: Int = 0) = KVUtils.get()?.getInt(key, default) ?: default

    /**
     * Does nothing when the store is null.
     */
    private fun removeValue(key: String) {
        KVUtils.get()?.remove(key)
    }

    /**
     * Returns false when the store is null.
     */
    fun containsKey(key: String) = KVUtils.get()?.contains(key) ?: false
}
