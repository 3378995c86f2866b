/*
 * Supplies the pages of a banner from a list of PermissionItemBean, each page showing a title, a
 * subtitle and an icon from the matching bean.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.bean.PermissionItemBean
import com.youth.banner.adapter.BannerAdapter

class PermissionItemAdapter(private val context: Context, private val datas: List<PermissionItemBean>?) : BannerAdapter<PermissionItemBean, RecyclerView.ViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_permission_denied_adapter, parent, false)
        return PermissionItemViewHolder(view)
    }

    /**
     * Only holders built by onCreateHolder are filled. A null bean leaves both texts empty and
     * clears the icon background.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder?, data: PermissionItemBean?, position: Int, size: Int) {
        if (holder is PermissionItemViewHolder) {
            holder.title.text = data?.title
            holder.subTitle.text = data?.subTitle
            // The icon goes in as the view's background, not as its image source.
            holder.icon.background = data?.icon
        }
    }

    inner class PermissionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val subTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
    }
}
