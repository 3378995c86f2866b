/*
 * Background WorkManager job that asks ServiceHelper to start AppLockerService each time it runs;
 * WorkerStarter schedules it to repeat every 15 minutes.
 */
package com.jalmetro.filemanager.jetpack

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalmetro.filemanager.service.AppLockerService
import com.jalmetro.filemanager.service.ServiceHelper

class ServiceCheckerWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    override fun doWork(): ListenableWorker.Result {
        ServiceHelper.startService(applicationContext, AppLockerService::class.java)
        // Always reports success, so WorkManager never retries a run, and the next periodic run
        // still happens on schedule.
        return ListenableWorker.Result.success()
    }
}
