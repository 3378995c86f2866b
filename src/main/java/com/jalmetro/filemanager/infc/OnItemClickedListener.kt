package com.jalmetro.filemanager.infc

import android.view.View

interface OnItemClickedListener {
    /**
     * The view and args are nullable and must be checked before use.
     */
    fun onItemClick(view: View?, position: Int, args: String?)
}
