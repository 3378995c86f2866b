/*
 * Exposes the suggestion card's views for binding and reports taps on the card or its clean button
 * with the current mCleanId.
 */
package com.jalmetro.filemanager.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.adapters.OptimizeSuccessRecycleAdapter
import com.jalmetro.filemanager.databinding.ItemOptimizeCustomCardBinding

/** Suggestion card (item_optimize_custom_card); a tap reports the card's mCleanId. */
class OptimizeCardSecondHolder(
    view: View,
    listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?
) : RecyclerView.ViewHolder(view) {
    private val binding = ItemOptimizeCustomCardBinding.bind(view)
    val mTitle: TextView = binding.cardTitle
    val mIcon: ImageView = binding.cardIcon
    val mText: TextView = binding.cardText
    val mBtnClean: TextView = binding.btnClean
    /**
     * Read when a tap happens, not when the listener is set, so the value set at the latest bind
     * is what a tap reports.
     */
    var mCleanId: Int = 0

    init {
        // One listener serves both views; with no listener given, taps do nothing.
        val click = View.OnClickListener { listener?.onItemClicked(mCleanId) }
        view.setOnClickListener(click)
        mBtnClean.setOnClickListener(click)
    }
}
