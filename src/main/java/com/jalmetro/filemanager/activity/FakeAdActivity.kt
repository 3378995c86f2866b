/*
 * Shows a full-screen, interstitial-style page built from local ad data and then moves on to a
 * screen named by the "next_act" extra. initView reads the current "int" ads type from AdsUtils
 * once and fills the page from that type's bean. It then sets up two ways out. The close button
 * opens the named screen. A tap anywhere on the root also opens it for "First" and "CleanGuide",
 * then opens the store page for that type and logs a click. For "First", each way out posts a
 * different sticky AdsStatus on EventBus. The back key is swallowed, so these two are the only
 * ways out.
 */
package com.jalmetro.filemanager.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.jalmetro.filemanager.bean.AdsStatus
import com.jalmetro.filemanager.databinding.ActivityFakeAdBinding
import com.jalmetro.filemanager.ui.activities.MainActivity
import com.jalmetro.filemanager.utils.AdsUtils
import com.jalmetro.filemanager.utils.AppEvent
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION")
class FakeAdActivity : BaseActivity<ActivityFakeAdBinding>() {
    private var nextActivity: String = "Main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback here is "other", not "Main", so a launch without the extra matches no close
        // branch and only finishes.
        nextActivity = intent.getStringExtra("next_act") ?: "other"

        initView()
    }

    private fun initView() {
        // type is captured once, and the root click later reuses it for both the store link and
        // the click event.
        val type = AdsUtils.getCurrentAdsType("int")
        val adsBean = AdsUtils.getAdsBean(type)
        binding?.run {
            adsInterstitialRoot.setBackgroundResource(adsBean.getBackground())
            adsTitle.text = getString(adsBean.getName())
            adsContentAppName.text = getString(adsBean.getName())
            adsContentIcon.setImageResource(adsBean.getIcon())
            adsContentText.text = getString(adsBean.getText1())
            adsButton.background = adsBean.getShape(27)
            adsClose.setOnClickListener {
                // Values other than "Main", "First" and "CleanGuide" start nothing; only finish()
                // runs.
                when (nextActivity) {
                    "Main" -> {
                        startActivity(Intent(this@FakeAdActivity, MainActivity::class.java))
                    }
                    "First" -> {
                        startActivity(Intent(this@FakeAdActivity, FirstStartAniActivity::class.java))
                        // Because the post is sticky, a subscriber that registers after this call,
                        // for example in the screen just started, still receives STOPPED.
                        EventBus.getDefault().postSticky(AdsStatus.STOPPED)
                    }
                    "CleanGuide" -> {
                        startActivity(Intent(this@FakeAdActivity, CleanGuideActivity::class.java))
                    }
                }
                finish()
            }
            adsInterstitialRoot.setOnClickListener {
                // Unlike the close button, "Main" starts no screen on this path; only the store
                // page opens.
                if (nextActivity == "First") {
                    startActivity(Intent(this@FakeAdActivity, FirstStartAniActivity::class.java))
                    // TO_GP is posted here instead of STOPPED, so a subscriber can tell a tap on
                    // the page from a close.
                    EventBus.getDefault().postSticky(AdsStatus.TO_GP)
                }
                if (nextActivity == "CleanGuide") {
                    startActivity(Intent(this@FakeAdActivity, CleanGuideActivity::class.java))
                }
                AdsUtils.startToGooglePlay(this@FakeAdActivity, type, "interstitial")
                AppEvent.sendAppGuideAdClick(type, "int")
                finish()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns false without calling super for back, so the back key does nothing on this page.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * toAct should be "Main", "First" or "CleanGuide" for the close button to open a next
         * screen.
         */
        fun generateIntent(context: Context, toAct: String): Intent {
            val intent = Intent(context, FakeAdActivity::class.java)
            intent.putExtra("next_act", toAct)
            return intent
        }
    }
}
