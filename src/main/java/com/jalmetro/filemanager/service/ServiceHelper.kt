/*
 * Starts AppLockerService in the way that fits the ongoing-notification setting. With the toolbar
 * setting on and API 26 or higher it uses a foreground start, which obliges the service to call
 * startForeground; initOnGoingNotification does that under the same setting. Otherwise it uses a
 * plain start, and any exception, such as a refused background start, is discarded.
 */
package com.jalmetro.filemanager.service

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.LogTracer

object ServiceHelper {

    private val TAG = ServiceHelper::class.java.simpleName

    fun startService(context: Context, clazz: Class<AppLockerService>) {
        LogTracer.print(TAG, "startService")
        try {
            if (AppSettingManager.readSetValue("key_toolbar_set_value")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(Intent(context, clazz))
                } else {//API 26
                    ContextCompat.startForegroundService(context, Intent(context, clazz))
                }
            } else {
                context.startService(Intent(context, clazz))
            }
        } catch (e: Exception) {
        }
    }
}
