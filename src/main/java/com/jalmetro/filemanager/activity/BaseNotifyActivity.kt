/*
 * Base for banner-style notification activities. During onCreate it raises the shared AppConfig
 * showing flag, pins the window to the top of the screen and schedules releaseActivity to finish
 * it after 60 seconds. Either that timer or a subclass calling releaseActivity ends the activity,
 * and onDestroy cancels the timer and clears the flag.
 */
package com.jalmetro.filemanager.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.utils.CommonUtil
import com.jalmetro.filemanager.utils.LogTracer

abstract class BaseNotifyActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One stored Runnable, so the same instance can be removed from the handler in both onDestroy
     * and releaseActivity.
     */
    private val autoFinishThread = Runnable { releaseActivity() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAttributes()
        // Close automatically after one minute
        handler.postDelayed(autoFinishThread, 60000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(autoFinishThread)
        AppConfig.getInstance().isNotifyActivityShowing = false
    }

    private fun setAttributes() {
        AppConfig.getInstance().isNotifyActivityShowing = true

        val wlp = window.attributes
        wlp.gravity = Gravity.TOP

        // The width stored in AppConfig minus 20 dp converted by CommonUtil.dp2px; the height
        // wraps content.
        wlp.width =
            AppConfig.getInstance().windowWidth - CommonUtil.dp2px(this, 20.0f)

        window.setLayout(
            wlp.width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.attributes = wlp
        // Not touch-modal, so touches outside this window reach the windows behind it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    protected fun releaseActivity() {
        LogTracer.print(TAG, "releaseActivity")

        try {
            handler.removeCallbacks(autoFinishThread)
        } catch (ignore: Exception) {
        }

        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses skip the superclass handling, so the default back behaviour does not start
        // from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private val TAG = BaseNotifyActivity::class.java.simpleName
    }
}
