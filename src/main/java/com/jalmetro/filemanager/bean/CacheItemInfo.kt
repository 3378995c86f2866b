/*
 * Holds one app's cache entry: the cache size as text, the package name, the app name and the
 * icon, all null until set.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.Drawable


 class CacheItemInfo {
    /**
     * 应用对应的缓存大小
     */
    var mCacheSize: String? = null

    /**
     * 应用对应的包名
     */
    var mPackageName: String? = null

    /**
     * 应用对应的名字
     */
    var mApplicationName: String? = null

    /**
     * 应用对应的图标
     */
    var mIcon: Drawable? = null

    /**
     * Quotes the package and app names but prints the size and icon without quotes.
     */
    override fun toString(): String {
        return "CacheItemInfo{" +
                "mCacheSize=" + mCacheSize +
                ", mPackageName='" + mPackageName + '\'' +
                ", mApplicationName='" + mApplicationName + '\'' +
                ", mIcon=" + mIcon +
                '}'
    }
}
