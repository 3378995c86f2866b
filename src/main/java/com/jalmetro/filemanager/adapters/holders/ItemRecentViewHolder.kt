/*
 * Looks up the recent tile's icon, icon frame and number views once, when the holder is created,
 * so binding only sets their contents.
 */
package com.jalmetro.filemanager.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R

/**
 * One tile of Home's recent-files strip.
 */
class ItemRecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val genericIcon: ImageView = view.findViewById(R.id.generic_icon)
    val iconLayout: View = view.findViewById(R.id.icon_frame_grid)
    val num: TextView = view.findViewById(R.id.num)
}
