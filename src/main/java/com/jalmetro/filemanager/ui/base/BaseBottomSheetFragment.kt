/*
 * A base bottom-sheet dialog that limits its width on wide landscape screens and gives subclasses
 * a helper that applies the shared sheet background.
 */
package com.jalmetro.filemanager.ui.base

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.utils.Utils

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * On each resume, a landscape screen wider than 450dp gets a window 450dp wide and full
     * height. For example, an 800dp landscape screen shows a 450dp sheet, while portrait keeps the
     * default layout. The !! assertions throw if the fragment is detached or has no dialog window.
     */
    override fun onResume() {
        super.onResume()
        val activity: FragmentActivity = this.activity!!
        val configuration: Configuration = activity.getResources().getConfiguration()
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            configuration.screenWidthDp > 450
        ) {
            val window: Window = dialog!!.window!!
            window.setLayout(Utils.dpToPx(requireContext(), 450), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Sets the background to null when the fragment has no context.
     */
    fun initDialogResources(rootView: View) {
        val background: Drawable? = context?.getResources()?.getDrawable(R.drawable.bottom_sheet)
        rootView.background = background
    }
}
