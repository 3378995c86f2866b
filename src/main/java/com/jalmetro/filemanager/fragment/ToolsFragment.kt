/*
 * Shows a vertical list of tools from ToolsAdapter and routes a tapped item by its integer type to
 * the password screen, the FTP screen or the FTP list screen, logging each of these three taps
 * through AppEvent. The host is cast to MainActivity in onAttach and reused for the search button
 * and as the adapter's context. The binding is inflated in onCreateView before initView reads its
 * views. Whenever the fragment resumes or is shown again, it requests the private-space
 * interstitial ad if none is held and AdMob is enabled.
 */
package com.jalmetro.filemanager.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.filemanager.activity.EnterPasswordActivity
import com.jalmetro.filemanager.activity.FtpActivity
import com.jalmetro.filemanager.activity.FtpListActivity
import com.jalmetro.filemanager.activity.SetActivity
import com.jalmetro.filemanager.adapters.ToolsAdapter
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.FragmentToolsListBinding
import com.jalmetro.filemanager.infc.OnItemClickedListener
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager

/**
 * 工具
 */
class ToolsFragment : Fragment() {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    private var mActivity: MainActivity? = null
    private lateinit var toolsAdapter: ToolsAdapter
    private lateinit var mRecyclerView: RecyclerView
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var binding: FragmentToolsListBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a MainActivity makes this cast throw ClassCastException, so the
        // fragment only works inside MainActivity.
        mActivity = context as MainActivity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentToolsListBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        mRecyclerView = binding.rvList
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(context)
        mRecyclerView.layoutManager = layoutManager
        // Falls back to requireContext() when the host reference is null.
        toolsAdapter = ToolsAdapter(mActivity ?: requireContext())
        toolsAdapter.setOnItemClickedListener(object : OnItemClickedListener {
            override fun onItemClick(view: View, type: Int, string: String) {
                // Type 0 is the private space, 1 the PC transfer and 2 the connection list; any
                // other type does nothing and sends no event.
                if (type == 0) {
                    // An empty stored pattern value means no pattern has been set yet, so the
                    // password screen opens with thirdLead true; otherwise it opens with default
                    // arguments.
                    if (AppSettingManager.readPrivateFilePatternMd5().isEmpty()) {
                        val intent = EnterPasswordActivity.generateIntent(
                            requireContext(),
                            thirdLead = true
                        )
                        startActivity(intent)
                    } else {
                        val intent = EnterPasswordActivity.generateIntent(
                            requireContext()
                        )
                        startActivity(intent)
                    }
                    AppEvent.sendToolsClick("private_file")
                } else if (type == 1) {
                    AppEvent.sendToolsClick("transfer_pc")
                    startActivity(Intent(requireActivity(), FtpActivity::class.java))
                } else if (type == 2) {
                    AppEvent.sendToolsClick("connection")
                    startActivity(Intent(requireActivity(), FtpListActivity::class.java))
                }
            }
        })
        mRecyclerView.adapter = toolsAdapter
        // Search is delegated to the host MainActivity through the reference saved in onAttach.
        binding.ivSearch.setOnClickListener { v: View? -> mActivity!!.homeSearchClick(true) }
        binding.ivSet.setOnClickListener { v: View? -> startActivity(Intent(mActivity, SetActivity::class.java)) }
    }

    /**
     * When fragments are switched with show and hide, onResume does not run again on show, so the
     * ad check is repeated here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            cachedAds()
        }
    }

    override fun onResume() {
        super.onResume()
        cachedAds()
    }

    /**
     * The null check means repeated resumes or shows do not request a second ad while one is
     * already held.
     */
    private fun cachedAds() {
        // 加载私密空间插屏广告
        if (AdsUtil.getPrivateHomeInterstitialAds() == null) {
            if (AppConfig.isAdMob) {
                AdsUtil.obtainPrivateHomeSaveInterstitialAds("int_private")
            }
        }
    }

    companion object
}
