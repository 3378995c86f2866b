/*
 * Queries MediaStore for videos and for audio marked as music, newest modified first, and copies
 * each cursor row into a VideoInfo or MusicInfo. A single instance is created lazily by
 * getInstance and reused.
 */
package com.jalmetro.filemanager.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.MediaStore
import com.jalmetro.filemanager.bean.MusicInfo
import com.jalmetro.filemanager.bean.VideoInfo

/**
 * Reads the videos and music that MediaStore indexes on external storage. A query the provider
 * cannot answer gives null.
 */
@Suppress("DEPRECATION")
class MediaManager private constructor(private val context: Context) {

    fun getVideos(): List<VideoInfo>? {
        // Rows below are read by column index, so this order must match: 0 id, 1 path, 2 name, 3
        // resolution, 4 size, 5 modified, 6 duration.
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION
        )
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_MODIFIED + " DESC"
        ) ?: return null
        val list = ArrayList<VideoInfo>()
        // use closes the cursor even when building a row throws.
        cursor.use {
            while (it.moveToNext()) {
                // Null text columns become empty strings.
                list.add(
                    VideoInfo(
                        it.getInt(0), it.getString(1) ?: "", it.getString(2) ?: "",
                        it.getString(3) ?: "", it.getLong(4), it.getLong(5), it.getLong(6), null
                    )
                )
            }
        }
        return list
    }

    fun getMusics(): List<MusicInfo>? {
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_MODIFIED
        )
        // Only audio rows whose IS_MUSIC flag is non-zero are returned.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
            MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
        ) ?: return null
        val list = ArrayList<MusicInfo>()
        cursor.use {
            while (it.moveToNext()) {
                // Duration, index 5, is read as an Int here, unlike the Long used for videos.
                list.add(
                    MusicInfo(
                        it.getString(0) ?: "", it.getString(1) ?: "", it.getString(2) ?: "",
                        it.getString(3) ?: "", it.getLong(4), it.getInt(5), it.getLong(6)
                    )
                )
            }
        }
        return list
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: MediaManager? = null

        /**
         * Double-checked locking: the volatile field skips the lock once set, and the second check
         * inside stops two threads from each creating an instance. The application context is kept
         * so the static field does not hold on to an activity.
         */
        fun getInstance(context: Context): MediaManager? =
            instance ?: synchronized(this) {
                instance ?: MediaManager(context.applicationContext).also { instance = it }
            }
    }
}
