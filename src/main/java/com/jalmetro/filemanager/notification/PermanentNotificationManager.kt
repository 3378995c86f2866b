/*
 * Builds the ongoing guardian notification, whose custom view shows a temperature status line and
 * five shortcuts: clean, boost, battery, CPU cooling and antivirus. createNotification creates the
 * channel, builds the view and stores the result before returning it, and cancelNotification
 * removes it by id. Each shortcut opens a PendingIntent that stacks MainActivity under a target
 * activity, which createTargetIntent chooses from a module type. The shortcut to highlight comes
 * from the push source kept in AppSettingManager, clickedPushFrom decides between red-with-dot and
 * the plain look, and a numeric temperature also colours the status text.
 */
package com.jalmetro.filemanager.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.AntivirusScanActivity
import com.jalmetro.filemanager.activity.CleanUpActivity
import com.jalmetro.filemanager.activity.MemoryScanningActivity
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.MyDateUtils

class PermanentNotificationManager( private val context: Context) {

    /**
     * Holds the last notification built by createNotification; nothing else in this class reads
     * it.
     */
    private var notification: Notification? = null

    companion object {
        private val TAG = PermanentNotificationManager::class.java.simpleName
    }

    fun cancelNotification() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // AppLockerService posts the ongoing notification under ID 1001.
        notificationManager.cancel(1001)
    }

    /**
     * temperature becomes the status text and must parse as an Int to get coloured. refresh
     * set to "blue" keeps every shortcut neutral.
     */
    fun createNotification(
        temperature: String,
        refresh: String,
        clickedPushFrom: Int
    ): Notification {
        // Runs first so that, on Android O and later, the channel id given to the builder below
        // already exists; the two ids must stay identical.
        createAppLockerServiceChannel()
        val remoteView = buildRemoteView(temperature, refresh, clickedPushFrom)
        // PRIORITY_DEFAULT and DEFAULT_ALL take effect only below Android O, where the
        // low-importance channel does not govern. setOnlyAlertOnce lets a rebuild under the same
        // id replace the old notification without alerting again, and setOngoing keeps it from
        // being swiped away.
        notification = NotificationCompat.Builder(
            context,
            "Guardian of Your Phone"
        )
            .setSmallIcon(R.mipmap.ic_statusbar_guard)
            .setContentTitle(context.getString(R.string.text_permanent_title))
            .setContentText(context.getString(R.string.text_permanent_content))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContent(remoteView)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        // The field is assigned just above, so the non-null assertion holds.
        return notification!!
    }

    private fun buildRemoteView(
        temperature: String,
        refresh: String,
        clickedPushFrom: Int
    ): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.layout_guardian_notification)
        // temperature is shown as given, so non-numeric text still appears and only the colouring
        // step further down is skipped.
        val temperatureText = String.format(context.getString(R.string.text_permanent_notification_temperature), temperature)
        remoteView.setTextViewText(R.id.txtStatusRam, temperatureText)
        // Each shortcut has its own request code and action, so the five PendingIntents stay
        // distinct. The codes do not follow the module numbers; for example, 9001 opens module 3.
        remoteView.setOnClickPendingIntent(
            R.id.txtClean,
            getActivityPendingIntent(
                9004,
                "intent_action_notification_clean",
                1
            )
        )

        remoteView.setOnClickPendingIntent(
            R.id.txtBoost,
            getActivityPendingIntent(
                9005,
                "intent_action_notification_boost",
                2
            )
        )
        remoteView.setOnClickPendingIntent(
            R.id.txtBattery,
            getActivityPendingIntent(
                9001,
                "intent_action_notification_save_battery",
                3
            )
        )

        remoteView.setOnClickPendingIntent(
            R.id.txtCool,
            getActivityPendingIntent(
                9003,
                "intent_action_notification_cool_cpu",
                4
            )
        )

        remoteView.setOnClickPendingIntent(
            R.id.txtAntivirus,
            getActivityPendingIntent(
                9002,
                "intent_action_notification_antivirus",
                5
            )
        )

        // pushFrom is read on every build and decides which single shortcut can be highlighted,
        // while clickedPushFrom only decides how it looks.
        val pushFrom = AppSettingManager.readPushFrom()
        if (refresh == "blue") {
            // The blue path returns before the colour step, so the status text keeps the layout's
            // colour.
            resetShortcutViews(remoteView, -1)
            return remoteView
        }
        // Every shortcut starts white with its dot hidden, so the when below changes at most one
        // of them. For example, pushFrom 2 with clickedPushFrom 0 leaves only the rocket red, with
        // its dot shown.
        resetShortcutViews(remoteView, -1)
        when (pushFrom) {
            // 1, 7 and 8 map to clean. 3, 6, 9 and 10 map to battery. Any unlisted value leaves
            // all shortcuts neutral. A clickedPushFrom of -1 or lower gives the same look as the
            // reset: white icon, dot hidden.
            1, 7, 8 -> {
                remoteView.setTextViewCompoundDrawablesRelative(
                    R.id.txtClean, 0,
                    if (clickedPushFrom > -1) R.mipmap.ic_broom_red else R.mipmap.ic_broom_white,
                    0, 0
                )
                remoteView.setViewVisibility(
                    R.id.pointClean,
                    if (clickedPushFrom > -1) View.VISIBLE else View.INVISIBLE
                )
            }

            2 -> {
                remoteView.setTextViewCompoundDrawablesRelative(
                    R.id.txtBoost, 0,
                    if (clickedPushFrom > -1) R.mipmap.ic_rocket_red else R.mipmap.ic_rocket_white,
                    0, 0
                )
                remoteView.setViewVisibility(
                    R.id.pointBoost,
                    if (clickedPushFrom > -1) View.VISIBLE else View.INVISIBLE
                )
            }

            3, 6, 9, 10 -> {
                remoteView.setTextViewCompoundDrawablesRelative(
                    R.id.txtBattery, 0,
                    if (clickedPushFrom > -1) R.mipmap.ic_battery_red else R.mipmap.ic_battery_white,
                    0, 0
                )
                remoteView.setViewVisibility(
                    R.id.pointBattery,
                    if (clickedPushFrom > -1) View.VISIBLE else View.INVISIBLE
                )
            }

            4 -> {
                remoteView.setTextViewCompoundDrawablesRelative(
                    R.id.txtCool, 0,
                    if (clickedPushFrom > -1) R.mipmap.ic_thermometer_red else R.mipmap.ic_thermometer_white,
                    0, 0
                )
                remoteView.setViewVisibility(
                    R.id.pointCool,
                    if (clickedPushFrom > -1) View.VISIBLE else View.INVISIBLE
                )
            }

            5 -> {
                remoteView.setTextViewCompoundDrawablesRelative(
                    R.id.txtAntivirus, 0,
                    if (clickedPushFrom > -1) R.mipmap.ic_anti_virus_red else R.mipmap.ic_anti_virus_white,
                    0, 0
                )
                remoteView.setViewVisibility(
                    R.id.pointVirus,
                    if (clickedPushFrom > -1) View.VISIBLE else View.INVISIBLE
                )
            }

            else -> {

            }
        }
        // A temperature of 40 or more picks the green header colour and lower values pick red, so
        // "45" gives green and "38" gives red. A value that toInt cannot parse, such as "38.5",
        // throws; the exception is ignored and the text keeps its existing colour.
        try {
            remoteView.setTextColor(
                R.id.txtStatusRam, ContextCompat.getColor(
                    context,
                    if (temperature.toInt() >= 40) R.color.color_header_green else R.color.color_header_red
                )
            )
        } catch (ignore: Exception) {
        }

        return remoteView
    }

    /**
     * Sets all five shortcuts to their white icon with the dot invisible, the neutral state from
     * which both paths of buildRemoteView start.
     */
    private fun resetShortcutViews(remoteView: RemoteViews, clickedPushFrom: Int) {
        remoteView.setTextViewCompoundDrawablesRelative(
            R.id.txtClean, 0,
            R.mipmap.ic_broom_white,
            0, 0
        )
        remoteView.setViewVisibility(
            R.id.pointClean,
            View.INVISIBLE
        )


        remoteView.setTextViewCompoundDrawablesRelative(
            R.id.txtBoost, 0,
            R.mipmap.ic_rocket_white,
            0, 0
        )
        remoteView.setViewVisibility(
            R.id.pointBoost,
            View.INVISIBLE
        )

        remoteView.setTextViewCompoundDrawablesRelative(
            R.id.txtBattery, 0,
            R.mipmap.ic_battery_white,
            0, 0
        )
        remoteView.setViewVisibility(
            R.id.pointBattery,
            View.INVISIBLE
        )

        remoteView.setTextViewCompoundDrawablesRelative(
            R.id.txtCool, 0,
            R.mipmap.ic_thermometer_white,
            0, 0
        )
        remoteView.setViewVisibility(
            R.id.pointCool,
            View.INVISIBLE
        )

        remoteView.setTextViewCompoundDrawablesRelative(
            R.id.txtAntivirus, 0,
            R.mipmap.ic_anti_virus_white,
            0, 0
        )
        remoteView.setViewVisibility(
            R.id.pointVirus,
            View.INVISIBLE
        )

    }

    private fun getActivityPendingIntent(
        activityPendingIntentRequestId: Int,
        intentAction: String,
        moduleType: Int
    ): PendingIntent {
        // MainActivity comes first in the array, so it sits beneath the target activity in the
        // launched stack, and pressing Back on the target returns to it.
        val mainActivityIntent: Intent =
            Intent(context, MainActivity::class.java)
        // This runs while the view is built, not on tap, so it saves no last-run time: the
        // service rebuilds the notification on every start and would keep the pushes from firing.
        val onGoingActivityIntent = createTargetIntent(moduleType, intentAction)
        return PendingIntent.getActivities(
            context,
            activityPendingIntentRequestId,
            arrayOf(
                mainActivityIntent,
                onGoingActivityIntent
            ),
            MyDateUtils.returnIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)

        )
    }

    /**
     * Does nothing below Android O, where channels do not exist. On newer versions it registers
     * the low-importance channel the builder uses, and calling it again with the same id does not
     * create a second channel.
     */
    private fun createAppLockerServiceChannel() {
        //check if Build.VERSION.SDK_INT is >= Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //use the built-in Android NotificationChannel class
            val NOTIFICATION_CHANNEL_NAME = "The Keeper and Locker"
            //Create the NotificationChannel and pass the required params
            val appLockerChannel = NotificationChannel(
                "Guardian of Your Phone",
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )

            appLockerChannel.description = "Files protecting your apps"
            //pass the NotificationChannel object to the createNotificationChannel() method
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as (NotificationManager)
            // Any exception from registering the channel is dropped, and createNotification still
            // builds the notification afterwards.
            try {
                notificationManager.createNotificationChannel(appLockerChannel)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Only type 6 saves a timestamp. Type 6 opens the battery scan like 3 but also records the
     * charging time. Unknown types fall back to the memory scan.
     */
    private fun createTargetIntent(moduleType: Int, intentAction: String): Intent {
        val onGoingActivityIntent: Intent
        // Type 1 builds a plain CleanUpActivity intent; the other types go through the activities'
        // generateIntent factories with a scan name.
        when (moduleType) {
            1 -> {
                onGoingActivityIntent = Intent(context, CleanUpActivity::class.java)
            }

            2 -> {
                onGoingActivityIntent =
                    MemoryScanningActivity.generateIntent(context, "memory")
            }

            3 -> {
                onGoingActivityIntent =
                    MemoryScanningActivity.generateIntent(context, "battery")

            }

            6 -> {
                AppSettingManager.saveLastNotificationChargingTime()
                onGoingActivityIntent =
                    MemoryScanningActivity.generateIntent(context, "battery")
            }

            4 -> {
                onGoingActivityIntent =
                    MemoryScanningActivity.generateIntent(context, "cpu")
            }

            5 -> {
                onGoingActivityIntent =
                    AntivirusScanActivity.generateIntent(context, "antivirus")
            }

            else -> {
                onGoingActivityIntent =
                    MemoryScanningActivity.generateIntent(context, "memory")
            }
        }
        // The action is set after the factory call, so it replaces any action the factory set, and
        // it keeps each shortcut's PendingIntent apart. The onGoing and clickType extras are the
        // values the opened screen receives.
        onGoingActivityIntent.action = intentAction
        onGoingActivityIntent.putExtra("onGoing", true)
        onGoingActivityIntent.putExtra("clickType", moduleType)

        return onGoingActivityIntent
    }
}
