/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped, and reports changes to a single listener. The count going from 0 to 1 fires
 * onChange2Front, and going from 1 to 0 fires onChange2Background. Activity starts and resumes are
 * also forwarded as the current activity, and destroys as a bare event. registerAppState must run
 * before the first activity starts, or the count will miss it.
 */
package com.jalmetro.filemanager.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AppStateHelper {
    /**
     * The number of activities that have been started but not yet stopped.
     */
    private var activityCount: Int = 0
    /**
     * Only one listener is held. Each call to registerAppState replaces it.
     */
    private var mOnStateChangedListener: OnStateChangedListener? = null

    interface OnStateChangedListener {

        fun onChange2Front()

        fun onChange2Background()

        fun onCurrentActivityChanged(activity: Activity)

        fun onCurrentActivityDestroyed()
    }

    private val activityLifecycleCallbacks =  object: Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            //每次进入app，activityCount++
            activityCount += 1
            //如果App从当前界面返回到App，则执行onChange2Front方法
            if (activityCount == 1) {
                mOnStateChangedListener?.onChange2Front()
            }
            // This also runs in onActivityResumed, so the listener can receive the same activity
            // twice in a row.
            mOnStateChangedListener?.onCurrentActivityChanged(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            mOnStateChangedListener?.onCurrentActivityChanged(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        // For example, A starts (count 1), B starts (2), and A stops (1), with no event. Then B
        // stops (0) and the app is reported as in the background.
        override fun onActivityStopped(activity: Activity) {
            activityCount -= 1
            if (activityCount == 0) {
                if (mOnStateChangedListener != null) {
                    mOnStateChangedListener!!.onChange2Background()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The destroyed activity is not passed on.
            mOnStateChangedListener?.onCurrentActivityDestroyed()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    fun registerAppState(application: Application, listener: OnStateChangedListener) {
        this.mOnStateChangedListener = listener
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Leaves the stored listener and the activity count unchanged.
     */
    fun unregisterAppState(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }
}
