/*
 * Remembers, in process-wide static state, the last configuration and density seen, so each call
 * reports whether locale, screen layout, UI mode or density changed since the previous call;
 * recycle forgets both.
 */
package com.jalmetro.filemanager.utils;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

public class InterestingConfigChange {
    private static Configuration lastConfiguration = new Configuration();

    public static boolean isConfigChanged(Resources resources) {
        int diff = lastConfiguration.updateFrom(resources.getConfiguration());
        boolean densityChanged = lastDensity != resources.getDisplayMetrics().densityDpi;
        lastDensity = resources.getDisplayMetrics().densityDpi;
        boolean configChanged = (diff & (ActivityInfo.CONFIG_LOCALE | ActivityInfo.CONFIG_SCREEN_LAYOUT | ActivityInfo.CONFIG_UI_MODE)) != 0;
        return densityChanged || configChanged;
    }

    /**
     * Starting at -1 makes the first call after startup or recycle report a density change.
     */
    private static int lastDensity = -1;

    public static void recycle() {
        lastConfiguration = new Configuration();
        lastDensity = -1;
    }
}
