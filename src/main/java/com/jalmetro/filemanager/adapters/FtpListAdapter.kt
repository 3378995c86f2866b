/*
 * Feeds a RecyclerView list of connection rows from a list of FtpConnectionEntry held by
 * reference. Callers change that list themselves and then call one of the notify methods here,
 * since only updateAdapterForPosition writes to it. Row 0 is always drawn as a fixed cloud storage
 * row, and later rows as LAN connections whose address uses this device's local address. Taps on a
 * row or on its menu button go to the shared click listener, tagged "item" or "menu".
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.asynchronous.services.ftp.FtpService
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import com.jalmetro.filemanager.infc.OnItemClickedListener

import java.net.InetAddress

class FtpListAdapter(private val mContext: Context) : BaseAdapter() {

    private var listData: ArrayList<FtpConnectionEntry>? = null

    /**
     * An empty list is ignored and the earlier list is kept, but the list is redrawn either way.
     */
    fun setListData(data: ArrayList<FtpConnectionEntry>) {
        if (data.size > 0) this.listData = data
        this.notifyDataSetChanged()
    }

    /**
     * Only signals the removal, so the entry must already be gone from the list given to
     * setListData.
     */
    fun deleteAdapterForPosition(position: Int) {
        notifyItemRemoved(position)
    }

    fun updateAdapterForPosition(entry: FtpConnectionEntry, position: Int) {
        this.listData?.set(position, entry)
        notifyItemChanged(position)
    }

    /**
     * Only signals the insertion, so the entry must already be in that list at this position.
     */
    fun addNewFtpEntry(position: Int) {
        notifyItemInserted(position)
    }

    fun updateListItemAll() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ftp_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null when no list has been set, which leaves the row texts empty.
        val data = listData?.get(position)
        when (position) {
            0 -> {
                (holder as ViewHolder).conImage.setImageResource(R.drawable.ic_security_white_24dp)
                holder.conName.text = mContext.getString(R.string.cloud_storage)
                holder.conAddress.text = data?.share_path
                holder.conMenu.visibility = View.INVISIBLE
            }
            else -> {
                (holder as ViewHolder).conImage.setImageResource(R.drawable.ic_lan_72dp)
                holder.conName.text = data?.connection_name
                val ipAddress: InetAddress? = FtpService.getLocalInetAddress(mContext)
                // Uses a fixed fallback string when no local address is found.
                val ip = ipAddress?.hostAddress ?: "192.168.8"
                val conAddress = "${data?.ftp_ftps}://$ip:${data?.port}"
                holder.conAddress.text = conAddress
                holder.conMenu.visibility = View.VISIBLE
            }
        }
        holder.itemView.setOnClickListener {
            // The click listener must be set before a row is tapped, or the !! throws. The
            // position is the row's current one, which inserts and removes above it may have moved.
            getOnItemClickedListener()!!.onItemClick(
                it,
                holder.bindingAdapterPosition,
                "item"
            )
        }
        holder.conMenu.setOnClickListener {
            getOnItemClickedListener()!!.onItemClick(
                it,
                holder.bindingAdapterPosition,
                "menu"
            )
        }
    }

    override fun getItemCount(): Int {
        // Counts one row when no list is set, so the cloud storage row still shows.
        return this.listData?.size ?: 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val conImage: ImageView = itemView.findViewById(R.id.item_ftp_image)
        val conName: TextView = itemView.findViewById(R.id.item_ftp_name)
        val conAddress: TextView = itemView.findViewById(R.id.item_ftp_address)
        val conMenu: ImageButton = itemView.findViewById(R.id.item_ftp_menu)
    }
}
