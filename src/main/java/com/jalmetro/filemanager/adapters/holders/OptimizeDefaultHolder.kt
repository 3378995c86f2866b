package com.jalmetro.filemanager.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.adapters.OptimizeSuccessRecycleAdapter

/** Closing card (item_optimize_default_card); it shows no data. */
class OptimizeDefaultHolder(
    view: View,
    listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?
) : RecyclerView.ViewHolder(view)
