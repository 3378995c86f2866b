/*
 * Supplies the CPU-cooling variant of the base notification, with id 95 on the channel "Protect
 * Your Phone". getRemoteViews lets the base build the view, then overwrites the message, logo, tip
 * and button text. The tip is the cool-CPU format string filled with source and parsed as HTML.
 * Tapping the card opens module 4 and passes no extra value, unlike the battery and clean alerts.
 */
package com.jalmetro.filemanager.notification

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.jalmetro.filemanager.R

class CooCpuNotificationManager(private val context: Context, private val source: String) :
    BaseNotificationManager(context) {

    override fun getNotificationChannelId() = "Protect Your Phone"

    override fun getNotificationChannelName() = "Cool CPU"

    override fun getNotificationId() = 95

    override fun getRemoteViewLayoutId() = R.layout.layout_remote_view_notification

    override fun getTipsTextStringId() = R.string.text_notification_cool_cpu

    override fun getActionButtonStringId() = R.string.btn_optimize

    override fun getMainImageResourceId() = R.mipmap.ic_thermometer_white

    override fun getRemoteViews(): RemoteViews {
        val remoteView = super.getRemoteViews()

        remoteView.setTextViewText(R.id.txt_ad_message, context.getString(R.string.text_notification_system))
        remoteView.setImageViewResource(R.id.img_notification_logo_one, R.mipmap.ic_float_window_guard_cpu_color)

        val rawString = context.getString(getTipsTextStringId())
        // source goes into the template unchanged, so any HTML it contains is parsed along with
        // the template's own markup.
        val formattedString = String.format(rawString, source)
        remoteView.setTextViewText(R.id.txt_ad_content, Html.fromHtml(formattedString))
        remoteView.setTextViewText(R.id.btn_action_notification, context.getString(getActionButtonStringId()))
        remoteView.setOnClickPendingIntent(
            R.id.layout_ad_notification,
            getActivityPendingIntent(
                getPendingIntentRequestCode(),
                getPendingIntentAction(),
                4
            )
        )
        return remoteView
    }

    override fun getPendingIntentRequestCode() = 9001

    override fun getPendingIntentAction() = "intent_action_notification_message_cool_cpu"
}
