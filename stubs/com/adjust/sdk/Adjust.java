// Stand-in for the Adjust SDK: no attribution server; revenue reports are written to the log
// (tag "Adjust").
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {}

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i("Adjust", "trackAdRevenue " + adRevenue);
    }
}
