// Stand-in for the Google Mobile Ads SDK (AdMob): native ad options (none are used here).
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {}

    public static class Builder {
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
