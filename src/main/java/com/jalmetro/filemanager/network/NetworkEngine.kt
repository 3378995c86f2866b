/*
 * Entry point for the two requests. Each function builds a task whose constructor subscribes at
 * once, so results later reach the listener on the main thread.
 */
package com.jalmetro.filemanager.network

import com.jalmetro.filemanager.bean.AdUnitIdRCBean
import com.jalmetro.filemanager.bean.IPBean
import com.jalmetro.filemanager.network.task.GetAdUnitIDTask
import com.jalmetro.filemanager.network.task.GetDeviceIPTask

object NetworkEngine {
    fun getAdUnitID(listener: NetworkListener<AdUnitIdRCBean>) {
        GetAdUnitIDTask(
            "YOUR_GET_UNIT_TOKEN",
            9, listener
        )
    }

    fun getDeviceIP(listener: NetworkListener<IPBean>) {
        GetDeviceIPTask(listener)
    }

}
