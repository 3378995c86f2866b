package com.jalmetro.filemanager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalmetro.filemanager.utils.LogTracer

class BootCompleteReceiver : BroadcastReceiver() {

    companion object {
        private val TAG = BootCompleteReceiver::class.java.simpleName
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        LogTracer.print(TAG, "onReceive")


        // Each start has its own try, so a refused start does not skip the other. Any exception
        // is swallowed.
        try {
            context?.let { ServiceHelper.startService(it, AppLockerService::class.java) }
        } catch (e: Exception) {
        }
        try {
            context?.startService(Intent(context,CleanerService::class.java))
        } catch (e: Exception) {
        }
    }
}
