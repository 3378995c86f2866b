/*
 * Shows long or short toasts from a string resource or plain text, and returns without effect when
 * the context is null. showCommonFailed always shows the same failure string.
 */
package com.jalmetro.filemanager.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showCommonFailed(context: Context?) {
        context ?: return
        Toast.makeText(context, com.jalmetro.filemanager.R.string.mj_failed, Toast.LENGTH_LONG).show()
    }

    fun showLongToast(context: Context?, resourceId: Int) {
        context?.apply {
            // Both showLongToast variants use the long duration, and only showShortToast uses the
            // short one.
            Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show()
        }
    }

    fun showLongToast(context: Context?, msg: String) {
        context?.apply {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    fun showShortToast(context: Context?, msg: String) {
        context?.apply {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
