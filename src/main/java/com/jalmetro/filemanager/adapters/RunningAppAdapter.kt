/*
 * Lists running apps, each with an icon, a name and a checkbox, and keeps a Boolean selection list
 * in step with the app list index by index. setRunningAppList, selectAllApps and unselectAllApps
 * rebuild the selection list to match the app list. Each of them, and each checkbox click, then
 * refreshes the rows and calls notifyActivity. notifyActivity lets a hosting MemoryBoostActivity
 * update its select-all checkbox, and the activity reads the live selections through checkAppList.
 */
package com.jalmetro.filemanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.MemoryBoostActivity
import com.jalmetro.filemanager.bean.AppInfo
import com.jalmetro.filemanager.utils.LogTracer

class RunningAppAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = RunningAppAdapter::class.java.simpleName
    }

    private val runningAppList: MutableList<AppInfo> = mutableListOf()
    private val checkList: MutableList<Boolean> = mutableListOf()

    /**
     * An empty list is only logged. The previously shown apps and their selections stay as they
     * were.
     */
    fun setRunningAppList(runningAppList: ArrayList<AppInfo>) {
        if (runningAppList.isEmpty()) {
            LogTracer.print(TAG, "setRunningAppList")
            return
        } else {
            this.runningAppList.clear()
            this.runningAppList.addAll(runningAppList)

            // A new list starts with every app selected, and the selection list is resized to
            // match before the rows are redrawn.
            resetCheckList()
            notifyDataSetChanged()
            notifyActivity()
        }
    }

    // ensure & reset checkList.size = runningAppList.size
    private fun resetCheckList() {
        checkList.clear()
        for (i in runningAppList) {
            checkList.add(true)
        }
    }

    /**
     * Selecting all reuses resetCheckList, because that already marks every app as checked.
     */
    fun selectAllApps() {
        resetCheckList()
        notifyDataSetChanged()
        notifyActivity()
    }

    fun unselectAllApps() {
        checkList.clear()
        for (i in runningAppList) {
            checkList.add(false)
        }
        notifyDataSetChanged()
        notifyActivity()
    }

    /**
     * Returns the adapter's own selection list rather than a copy, so the caller sees later
     * toggles and must not change its size.
     */
    val checkAppList: MutableList<Boolean>
        get() = checkList

    inner class RunningAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewIcon: ImageView = itemView.findViewById(R.id.imageView_app_icon)
        val textViewAppName: TextView = itemView.findViewById(R.id.textView_app_name)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(this.context)
            .inflate(R.layout.recycler_item_running_app, parent, false)
        return RunningAppViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return runningAppList.size
    }

    override fun onBindViewHolder(runningAppViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (runningAppViewHolder !is RunningAppViewHolder) {
            LogTracer.print(TAG, "onBindViewHolder, holder is not RunningAppViewHolder!")
            return
        }
        // Positions outside the app list are logged and skipped, so the rows cannot index past the
        // end of checkList, which has the same size.
        if (position < 0 || position >= runningAppList.size || runningAppList.isEmpty()) {
            LogTracer.print(
                TAG,
                "onBindViewHolder, position = $position, runningAppList.size = ${runningAppList.size}, out of bound!"
            )
            return
        }
        val currentApp: AppInfo = runningAppList[position]
        runningAppViewHolder.run {
            checkBox.isChecked = checkList.get(position)
            textViewAppName.text = currentApp.mAppName
            imageViewIcon.setImageDrawable(currentApp.mAppIcon)


            checkBox.setOnClickListener {view ->
                if (null == view) return@setOnClickListener
                val checkBoxView: CheckBox = view as? CheckBox ?: return@setOnClickListener

                // Sets the box from the stored value instead of trusting the box's own toggle, so
                // the view and checkList always agree. The entry is replaced in place with
                // removeAt and add, which keeps the list size unchanged.
                val checked = checkList[position]
                checkBoxView.isChecked = !checked
                checkList.removeAt(position)
                checkList.add(position, !checked)
                notifyActivity()
            }
        }
    }

    /**
     * Only a MemoryBoostActivity host is told about selection changes. Any other context is
     * ignored.
     */
    private fun notifyActivity() {
        if (context is MemoryBoostActivity) {
            context.checkSelectAllCheckBox()
        }
    }

}
