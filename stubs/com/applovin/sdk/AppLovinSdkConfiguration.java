// Stand-in for the AppLovin SDK: the configuration the SDK got at initialisation. Without a server,
// the country code is the device locale's, in lower case.
package com.applovin.sdk;

import java.util.Locale;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {}

    public String getCountryCode() {
        return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
    }
}
