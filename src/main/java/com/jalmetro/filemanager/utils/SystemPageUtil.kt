/*
 * Opens the system usage-access settings page for a result, passed to startActivityForResult with
 * the caller's request code. On versions above P the intent also carries this app's package URI.
 */
package com.jalmetro.filemanager.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.safedk.android.utils.Logger

object SystemPageUtil {

    /**
     * 区分版本跳转至系统的使用情况权限设置界面
     */
    fun startUsageAccessSettingPage(activity: Activity, requestCode: Int) {
        val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val packageUri = Uri.parse("package:" + activity.packageName)
            intent.data = packageUri
        }
        // Any exception while starting the page is dropped, so the caller is not told that the
        // page failed to open.
        try {
            safedk_Activity_startActivityForResult(activity, intent, requestCode)
            showGuideActivity(activity)
        } catch (e: Exception) {
        }
    }

    private fun showGuideActivity(activity: Activity) {
        val handle = Handler(Looper.getMainLooper())
        handle.postDelayed({

        }, 1000L)
    }

    @JvmStatic
    fun safedk_Activity_startActivityForResult(activity: Activity, intent: Intent?, requestCode: Int) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
        intent ?: return
        activity.startActivityForResult(intent, requestCode)
    }
}
