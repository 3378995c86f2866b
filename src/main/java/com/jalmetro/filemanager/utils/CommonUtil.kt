/*
 * Stateless Android helpers that convert dp to pixels, open the system uninstall screen, check
 * whether a package is installed, pick PendingIntent flags by API level, and ask the launcher to
 * pin a shortcut to SplashActivity. addShortCut builds its callback with
 * getCompatPendingIntentFlags. uninstallApp and isAppInstalled swallow exceptions silently, while
 * addShortCut reports them through ExceptionLogUtil.
 */
package com.jalmetro.filemanager.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.SplashActivity

object CommonUtil {
    private val TAG = CommonUtil::class.java.simpleName

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel for positive values: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (dpValue * scale + 0.5f).toInt()
    }
    fun uninstallApp(activity: Activity, packageName: String, requestCode: Int) {
        try {
            val deleteIntent = Intent()
            deleteIntent.action = Intent.ACTION_DELETE
            deleteIntent.data = Uri.parse("package:$packageName")
            // The user's choice comes back to the activity's onActivityResult under requestCode.
            activity.startActivityForResult(deleteIntent, requestCode)
        } catch (e: Exception) {
        }
    }

    /**
     * check whether the app has been installed in android
     * @param context context
     * @param packageName packageName to check
     * @return true if the app is installed,otherwise return false
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        var flag = false
        // A null or blank name returns false without querying the package manager.
        if (packageName != null && !packageName.isBlank()) {
            try {
                // getPackageInfo throws NameNotFoundException for an unknown package; the catch
                // leaves flag false.
                flag = context.packageManager.getPackageInfo(packageName, 0) != null
            } catch (e: Exception) {
            }
        }
        return flag
    }

    fun getCompatPendingIntentFlags(): Int {
        // From Android 12 (S), a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, or
        // creating it fails for apps targeting that level.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    fun addShortCut(context: Context) {
        // Pinned shortcuts through ShortcutManager exist only from API 26 (O); below that the
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager?
                if (shortcutManager!!.isRequestPinShortcutSupported) {
                    val shortCutIntent = Intent(context, SplashActivity::class.java)
                    shortCutIntent.action = Intent.ACTION_VIEW
                    // The shortcut id is the package name, so every request uses the same id.
                    val shortcutInfo = ShortcutInfo.Builder(context, context.packageName)
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher))
                        .setShortLabel(context.getString(R.string.app_name))
                        .setIntent(shortCutIntent)
                        .build()

                    // requestPinShortcut accepts an IntentSender that the system fires once the
                    // shortcut is pinned; this one comes from a broadcast PendingIntent with
                    // request code 0.
                    val callback = PendingIntent.getBroadcast(
                        context, 0,
                        Intent(context, SplashActivity::class.java), getCompatPendingIntentFlags()
                    )
                    shortcutManager.requestPinShortcut(shortcutInfo, callback.intentSender)
                }
            } catch (e: Exception) {
                // Reports under a fixed file name and number rather than the real stack location.
                ExceptionLogUtil.logError(e.message, "CommonUtil", 88)
            }

        }
    }
}
