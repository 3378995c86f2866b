package com.jalmetro.filemanager.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

/**
 * Expandable group of clean items; it never supplies a footer.
 */
class CleanTypeNode() : BaseExpandNode(),NodeFooterImp {

    var mCleanTypeTitle // 类型标题
            : String? = null

    var mGarbageSize // 垃圾总大小
            : String? = null

    var mIsWhetherCleanUp = false // 是否清理

    /**
     * Starts at 1 when the no-arg constructor is used.
     */
    var mGarbageScanState = 1 // 扫描状态

    /**
     * 清理类型子节点. Holds the given list reference without copying, so later changes by the
     * caller show up in this group.
     */
    override var childNode: MutableList<BaseNode>? = null

    var mBackGroundType //分组背景类型
            = 0

    constructor(
        list: MutableList<BaseNode>?,
        mCleanTypeTitle: String?,
        mGarbageSize: String?,
        mIsWhetherCleanUp: Boolean,
        mGarbageScanState: Int
    ) : this() {
        childNode = list
        this.mCleanTypeTitle = mCleanTypeTitle
        this.mGarbageSize = mGarbageSize
        this.mIsWhetherCleanUp = mIsWhetherCleanUp
        this.mGarbageScanState = mGarbageScanState
        // Groups built with this constructor get background type 4; the no-arg constructor leaves
        // it at 0.
        mBackGroundType = 4
    }

    override val footerNode: BaseNode? = null
}
