/*
 * Broadcast entry point that passes the received intent, which may be null, to NotificationUtil so
 * it can cancel the notification that intent describes.
 */
package com.jalmetro.filemanager.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalmetro.filemanager.utils.NotificationUtil

class NotificationCancelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        NotificationUtil.cancelNotificationViaIntent(intent)
    }


}
