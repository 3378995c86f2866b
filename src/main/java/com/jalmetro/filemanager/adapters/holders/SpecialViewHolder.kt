/*
 * Builds a list header row labelled with the files string for type 0 or the folders string for
 * type 1, colored with the list header text color. Any other type throws during construction, so
 * callers may pass only 0 or 1.
 */
package com.jalmetro.filemanager.adapters.holders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.jalmetro.filemanager.R
import androidx.recyclerview.widget.RecyclerView

import com.jalmetro.filemanager.ui.provider.UtilitiesProvider
import com.jalmetro.filemanager.utils.Utils

class SpecialViewHolder(context: Context, view: View, utilsProvider: UtilitiesProvider, private val type: Int) :
    RecyclerView.ViewHolder(view) {
    private var txtTitle = view.findViewById<TextView>(R.id.text)

    init {
        when (type) {
            0 -> {
                txtTitle.setText(R.string.files)
            }

            1 -> {
                txtTitle.setText(R.string.folders)
            }

            else -> {
                // The message holds just the rejected type value, for example ": 2".
                throw IllegalStateException(": $type")
            }
        }
        txtTitle.setTextColor(Utils.getColor(context, R.color.list_header_text))
    }

    companion object
}
