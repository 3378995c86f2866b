package com.jalmetro.filemanager.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.preference.PreferenceManager
import com.jalmetro.filemanager.activity.SetActivity
import com.jalmetro.filemanager.databinding.FragmentTabBinding
import com.jalmetro.filemanager.filesystem.FileLister
import com.jalmetro.filemanager.filesystem.OpenMode
import com.jalmetro.filemanager.fragment.CustomFileListFragment
import com.jalmetro.filemanager.ui.dialogs.GeneralDialogCreation
import com.jalmetro.filemanager.utils.SDCardUtils
import com.jalmetro.filemanager.utils.SimpleTextWatcher

/**
 * The Files tab: storage figures, the path bar, a search box and a pager with the file list
 * (CustomFileListFragment), which starts at the storage root. Home's requests arrive through
 * openQuickAccess and openSearch; one that comes before the list exists waits for it.
 */
@Suppress("DEPRECATION")
class TabFragment : Fragment() {
    private var binding: FragmentTabBinding? = null
    /**
     * Requests wait here until this view and the list's view both exist; applyPending uses each
     * one once.
     */
    private var pendingPath: String? = null
    private var pendingSearch = false
    /**
     * Read from Environment on each use; paths under DEFAULT_STORAGE are moved onto it.
     */
    private val storageRoot: String
        get() = Environment.getExternalStorageDirectory().path

    /** The list on the pager's page, once it exists. */
    val listFragment: CustomFileListFragment?
        get() = childFragmentManager.fragments.firstOrNull { it is CustomFileListFragment } as CustomFileListFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTabBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // The pager has a single page. The list is looked up again through childFragmentManager
        // instead of being kept here.
        b.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 1
            // FragmentPagerAdapter calls this only when the page's fragment is not already in
            // childFragmentManager.
            override fun getItem(position: Int): Fragment = CustomFileListFragment.newInstance(storageRoot, true)
        }
        b.searchInclude.root.visibility = View.GONE
        b.searchInclude.searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val list = listFragment ?: return
                val query = s.toString().trim()
                // Clearing the box leaves search results for the folder list. An empty box outside
                // results does nothing.
                if (query.isNotEmpty()) list.search(query) else if (list.viewModel.results) list.goBack()
            }
        })
        b.searchInclude.imgViewBack.setOnClickListener { hideSearch() }
        b.searchInclude.searchCloseBtn.setOnClickListener {
            // The first tap on close clears the text; a tap with the box already empty hides the
            // search.
            if (b.searchInclude.searchEditText.text.isNullOrEmpty()) hideSearch()
            else b.searchInclude.searchEditText.setText("")
        }
        for (search in listOf(b.realSearch, b.ivSearchRoot, b.pathLayout.ivSearch)) {
            search.setOnClickListener { openSearch() }
        }
        for (settings in listOf(b.realSet, b.ivSetRoot, b.pathLayout.ivSet)) {
            settings.setOnClickListener { startActivity(Intent(requireContext(), SetActivity::class.java)) }
        }
        b.fileBuildInclude.ivHome.setOnClickListener { openQuickAccess(storageRoot) }
        b.fileBuildInclude.ivSort.setOnClickListener {
            listFragment?.let {
                GeneralDialogCreation.showSortDialog(it, PreferenceManager.getDefaultSharedPreferences(requireContext()))
            }
        }
        b.fileBuildInclude.ivView.setOnClickListener {
            listFragment?.viewModel?.let { it.setList(!it.isList) }
        }
        showStorage()
        // Carries out requests that arrived while there was no view.
        applyPending()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Storage figures are read again each time the tab is shown.
        if (!hidden) showStorage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Opens a category ("0" images, "1" videos, "2" audio, "3" documents, "4" apps, "6" recent)
     * or a folder path. Paths under /storage/emulated/0 are read under this device's storage root.
     */
    fun openQuickAccess(type: String) {
        // A quick-access request closes any open search first.
        hideSearch()
        // "/storage/emulated/0/Download" becomes storageRoot + "/Download". The "/" check stops a
        // path such as "/storage/emulated/01" from matching.
        pendingPath = if (type == DEFAULT_STORAGE || type.startsWith("$DEFAULT_STORAGE/")) {
            storageRoot + type.removePrefix(DEFAULT_STORAGE)
        } else {
            type
        }
        // If the list is not ready yet, pendingPath stays set until onListReady.
        applyPending()
    }

    /** Shows the search box; typing lists the files under the storage root whose names match. */
    fun openSearch() {
        pendingSearch = true
        applyPending()
    }

    /** Closes the search, or goes up one level. False when already at the storage root. */
    fun onBackPressed(): Boolean {
        // With no view nothing is handled, and the caller deals with back itself.
        val b = binding ?: return false
        if (b.searchInclude.root.visibility == View.VISIBLE) {
            hideSearch()
            return true
        }
        // A list that does not exist yet counts as not handled.
        return listFragment?.goBack() ?: false
    }

    /** Called by the list when its view is ready; true when a waiting request was applied. */
    fun onListReady(list: CustomFileListFragment): Boolean = applyPending()

    /** Called by the list after each load, to show where it is. */
    fun onListShown(list: CustomFileListFragment) {
        val b = binding ?: return
        val path = list.viewModel.currentPath
        b.pathLayout.fullpath.text =
            if (list.viewModel.results || FileLister.isCategory(path)) list.label() else path
    }

    private fun applyPending(): Boolean {
        val b = binding ?: return false
        // The search box needs only this view, so it opens even before the list is ready; only the
        // path waits.
        if (pendingSearch) {
            pendingSearch = false
            b.searchInclude.root.visibility = View.VISIBLE
            b.searchInclude.searchEditText.requestFocus()
            inputMethodManager().showSoftInput(b.searchInclude.searchEditText, InputMethodManager.SHOW_IMPLICIT)
        }
        // A list without a view cannot load yet. pendingPath stays set, and onListReady tries
        // again.
        val list = listFragment?.takeIf { it.view != null } ?: return false
        val path = pendingPath ?: return false
        // Cleared before the load, so each request is applied only once.
        pendingPath = null
        // Categories load in CUSTOM mode and folder paths in FILE mode.
        list.loadlist(path, false, if (FileLister.isCategory(path)) OpenMode.CUSTOM else OpenMode.FILE)
        return true
    }

    private fun hideSearch() {
        val b = binding ?: return
        // When the search is already hidden, its text is left as it is.
        if (b.searchInclude.root.visibility != View.VISIBLE) return
        b.searchInclude.root.visibility = View.GONE
        inputMethodManager().hideSoftInputFromWindow(b.searchInclude.searchEditText.windowToken, 0)
        // The empty text reaches the watcher, which leaves search results if the list is showing
        // them.
        b.searchInclude.searchEditText.setText("")
    }

    private fun showStorage() {
        val b = binding ?: return
        b.tvStorageSize.text = SDCardUtils.queryStorage()
        b.tvStorage.text = SDCardUtils.queryStorageUsedPercent().first
    }

    private fun inputMethodManager() =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    companion object {
        private const val DEFAULT_STORAGE = "/storage/emulated/0"
    }
}
