// Stand-in for the Google Mobile Ads SDK (AdMob): the state passed to the init listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
