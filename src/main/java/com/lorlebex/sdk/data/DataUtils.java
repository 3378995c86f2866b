/*
 * Wraps one private SharedPreferences file for the SDK with typed get and save helpers. Each call
 * looks the file up by name. Saves use apply(), so in-memory reads see a new value at once while
 * the disk write happens in the background.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences (sdk info expiry, desc document, extra-info fields).
 */
public class DataUtils {
    private static final String PREFS_NAME = "lorlebex_sdk";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app's uid.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
