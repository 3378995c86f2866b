/*
 * Supplies the junk-clean variant of the base notification, with id 98 and the channel id "Protect
 * Your Phone", which the CPU alert also uses. type picks the tip string, and only type 1 formats
 * garbageSize into it and forwards the size when tapped. getRemoteViews lets the base build the
 * view, then overwrites its texts, logo and click target, which opens module 1.
 */
package com.jalmetro.filemanager.notification

import android.content.Context
import android.text.Html
import android.widget.RemoteViews
import com.jalmetro.filemanager.R

class CleanNotificationManager(private val context: Context,private val type: Int, private val garbageSize: Double) :
    BaseNotificationManager(context) {

    override fun getNotificationChannelId() = "Protect Your Phone"

    override fun getNotificationChannelName() = "Clean junk"

    override fun getNotificationId() = 98


    override fun getRemoteViewLayoutId() = R.layout.layout_remote_view_notification

    override fun getTipsTextStringId(): Int {
        // The default covers type 1 and any type other than 7 or 8; for example, type 7 gives the
        // low text and type 3 the optimize text.
        var result = R.string.text_notification_optimize
            when (type) {
                7 -> result = R.string.text_notification_clean_low

                8 -> result = R.string.text_notification_clean_full
            }
        return result
    }

    override fun getActionButtonStringId() = R.string.btn_clean_up_notification

    override fun getMainImageResourceId() = R.mipmap.ic_broom_white

    override fun getRemoteViews(): RemoteViews {
        val remoteView = super.getRemoteViews()

        remoteView.setTextViewText(R.id.txt_ad_message, context.getString(R.string.text_notification_junk))
        remoteView.setImageViewResource(R.id.img_notification_logo_one, R.mipmap.ic_float_window_guard_ram_color)

        var tipsText:CharSequence = context.getString(getTipsTextStringId())
        // Only type 1 substitutes garbageSize and parses HTML; for types 7 and 8 the string is
        // shown as getString returns it.
        if (type == 1) {
            val rawString = context.getString(getTipsTextStringId())
            val formattedString = String.format(rawString, garbageSize)
            tipsText = Html.fromHtml(formattedString)
        }
        remoteView.setTextViewText(R.id.txt_ad_content, tipsText)
        remoteView.setTextViewText(R.id.btn_action_notification, context.getString(getActionButtonStringId()))
        // The fourth argument is garbageSize as text for type 1, so 1.5 becomes "1.5", and an
        // empty string for every other type.
        remoteView.setOnClickPendingIntent(
            R.id.layout_ad_notification,
            getActivityPendingIntent(
                getPendingIntentRequestCode(),
                getPendingIntentAction(),
                1,
                if(type == 1) garbageSize.toString() else ""
            )
        )
        return remoteView
    }

    override fun getPendingIntentRequestCode() = 9003

    override fun getPendingIntentAction() = "intent_action_notification_message_clean"
}
