package com.jalmetro.filemanager.bean

/**
 * Ad screen outcomes posted on the EventBus: an ad closed, the in-house ad was closed, or it sent
 * the user to Google Play.
 */
enum class AdsStatus {
    STOPPED,
    /**
     * DISMISS is for the in-house ad; STOPPED covers the other ads.
     */
    DISMISS,
    TO_GP
}
