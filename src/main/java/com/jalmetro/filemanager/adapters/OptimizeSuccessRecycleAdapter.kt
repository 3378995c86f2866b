/*
 * Lays out a result screen of cards from a list of OptimizeCard, plus one extra row.
 * getItemViewType picks the card layout from the position alone. onCreateViewHolder builds the
 * matching holder with the current click listener, and onBindViewHolder fills it from mData at the
 * same index. The ad row at position 1 shows a view that is handed in later through setAdView.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.holders.OptimizeAdvertisHolder
import com.jalmetro.filemanager.adapters.holders.OptimizeCardFirstHolder
import com.jalmetro.filemanager.adapters.holders.OptimizeCardSecondHolder
import com.jalmetro.filemanager.adapters.holders.OptimizeDefaultHolder
import com.jalmetro.filemanager.bean.OptimizeCard
import com.jalmetro.filemanager.utils.LogTracer

class OptimizeSuccessRecycleAdapter(
        private val mContext: Context,
        private val mData: ArrayList<OptimizeCard>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ad view to show in the ad row, null until setAdView is called.
     */
    private var adView: View? = null
    private var onOptimizeCardClickListener: OnOptimizeCardClickListener? = null

    fun setOnOptimizeCardClickListener(onOptimizeCardClickListener: OnOptimizeCardClickListener?) {
        this.onOptimizeCardClickListener = onOptimizeCardClickListener
    }

    /**
     * Holders receive the listener that is set at this moment, so setOnOptimizeCardClickListener
     * must come before rows are created for the listener to reach them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            1 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.layout_optimize_title_card, parent, false)
                OptimizeCardFirstHolder(view, onOptimizeCardClickListener)
            }
            2 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.layout_optimize_ad_card, parent, false)
                OptimizeAdvertisHolder(view, onOptimizeCardClickListener)
            }
            3 -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.layout_optimize_custom_card, parent, false)
                OptimizeCardSecondHolder(view, onOptimizeCardClickListener)
            }
            else -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.layout_optimize_default_card, parent, false)
                OptimizeDefaultHolder(view, onOptimizeCardClickListener)
            }
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Row 0 needs mData to hold at least one card, because it reads mData[0].
        if (viewHolder is OptimizeCardFirstHolder) {
            if (mData[position].mCleanIcon != null) viewHolder.mSuccessIcon.setImageDrawable(mData[position].mCleanIcon)
            // Icon and texts are set only when present; otherwise the views keep what they showed
            // before.
            if (mData[position].mCleanText != null && mData[position].mCleanText!!.isNotEmpty()) {
                viewHolder.mSuccessText.text = mContext.getString(R.string.chart_clean_success)
                viewHolder.mSuccessPrompt.text = mData[position].mCleanText
            }
        } else if (viewHolder is OptimizeCardSecondHolder) {
            viewHolder.mTitle.text = mData[position].mCleanTitle
            viewHolder.mIcon.setImageDrawable(mData[position].mCleanIcon)
            viewHolder.mText.text = mData[position].mCleanText
            // Each card shown in these rows needs a non-null mCleanId, or the !! throws.
            viewHolder.mCleanId = mData[position].mCleanId!!
            viewHolder.mBtnClean.text = mData[position].mBtnText
        } else if (viewHolder is OptimizeAdvertisHolder) {
            // Without an ad view the container is left as it is.
            if (adView == null) return

            // Clears the container first so adView is not added to it twice, and takes adView out of
            // a container of another holder. addView throws for a child that already has a parent.
            viewHolder.layoutRoot.removeAllViews()
            (adView!!.parent as? ViewGroup)?.removeView(adView)
            viewHolder.layoutRoot.addView(adView)

        } else if (viewHolder is OptimizeDefaultHolder) {
            LogTracer.print(TAG, "OptimizeDefaultHolder")
        }
    }

    fun setAdView(view: View) {
        this.adView = view
        // Position 1 is always the ad row, so only that row is rebound.
        notifyItemChanged(1)
    }

    override fun getItemCount(): Int {
        // One row more than there are cards, and the last position, mData.size, gets the default
        // card.
        return mData.size + 1
    }

    /**
     * With four cards, position 0 gives type 1, position 1 gives 2, positions 2 and 3 give 3, and
     * position 4 gives 4. With two or fewer cards the range 2 until mData.size is empty, so no
     * custom cards show.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            1 -> 2
            in 2 until mData.size -> 3
            else -> 4
        }

    }

    interface OnOptimizeCardClickListener {
        fun onItemClicked(cleanId: Int)
    }

    companion object {
        private val TAG = OptimizeSuccessRecycleAdapter::class.java.simpleName
    }
}
