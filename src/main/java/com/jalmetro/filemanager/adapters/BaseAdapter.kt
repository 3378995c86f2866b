/*
 * Base RecyclerView adapter holding one optional item-click listener for subclasses; setting a
 * listener replaces the previous one, and the getter returns null until one is set.
 */
package com.jalmetro.filemanager.adapters

import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.filemanager.infc.OnItemClickedListener

abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mOnItemClickedListener: OnItemClickedListener? = null

    open fun setOnItemClickedListener(listener: OnItemClickedListener) {
        this.mOnItemClickedListener = listener
    }

    public fun getOnItemClickedListener(): OnItemClickedListener? {
        return this.mOnItemClickedListener
    }

}
