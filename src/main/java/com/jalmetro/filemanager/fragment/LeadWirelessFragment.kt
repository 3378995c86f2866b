/*
 * Onboarding page that fills the shared lead layout with the file-transfer image, the
 * wireless_transfer title and the share_files summary.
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
 * 无线传输引导页面
 */
class LeadWirelessFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is returned unattached for the fragment manager to add; the other lead pages
        // reuse this layout with their own image and strings.
        val view = inflater.inflate(R.layout.fragment_lead_layout, container, false)
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        ivImg.setImageResource(R.mipmap.img_file_transfer)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.wireless_transfer)
        val tvSummary = view.findViewById<TextView>(R.id.tv_summary)
        tvSummary.text = getString(R.string.share_files)
        return view
    }
}
