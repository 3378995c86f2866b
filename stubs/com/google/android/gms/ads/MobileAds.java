// Stand-in for the Google Mobile Ads SDK (AdMob). No ad server is reachable: initialisation
// completes at once and every load reports "No fill", unless a test has called setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean testFill;

    private MobileAds() {}

    public static void initialize(Context context) {}

    /**
     * Calls back at once; the SDK calls back later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    /** Test use only: makes later loads succeed with a stand-in ad (true) or fail again (false). */
    public static void setTestFill(boolean fill) { testFill = fill; }

    public static boolean isTestFill() { return testFill; }
}
