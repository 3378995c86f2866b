package com.jalmetro.filemanager.adapters.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.adapters.OptimizeSuccessRecycleAdapter
import com.jalmetro.filemanager.databinding.ItemOptimizeAdCardBinding

/** Ad slot (item_optimize_ad_card); the adapter puts the loaded ad view into layoutRoot. */
class OptimizeAdvertisHolder(
    view: View,
    listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?
) : RecyclerView.ViewHolder(view) {
    /**
     * The view must be inflated from item_optimize_ad_card, the layout this binding is for.
     */
    val layoutRoot: ViewGroup = ItemOptimizeAdCardBinding.bind(view).root
}
