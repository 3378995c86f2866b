/*
 * Reports an item click with the clicked view, its position and a string argument.
 */
package com.jalmetro.filemanager.infc

import android.view.View

interface OnItemClickedListener {
    fun onItemClick(view: View, position: Int, args: String)
}
