/*
 * Supplies the antivirus notification's ids, strings and images to BaseNotificationManager and
 * adjusts its content view. Its notification id 96 and request code 9004 differ from the boost
 * manager's 97 and 9002, so the two notifications can be shown together and their PendingIntents
 * do not replace each other. The channel id is shared, so both post to one channel.
 */
package com.jalmetro.filemanager.notification

import android.content.Context
import android.widget.RemoteViews
import com.jalmetro.filemanager.R

class AntivirusNotificationManager(private val context: Context) :
    BaseNotificationManager(context) {
    override fun getNotificationChannelName(): String {
        return "Antivirus"
    }

    override fun getNotificationChannelId(): String {
        return "Protect Your Phone"
    }

    override fun getPendingIntentRequestCode(): Int {
        return 9004
    }

    override fun getPendingIntentAction(): String {
        return "intent_action_notification_message_antivirus"
    }

    override fun getTipsTextStringId(): Int {
        return R.string.notification_tips_antivirus
    }

    override fun getActionButtonStringId(): Int {
        return R.string.notification_action_antivirus
    }

    override fun getMainImageResourceId(): Int {
        return R.drawable.notification_antivirus
    }

    override fun getNotificationId(): Int {
        return 96
    }

    override fun getRemoteViewLayoutId(): Int {
        return R.layout.jc
    }

    override fun getRemoteViews(): RemoteViews {
        // Calling super first fills the shared layout and close button. The root click set there
        // with clickType 0 is then replaced below by clickType 5, which opens
        // AntivirusScanActivity and records the antivirus time when this view is built.
        val remoteViews = super.getRemoteViews()
        remoteViews.setTextViewText(
            R.id.tv_app_name,
            context.getString(R.string.app_name_alite)
        )
        remoteViews.setImageViewResource(
            R.id.ivLogo,
            R.mipmap.logo
        )
        val messageTips = context.getString(getTipsTextStringId())
        remoteViews.setTextViewText(R.id.message_tips, messageTips)
        val actionButtonText = context.getString(getActionButtonStringId())
        remoteViews.setTextViewText(R.id.action_button, actionButtonText)
        remoteViews.setOnClickPendingIntent(
            R.id.root_wrapper, getActivityPendingIntent(
                getPendingIntentRequestCode(),
                getPendingIntentAction(),
                5
            )
        )
        return remoteViews
    }
}
