/*
 * Onboarding page that fills the shared lead layout with the manage-file image, the file_manager
 * title and the view_and_organize summary.
 */
package com.jalmetro.filemanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalmetro.filemanager.R

/**
 * 文件管理引导页面
 */
class LeadFileFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached here because the fragment manager attaches the returned view;
        // the ids looked up below must exist in fragment_lead_layout.
        val view = inflater.inflate(R.layout.fragment_lead_layout, container, false)
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        ivImg.setImageResource(R.mipmap.img_manage_file)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.file_manager)
        val tvSummary = view.findViewById<TextView>(R.id.tv_summary)
        tvSummary.text = getString(R.string.view_and_organize)
        return view
    }
}
