/*
 * Template for the app's custom notifications: subclasses supply channel, id, layout and resource
 * values, and this class builds the RemoteViews, click intents and Notification from them.
 * createNotification first registers the channel, then calls the overridable getRemoteViews and
 * wraps the result in a builder. notifyNotification posts that notification under
 * getNotificationId. Tapping the body starts MainActivity with a target activity on top, and the
 * close button broadcasts to NotificationCancelReceiver with the same notification id.
 */
package com.jalmetro.filemanager.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.AntivirusScanActivity
import com.jalmetro.filemanager.activity.CleanUpActivity
import com.jalmetro.filemanager.activity.MemoryScanningActivity
import com.jalmetro.filemanager.activity.SplashActivity
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.MyDateUtils
import com.jalmetro.filemanager.utils.Rom

abstract class BaseNotificationManager(private val context: Context) {
    abstract fun getNotificationChannelName(): String
    abstract fun getNotificationChannelId(): String
    abstract fun getNotificationId(): Int
    abstract fun getRemoteViewLayoutId(): Int
    abstract fun getPendingIntentRequestCode(): Int
    abstract fun getPendingIntentAction(): String
    abstract fun getTipsTextStringId(): Int
    abstract fun getActionButtonStringId(): Int
    abstract fun getMainImageResourceId(): Int

    /**
     * Uses clickType 0, which falls to the clean branch of createTargetIntent.
     */
    open fun getRemoteViews(): RemoteViews {
        // The layout is inflated from this app's package, so getRemoteViewLayoutId must name a
        // layout here whose views include the ids set below.
        val remoteViews = RemoteViews(
            context.packageName, getRemoteViewLayoutId()
        )
        val messageTips = context.getString(getTipsTextStringId())
        remoteViews.setTextViewText(R.id.message_tips, messageTips)
        val actionButtonText = context.getString(getActionButtonStringId())
        remoteViews.setTextViewText(R.id.message_tips_fory, actionButtonText)
        remoteViews.setTextViewText(R.id.message_tips_split, context.getString(getActionButtonStringId()))
        remoteViews.setImageViewResource(R.id.main_image, getMainImageResourceId())
        // The close button and the body share the same request code. Broadcast and activity
        // PendingIntents are kept apart by the system, so neither replaces the other.
        remoteViews.setOnClickPendingIntent(
            R.id.iv_close_p,
            getCancelNotificationPendingIntent(getPendingIntentRequestCode())
        )
        remoteViews.setOnClickPendingIntent(
            R.id.root_wrapper, getActivityPendingIntent(
                getPendingIntentRequestCode(), getPendingIntentAction(),
                0
            )
        )
        return remoteViews
    }

    protected fun getActivityPendingIntent(
        requestCode: Int,
        action: String, clickType: Int, typeSource: String = ""
    ): PendingIntent {
        // MainActivity is placed under the target in the launched stack, so leaving the target
        // returns to MainActivity. The request code and action keep different managers'
        // PendingIntents apart.
        val activeIntent = createTargetIntent(clickType, action, typeSource)
        return PendingIntent.getActivities(
            context, requestCode, arrayOf(
                Intent(context, MainActivity::class.java),
                activeIntent
            ),
            MyDateUtils.returnIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

    }

    /**
     * Each branch but the default one saves its last-run time in AppSettingManager when the intent
     * is built, not when it is tapped. The default is the base click that every subclass replaces.
     */
    private fun createTargetIntent(clickType: Int, action: String, typeSource: String): Intent {
        val activeIntent: Intent

        // Cases 2, 6 and 10 call typeSource.toInt(), so callers must pass digits there; the
        // default empty string throws NumberFormatException. BoostNotificationManager passes its
        // appCount, so "3" becomes 3.
        when (clickType) {
            1 -> {
                AppSettingManager.saveLastCleanTime()
                activeIntent = Intent(context, CleanUpActivity::class.java)
                // The auto-clean extras are added only when typeSource is non-empty. The base
                // view's clickType 0 passes none, so it gets none of these extras.
                if (typeSource.isNotEmpty()) {
                    activeIntent.putExtra("onGoing", false)
                    activeIntent.putExtra("clickType", 1)
                    activeIntent.putExtra("autoClean", true)
                    activeIntent.putExtra("garbageSize", typeSource)
                }
            }
            2 -> {
                AppSettingManager.saveLastBoostTime()
                activeIntent = MemoryScanningActivity.generateIntent(context, "memory", typeSource.toInt())
            }
            4 -> {
                AppSettingManager.saveLastCoolCpuTime()
                activeIntent = MemoryScanningActivity.generateIntent(context, "cpu")
            }
            5 -> {
                AppSettingManager.saveLastAntivirusTime()
                activeIntent = AntivirusScanActivity.generateIntent(context, "antivirus")
            }
            10, 6 -> {
                AppSettingManager.saveLastNotificationChargingTime()
                activeIntent = MemoryScanningActivity.generateIntent(context, "battery", typeSource.toInt())
            }
            else -> {
                activeIntent = Intent(context, CleanUpActivity::class.java)
                if (typeSource.isNotEmpty()) {
                    activeIntent.putExtra("onGoing", false)
                    activeIntent.putExtra("clickType", 1)
                    activeIntent.putExtra("autoClean", true)
                    activeIntent.putExtra("garbageSize", typeSource)
                }
            }
        }
        // These lines run after the branch and overwrite its onGoing and clickType extras.
        // clickType 1 with "120MB" ends with onGoing true, clickType 1, autoClean true and
        // garbageSize "120MB". The base view's clickType 0 ends with clickType 0 and no size.
        activeIntent.action = action
        activeIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        activeIntent.putExtra("onGoing", true)
        activeIntent.putExtra("clickType", clickType)
        activeIntent.putExtra("notification_id", getNotificationId())
        return activeIntent
    }

    /**
     * The receiver learns which notification to act on from the notification_id extra, which is
     * the same id notifyNotification posts under.
     */
    protected fun getCancelNotificationPendingIntent(requestCode: Int): PendingIntent {
        val deleteIntent =
            Intent(context, NotificationCancelReceiver::class.java)
        deleteIntent.putExtra("notification_id", getNotificationId())
        return PendingIntent.getBroadcast(context, requestCode, deleteIntent, MyDateUtils.returnIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))
    }

    fun notifyNotification(notification: Notification) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Reusing getNotificationId means posting again replaces this manager's previous
        // notification instead of adding another.
        notificationManager.notify(getNotificationId(), notification)
    }

    fun createNotification(): Notification {
        // The channel is registered before building because, on Android O and later, notifications
        // posted to a channel that does not exist are not shown.
        createChannel()
        val notificationIntent =
            Intent(context, SplashActivity::class.java)
        PendingIntent.getActivities(
            context, 999, arrayOf(notificationIntent), MyDateUtils.returnIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val remoteViews = getRemoteViews()
        // On MIUI the view is set as the expanded content; elsewhere it is the collapsed content.
        // Both builds auto-cancel when tapped and use maximum priority, which only takes effect
        // before Android O.
        return if (Rom.isMiui()) {
            NotificationCompat.Builder(
                context,
                getNotificationChannelId()
            )
                .setSmallIcon(R.drawable.z1)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCustomBigContentView(remoteViews)
                .build()
        } else NotificationCompat.Builder(
            context,
            getNotificationChannelId()
        )
            .setSmallIcon(R.drawable.z1)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCustomContentView(remoteViews)
            .build()
    }

    private fun createChannel() {
        // Channels exist only from Android O onward. Calling this again with the same id does not
        // add a second channel, and subclasses that share an id share one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getNotificationChannelId(),
                getNotificationChannelName(),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Files protecting your apps"
            channel.canShowBadge()
            channel.setShowBadge(true)
            val notificationManager =
                context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
