/*
 * Runs a simulated progress count from 1 to 100 for scan screens. startRaisingThread starts a
 * background thread that raises a shared counter every updateInterval ms and sends each step to
 * UpdateProcessHandler. The handler forwards each step to the subclass callbacks. Subclasses may
 * set firstRestNumber and secondRestNumber to make the thread pause at those steps and call
 * onFirstRest or onSecondRest. onDestroy interrupts the thread and resets the counter.
 */
package com.jalmetro.filemanager.activity

import android.os.Handler
import android.os.Message

import com.jalmetro.filemanager.databinding.ActivityBaseScanBinding
import com.jalmetro.filemanager.utils.ExceptionLogUtil

abstract class BaseScanActivity<T> : BaseActivity<ActivityBaseScanBinding>() {

    private var updateProcessThread: UpdateProcessThread? = null
    private var processNumber = 1

    private var updateInterval = 40L
    /**
     * The counter is only compared at values 2 to 100, so the default 0 never causes a pause.
     */
    protected var firstRestNumber = 0
    protected var secondRestNumber = 0
    protected val handler = UpdateProcessHandler()

    override fun onDestroy() {
        super.onDestroy()

        processNumber = 1

        updateProcessThread?.interrupt()
    }

    inner class UpdateProcessHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Messages that arrive after the activity is finishing or destroyed are dropped, so
            // the subclass callbacks do not run on a closed screen.
            if (!isDestroyed && !isFinishing) {
                when (msg.what) {
                    // update progress
                    4352 -> {
                        onUpdateProgress(msg.arg1)
                    }
                    // finished
                    4353 -> {
                        onFinishProgress()
                    }
                    // first rest
                    4354 -> {
                        onFirstRest()
                    }
                    // second rest
                    4355 -> {
                        onSecondRest()
                    }
                }
            }
        }
    }

    private inner class UpdateProcessThread : Thread() {
        override fun run() {
            try {
                // At the default 40 ms interval, the 99 steps from 2 to 100 take about 3.96 s,
                // plus any rest pauses.
                while (processNumber < 100) {
                    Thread.sleep(updateInterval)

                    processNumber++
                    // The step travels in the message, so the main thread shows each step once.
                    val message = handler.obtainMessage(4352, processNumber, 0)
                    handler.sendMessage(message)

                    if (processNumber == firstRestNumber) {
                        // Pauses for 1000 to just under 2000 ms; the progress message for this
                        // step has already been sent.
                        Thread.sleep(1000 + (Math.random() * 1000).toLong())
                        val msgRest = handler.obtainMessage(4354)
                        handler.sendMessage(msgRest)
                    }

                    if (processNumber == secondRestNumber) {
                        Thread.sleep(1000 + (Math.random() * 1000).toLong())
                        val msgRest = handler.obtainMessage(4355)
                        handler.sendMessage(msgRest)
                    }
                }

                // If the count leaves the loop at anything other than exactly 100, it resets to 1
                // and no finish message is sent.
                if (processNumber == 100) {
                    val messageFinish = handler.obtainMessage(4353)
                    handler.sendMessage(messageFinish)
                } else {
                    processNumber = 1
                }
            } catch (e: Exception) {
                // An interrupt from onDestroy during a sleep lands here and ends the thread.
                ExceptionLogUtil.logError(e.message ?: "", TAG, 117)
            }
        }
    }

    /**
     * Each call creates a new thread, and only the latest one is kept for the interrupt in
     * onDestroy.
     */
    protected fun startRaisingThread() {
        updateProcessThread = UpdateProcessThread()
        updateProcessThread?.start()
    }

    abstract fun onUpdateProgress(number: Int)

    abstract fun onFinishProgress()

    open fun onFirstRest() {}

    open fun onSecondRest() {}

    companion object {
        private val TAG = BaseScanActivity::class.java.simpleName
    }
}
