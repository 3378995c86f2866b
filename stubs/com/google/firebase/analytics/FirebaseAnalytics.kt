// Stand-in for Firebase Analytics: no Firebase project or server; events and user properties are
// written to the log (tag "FirebaseAnalytics").
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /**
     * Only logs, unlike Firebase Analytics, which sends events to its servers.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "setUserProperty $name=$value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
