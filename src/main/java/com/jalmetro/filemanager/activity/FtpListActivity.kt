/*
 * Manages the saved FTP entries. entries mirrors the database rows in adapter order, and the first
 * load, inserts, updates and deletes run on one executor thread through io, with the list and
 * adapter changed afterwards on the main thread. A tap on a row opens FtpActivity with that entry;
 * the row's menu either edits it in the same popup used for adding or deletes it. The popup offers
 * the storage root and its visible folders as the shared path. It checks name and port, plus user
 * and password unless anonymous, before saving.
 */
package com.jalmetro.filemanager.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.adapters.FtpListAdapter
import com.jalmetro.filemanager.asynchronous.services.ftp.FtpService
import com.jalmetro.filemanager.database.FtpDatabase
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry
import com.jalmetro.filemanager.databinding.ActivityFtpListBinding
import com.jalmetro.filemanager.databinding.PopuFtpAddBinding
import com.jalmetro.filemanager.infc.OnItemClickedListener
import java.util.concurrent.Executors

/**
 * The saved FTP server entries. Row 0 is the bundled default; later rows can be edited or deleted
 * from their menu, and a tap serves the entry in FtpActivity. Database calls run off the main thread.
 */
class FtpListActivity : BaseActivity<ActivityFtpListBinding>() {
    /**
     * Positions here match adapter rows, so a row's position indexes straight into this list.
     */
    private val entries = ArrayList<FtpConnectionEntry>()
    private lateinit var adapter: FtpListAdapter
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Looked up on each use, always from inside work run on the executor thread.
     */
    private val dao get() = FtpDatabase[this].ftpConnectionsDao()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FtpListAdapter(this)
        adapter.setOnItemClickedListener(object : OnItemClickedListener {
            override fun onItemClick(view: View, position: Int, args: String) {
                // A position outside the list is ignored.
                val entry = entries.getOrNull(position) ?: return
                // "menu" comes from the row's menu button; any other value opens the entry.
                if (args == "menu") {
                    showItemMenu(view, entry, position)
                } else {
                    startActivity(Intent(this@FtpListActivity, FtpActivity::class.java).putExtra(FtpService.KEY_ENTRY, entry))
                }
            }
        })
        binding.rvFtpList.layoutManager = LinearLayoutManager(this)
        binding.rvFtpList.adapter = adapter
        binding.ibAdd.setOnClickListener { showEntryPopup(null, -1) }
        io({ dao.getAll() }) {
            entries.addAll(it)
            adapter.setListData(entries)
        }
    }

    /** Runs [work] on the database thread and hands its result to [done] on the main thread. */
    private fun <T> io(work: () -> T, done: (T) -> Unit) = executor.execute {
        // Tasks run one at a time in the order submitted, as the executor has a single thread.
        val result = work()
        runOnUiThread { done(result) }
    }

    private fun showItemMenu(anchor: View, entry: FtpConnectionEntry, position: Int) {
        val menu = PopupMenu(this, anchor)
        // Item id 1 edits; every other id, here 2, deletes.
        menu.menu.add(0, 1, 0, R.string.vault_ftp_edit)
        menu.menu.add(0, 2, 0, R.string.vault_ftp_delete)
        menu.setOnMenuItemClickListener {
            if (it.itemId == 1) {
                showEntryPopup(entry, position)
            } else {
                io({ dao.deleteFtp(entry) }) {
                    // The row leaves the list only after the database delete has returned.
                    entries.remove(entry)
                    adapter.updateListItemAll()
                }
            }
            true
        }
        menu.show()
    }

    /** Adds an entry (old == null) or edits old at position; a name and a port are required, and
     *  a user and a password unless anonymous login is checked. */
    private fun showEntryPopup(old: FtpConnectionEntry?, position: Int) {
        val popup = PopuFtpAddBinding.inflate(layoutInflater)
        // Focusable, so the popup's text fields can take input.
        val window = PopupWindow(popup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The shared folder is the storage root or one of its visible folders.
        val root = Environment.getExternalStorageDirectory()
        val paths = arrayListOf(root.path)
        // An unreadable root gives null and leaves the root as the only choice; folders are sorted
        // by path.
        root.listFiles()?.filter { it.isDirectory && !it.isHidden }?.map { it.path }?.sorted()?.let { paths.addAll(it) }
        // A saved path no longer among the choices is put first, so the spinner can still select
        // it.
        old?.share_path?.let { if (it !in paths) paths.add(0, it) }
        popup.ftpAddSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, paths)
        // Selects the entry's path, or the root for a new entry.
        popup.ftpAddSpinner.setSelection(paths.indexOf(old?.share_path ?: root.path))
        popup.ftpAddTitle.setText(if (old == null) R.string.vault_ftp_add_title else R.string.vault_ftp_edit)
        popup.ftpAddAddress.text = "ftp://${FtpService.getLocalInetAddress(this)?.hostAddress ?: ""}"
        if (old != null) {
            popup.ftpAddConName.setText(old.connection_name)
            popup.ftpAddPort.setText(old.port)
            popup.ftpAddUsername.setText(old.username)
            popup.ftpAddPassword.setText(old.password)
            popup.ftpAddRb1.isChecked = old.anonymous == "true"
            popup.ftpAddRb2.isChecked = old.read_only == "true"
        }
        popup.ftpAddCancel.setOnClickListener { window.dismiss() }
        popup.ftpAddAdd.setOnClickListener {
            val anonymous = popup.ftpAddRb1.isChecked
            val required = listOf(popup.ftpAddConName, popup.ftpAddPort) +
                    if (anonymous) listOf() else listOf(popup.ftpAddUsername, popup.ftpAddPassword)
            // Every blank required field is marked before returning, not only the first.
            val blank = required.filter { it.text.isBlank() }
            blank.forEach { it.error = getString(R.string.vault_ftp_required) }
            val port = popup.ftpAddPort.text.toString().toIntOrNull()
            // E.g. "2121" passes while "21" and "70000" fail; a non-number gives null and fails.
            val portValid = port != null && port in 1024..65535
            // A blank port keeps its required message instead of the range message.
            if (!portValid && popup.ftpAddPort !in blank) popup.ftpAddPort.error = getString(R.string.vault_ftp_port)
            if (blank.isNotEmpty() || !portValid) return@setOnClickListener
            val entry = FtpConnectionEntry(
                old?.uid ?: ((entries.maxOfOrNull { it.uid } ?: 0) + 1),
                popup.ftpAddConName.text.toString(), "ftp",
                popup.ftpAddUsername.text.toString(), popup.ftpAddPassword.text.toString(), "$port",
                paths[popup.ftpAddSpinner.selectedItemPosition], "$anonymous", old?.timeout,
                "${popup.ftpAddRb2.isChecked}", old?.type1, old?.type2, old?.type3, old?.type4
            )
            // Closed before the database write, which finishes in the background.
            window.dismiss()
            if (old == null) {
                io({ dao.insertFtp(entry) }) {
                    entries.add(entry)
                    // The new row is appended, so the adapter is told about the last position.
                    adapter.addNewFtpEntry(entries.size - 1)
                }
            } else {
                io({ dao.updateFtp(entry) }) { adapter.updateAdapterForPosition(entry, position) }
            }
        }
        // Centred over the activity's root view.
        window.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }
}
