/*
 * Receives full-screen ad show, show-failure, dismissal and click events; every callback has an
 * empty default.
 */
package com.jalmetro.filemanager.infc

import com.google.android.gms.ads.AdError

interface OnAdMobShowListener {
    fun onAdShowedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(adError: AdError?) {}

    fun onAdDismissedFullScreenContent() {}

    fun onAdClicked() {}
}
