/*
 * Sends debug log lines, writing a null message as "null".
 */
package com.jalmetro.filemanager.utils

import android.util.Log

object LogTracer {
    fun print(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }
}
