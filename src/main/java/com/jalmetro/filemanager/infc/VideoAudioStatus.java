/*
 * Callbacks for media scans: audio and video lists with their counts and total sizes, and a
 * storage permission request.
 */
package com.jalmetro.filemanager.infc;

import com.jalmetro.filemanager.bean.MusicInfo;
import com.jalmetro.filemanager.bean.VideoInfo;

import java.util.List;

public interface VideoAudioStatus {
    //update audio data
    void onAudioStatus(List<MusicInfo> playList, int playListSize, long allSize);

    //update video data
    void onVideoStatus(List<VideoInfo> videoList, int videoListSize, long videoAllSize);

    void obtainStoragePermission();
}
