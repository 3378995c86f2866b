/*
 * Builds the two-level cleanup list, with CleanTypeNode group rows drawn by a
 * CleanUpCollectChildAdapter and AppInfo rows drawn by a CLeanUpExpandChildAdapter. getItemType
 * picks each row's provider by node class, so the type numbers here must match the providers'
 * itemViewType values.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.bean.CleanTypeNode

class CleanUpAdapter(private val mContext: Context) : BaseNodeAdapter() {

    private val typeNone = -1
    private var typeCleanTypeNode = 0
    private val typeAppInfo = 1
    private val typeRootFooterNode = 2

    private val mCleanUpCollectChildAdapter = CleanUpCollectChildAdapter(mContext)
    private val mCLeanUpExpandChildAdapter = CLeanUpExpandChildAdapter(typeAppInfo)

    /**
     * Group rows are registered as full-span and app rows as ordinary items, each under its own
     * itemViewType (0 and 1).
     */
    init {
        addFullSpanNodeProvider(mCleanUpCollectChildAdapter)
        addNodeProvider(mCLeanUpExpandChildAdapter)
    }


    override fun getItemType(data: List<out BaseNode>, position: Int): Int {
        val dataNode = data[position]
        return when (dataNode) {
            is CleanTypeNode -> {
                typeCleanTypeNode
            }
            is AppInfo -> {
                typeAppInfo
            }
            else -> {
                // Any other node class maps to -1, a type that neither provider registered here
                // declares.
                typeNone
            }
        }
    }

}
