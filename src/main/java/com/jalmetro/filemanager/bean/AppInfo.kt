/*
 * Describes one installed app as a leaf node in the adapter library's node tree. It holds the
 * name, package, icon, selection flag, size, days unused, version, update time and a few display
 * strings. Instances sort by days unused, so a list of them can be ordered with a plain sort.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.entity.node.BaseNode


 class AppInfo : BaseNode, Comparable<AppInfo> {
    /**
    APP名称
     */
    var mAppName: String? = null

    /**
     * APP包名
     */
    var mAppPackageName: String? = null

    /**
     * APP图标
     */
    var mAppIcon: Drawable? = null

    /**
     * APP是否选中
     */
    var mIsChecked = false

    /**
     * APP大小
     */
    var mAppSize: Long = 0

    /**
     * APP未使天数
     */
    var mAppNotUsedDay = 0

    /**
     * 分组名称
     */
    var mGroupName = ""

    var mVersion:String? = null

    var mLastUpdateDate:Long = 0

    var mAppGarbageSize:String? = null
    var mPath:String? = ""
    var mVirusName: String? = null


    constructor() : super() {}
    /**
     * Sets nine fields, while group name, path and virus name keep their defaults of empty, empty
     * and null.
     */
    constructor(
        mAppName: String?,
        mAppPackageName: String?,
        mAppIcon: Drawable?,
        mIsChecked: Boolean,
        mAppSize: Long,
        mAppNotUsedDay: Int,
        mVersion: String?,
        mLastUpdateDate: Long,
        mAppGarbageSize: String?
    ) : super() {
        this.mAppName = mAppName
        this.mAppPackageName = mAppPackageName
        this.mAppIcon = mAppIcon
        this.mIsChecked = mIsChecked
        this.mAppSize = mAppSize
        this.mAppNotUsedDay = mAppNotUsedDay
        this.mVersion = mVersion
        this.mLastUpdateDate = mLastUpdateDate
        this.mAppGarbageSize = mAppGarbageSize
    }
    /**
     * Always null, so the node has no children and stays a leaf in the tree.
     */
    override val childNode: MutableList<BaseNode>? = null

    /**
     * Orders by days unused, lowest first, using plain Int subtraction: 3 against 10 gives -7, so
     * the app unused for 3 days sorts before the one unused for 10.
     */
    override fun compareTo(other: AppInfo): Int {
        return this.mAppNotUsedDay - other.mAppNotUsedDay;
    }

    override fun toString(): String {
        return "AppInfo(mAppName=$mAppName, mAppPackageName=$mAppPackageName, mAppIcon=$mAppIcon, mIsChecked=$mIsChecked, mAppSize=$mAppSize, mAppNotUsedDay=$mAppNotUsedDay, mGroupName='$mGroupName', mVersion=$mVersion, mLastUpdateDate=$mLastUpdateDate, mAppGarbageSize=$mAppGarbageSize, mPath=$mPath, childNode=$childNode)"
    }

}
