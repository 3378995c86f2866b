/*
 * Constructing this task starts the ad unit request at once, passing the token and project id to
 * ApiCenter and the result to the listener through BaseTask.
 */
package com.jalmetro.filemanager.network.task

import com.jalmetro.filemanager.bean.AdUnitIdRCBean
import com.jalmetro.filemanager.network.NetworkListener

class GetAdUnitIDTask(token: String, projectId: Int, listener: NetworkListener<AdUnitIdRCBean>) :
    BaseTask<AdUnitIdRCBean>(listener) {

    init {
        setApiAndCallBack(getApiCenter().getAdUnitID(token, projectId))
    }

}
