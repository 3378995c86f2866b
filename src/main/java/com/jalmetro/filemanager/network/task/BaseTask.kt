/*
 * Runs one Retrofit Observable per task and reports its outcome to a NetworkListener. Subclasses
 * call getApiCenter in their init block and hand the resulting Observable to setApiAndCallBack,
 * which subscribes immediately.
 */
package com.jalmetro.filemanager.network.task

import android.util.Log
import com.jalmetro.filemanager.bean.BaseBean
import com.jalmetro.filemanager.network.ApiCenter
import com.jalmetro.filemanager.network.HttpEngine
import com.jalmetro.filemanager.network.NetworkListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

open class BaseTask<T : BaseBean>(private val listener: NetworkListener<T>?) {
    companion object {
        private val TAG = BaseTask::class.java.simpleName
    }

    private var httpEngine: HttpEngine? = null

    /**
     * The HttpEngine is created lazily on first use and stored in this instance, so each task
     * builds its own.
     */
    private fun getHttpEngine(): HttpEngine {
        if (httpEngine == null) httpEngine = HttpEngine()
        return httpEngine!!
    }

    fun setApiAndCallBack(observable: Observable<T>) {
        // The network work runs on the io scheduler and every callback is delivered on the Android
        // main thread. The returned subscription is not kept.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseObserver(listener))
    }

    fun getApiCenter(): ApiCenter {
        return getHttpEngine().getApiCenter()
    }

    inner class BaseObserver(private val listener: NetworkListener<T>?) :
        DisposableObserver<T>() {

        private lateinit var lastValue: T
        override fun onComplete() {
            // Only the last item emitted before completion is judged, and its msg must equal
            // "success" exactly. An error ends the stream without reaching this method.
            if ("success" == lastValue.msg) listener?.onSuccess(lastValue) else listener?.onFailed(lastValue)
        }

        override fun onNext(value: T) {
            lastValue = value
        }

        override fun onError(e: Throwable) {
            listener?.onError(e.message)
            Log.d(BaseTask.TAG, e.toString())
        }

    }
}
