/*
 * Lists one folder level of a zip archive at a time, in a full-screen view layered over the
 * previous list. show reads the archive off the main thread through entries, which turns flat
 * entry names into rows for the current folder, and passes them to EntryAdapter. A row click calls
 * open, which either changes folder and calls show again or removes the fragment. The folder field
 * is the only state carried between these steps.
 */
package com.jalmetro.filemanager.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.databinding.ItemPrivateListBinding
import com.jalmetro.filemanager.databinding.MainFragBinding
import com.jalmetro.filemanager.filesystem.FileTypes
import com.jalmetro.filemanager.filesystem.OpenMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Shows the folders and files inside the zip archive at argument "path", on top of the list it
 * was opened from. The first row ("..") goes up one folder, and from the top closes this view.
 */
class CompressedExplorerFragment : Fragment() {
    private var binding: MainFragBinding? = null
    /**
     * Current folder inside the archive: "" for the top, otherwise a path ending in "/", such as
     * "a/b/".
     */
    private var folder = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MainFragBinding.inflate(inflater, container, false)
        // The opaque background hides the list underneath, and a clickable root consumes taps so
        // they do not reach that list.
        b.root.setBackgroundColor(Color.WHITE)
        b.root.isClickable = true
        b.listView.layoutManager = LinearLayoutManager(context)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show() {
        val archive = requireArguments().getString("path") ?: return
        // Copied before launching so the background read uses the folder as it was when show was
        // called.
        val inside = folder
        viewLifecycleOwner.lifecycleScope.launch {
            val rows = withContext(Dispatchers.IO) { entries(archive, inside) }
            // The view may have been destroyed while the archive was read; the result is then
            // dropped.
            val b = binding ?: return@launch
            b.listView.adapter = EntryAdapter(rows)
            // The empty message shows when only the back row is present, which also covers an
            // archive that failed to open.
            b.nofilelayout.visibility = if (rows.size > 1) View.GONE else View.VISIBLE
        }
    }

    /** The back row, then the direct children of inside (a folder path ending in "/", or ""). */
    private fun entries(archive: String, inside: String): List<LayoutElementParcelable> {
        // Keyed by the first name segment, so many entries under one sub-folder collapse into a
        // single row.
        val children = LinkedHashMap<String, LayoutElementParcelable>()
        try {
            ZipFile(archive).use { zip ->
                for (entry in zip.entries()) {
                    // Example: with inside "a/", entry "a/b/c.txt" gives rest "b/c.txt", name "b"
                    // and a folder row with path "a/b/"; entry "a/" gives an empty name and is
                    // skipped.
                    val rest = entry.name.takeIf { it.startsWith(inside) }?.substring(inside.length) ?: continue
                    val name = rest.substringBefore('/')
                    if (name.isEmpty()) continue
                    val isDirectory = rest.length > name.length
                    // The first entry seen for a name decides that row, including its time.
                    children.getOrPut(name) {
                        LayoutElementParcelable(
                            name, inside + name + if (isDirectory) "/" else "",
                            if (isDirectory) 0 else entry.size, entry.time, isDirectory, false, OpenMode.FILE
                        )
                    }
                }
            }
        } catch (e: IOException) {
        }
        val back = LayoutElementParcelable("..", inside, 0, 0, true, true, OpenMode.FILE)
        // Folders sort before files, then by name ignoring case; the back row stays first.
        return listOf(back) + children.values.sortedWith(compareBy({ !it.isDirectory }, { it.title.lowercase() }))
    }

    private fun open(row: LayoutElementParcelable) {
        when {
            row.isBack && folder.isEmpty() -> {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            // Drops the last segment: "a/b/" becomes "a/", and "a/" becomes "".
            row.isBack -> folder = folder.dropLast(1).substringBeforeLast('/', "").let { if (it.isEmpty()) "" else "$it/" }
            // A folder row's path already ends in "/", so it becomes the new folder as is; file
            // rows reach the else branch and the click does nothing.
            row.isDirectory -> folder = row.desc
            else -> return
        }
        show()
    }

    private inner class EntryAdapter(private val rows: List<LayoutElementParcelable>) :
        RecyclerView.Adapter<EntryAdapter.Holder>() {
        inner class Holder(val row: ItemPrivateListBinding) : RecyclerView.ViewHolder(row.root)

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPrivateListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.row.firstline.text = row.title
            // Folder rows were built with size 0, so only files show a size.
            holder.row.secondLine.text = if (row.isDirectory) "" else Formatter.formatFileSize(context, row.longSize)
            holder.row.date.text = ""
            holder.row.genericIcon.setImageResource(FileTypes.iconOf(row.filetype, row.isDirectory))
            holder.row.checkIcon.visibility = View.GONE
            holder.row.properties.visibility = View.GONE
            holder.itemView.setOnClickListener { open(row) }
        }
    }
}
