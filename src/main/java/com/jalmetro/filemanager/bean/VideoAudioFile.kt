/*
 * Mutable row model for the video and audio file lists, holding name, date and size as strings
 * plus a selection flag.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.Drawable

/**
 * 视频和音频文件列表
 */

class VideoAudioFile () {
    var fileIcon: Drawable? = null
    var fileName: String = ""
    var fileDate: String = ""
    var fileSize: String = ""
    var isSelect: Boolean = false
    /**
     * The secondary constructor does not set this, so it stays empty until assigned.
     */
    var filePath: String = ""

    constructor(fileIcon: Drawable?, fileName: String, fileDate: String, fileSize: String, isSelect: Boolean) : this() {
        this.fileIcon = fileIcon
        this.fileName = fileName
        this.fileDate = fileDate
        this.fileSize = fileSize
        this.isSelect = isSelect
    }

    override fun toString(): String {
        return "VideoAudioFile(fileIcon=$fileIcon, fileName='$fileName', fileDate='$fileDate', fileSize='$fileSize', isSelect=$isSelect, filePath='$filePath')"
    }
}
