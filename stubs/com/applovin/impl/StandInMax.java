// Stand-in only (no such class in the AppLovin MAX SDK): the ad and error objects the stand-ins
// report, and delivery of results on the main looper like the real SDK.
package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class StandInMax {
    public static final int NO_FILL = 204;
    public static final int AD_NOT_READY = -24;

    private StandInMax() {}

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }

            @Override public String getMessage() { return message; }
        };
    }

    /** A test-fill ad: network "AppLovin", no revenue. */
    public static MaxAd ad(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }

            @Override public MaxAdFormat getFormat() { return format; }

            @Override public String getNetworkName() { return "AppLovin"; }

            @Override public String getNetworkPlacement() { return ""; }

            @Override public String getPlacement() { return null; }

            // Fixed values: a real ad reports its own network and revenue, but here revenue is
            // always 0.0.
            @Override public double getRevenue() { return 0.0; }

            @Override public String getRevenuePrecision() { return "undefined"; }
        };
    }
}
