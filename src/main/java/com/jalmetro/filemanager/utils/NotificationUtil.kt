/*
 * Builds and posts the app's notifications and cancels them. createNotification wraps an intent
 * array in a PendingIntent, picks a channel from the screen state and posts under a random id. The
 * show*Notify methods prepare values for a BaseNotificationManager subclass and pass it to
 * showNotify, which records the source id, clears current notifications, then posts. notifyManager
 * is set by createNotification and reused by the cancel methods; until it is set, they fetch the
 * service from the application instance.
 */
package com.jalmetro.filemanager.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.Display

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.notification.AntivirusNotificationManager
import com.jalmetro.filemanager.notification.BaseNotificationManager
import com.jalmetro.filemanager.notification.BoostNotificationManager
import com.jalmetro.filemanager.notification.ChargingNotificationManager
import com.jalmetro.filemanager.notification.CleanNotificationManager
import com.jalmetro.filemanager.notification.CooCpuNotificationManager
import com.jalmetro.filemanager.service.AppLockerService

import java.util.TimeZone

object NotificationUtil {

    /**
     * The application instance is read once, when the object is first used, and serves as the
     * context for the cancel methods' fallback.
     */
    private val mContext: AppConfig = AppConfig.getInstance()

    /**
     * Stays null until createNotification runs, so the cancel methods must handle both cases.
     */
    private var notifyManager: NotificationManager? = null

    private val namePush = arrayOf("What‘s scores between you and your partner.",
        "Every name has its meaning, test your and your friends.")

    private val relationPush = arrayOf("Check your and your partner's horoscope to know all the secrets",
        "We were surprised with your horoscope",
        "Test who are your truely friend")

    private val birthChatPush = arrayOf("We know what awaits you",
        "Your professional life predictions are ready")

    /**
     * Cancels the notification whose id is carried in the intent's "notification_id" extra.
     *
     * @param intent
     */
    fun cancelNotificationViaIntent(intent: Intent?) {
        try {
            // A missing extra gives -1 and a null intent gives 0, so only positive ids reach
            // cancel; any exception is swallowed.
            val notificationId = intent?.getIntExtra("notification_id", -1) ?: 0
            if (notificationId > 0) {
                NotificationManagerCompat.from(AppConfig.getInstance()).cancel(notificationId)
            }
        } catch (exception: Exception) {
        }
    }

    fun createNotification(
        notifyIntents: Array<Intent>,
        body: String?,
        title: String?,
        context: Context
    ) {
        val mBuilder: NotificationCompat.Builder
        // Random id from 100000 to 999999, e.g. Math.random() = 0.5 gives 5.5 * 100000 = 550000,
        // so posts rarely replace each other; it is also the request code, so each post keeps its intents.
        val notificationId: Int = (Math.random() * 9 + 1).times(100000).toInt()
        // getActivities starts all intents in the array as a back stack, with the last one on top.
        val pi = PendingIntent.getActivities(
            context,
            notificationId,
            notifyIntents,
            MyDateUtils.returnIntentFlag(
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // When any of the Rom checks holds, the red logo mipmap is the small icon; otherwise
        // R.drawable.icon is used.
        val iconId =
            if (Rom.isEmui() || Rom.isMiui() || Rom.isOppo() || Rom.isVivo()) R.mipmap.ic_logo_red else R.drawable.icon
        // The screen state is passed as the silent flag, so a post made while a display is on goes
        // to the channel without sound.
        val channelKey = createNotificationChannel(context, isScreenOn())
        mBuilder =
            NotificationCompat.Builder(context, channelKey)
                .setSmallIcon(iconId)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_logo_red
                    )
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pi)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(context, R.color.accent_blue))

        // Cached here so cancelNotification and cancelAllNotification reuse this manager.
        notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager!!.notify(notificationId, mBuilder.build())
    }

    /**
     * Whether any display is on (or in an unknown state), or the device is interactive.
     *
     * @return
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun isScreenOn(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Display state is available from API 20.
            val dm = AppConfig.getInstance().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            for (display in dm.displays) {
                // for API 20, checks non-"off" state manually.
                if (display.state == Display.STATE_ON || display.state == Display.STATE_UNKNOWN) {
                    return true
                }
            }
        }
        // Reached below API 20, or when no display reports on or unknown; if isInteractive throws,
        // the screen counts as off.
        val pm = AppConfig.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
        try {
            if (pm.isInteractive) {
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     *
     * @param id
     */
    fun cancelNotification(id: Int) {
        // Both branches cancel through the system notification service; only the context used to
        // fetch it differs.
        if (notifyManager != null) {
            notifyManager!!.cancel(id)
        } else {
            (mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
        }
    }

    fun cancelAllNotification() {
        // Any failure while cancelling is swallowed, so showNotify still goes on to post.
        try {
            if (notifyManager != null) {
                notifyManager!!.cancelAll()
            } else {
                (mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            }
        } catch (e: Exception) {
        }
    }

    /**
     *
     * @param context current context
     * @param silent  whether the notification will have a sound or not
     * @return channelId of channel created
     */
    fun createNotificationChannel(context: Context, silent: Boolean): String {
        // Before Android O no channel is created, and the returned string only fills the builder's
        // channel argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return "laser id" else {
            // Gives "channelIdtrue" or "channelIdfalse". Creating an existing channel again does
            // not change its sound, so the flag is part of the id.
            val channelId = "channelId" + silent.toString()
            val channelName: CharSequence = "channelName"
            val channelDescription = "channelDescription"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            channel.enableVibration(true)
            if (silent) channel.setSound(null, null)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            return channelId
        }
    }

    fun showCleanNotify(context: Context, usedMemoryDegree: Int) {
        // temp lies in the range 1 inclusive to 2 exclusive.
        val temp = 1 + Math.random()
        showNotify(
            context,
            CleanNotificationManager(context, usedMemoryDegree, temp),
            null,
            usedMemoryDegree
        )
    }

    fun showBoostNotify(context: Context) {
        var count = AppSettingManager.readPushAppCount()
        // A count from 8 to 16 becomes a random value from 8 up to the count, e.g. 12 gives a
        // value in 8..12; any other count passes unchanged.
        if (count >= 8 && count <= 16) {
            count = (8..count).random()
        }
        // The last argument is the source id that showNotify records; boost uses 2, cool CPU 4 and
        // antivirus 5, while clean and charging pass their own input value.
        showNotify(context, BoostNotificationManager(context, count), null, 2)
    }

    fun showCoolCpuNotify(context: Context) {
        val celsius = AppSettingManager.readLastTemperature()
        // A default time zone id containing "America" or "Pacific" selects Fahrenheit, e.g. 40
        // becomes 40 * 1.8 + 32 = 104, shown as "104℉"; toInt drops any fraction.
        val isUSA = TimeZone.getDefault().id.indexOf("America") > -1 || TimeZone.getDefault().id.indexOf("Pacific") > -1
        val temperature = if (isUSA) ((celsius * 1.8) + 32).toInt().toString() + "℉" else "$celsius℃"
        showNotify(
            context,
            CooCpuNotificationManager(context, temperature),
            null,
            4
        )
    }

    fun showAntivirusNotify(context: Context) {
        showNotify(
            context,
            AntivirusNotificationManager(
                context
            ), null, 5
        )
    }

    fun showChargingNotify(context: Context, notificationType: Int) {
        var count = AppSettingManager.readPushAppCount()
        if (count >= 8 && count <= 16) {
            count = (8..count).random()
        }
        showNotify(
            context,
            ChargingNotificationManager(context, notificationType, count), null,
            notificationType
        )
    }

    /**
     * Records the source, refreshes the locker service's ongoing notification, clears all
     * notifications, then builds and posts the new one; a failure at any step is logged and ends
     * the call.
     */
    private fun showNotify(
        context: Context,
        baseNotificationManager: BaseNotificationManager,
        intent: Intent?,
        fromId: Int
    ) {
        // Sent before the try block, so the event goes out even when posting fails.
        AppEvent.sendPushSuccess(fromId.toString())
        try {
            AppSettingManager.savePushFrom(fromId)
            // Only when the caller is AppLockerService is its ongoing notification rebuilt with
            // "red" and the source id.
            context?.let { baseContext ->
                if (baseContext is AppLockerService) {
                    baseContext.initOnGoingNotification("red", fromId)
                }
            }
            // Clearing first leaves this post as the only one from these calls, including any made
            // by createNotification.
            cancelAllNotification()
            baseNotificationManager.notifyNotification(baseNotificationManager.createNotification())
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so callers never see a failed post.
            Log.e("exception_ws", e.message.toString())
        }
    }
}
