/*
 * Supplies the boost notification's values to BaseNotificationManager and shows appCount both in
 * the message and in the click intent. Its view reuses the shared layout from super, then rewrites
 * the title, logo, tips, action button and root click.
 */
package com.jalmetro.filemanager.notification

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.jalmetro.filemanager.R

class BoostNotificationManager(private val context: Context, private val appCount: Int) :
    BaseNotificationManager(context) {
    override fun getNotificationChannelName(): String {
        return "Boost phone"
    }

    override fun getNotificationChannelId(): String {
        return "Protect Your Phone"
    }

    override fun getPendingIntentRequestCode(): Int {
        return 9002
    }

    override fun getPendingIntentAction(): String {
        return "intent_action_notification_message_boost"
    }

    override fun getTipsTextStringId(): Int {
        return R.string.notification_tips_boost
    }

    override fun getActionButtonStringId(): Int {
        return R.string.notification_action_boost
    }

    override fun getMainImageResourceId(): Int {
        return R.drawable.notification_boost
    }

    override fun getNotificationId(): Int {
        return 97
    }

    override fun getRemoteViewLayoutId(): Int {
        return R.layout.jc
    }

    override fun getRemoteViews(): RemoteViews {
        val remoteViews = super.getRemoteViews()
        remoteViews.setTextViewText(
            R.id.tv_app_name,
            context.getString(R.string.app_name_alite)
        )
        remoteViews.setImageViewResource(
            R.id.ivLogo,
            R.mipmap.logo
        )
        var messageTips = context.getString(getTipsTextStringId())
        // The tips resource is used as a format string filled with appCount. The result is parsed
        // as HTML, so markup in the resource is rendered as styled text.
        messageTips = String.format(messageTips, appCount)
        remoteViews.setTextViewText(R.id.message_tips, Html.fromHtml(messageTips))
        val actionButtonText = context.getString(getActionButtonStringId())
        remoteViews.setTextViewText(R.id.action_button, actionButtonText)
        // This replaces the clickType 0 click set in super with clickType 2 and appCount as text,
        // which createTargetIntent turns back into an int for the memory scan. For 5 apps it
        // passes "5", which becomes 5, and it records the boost time when this view is built.
        remoteViews.setOnClickPendingIntent(
            R.id.root_wrapper, getActivityPendingIntent(
                getPendingIntentRequestCode(),
                getPendingIntentAction(),
                2,
                appCount.toString()
            )
        )
        return remoteViews
    }
}
