/*
 * Drives the service checker worker the way the app and WorkManager would. WorkManager is
 * initialized by hand, the main screen is set up and the checker is requested again. The unique
 * work is then looked up and must be a single enqueued entry. Finally the test builds the worker
 * from that entry and runs it, expecting success and a start of AppLockerService.
 */
package com.jalmetro.filemanager.jetpack

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jalmetro.filemanager.service.AppLockerService
import com.jalmetro.filemanager.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The periodic service checker: enqueued once, and it starts the guardian service when it runs. */
@RunWith(RobolectricTestRunner::class)
class ServiceCheckerWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun mainScreenEnqueuesOneCheckerThatRestartsTheService() {
        // As the startup provider would (Robolectric runs no content provider of the manifest).
        WorkManager.initialize(app, Configuration.Builder().build())
        // Setting up MainActivity may enqueue the checker as well, so the explicit call afterwards
        // checks that the unique name still holds one entry.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        WorkerStarter.startServiceCheckerWorker(app)
        shadowOf(Looper.getMainLooper()).idle()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UNIQUE_WORK_SERVICE_CHECKER")
            .get(10, TimeUnit.SECONDS)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })

        // count drains every service started so far, so the next started service read at the end
        // is the worker's own.
        generateSequence { shadowOf(app).nextStartedService }.count()
        // As WorkManager runs it: built by class name, started on its background executor.
        val executor = Executors.newSingleThreadExecutor()
        // Takes the id and tags of the enqueued work with empty input and attempt 0; the progress
        // and foreground updaters throw, so any use of them fails the test.
        val params = WorkerParameters(work[0].id, Data.EMPTY, work[0].tags, WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, ServiceCheckerWorker::class.java.name, params)!!
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS))
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
