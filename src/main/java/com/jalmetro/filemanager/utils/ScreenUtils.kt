/*
 * Holds the given Activity only through a weak reference, so this object does not keep it alive.
 */
package com.jalmetro.filemanager.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 屏幕工具类
 */
class ScreenUtils constructor(act: Activity) {

    companion object {
    }

    private val _activity: WeakReference<Activity> = WeakReference(act)
}
