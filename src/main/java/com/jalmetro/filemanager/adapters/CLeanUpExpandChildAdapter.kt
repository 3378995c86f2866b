/*
 * Binds child rows for app entries in the cleanup tree, showing each AppInfo's icon, name and
 * garbage size. Its view type is whatever the constructor receives. CleanUpAdapter passes the type
 * it assigns to AppInfo nodes, so the cast to AppInfo in convert holds for every row routed here.
 */
package com.jalmetro.filemanager.adapters

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.bean.AppInfo

class CLeanUpExpandChildAdapter(private val type: Int) : BaseNodeProvider() {

    override val itemViewType: Int
        get() {
            return type
        }

    override val layoutId: Int
        get() {
            return R.layout.app_item_clean
        }

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val selectChild = data as AppInfo
        helper.setImageDrawable(R.id.app_icon, selectChild.mAppIcon)
        helper.setText(R.id.app_name, selectChild.mAppName)
        helper.setText(R.id.app_garbage_size, selectChild.mAppGarbageSize)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

    }
}
