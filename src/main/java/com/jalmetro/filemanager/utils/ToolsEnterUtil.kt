/*
 * Reports whether this app's own uid and package are in the allowed mode for the usage-stats app
 * op, using the context from AppConfig.
 */
package com.jalmetro.filemanager.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.jalmetro.filemanager.application.AppConfig

object ToolsEnterUtil {

    /**
     * Whether the user granted this app usage access (Settings > Usage access).
     */
    fun isHasUsageStatsPermission(): Boolean {
        val context = AppConfig.getInstance()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // From API 29 on, unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow; both return
        // a mode instead of throwing when the op is denied.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }
        // Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
