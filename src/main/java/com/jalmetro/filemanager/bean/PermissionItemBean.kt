/*
 * Mutable item for the home-page permission list; the no-arg constructor leaves title and subtitle
 * empty and icon null.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.Drawable

/**
 * 首页权限设置列表item
 */
class PermissionItemBean() {
    var title: String = ""
    var subTitle: String = ""
    var icon: Drawable? = null

    constructor(title: String, subTitle: String, icon: Drawable?) : this() {
        this.title = title
        this.subTitle = subTitle
        this.icon = icon
    }
}
