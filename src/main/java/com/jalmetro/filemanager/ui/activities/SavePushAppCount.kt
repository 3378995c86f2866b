/*
 * Counts the installed apps reported by RunningAppUtil, stores that count through
 * AppSettingManager, then logs it; callers must be in a coroutine.
 */
package com.jalmetro.filemanager.ui.activities

import android.util.Log
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.RunningAppUtil

internal suspend fun savePushAppCount() {
    val size = RunningAppUtil.getInstance().installedAppList.size
    AppSettingManager.savePushAppCount(size)
    Log.e("jmorgan", "Appconunt 存储成功 $size")
}
