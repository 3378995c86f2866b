/*
 * Static helpers for the cloud scan code. They read the API key from the app's manifest meta-data
 * and build the StatInfo values for a list of requested stat names. They also provide a two-place
 * letter and digit rotation, which getAndroidId applies and decryptString reverses.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.StatInfo;

import java.util.ArrayList;
import java.util.List;

public class CloudUtil extends Utility {

    /**
     * Reads the com.lorlebex.ApiKey meta-data entry. The initial value is returned when the
     * package lookup fails, or when the app has no meta-data at all, because the null Bundle
     * raises the NullPointerException caught below. Bundle.getString gives null when meta-data
     * exists but lacks this key, so callers can receive either result.
     */
    protected static String getLorlebexApiKey(Context context) {
        String apiKey = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            apiKey = bundle.getString("com.lorlebex.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TL", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("TL", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return apiKey;
    }

    /**
     * Maps each requested stat name to a StatInfo. Only "device_id" is recognised; it is stored
     * under the name "di" with getAndroidId's value. Unknown names are skipped, and so are values
     * that come out null or empty, so the result may be shorter than stats or empty. A name
     * repeated in stats produces repeated entries.
     */
    protected static List<StatInfo> collectExtraInfo(Context context, List<String> stats) {

        List<StatInfo> result = new ArrayList<StatInfo>();
        for (String stat : stats) {
            StatInfo statInfo = null;
            switch (stat) {
                case "device_id":
                    statInfo = new StatInfo("di");
                    statInfo.setStatValue(getAndroidId(context));
                    break;
                default:
                    break;
            }
            if (statInfo != null && statInfo.getStatValue() != null && !statInfo.getStatValue().isEmpty()) {
                result.add(statInfo);
            }
        }

        return result;
    }

    /**
     * Ignores context and always rotates the same fixed literal. Lowercase letters move two places
     * forward, wrapping within a–z, and digits move two forward, wrapping within 0–9. For example,
     * 'y' becomes 'a' and '9' becomes '1'. Other characters are copied unchanged.
     */
    public static String getAndroidId(Context context) {
        String aid = "11111111";

        String androidId = aid.toLowerCase();
        StringBuffer sbAndroidId = new StringBuffer();
        for (int i = 0, length = androidId.length(); i < length; i++) {
            char origin = androidId.charAt(i);
            char changed = origin;

            if (origin >= 'a' && origin <= 'z') {
                changed = (char) (origin + 2);
                // Wraps overflow back into the alphabet: 'z' + 2 lands past 'z', so subtracting 26
                // gives 'b'.
                if (changed > 'z') {
                    changed -= 26;
                }
            }
            // No character is both a letter and a digit, so at most one of the two shifts applies.
            if (origin >= '0' && origin <= '9') {
                changed = (char) (origin + 2);
                if (changed > '9') {
                    changed -= 10;
                }
            }
            sbAndroidId.append(changed);
        }
        return sbAndroidId.toString();
    }

    /**
     * Reverses getAndroidId's rotation by moving letters and digits two places back with
     * wrap-around; for example, 'a' becomes 'y' and '1' becomes '9'. Input is lowercased first, so
     * uppercase letters come back lowercase. A null argument throws NullPointerException.
     */
    public static String decryptString(String encrypted) {
        String androidId = encrypted.toLowerCase();
        StringBuffer sbAndroidId = new StringBuffer();
        for (int i = 0, length = androidId.length(); i < length; i++) {
            char origin = androidId.charAt(i);
            char changed = origin;

            if (origin >= 'a' && origin <= 'z') {
                changed = (char) (origin - 2);
                if (changed < 'a') {
                    changed += 26;
                }
            }

            if (origin >= '0' && origin <= '9') {
                changed = (char) (origin - 2);
                if (changed < '0') {
                    changed += 10;
                }
            }

            sbAndroidId.append(changed);
        }

        return sbAndroidId.toString();
    }
}
