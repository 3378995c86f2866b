/*
 * Binds vault and import rows to list or grid layouts and tracks which rows are checked. onClick
 * chooses between toggling a row, moving the fragment to another folder, opening an archive
 * through the host or handing the file to another app. Every change to the checked set goes
 * through setChecked. selectionChanged then updates fragment.viewModel.selection, rebinds all rows
 * and refreshes the host's bottom bar.
 */
package com.jalmetro.filemanager.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.PrivateFileActivity
import com.jalmetro.filemanager.adapters.data.IconDataParcelable
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.adapters.glide.RecyclerPreloadModelProvider
import com.jalmetro.filemanager.databinding.ItemPrivateGridBinding
import com.jalmetro.filemanager.databinding.ItemPrivateListBinding
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.fragment.CustomFileListFragment
import com.jalmetro.filemanager.ui.PrivateFileItemPopupMenu
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of a CustomFileListFragment, as a list or a grid. A long press (or any tap while items are
 * selected, or a tap on a file while importing into the vault) checks a row. The vault's own
 * default folder can never be checked. In the vault each row has a menu.
 */
class PrivateFileAdapter(
    private val fragment: CustomFileListFragment,
    private val context: Context,
    private val items: ArrayList<LayoutElementParcelable>,
    var isList: Boolean
) : RecyclerView.Adapter<PrivateFileAdapter.Holder>() {
    /**
     * Membership is by object identity, since the row class does not override equals; setChecked
     * never adds the default folder.
     */
    private val checked = HashSet<LayoutElementParcelable>()
    /**
     * A copy of the icons made at construction; onBindViewHolder passes each row's icon in
     * directly, so only getPreloadItems reads this copy.
     */
    private val thumbnails = RecyclerPreloadModelProvider(fragment, items.map { it.iconData }, false)
    /**
     * Read once, when the adapter is built.
     */
    private val showThumbs = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("showThumbs", true)
    /**
     * Fixed at construction; isDefaultFolder compares each row's desc with it as a whole string.
     */
    private val defaultFolder = "$VAULT_ROOT/${context.getString(R.string.private_folder_name)}"
    /**
     * Null outside a PrivateFileActivity or when detached; then rows get no menu, and import
     * toggling and archive opening are off.
     */
    private val host: PrivateFileActivity?
        get() = fragment.activity as? PrivateFileActivity

    class Holder(
        root: View,
        val title: TextView,
        val info: TextView,
        val date: TextView,
        val icon: ImageView,
        val check: ImageView,
        val more: ImageButton
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (isList) TYPE_LIST else TYPE_GRID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LIST) {
            ItemPrivateListBinding.inflate(inflater, parent, false)
                .run { Holder(root, firstline, secondLine, date, genericIcon, checkIcon, properties) }
        } else {
            ItemPrivateGridBinding.inflate(inflater, parent, false)
                .run { Holder(root, firstline, secondLine, date, genericIcon, checkIconGrid, properties) }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val element = items[position]
        holder.title.text = element.title
        holder.info.text = if (element.isDirectory) "" else Formatter.formatFileSize(context, element.longSize)
        // date is taken as epoch milliseconds and printed as a short date in the device locale.
        holder.date.text = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(Date(element.date))
        val icon = element.iconData
        // Thumbnails load only when the preference allows and the icon is file-based; loadingImage
        // shows meanwhile, and image replaces a failed load.
        if (showThumbs && icon.type == IconDataParcelable.IMAGE_FROMFILE) {
            thumbnails.getPreloadRequestBuilder(icon)?.placeholder(icon.loadingImage)?.error(icon.image)?.into(holder.icon)
        } else {
            // Cancels any load left on this recycled view, which could otherwise overwrite the
            // drawable set next.
            Glide.with(fragment).clear(holder.icon)
            holder.icon.setImageResource(icon.image)
        }
        holder.check.visibility = if (element in checked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(element) }
        // Consumes the long press so no click follows it.
        holder.itemView.setOnLongClickListener {
            toggle(element)
            true
        }
        val activity = host
        if (activity == null || isDefaultFolder(element)) {
            holder.more.visibility = View.GONE
        } else {
            holder.more.visibility = View.VISIBLE
            holder.more.setOnClickListener { showMenu(activity, element, it) }
        }
    }

    /**
     * Walks items, not the set, so the result keeps list order and omits checked rows that are no
     * longer listed.
     */
    fun getCheckedItems(): ArrayList<LayoutElementParcelable> = items.filterTo(ArrayList()) { it in checked }

    /** Checks or unchecks every row, when path is the path shown. */
    fun toggleChecked(check: Boolean, path: String) {
        if (path == fragment.viewModel.currentPath) toggleChecked(check)
    }

    fun toggleChecked(check: Boolean) {
        // The default folder is skipped here without the toast that toggle shows.
        items.forEach { setChecked(it, check) }
        selectionChanged()
    }

    /**
     * The default folder never enters checked, so a list containing it never counts as all
     * checked; an empty list on the shown path does (0 == 0).
     */
    fun areAllChecked(path: String): Boolean = path == fragment.viewModel.currentPath && checked.size == items.size

    private fun onClick(element: LayoutElementParcelable) {
        val activity = host
        // Order matters: while viewModel.selection is set every tap toggles, even on the back row
        // or a folder; folders open before the import test, so importing checks only files; a .zip
        // opens as an archive only through a PrivateFileActivity host outside import, and
        // otherwise goes to an outside app.
        when {
            fragment.viewModel.selection -> toggle(element)
            element.isBack -> fragment.goBack()
            element.isDirectory -> fragment.loadlist(element.desc, false, OpenMode.FILE)
            activity != null && activity.isImport -> toggle(element)
            activity != null && element.title.endsWith(".zip", ignoreCase = true) -> activity.openCompressed(element.desc)
            else -> open(element)
        }
    }

    private fun toggle(element: LayoutElementParcelable) {
        // A refused check leaves the set as it was, yet selectionChanged still runs.
        if (!setChecked(element, element !in checked)) {
            Toast.makeText(context, R.string.text_default_folder_inoperable, Toast.LENGTH_SHORT).show()
        }
        selectionChanged()
    }

    /** False when check asks to check the default folder, which stays unchecked. */
    private fun setChecked(element: LayoutElementParcelable, check: Boolean): Boolean {
        if (!check) {
            checked.remove(element)
            return true
        }
        if (isDefaultFolder(element)) return false
        checked.add(element)
        return true
    }

    private fun selectionChanged() {
        // From the next tap on, onClick toggles rows while anything is checked.
        fragment.viewModel.selection = checked.isNotEmpty()
        notifyDataSetChanged()
        host?.bottomUI2Update()
    }

    private fun isDefaultFolder(element: LayoutElementParcelable) = element.desc == defaultFolder

    /** While importing a row can be imported or deleted; in the vault exported, renamed or deleted. */
    private fun showMenu(activity: PrivateFileActivity, element: LayoutElementParcelable, anchor: View) {
        PrivateFileItemPopupMenu(context, activity, this, element, anchor).apply {
            inflate(R.menu.files_item_popup)
            // Read once when the menu opens, so the shown items follow the mode at that moment.
            val importing = activity.isImport
            menu.findItem(R.id.copy).isVisible = importing
            menu.findItem(R.id.deleteitem).isVisible = importing
            menu.findItem(R.id.add).isVisible = !importing
            menu.findItem(R.id.rename).isVisible = !importing
            menu.findItem(R.id.delete).isVisible = !importing
            show()
        }
    }

    private fun open(element: LayoutElementParcelable) {
        val file = File(element.desc)
        val extension = file.extension.lowercase(Locale.ROOT)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        try {
            // The authority must match the app's FileProvider declaration; getUriForFile throws
            // IllegalArgumentException for a file outside its configured paths, which the catch
            // below turns into the toast.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.files_no_app, Toast.LENGTH_SHORT).show()
        } catch (e: IllegalArgumentException) {
            Toast.makeText(context, R.string.files_no_app, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        val VAULT_ROOT: String get() = Environment.getExternalStorageDirectory().path + "/.laserFilePrivateFolder"
        private const val TYPE_LIST = 0
        private const val TYPE_GRID = 1
    }
}
