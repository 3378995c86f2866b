package com.jalmetro.filemanager.infc

import com.chad.library.adapter.base.entity.node.BaseNode
import com.jalmetro.filemanager.bean.AppInfo

/**
 * Lists may be null; the two updateAppInfo overloads differ only by parameter types.
 */
interface FileStatus {
    //update storage data
    fun onStorageInfo(storageInfo: Map<String, Double>?)

    //update file data
    fun updateAppInfo(type: List<AppInfo>?, number: Long)

    //update audio and photos data
    fun updateAppInfo(audioIType: List<BaseNode>?, imageType: List<BaseNode>?, totalSize: Long)

    fun updateAppInfrequentUseInfo(type: List<AppInfo>?, number: Long)

    fun obtainUsagePermission()
}
