/*
 * Binds the title card's layout once and exposes its success icon, text and prompt views for the
 * adapter to fill.
 */
package com.jalmetro.filemanager.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.adapters.OptimizeSuccessRecycleAdapter
import com.jalmetro.filemanager.databinding.ItemOptimizeTitleCardBinding

/** Result title card (item_optimize_title_card); it has no click. */
class OptimizeCardFirstHolder(
    view: View,
    listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?
) : RecyclerView.ViewHolder(view) {
    /**
     * Kept private; callers reach the views only through the three fields below.
     */
    private val binding = ItemOptimizeTitleCardBinding.bind(view)
    val mSuccessIcon: ImageView = binding.optimizeSuccessIcon
    val mSuccessText: TextView = binding.optimizeSuccessText
    val mSuccessPrompt: TextView = binding.optimizeSuccessPrompt
}
