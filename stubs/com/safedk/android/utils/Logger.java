// Stand-in for SafeDK's logger: writes the line to the log (tag "SafeDK").
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
