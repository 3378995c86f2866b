package com.jalmetro.filemanager.infc

import com.jalmetro.filemanager.bean.MusicInfo
import com.jalmetro.filemanager.bean.VideoInfo

/**
 * Lists may be null, and the count and total size arrive as separate arguments.
 */
interface VideoAudioStatus {
    //update audio data
    fun onAudioStatus(playList: List<MusicInfo>?, playListSize: Int, allSize: Long)

    //update video data
    fun onVideoStatus(videoList: List<VideoInfo>?, videoListSize: Int, videoAllSize: Long)

    fun obtainStoragePermission()
}
