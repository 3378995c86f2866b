/*
 * Schedules ServiceCheckerWorker as one named periodic job that repeats every 15 minutes.
 */
package com.jalmetro.filemanager.jetpack

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object WorkerStarter {
    fun startServiceCheckerWorker(context: Context) {
        try {
            // A unique name with the REPLACE policy means a second call cancels the job already
            // queued under that name and queues the new one, so only one copy exists. A flex time
            // of 15 minutes equals the interval, so each run may happen at any point in its
            // period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "UNIQUE_WORK_SERVICE_CHECKER",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequest.Builder(ServiceCheckerWorker::class.java, 15, TimeUnit.MINUTES, 15, TimeUnit.MINUTES).build()
            )
        } catch (ignored: Exception) {}
    }
}
