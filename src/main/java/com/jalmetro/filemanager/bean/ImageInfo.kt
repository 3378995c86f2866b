/*
 * Describes one image folder: its path, the path of its first image, the folder name and the image
 * count.
 */
package com.jalmetro.filemanager.bean


 class ImageInfo {
    /**
     * 图片的路径
     */
    var dir: String = ""
    /**
     * 第一张图片的路径
     */
    var fistImgPath: String = ""
    /**
     * 文件夹的名称
     */
    var name: String = ""
    var count // 图片的数量
            = 0

    /**
     * Leaves all three strings empty and the count at zero.
     */
    constructor()
    constructor(dir: String, fistImgPath: String, name: String, count: Int) {
        this.dir = dir
        this.fistImgPath = fistImgPath
        this.name = name
        this.count = count
    }

    override fun toString(): String {
        return "ImageInfo(dir='$dir', fistImgPath='$fistImgPath', name='$name', count=$count)"
    }

}
