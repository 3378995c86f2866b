package com.jalmetro.filemanager.ui.drag

import android.view.DragEvent
import android.view.View

/**
 * For a placeholder at the bottom of a list: a drag entering it starts scrolling (onEnter), and
 * leaving it or the drag ending stops (onExit).
 */
class TabFragmentBottomDragListener(
    private val onEnter: () -> Unit,
    private val onExit: () -> Unit
) : View.OnDragListener {

    /**
     * Returning true for every action keeps this view receiving the drag's later events, including
     * the exit and the end.
     */
    override fun onDrag(v: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED -> onEnter()
            DragEvent.ACTION_DRAG_EXITED, DragEvent.ACTION_DRAG_ENDED -> onExit()
        }
        return true
    }
}
