/*
 * Handles Firebase Cloud Messaging callbacks: a received message becomes a local notification that
 * opens SplashActivity with a "jump" extra, and each new token is stored through
 * AppSettingManager. The built-in jump, title and text are used unless the message has a data
 * payload. In that case jump comes from the data, and title and text come from the notification
 * payload, each falling back to its default when absent.
 */
package com.jalmetro.filemanager.service

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalmetro.filemanager.activity.SplashActivity
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.NotificationUtil

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The application instance, not the service, builds the intent and the notification.
     */
    private val context = AppConfig.getInstance()
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        var mJump = "cleanfile"
        var mTitle = "File Cleanup"
        var mText = "Your phone has a lot of junk files, clean it up now"
        if(remoteMessage.data.isNotEmpty()){
            mJump =  remoteMessage.data["jump"] ?: mJump

            mTitle = if (remoteMessage.notification?.title == null) "File Cleanup" else remoteMessage.notification?.title.toString()
            mText = if (remoteMessage.notification?.body == null) "Your phone has a lot of junk files, clean it up now" else remoteMessage.notification?.body.toString()
            showNotification(mJump,mTitle,mText)
        }else{
            showNotification(mJump,mTitle,mText)
        }


    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppSettingManager.saveFCMToken(token)
    }
    private fun showNotification(mJump: String,mTitle :String,mText :String ){
        var extras = Bundle()
        //设置跳转的activity
        val intent = Intent(context, SplashActivity::class.java)
        extras.putString("jump",mJump)
        intent.putExtras(extras);
        // NotificationUtil.createNotification takes the intents as an array, here with one
        // element.
        val intentArr = arrayOf(
            intent
        )

        NotificationUtil.createNotification(intentArr, mText, mTitle,context)
    }
}
