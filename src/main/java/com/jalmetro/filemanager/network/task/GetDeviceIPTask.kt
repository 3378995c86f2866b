/*
 * Constructing this task immediately starts the device IP request and reports through BaseTask to
 * the listener.
 */
package com.jalmetro.filemanager.network.task

import com.jalmetro.filemanager.bean.IPBean
import com.jalmetro.filemanager.network.NetworkListener

class GetDeviceIPTask(listener: NetworkListener<IPBean>) : BaseTask<IPBean>(listener) {
    init {
        setApiAndCallBack(getApiCenter().getDeviceIp())
    }
}
