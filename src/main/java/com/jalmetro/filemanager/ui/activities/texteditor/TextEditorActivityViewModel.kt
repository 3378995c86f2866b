/*
 * A ViewModel that holds the text editor's search state.
 */
package com.jalmetro.filemanager.ui.activities.texteditor

import androidx.lifecycle.ViewModel

class TextEditorActivityViewModel() : ViewModel() {

    /**
     * The search result indices.
     */
    private var searchResultIndices: List<Any> = emptyList()
    /**
     * Starts at -1, which is below every valid index of searchResultIndices.
     */
    private var current = -1

}
