/*
 * A popup menu for a single row of the private file list, which sends each chosen action to the
 * hosting activity or to its current main fragment. The init block registers the menu as its own
 * click listener, so every selection arrives in onMenuItemClick. Each action builds its own file
 * object from the row when it runs.
 */
package com.jalmetro.filemanager.ui

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.activity.PrivateFileActivity
import com.jalmetro.filemanager.adapters.PrivateFileAdapter
import com.jalmetro.filemanager.adapters.data.LayoutElementParcelable
import com.jalmetro.filemanager.filesystem.HybridFileParcelable
import com.jalmetro.filemanager.ui.dialogs.GeneralDialogCreation

class PrivateFileItemPopupMenu(
    private val context: Context,
    private val privateFileActivity: PrivateFileActivity,
    private val adapter: PrivateFileAdapter,
    private val rowItem: LayoutElementParcelable,
    anchor: View,
) :
    PopupMenu(context, anchor), PopupMenu.OnMenuItemClickListener {
    /**
     * Read once at construction from the activity's accent colour.
     */
    private val accentColor: Int

    init {
        accentColor = privateFileActivity.accent
        setOnMenuItemClickListener(this)
    }

    /**
     * Returning true marks the selection as handled so the menu stops dispatching it; an id not
     * matched by any branch falls through to false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.deleteitem->{
                deleteFiles()
            }
            R.id.add -> {
                // The single row is wrapped as a one-element array because import2Private takes a
                // batch; unlike the copy branch, this passes false as the second argument.
                val array = arrayOf<HybridFileParcelable>(rowItem.generateBaseFile())
                privateFileActivity.import2Private(array,false)
                return true
            }
            R.id.delete -> {
                deleteFiles()
                return true
            }
            R.id.copy -> {
                val array = arrayOf<HybridFileParcelable>(rowItem.generateBaseFile())
                privateFileActivity.import2Private(array)
                return true
            }
            R.id.rename -> {
                // If no main fragment is current, the rename is skipped but the click still counts
                // as handled.
                val mainFragment = privateFileActivity.currentMainFragment
                mainFragment?.rename(rowItem.generateBaseFile())
                return true
            }
        }
        return false
    }

    private fun deleteFiles() {
        // Does nothing when there is no current main fragment; inside apply, members such as
        // viewModel resolve against that fragment.
        privateFileActivity.currentMainFragment?.apply {
            val toDelete = ArrayList<LayoutElementParcelable>()
            toDelete.add(rowItem)
            GeneralDialogCreation.deleteFilesDialog(
                this@PrivateFileItemPopupMenu.context,
                viewModel.listElements,
                privateFileActivity,
                toDelete,
            )
        }
    }
}
