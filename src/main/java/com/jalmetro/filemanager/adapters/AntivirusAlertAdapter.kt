/*
 * Feeds a RecyclerView with one header row followed by one row per flagged app. The owner sets the
 * scanned-app count and the flagged list, so getItemCount reports the list size plus one and each
 * list entry appears one position after its index. The header builds its two texts from the list
 * size and the scanned count at bind time. Each app row's uninstall button calls back into the
 * hosting AntivirusAlertActivity, and refreshData later drops apps that are no longer installed.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.AntivirusAlertActivity
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.utils.CommonUtil
import com.jalmetro.filemanager.utils.LogTracer

import java.util.ArrayList

class AntivirusAlertAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays 0 until setScannedAppCount gets a positive value; zero or negative values are ignored,
     * so the header keeps the last positive count.
     */
    private var scannedAppCount: Int = 0
    /**
     * Backing list for the app rows only; header position 0 is not in it, so row position p reads
     * index p - 1.
     */
    private val alertAppList = mutableListOf<AppInfo>()

    companion object {
        private val TAG = AntivirusAlertAdapter::class.java.simpleName
    }

    fun setScannedAppCount(scannedAppCount: Int) {
        if (scannedAppCount <= 0) {
            return
        }
        this.scannedAppCount = scannedAppCount
    }

    /**
     * An empty list is logged and ignored, leaving the previous rows and header count in place;
     * otherwise the list is replaced wholesale and the whole adapter redrawn.
     */
    fun setAlertAppList(list: ArrayList<AppInfo>) {
        if (list.isEmpty()) {
            LogTracer.print(TAG, "setRunningAppList")
            return
        }

        this.alertAppList.clear()
        this.alertAppList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes at most one entry per call, the first app whose package is no longer installed. The
     * break stops the for-each right after the removal so iteration does not go on over the
     * changed list; the full redraw runs even when nothing was removed.
     */
    fun refreshData() {
        for (appInfo in this@AntivirusAlertAdapter.alertAppList) {
            val packageName = appInfo.mAppPackageName
            val isInstalled = CommonUtil.isAppInstalled(context, packageName)
            if (!isInstalled) {
                this@AntivirusAlertAdapter.alertAppList.remove(appInfo)
                break
            }
        }

        notifyDataSetChanged()
    }

    fun isAlertAppListEmpty(): Boolean {
        return this.alertAppList.isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view: View
        // Matches the value getItemViewType gives the header; every other type inflates an app
        // row.
        if (viewType == 12345) {
            view = LayoutInflater.from(context).inflate(R.layout.item_antivirus_alert_header, parent, false)
            holder = HeaderViewHolder(view)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_antivirus_alert_app, parent, false)
            holder = AlertAppViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Valid positions run from 0 to size inclusive because getItemCount adds one for the
        // header.
        if (position < 0 || position > this.alertAppList.size) {
            LogTracer.print(TAG, "onBindViewHolder, position = $position, alertAppList.size = ${this.alertAppList.size}, out of bound!")
            return
        }

        if (holder is HeaderViewHolder) {
            val virusCountString = obtainVirusCountTextInHeader()
            holder.textViewVirusCount.text = virusCountString

            val scannedAppCountString = obtainScannedAppCountTextInHeader()
            holder.textViewTotalCount.text = scannedAppCountString

        } else if (holder is AlertAppViewHolder) {
            if (position == 0) {
                return
            }
            // Shifts past the header, e.g. position 3 binds alertAppList[2].
            val actualPosition = position - 1
            val appInfo = this.alertAppList[actualPosition]
            holder.imageViewIcon.setImageDrawable(appInfo.mAppIcon)
            holder.textViewAppName.text = appInfo.mAppName
            holder.textViewVirusName.text = appInfo.mVirusName
            // The listener captures this bind's appInfo; a tap does nothing unless the adapter was
            // built with an AntivirusAlertActivity context and the package name is non-null.
            holder.viewBtnUninstall.setOnClickListener { _ ->
                if (context is AntivirusAlertActivity && appInfo.mAppPackageName != null) {
                    context.uninstallApp(appInfo.mAppPackageName!!)
                }
            }
        }
    }

    /**
     * Uses the singular string only for exactly one app; any other count, including 0, fills the
     * plural string, e.g. 3 flagged apps format it with "3".
     */
    private fun obtainVirusCountTextInHeader(): String {
        val virusCount = this.alertAppList.size
        val virusCountString: String = if (virusCount == 1) {
            context.getString(R.string.antivirus_alerts_risky_app_count_singular)
        } else {
            val string = context.getString(R.string.antivirus_alerts_risky_app_count_plural)
            String.format(string, virusCount.toString())
        }

        return virusCountString
    }

    /**
     * Same singular/plural split as the risky-app text, driven by scannedAppCount, which stays 0
     * (plural) until a positive count is set.
     */
    private fun obtainScannedAppCountTextInHeader(): String {
        val scannedAppCountString: String = if (this.scannedAppCount == 1) {
            context.getString(R.string.antivirus_scanned_app_total_count_singular)
        } else {
            val stringTemp = context.getString(R.string.antivirus_scanned_app_total_count_plural)
            String.format(stringTemp, scannedAppCount.toString())
        }
        return scannedAppCountString
    }

    override fun getItemCount(): Int {
        return this.alertAppList.size + 1
    }

    // Position 0 is the header, every other position is an alert app.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 12345 else 12346
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewVirusCount = itemView.findViewById<TextView>(R.id.textViewVirusCount)
        val textViewTotalCount = itemView.findViewById<TextView>(R.id.textViewTotalCount)
    }

    inner class AlertAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewIcon = itemView.findViewById<ImageView>(R.id.imageViewAppIcon)
        val textViewAppName = itemView.findViewById<TextView>(R.id.textViewAppName)
        val textViewVirusName = itemView.findViewById<TextView>(R.id.textViewMalware)
        val viewBtnUninstall = itemView.findViewById<View>(R.id.imageViewUninstallApp)
    }
}
