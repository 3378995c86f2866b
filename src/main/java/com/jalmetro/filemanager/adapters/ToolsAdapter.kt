/*
 * Fills each item_tools row from a fixed list of icon, title and subtitle resources. Row taps go
 * to the listener from getOnItemClickedListener with the position and the title text.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.ItemToolsBinding

/**
 * The Tools list. The click reports the item's type as the position: 0 private files, 1 transfer
 * to PC, 2 FTP connections.
 */
class ToolsAdapter(private val context: Context) : BaseAdapter() {
    private class Tool(val icon: Int, val title: Int, val content: Int)

    /**
     * List order defines the positions the click listener receives, so reordering changes what
     * each position means.
     */
    private val tools = listOf(
        Tool(R.mipmap.img_lock, R.string.text_private_file, R.string.bank_level),
        Tool(R.mipmap.img_file_transfer, R.string.wireless_transfer, R.string.share_files),
        Tool(R.drawable.ic_lan_72dp, R.string.tools_connections, R.string.tools_connections_sub)
    )

    private class ToolsHolder(val binding: ItemToolsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ToolsHolder(ItemToolsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tool = tools[position]
        (holder as ToolsHolder).binding.run {
            toolsItemIcon.setImageResource(tool.icon)
            itemTitle.setText(tool.title)
            itemContent.setText(tool.content)
            // bindingAdapterPosition is read at tap time rather than captured at bind, so it
            // follows moves; with no listener set the tap does nothing.
            root.setOnClickListener { view ->
                getOnItemClickedListener()?.onItemClick(view, holder.bindingAdapterPosition, context.getString(tool.title))
            }
        }
    }

    override fun getItemCount() = tools.size
}
