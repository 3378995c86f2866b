// Stand-in for ChipsLayoutManager's log helper: hands on to android.util.Log.
package com.dboy.chips;

public final class Log {
    private Log() {}

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
