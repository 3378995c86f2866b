/*
 * Runs a four-page onboarding pager, then opens MainActivity. onCreate binds views and click
 * handlers in initView, builds the pager and its page listener in addFragment, and only then fills
 * the dot array that the listener reads. Each page change restyles the Next button, passes a page
 * tag to AppEvent and lights one dot. Skip, or Next on the last page, leaves through
 * goMainActivity.
 */
package com.jalmetro.filemanager.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.ActivityLeadBinding
import com.jalmetro.filemanager.fragment.LeadClearFragment
import com.jalmetro.filemanager.fragment.LeadFileFragment
import com.jalmetro.filemanager.fragment.LeadPrivateFragment
import com.jalmetro.filemanager.fragment.LeadWirelessFragment
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AppEvent

class LeadActivity : BaseActivity<ActivityLeadBinding>() {
    /**
     * The order of adds sets pages 0 to 3. The hard-coded 3 in the Next handler and the cases in
     * onPageSelected both assume exactly these four entries.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private val leadFileFragment by lazy { LeadFileFragment() }
    private val leadClearFragment by lazy { LeadClearFragment() }
    private val leadPrivateFragment by lazy { LeadPrivateFragment() }
    private val leadWirelessFragment by lazy { LeadWirelessFragment() }
    private lateinit var tvNext: TextView
    private lateinit var mVp: ViewPager
    private lateinit var mImg1: ImageView
    private lateinit var mImg2: ImageView
    private lateinit var mImg3: ImageView
    private lateinit var mImg4: ImageView
    /**
     * Assigned only after addFragment has installed the page listener. getPoint reads it, so it
     * must be set before any page change is dispatched.
     */
    private lateinit var imgs: Array<ImageView>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout directly by id, and every findViewById call below depends on it.
        setContentView(R.layout.activity_lead)
        initView()
        addFragment()
        imgs = arrayOf(mImg1, mImg2, mImg3, mImg4)
    }

    private fun initView() {
        tvNext = findViewById<TextView>(R.id.tvNext)
        // ViewPager does not call onPageSelected for the initial page 0. So the first page's
        // button text is set here, and no "file" exposure event is sent until that page is
        // selected again.
        tvNext.text = getString(R.string.next)
        mVp = findViewById<ViewPager>(R.id.vp_lead)
        findViewById<TextView>(R.id.tvLeadSkip).setOnClickListener {
            AppEvent.sendGuideClick("skip")
            goMainActivity()
        }
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            // Index 3 is the last page. For example, a tap on page 2 moves to 3 and relabels the
            // button, and a tap on page 3 leaves the activity.
            if (mVp.currentItem == 3) {
                AppEvent.sendGuideClick("enter")
                goMainActivity()
            } else {
                AppEvent.sendGuideClick("next")
                // Changing currentItem fires onPageSelected, which updates the button and dots for
                // the new page.
                mVp.currentItem = (mVp.currentItem + 1)
            }
        }
        mImg1 = findViewById<ImageView>(R.id.iv_dot1)
        mImg2 = findViewById<ImageView>(R.id.iv_dot2)
        mImg3 = findViewById<ImageView>(R.id.iv_dot3)
        mImg4 = findViewById<ImageView>(R.id.iv_dot4)
    }

    /**
     * Starts MainActivity first, then shows the interstitial with this activity as host, then
     * finishes. With AdMob, a null appOpenInterstitialAds skips the ad.
     */
    private fun goMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))

        if (AppConfig.isAdMob) {
            AdsUtil.appOpenInterstitialAds?.showAd(this, "int_splash")
        } else {
            AdsUtil.showMaxColdAds("int_splash")
        }

        finish()
    }

    private fun addFragment() {
        fragmentList.add(leadFileFragment)
        fragmentList.add(leadClearFragment)
        fragmentList.add(leadPrivateFragment)
        fragmentList.add(leadWirelessFragment)
        // getItem returns the same retained instances from fragmentList instead of creating new
        // fragments.
        mVp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

        }
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page 3 uses the done text and bg_lead_last. Pages 0 to 2 reset both, so swiping
            // back from the last page restores the Next look.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tvNext.setBackgroundResource(R.drawable.bg_lead)
                        tvNext.text = getString(R.string.next)
                        AppEvent.sendGuideExpose("file")
                    }
                    1 -> {
                        tvNext.setBackgroundResource(R.drawable.bg_lead)
                        tvNext.text = getString(R.string.next)
                        AppEvent.sendGuideExpose("clean")
                    }
                    2 -> {
                        tvNext.setBackgroundResource(R.drawable.bg_lead)
                        tvNext.text = getString(R.string.next)
                        AppEvent.sendGuideExpose("private")
                    }
                    3 -> {
                        tvNext.text = getString(R.string.done)
                        tvNext.setBackgroundResource(R.drawable.bg_lead_last)
                        AppEvent.sendGuideExpose("transfer")
                    }
                }
                getPoint(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Lights the dot whose index equals position and dims the rest. A position outside 0 to 3
     * leaves every dot dimmed.
     */
    private fun getPoint(position: Int) {
        for (i in imgs.indices) {
            if (i == position) imgs[i].setImageResource(R.drawable.bg_leadpoint_light) else imgs[i].setImageResource(
                R.drawable.bg_leadpoint
            )
        }
    }
}
