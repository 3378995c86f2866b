// Stand-in for Firebase Remote Config. There is no server: fetchAndActivate fails, and the getters
// give the defaults (false, 0, ""), unless a test has called setTestValues(..), which the next
// fetchAndActivate activates.
package com.google.firebase.remoteconfig;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static Map<String, String> testValues;

    private Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    /** Test use only: the values the next fetch returns; null means no server again. */
    public static void setTestValues(Map<String, String> values) { testValues = values; }

    /**
     * Ignores the settings, unlike Firebase, which keeps them, for example the minimum fetch
     * interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        if (testValues == null) {
            Log.i("FirebaseRemoteConfig", "fetch failed: no remote config server");
            return Tasks.forException(new IOException("No remote config server"));
        }
        active = new HashMap<>(testValues);
        return Tasks.forResult(true);
    }

    public boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(active.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
