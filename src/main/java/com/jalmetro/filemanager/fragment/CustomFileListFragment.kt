/*
 * Lists one folder, category code or search result set in a RecyclerView, both as a Files tab page
 * and as the vault screen's list. Path, open mode, sort order and list or grid choice live in
 * CustomFileListViewModel, so they outlast view recreation; the fragment itself keeps the binding,
 * adapter, last query and per-path scroll positions. loadlist and search both go through load,
 * which cancels any listing in flight, builds the rows on the IO dispatcher and hands them to show
 * on the main thread. show builds a fresh adapter, switches between the list and the empty layout,
 * and then notifies PrivateFileActivity or TabFragment.
 */
package com.jalmetro.filemanager.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.ActivityHelper
import com.jalmetro.filemanager.activity.PrivateFileActivity
import com.jalmetro.filemanager.adapters.PrivateFileAdapter
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.database.SortHandler
import com.jalmetro.filemanager.databinding.DialogSingleedittextBinding
import com.jalmetro.filemanager.databinding.FragmentCustomFileListBinding
import com.jalmetro.filemanager.filesystem.FileLister
import com.jalmetro.filemanager.filesystem.HybridFileParcelable
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.ui.fragments.TabFragment
import com.jalmetro.filemanager.utils.OTGUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The list of one folder, category or search: a page of the Files tab (TabFragment) and the
 * vault's list in PrivateFileActivity, which gives no arguments and starts it at its own path.
 * Listing runs off the main thread; rows show when it is done.
 */
class CustomFileListFragment : BaseFragment() {
    /**
     * Null between onDestroyView and the next onCreateView; code that runs after background work
     * reads it with ?. so that a finished listing changes nothing on screen once the view is gone.
     */
    private var binding: FragmentCustomFileListBinding? = null
    /**
     * Scoped to this fragment, so the path and sort state survive a configuration change but not
     * the fragment's removal.
     */
    val viewModel: CustomFileListViewModel by lazy {
        ViewModelProvider(this).get(CustomFileListViewModel::class.java)
    }
    var adapter: PrivateFileAdapter? = null
    var mActionMode: ActionMode? = null
    /**
     * The listing in flight; load cancels it first, and because withContext checks for
     * cancellation on return, an older and slower listing never reaches show.
     */
    private var loadJob: Job? = null
    /**
     * The last search text, used again by updateList and label while results are shown.
     */
    private var query = ""
    /**
     * First visible row for each path, written by rememberScroll and read only when loadlist is
     * called with back set to true.
     */
    private val scrollPositions = HashMap<String, Int>()

    /** The storage root: the top of the Files tab, and where categories and search look. */
    val rootPath: String
        get() = arguments?.getString(KEY_ROOT) ?: Environment.getExternalStorageDirectory().path

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCustomFileListBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView just before this, so it is non-null here.
        val b = binding!!
        b.activityMainSwipeRefreshLayout.setOnRefreshListener { updateList() }
        b.nofilelayout.setOnRefreshListener { updateList() }
        val host = activity as? PrivateFileActivity
        // An empty path means the view model is new; after recreation the kept path and list mode
        // are not overwritten by the arguments again.
        if (viewModel.currentPath.isEmpty()) {
            arguments?.let { if (it.containsKey(KEY_LIST)) viewModel.setList(it.getBoolean(KEY_LIST)) }
            // The vault host's own path wins over the root argument.
            viewModel.currentPath = host?.path ?: rootPath
        }
        // The observer receives the current value at once and every later setList, and
        // applyListMode swaps the layout manager each time.
        viewModel.listMode.observe(viewLifecycleOwner) { applyListMode(it) }
        // The sort type is looked up for this path; for example a stored 5 gives sortby 1 (last
        // modified) with asc -1.
        viewModel.initSortModes(SortHandler.getSortType(requireContext(), viewModel.currentPath), prefs())
        host?.initCornersDragListener(false, false)
        // A TabFragment parent may take over the first load; if it returns false, or there is no
        // such parent as in the vault, the fragment lists itself.
        if ((parentFragment as? TabFragment)?.onListReady(this) != true) updateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Lists the current path again, or repeats the search while search results are shown. */
    override fun updateList() {
        // currentPath is left unchanged by search, so this covers both modes.
        if (viewModel.results) search(query) else loadlist(viewModel.currentPath, false, modeOf(viewModel.currentPath))
    }

    /**
     * Shows path: a folder, or a category code with OpenMode.CUSTOM. back restores the scroll
     * position the list had when path was last left.
     */
    fun loadlist(path: String, back: Boolean, openMode: OpenMode) {
        // Must run before currentPath changes, because it stores the position under the path being
        // left.
        rememberScroll()
        viewModel.currentPath = path
        viewModel.openMode = openMode
        // Loading any folder or category ends search mode.
        viewModel.results = false
        val root = File(rootPath)
        // Settings are read here on the main thread and captured, so the IO task uses neither
        // requireContext nor the view model.
        val showHidden = prefs().getBoolean("showHidden", false)
        val sortby = viewModel.sortby
        val asc = viewModel.asc
        val dsort = viewModel.dsort
        // When going back without a stored position, the list starts at 0; for example, leaving
        // /sdcard/a at row 12 and returning to it scrolls to row 12.
        load(if (back) scrollPositions[path] ?: 0 else 0) {
            FileLister.list(path, root, showHidden).also {
                // The recent list keeps the order FileLister gives it; every other listing is
                // sorted.
                if (path != FileLister.RECENT) FileLister.sort(it, sortby, asc, dsort)
            }
        }
    }

    /** Shows the files and folders under the storage root whose names contain query. */
    fun search(query: String) {
        // rememberScroll skips storing while results are already shown, so searching twice keeps
        // the folder's saved position.
        rememberScroll()
        this.query = query
        viewModel.results = true
        val root = File(rootPath)
        val dsort = viewModel.dsort
        // Search results are always sorted by name ascending (0, 1), keeping only the
        // folders-first setting.
        load(0) { FileLister.search(root, query).also { FileLister.sort(it, 0, 1, dsort) } }
    }

    /**
     * Goes up one level: out of search results, from a category to the storage root, from a
     * folder to its parent. False when there is nowhere to go.
     */
    fun goBack(): Boolean {
        val path = viewModel.currentPath
        val target = when {
            // search never changed currentPath, so leaving results reloads the folder or category
            // shown before the search.
            viewModel.results -> path
            FileLister.isCategory(path) -> rootPath
            path == rootPath -> null
            else -> File(path).parent
        }
        // At the storage root the vault activity is asked to exit, and false lets the caller
        // handle back, e.g. MainActivity switching to Home.
        if (target == null) {
            (activity as? PrivateFileActivity)?.exit()
            return false
        }
        loadlist(target, true, modeOf(target))
        return true
    }

    /** The folder's name, the category's name, or the search text. */
    fun label(): String {
        val path = viewModel.currentPath
        return when {
            viewModel.results -> query
            // Every code that isCategory accepts needs a key in CATEGORY_LABELS, since getValue
            // throws on a missing key.
            FileLister.isCategory(path) -> getString(CATEGORY_LABELS.getValue(path))
            else -> File(path).name
        }
    }

    fun rename(file: HybridFileParcelable) {
        val activity = activity ?: return
        val dialogBinding = DialogSingleedittextBinding.inflate(layoutInflater)
        dialogBinding.singleedittextInput.setText(file.getName())
        AlertDialog.Builder(activity)
            .setTitle(R.string.files_rename)
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = dialogBinding.singleedittextInput.text.toString().trim()
                // The new name stays in the same folder: /sdcard/a/b.txt renamed to c.txt targets
                // /sdcard/a/c.txt.
                val target = file.path.substringBeforeLast('/') + "/" + name
                ActivityHelper(activity).rename(
                    file.mode, file.path, target, null, false, activity, prefs().getBoolean("rootmode", false)
                )
                // The list is reloaded right after ActivityHelper.rename returns.
                updateList()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun smoothScrollListView(upDirection: Boolean) {
        val listView = binding?.listView ?: return
        // With an empty list last is -1 and the list scrolls to 0; with 10 rows it scrolls to 9.
        val last = (listView.adapter?.itemCount ?: 0) - 1
        listView.smoothScrollToPosition(if (upDirection || last < 0) 0 else last)
    }

    fun stopSmoothScrollListView() {
        binding?.listView?.stopScroll()
    }

    /**
     * A drag held over the top sixth of the list scrolls it up. Nothing is set while compressed
     * content or a drawer covers the list.
     */
    fun initLeftRightAndTopDragListeners(hasCompressed: Boolean, isDrawerVisible: Boolean) {
        // Passing null removes any earlier listener.
        binding?.listView?.setOnDragListener(
            if (hasCompressed || isDrawerVisible) null
            else View.OnDragListener { v, event ->
                if (event.action == DragEvent.ACTION_DRAG_LOCATION && event.y < v.height / 6f) {
                    smoothScrollListView(true)
                } else {
                    stopSmoothScrollListView()
                }
                true
            }
        )
    }

    private fun load(scrollTo: Int, task: () -> ArrayList<LayoutElementParcelable>) {
        loadJob?.cancel()
        // Old selections refer to rows that are about to be replaced.
        viewModel.selection = false
        setRefreshing(true)
        // lifecycleScope follows the fragment, not its view, so show can still run after the view
        // is destroyed.
        loadJob = lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { task() }
            show(list, scrollTo)
        }
    }

    private fun show(list: ArrayList<LayoutElementParcelable>, scrollTo: Int) {
        // The rows are stored before the binding check, so the view model holds the latest listing
        // even with no view.
        viewModel.listElements = list
        val b = binding ?: return
        setRefreshing(false)
        val newAdapter = PrivateFileAdapter(this, requireContext(), list, viewModel.isList)
        adapter = newAdapter
        b.listView.adapter = newAdapter
        b.listView.scrollToPosition(scrollTo)
        val empty = list.isEmpty()
        b.nofiletext.setText(if (viewModel.results) R.string.files_no_results else R.string.files_empty)
        // Only one of the two swipe layouts is visible; both carry the same refresh listener.
        b.nofilelayout.visibility = if (empty) View.VISIBLE else View.GONE
        b.activityMainSwipeRefreshLayout.visibility = if (empty) View.GONE else View.VISIBLE
        (activity as? PrivateFileActivity)?.let {
            // The vault's top folder shows the fixed private-files title instead of its folder
            // name.
            it.topFileName.text =
                if (viewModel.currentPath == PrivateFileAdapter.VAULT_ROOT) getString(R.string.text_private_file) else label()
            it.topFileCount.text = list.size.toString()
            it.bottomUI2Update()
        }
        (parentFragment as? TabFragment)?.onListShown(this)
    }

    private fun applyListMode(isList: Boolean) {
        val b = binding ?: return
        b.listView.layoutManager =
            if (isList) LinearLayoutManager(context) else GridLayoutManager(context, GRID_COLUMNS)
        adapter?.let {
            it.isList = isList
            // Every row is rebound, because the same items need different row layouts in list and
            // grid mode.
            it.notifyDataSetChanged()
        }
    }

    private fun modeOf(path: String): OpenMode = when {
        // Category codes are checked first, so they are never treated as OTG or plain file paths.
        FileLister.isCategory(path) -> OpenMode.CUSTOM
        path.startsWith(OTGUtil.PREFIX_OTG) -> OpenMode.OTG
        else -> OpenMode.FILE
    }

    private fun rememberScroll() {
        // GridLayoutManager extends LinearLayoutManager, so positions are saved in both modes;
        // nothing is saved before a layout manager is set.
        val layoutManager = binding?.listView?.layoutManager as? LinearLayoutManager ?: return
        if (!viewModel.results) scrollPositions[viewModel.currentPath] = layoutManager.findFirstVisibleItemPosition()
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding?.activityMainSwipeRefreshLayout?.isRefreshing = refreshing
        // Both are set because either one may be the visible layout.
        binding?.nofilelayout?.isRefreshing = refreshing
    }

    private fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

    companion object {
        private const val KEY_ROOT = "root"
        private const val KEY_LIST = "list"
        private const val GRID_COLUMNS = 3
        // Keys are the category codes used as paths with OpenMode.CUSTOM.
        private val CATEGORY_LABELS = mapOf(
            "0" to R.string.files_cat_images,
            "1" to R.string.files_cat_videos,
            "2" to R.string.files_cat_audio,
            "3" to R.string.files_cat_docs,
            "4" to R.string.files_cat_apps,
            "6" to R.string.files_cat_recent,
            "7" to R.string.files_cat_images
        )

        /** A list whose top is root, showing rows as a list (isList) or a grid. */
        @JvmStatic
        fun newInstance(root: String, isList: Boolean) = CustomFileListFragment().apply {
            arguments = bundleOf(KEY_ROOT to root, KEY_LIST to isList)
        }
    }
}
