// Stand-in for the AppLovin SDK (MAX). No ad server is reachable: initialisation completes at once
// and every load reports "No fill" (code 204), unless a test has called setTestFill(true).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static boolean testFill;

    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public boolean isInitialized() { return initialized; }

    public String getMediationProvider() { return mediationProvider; }

    public void setMediationProvider(String provider) { mediationProvider = provider; }

    /**
     * Calls back at once; the SDK initialises in the background and calls back later.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onSdkInitialized(configuration);
    }

    public AppLovinSdkConfiguration getConfiguration() { return configuration; }

    /** Test use only: makes later loads succeed with a stand-in ad (true) or fail again (false). */
    public static void setTestFill(boolean fill) { testFill = fill; }

    public static boolean isTestFill() { return testFill; }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
