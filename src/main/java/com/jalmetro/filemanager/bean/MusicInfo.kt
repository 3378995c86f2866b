/*
 * Holds one audio track's name, path, album, artist, size, duration and modified time.
 */
package com.jalmetro.filemanager.bean

class MusicInfo {

     lateinit var name: String

     lateinit var path: String

     lateinit var album: String

     lateinit var artist: String

     var size: Long = 0

     var duration: Int = 0

     var modifiedTime: Long = 0


    constructor(name: String,path: String, album: String,artist: String,size: Long,duration:Int,modifiedTime:Long){
        this.name = name
        this.path = path
        this.album = album
        this.artist = artist
        this.size = size
        this.duration = duration
        this.modifiedTime = modifiedTime
    }
    /**
     * Leaves the four lateinit strings unset. Reading any of them, or calling toString, throws
     * until all four have been assigned.
     */
    constructor()

    override fun toString(): String {
        return "MusicInfo(name='$name', path='$path', album='$album', artist='$artist', size=$size, duration=$duration, modifiedTime=$modifiedTime)"
    }
}
