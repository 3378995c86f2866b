/*
 * A bottom bar button with a drawable icon and a changeable path.
 */
package com.jalmetro.filemanager.utils

import androidx.annotation.DrawableRes

interface BottomBarButtonPath {
    @DrawableRes
    fun getRootDrawable(): Int
    fun getPath(): String
    fun changePath(newPath: String)
}
