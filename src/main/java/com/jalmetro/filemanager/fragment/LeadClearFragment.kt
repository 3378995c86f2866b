/*
 * Onboarding page that fills the shared lead layout with the clear-feature image, the speed_up
 * title and the free_clear summary.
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
 * 清理引导页面
 */
class LeadClearFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching to the fragment manager; the other lead
        // pages inflate this same layout and differ only in the three resources set below.
        val view = inflater.inflate(R.layout.fragment_lead_layout, container, false)
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        ivImg.setImageResource(R.mipmap.img_success_clear)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.speed_up)
        val tvSummary = view.findViewById<TextView>(R.id.tv_summary)
        tvSummary.text = getString(R.string.free_clear)
        return view
    }
}
