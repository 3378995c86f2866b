/*
 * Supplies the battery-alert variant of the base notification, with id 99 and the "Protect Your
 * Battery" channel, by filling the base class hooks with fixed layout, icon and string ids.
 * getRemoteViews lets the base build the view first, then overwrites its texts, logo and click
 * target. The tip is a format string filled with appCount, and tapping the card hands module type
 * 6 and appCount as text to the base's pending-intent helper.
 */
package com.jalmetro.filemanager.notification

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.jalmetro.filemanager.R

class ChargingNotificationManager(private val context: Context, private val type: Int, private val appCount: Int) :
    BaseNotificationManager(context) {


    override fun getNotificationChannelId() = "Protect Your Battery"

    override fun getNotificationChannelName() = "Protect battery"

    override fun getNotificationId() = 99

    override fun getRemoteViewLayoutId() = R.layout.layout_remote_view_notification

    override fun getTipsTextStringId(): Int {
        // Type 9 picks the anomaly text; every other type, unknown ones included, falls through to
        // the single-item variant.
        when (type) {
            9 -> return R.string.text_notification_battery_anomaly
        }
        return R.string.text_notification_battery_anomaly_one
    }

    override fun getActionButtonStringId() = R.string.btn_optimize

    override fun getMainImageResourceId() = R.mipmap.ic_battery_white

    override fun getRemoteViews(): RemoteViews {
        // The base view is built first so that the calls below overwrite its message, logo,
        // content, button text and click target.
        val remoteView = super.getRemoteViews()

        remoteView.setTextViewText(R.id.txt_ad_message, context.getString(R.string.text_notification_battery))
        remoteView.setImageViewResource(R.id.img_notification_logo_one, R.mipmap.ic_float_window_guard_battery_color)

        val rawString = context.getString(getTipsTextStringId())
        // appCount fills the placeholder before Html.fromHtml turns any markup in the resource
        // into styled text.
        val formattedString = String.format(rawString, appCount)
        remoteView.setTextViewText(R.id.txt_ad_content, Html.fromHtml(formattedString))
        remoteView.setTextViewText(R.id.btn_action_notification, context.getString(getActionButtonStringId()))
        remoteView.setOnClickPendingIntent(
            R.id.layout_ad_notification,
            getActivityPendingIntent(
                getPendingIntentRequestCode(),
                getPendingIntentAction(),
                6,
                appCount.toString()
            )
        )
        return remoteView
    }

    override fun getPendingIntentRequestCode() = 9005

    override fun getPendingIntentAction() = "intent_action_notification_charging"
}
