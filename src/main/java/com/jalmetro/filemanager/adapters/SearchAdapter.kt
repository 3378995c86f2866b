/*
 * Shows a list of search strings as text rows and forwards taps and long presses, tagged "click"
 * or "long", to the item-click listener obtained from BaseAdapter. New strings are appended at the
 * end, and removals update either the single row or the whole list.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R

class SearchAdapter(private val context: Context, val items: MutableList<String>) : BaseAdapter() {
    private var TAG = SearchAdapter::class.java.simpleName
    private var ITEM_TYPE_DEFAULT = 0
    private var ITEM_TYPE_INCREASED = 1
    /**
     * Counts every view holder created, whichever view type was requested.
     */
    private var viewHolderCount = 0
    /**
     * Both view types inflate the same row layout, and getItemViewType only returns the default
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh: ViewHolder
        viewHolderCount ++
        if (viewType == ITEM_TYPE_INCREASED) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_text_item, parent, false)
            vh = ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_text_item, parent, false)
            vh = ViewHolder(view)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.tvText.text = items[position]
            // The position is read when the user clicks, not when the row is bound, so it stays
            // correct after inserts or removals above the row.
            holder.tvText.setOnClickListener { view ->
                getOnItemClickedListener()!!.onItemClick(view, holder.bindingAdapterPosition, "click")
            }
            // Returning true consumes the long press, so a plain click does not follow it.
            holder.tvText.setOnLongClickListener { view ->
                getOnItemClickedListener()!!.onItemClick(view, holder.bindingAdapterPosition, "long")
                true
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE_DEFAULT
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both branches give the position itemCount, so text is always appended at the end. For
     * example, with 3 items the text is inserted at index 3.
     */
    fun addNewItem(text: String) {
        var position: Int
        if (itemCount == 0) position = 0
        else position = itemCount
        items.add(position, text)
        notifyItemInserted(position)
    }

    /**
     * With one item left, index 0 is removed whatever position was passed. An emptied list redraws
     * everything; otherwise only the removed row is animated. For example, delItem(2) on 5 items
     * leaves 4 and calls notifyItemRemoved(2).
     */
    fun delItem(position: Int) {
        if (itemCount == 1) items.removeAt(0)
        else items.removeAt(position)
        if (itemCount > 0) notifyItemRemoved(position)
        else notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvText = itemView.findViewById<TextView>(R.id.tv_text)

    }
}
