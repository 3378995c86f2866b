/*
 * Draws the group header rows of the cleanup list and tracks which groups the user wants cleaned.
 * convert binds a CleanTypeNode's title, size, expand arrow, background and checkbox, then passes
 * its scan state to dealScanStatus. That method switches the row between checkbox-and-size, a
 * spinning loader and a success icon. The checkbox reads and writes the shared mCleanStatus map
 * under the group's index among all group nodes. A row tap expands or collapses the group unless
 * it is still scanning.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.CleanTypeNode

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanUpCollectChildAdapter(private val mContext: Context) : BaseNodeProvider() {

    companion object {
        private val TAG = CleanUpCollectChildAdapter::class.java.simpleName
        /**
         * Shared by every instance, keyed by group index (0 system cache … 5 false cache). Every
         * group starts selected, and checkbox taps overwrite the entry for that group; the clean
         * screen hands this map to CleanerService.cleanGarbage.
         */
        val mCleanStatus: MutableMap<Int, Boolean> = HashMap()

        init {
            mCleanStatus.put(0, true)
            mCleanStatus.put(1, true)
            mCleanStatus.put(2, true)
            mCleanStatus.put(3, true)
            mCleanStatus.put(4, true)
            mCleanStatus.put(5, true)
        }
    }

    /**
     * 0 matches the type CleanUpAdapter.getItemType returns for CleanTypeNode.
     */
    override val itemViewType: Int
        get() {
            return 0
        }

    override val layoutId: Int
        get() {
            return R.layout.app_item_clean_title_layout
        }

    /**
     * Requires mGarbageScanState to be non-null, since the final dealScanStatus call reads it with
     * !!.
     */
    override fun convert(holder: BaseViewHolder, data: BaseNode) {
        val node = data as CleanTypeNode
        // The loading view's tag holds the listener added at the previous bind; removing it first
        // keeps a recycled view from piling up listeners that would apply earlier nodes' states.
        if (holder.getView<View>(R.id.loadingView).tag != null) {
            holder.getView<View>(R.id.loadingView).removeOnAttachStateChangeListener(holder.getView<View>(R.id.loadingView).tag as View.OnAttachStateChangeListener)
        }

        // Re-applies this node's scan state whenever the view is reattached, e.g. when the row
        // scrolls back into view mid-scan; a null state is skipped here.
        val onStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {}
            override fun onViewAttachedToWindow(v: View) {
                if (node.mGarbageScanState != null) {
                    dealScanStatus(holder, node.mGarbageScanState!!)
                }
            }
        }
        holder.getView<View>(R.id.loadingView).addOnAttachStateChangeListener(onStateChangeListener)
        holder.getView<View>(R.id.loadingView).tag = onStateChangeListener

        holder.setText(R.id.textViewAppName, node.mCleanTypeTitle)
        holder.setImageDrawable(R.id.arrow, if (node.isExpanded) ContextCompat.getDrawable(mContext, R.drawable.expand_icon) else ContextCompat.getDrawable(mContext, R.drawable.arrow_icon))
        holder.setText(R.id.garbageSize, node.mGarbageSize)
        // The checkbox shows the choice mCleanStatus holds for this group.
        holder.getView<View>(R.id.checkBox).isSelected = mCleanStatus[groupIndex(node)] ?: true

        holder.getView<View>(R.id.layoutGroup).background = obtainBackGroundDrawable(node.mBackGroundType)
        holder.getView<RadioButton>(R.id.checkBox).setOnClickListener {
            // The key is the group's index among the groups, whichever rows are expanded above it.
            val group = groupIndex(node)
            if (it.isSelected) {
                it.isSelected = false
                mCleanStatus.put(group, false)
            } else {
                it.isSelected = true
                mCleanStatus.put(group, true)
            }
        }

        dealScanStatus(holder, node.mGarbageScanState!!)
    }

    /**
     * Counts only CleanTypeNode entries, so app rows of expanded groups do not shift it: data
     * [groupA, app, app, groupB] gives groupB index 1. Returns -1 when no adapter is attached or
     * the node is absent, and the checkbox then shows as selected by default.
     */
    private fun groupIndex(node: CleanTypeNode) =
        getAdapter()?.data?.filterIsInstance<CleanTypeNode>()?.indexOf(node) ?: -1

    /**
     * State -1 shows checkbox and size, 1 shows the spinning loader, and 2 shows the success icon
     * in place of checkbox and size; any other value hides the loader without touching checkbox or
     * size.
     */
    fun dealScanStatus(holder: BaseViewHolder, state: Int) {
        when (state) {
            -1 -> {
                holder.getView<View>(R.id.checkBox).visibility = View.VISIBLE
                holder.getView<View>(R.id.garbageSize).visibility = View.VISIBLE
                holder.getView<View>(R.id.loadingView).visibility = View.GONE
            }
            1 -> {
                holder.getView<View>(R.id.loadingView).visibility = View.VISIBLE
                holder.getView<View>(R.id.checkBox).visibility = View.GONE
                holder.getView<View>(R.id.garbageSize).visibility = View.GONE
                // A row titled with the complete or clear string switches from state 1 to the
                // success icon one second later, even if no new state arrives. The coroutine is
                // dispatched to the main thread, so it runs after this method has already started
                // the spinner below.
                if (holder.getView<TextView>(R.id.textViewAppName).text == context.getString(R.string.string_complate) ||
                    holder.getView<TextView>(R.id.textViewAppName).text == context.getString(R.string.string_clear)
                ) {
                    val title = holder.getView<TextView>(R.id.textViewAppName).text.toString()
                    GlobalScope.launch(Dispatchers.Main) {
                        holder.getView<View>(R.id.loadingView).setBackgroundResource(R.mipmap.loading_sucess_icon)
                        val animation = AnimationUtils.loadAnimation(holder.getView<View>(R.id.loadingView).context, R.anim.loading_animation)
                        animation.interpolator = LinearInterpolator()
                        holder.getView<View>(R.id.loadingView).startAnimation(animation)
                        delay(1000)
                        // The holder may have been rebound to another group's row meanwhile.
                        if (holder.getView<TextView>(R.id.textViewAppName).text.toString() != title) return@launch
                        holder.getView<View>(R.id.loadingView).setBackgroundResource(R.mipmap.sucess_icon)
                        holder.getView<View>(R.id.loadingView).clearAnimation()
                        holder.getView<View>(R.id.checkBox).visibility = View.GONE
                        holder.getView<View>(R.id.loadingView).visibility = View.VISIBLE
                        holder.getView<View>(R.id.garbageSize).visibility = View.GONE
                    }
                }
                // Runs for every state-1 row, including those that also scheduled the delayed
                // success step.
                holder.getView<View>(R.id.loadingView).setBackgroundResource(R.mipmap.loading_sucess_icon)
                val animation = AnimationUtils.loadAnimation(holder.getView<View>(R.id.loadingView).context, R.anim.loading_animation)
                animation.interpolator = LinearInterpolator()
                holder.getView<View>(R.id.loadingView).startAnimation(animation)
            }
            2 -> {
                // clearAnimation stops the spinner started under state 1 before the static success
                // icon shows.
                holder.getView<View>(R.id.loadingView).setBackgroundResource(R.mipmap.sucess_icon)
                holder.getView<View>(R.id.loadingView).clearAnimation()
                holder.getView<View>(R.id.checkBox).visibility = View.GONE
                holder.getView<View>(R.id.loadingView).visibility = View.VISIBLE
                holder.getView<View>(R.id.garbageSize).visibility = View.GONE
            }
            else -> {
                // INVISIBLE keeps the loader's space in the layout, unlike the GONE used for state
                // -1.
                holder.getView<View>(R.id.loadingView).visibility = View.INVISIBLE
                holder.getView<View>(R.id.loadingView).clearAnimation()
            }
        }
    }

    /**
     * Resolves drawables with AppConfig.getInstance() rather than mContext; types other than 3, 4
     * and 5 return null, which clears the group's background.
     */
    private fun obtainBackGroundDrawable(type: Int): Drawable? {
        var drawable: Drawable? = null
        val context: Context = AppConfig.getInstance()
        when (type) {
            3 -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.temp_head_icon)
            }
            4 -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.currency_header_icon)
            }
            5 -> {
                drawable = ContextCompat.getDrawable(context, R.drawable.blue_head_icon)
            }
        }
        return drawable
    }

    /**
     * Taps are ignored while the group is scanning (state 1); otherwise expandOrCollapse toggles
     * it at this position. groupIndex still finds the group afterwards because app rows are
     * excluded from its count.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val node = data as CleanTypeNode
        if (node.mGarbageScanState == 1) {
            return
        }

        getAdapter()?.expandOrCollapse(position)
    }
}
