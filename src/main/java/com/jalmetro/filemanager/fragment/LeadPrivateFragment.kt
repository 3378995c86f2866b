/*
 * Onboarding page that fills the shared lead layout with the lock image, the private_zone title
 * and the bank_level summary.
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
 * 私密空间引导页面
 */
class LeadPrivateFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching, since onCreateView must return it unattached;
        // only the image, title and summary differ from the sibling lead pages.
        val view = inflater.inflate(R.layout.fragment_lead_layout, container, false)
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        ivImg.setImageResource(R.mipmap.img_lock)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.private_zone)
        val tvSummary = view.findViewById<TextView>(R.id.tv_summary)
        tvSummary.text = getString(R.string.bank_level)
        return view
    }
}
