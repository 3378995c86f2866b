package com.jalmetro.filemanager.utils

import android.os.Build

/**
 * Tells the vendor ROM apart by the device maker, e.g. for the notification icon style.
 */
object Rom {
    fun isMiui() = isMaker("xiaomi", "redmi", "poco")

    fun isEmui() = isMaker("huawei", "honor")

    fun isOppo() = isMaker("oppo", "realme", "oneplus")

    fun isVivo() = isMaker("vivo", "iqoo")

    private fun isMaker(vararg names: String): Boolean {
        // Maker and brand are joined and matched by substring, so a name found in either field
        // counts.
        val maker = "${Build.MANUFACTURER} ${Build.BRAND}".lowercase()
        return names.any { maker.contains(it) }
    }
}
