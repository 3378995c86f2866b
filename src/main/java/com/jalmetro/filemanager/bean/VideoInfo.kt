/*
 * Mutable record of one video's id, path, name, resolution, size, date, duration and thumbnail;
 * numeric fields default to zero and strings to empty.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.Drawable

class VideoInfo() {
    var id: Int = 0
    var path: String = ""
    var name: String = ""
    var resolution: String = ""
    var size: Long = 0L
    var date: Long = 0L
    var thumbnail: Drawable? = null
    var duration: Long = 0L
    /**
     * Parameter order puts duration before thumbnail, unlike the property order, so positional
     * callers must follow this signature.
     */
    constructor(id: Int, path: String, name: String, resolution: String, size: Long, date: Long, duration: Long, thumbnail: Drawable?) : this() {
        this.id = id
        this.path = path
        this.name = name
        this.resolution = resolution
        this.size = size
        this.date = date
        this.duration = duration
        this.thumbnail = thumbnail
    }

    override fun toString(): String {
        return "VideoInfo(id=$id, path='$path', name='$name', thumbnail=$thumbnail, resolution='$resolution', size=$size, date=$date, duration=$duration)"
    }
}
