/*
 * Holds an integer battery reading in LiveData so UI code can observe it, and the value outlives
 * configuration changes.
 */
package com.jalmetro.filemanager.jetpack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BatteryViewModel : ViewModel() {
    /**
     * Created lazily on first access through batteryTemperature or setBatteryInfo.
     */
    private val batteryInfo: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().also {
            loadBatteryInfo()
        }
    }

    private fun loadBatteryInfo() {
    }

    val batteryTemperature: LiveData<Int> get() =batteryInfo

    fun setBatteryInfo(info:Int){
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and if several posts arrive first, only the last is delivered.
        batteryInfo.postValue(info)
    }

}
