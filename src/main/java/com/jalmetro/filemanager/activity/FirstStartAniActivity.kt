/*
 * Plays a looping Lottie animation and a frame animation on a first-launch screen, then moves on
 * to CleanGuideActivity through an ad step. The interstitial is requested in onCreate. Navigation
 * starts in one of two ways: an AdsStatus.STOPPED sticky event received while the activity is
 * registered between onStart and onStop, or the second onResume. isStart makes navigation run only
 * once, and the activity finishes after a 2500 ms delay.
 */
package com.jalmetro.filemanager.activity

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.bean.AdsStatus
import com.jalmetro.filemanager.databinding.ActivityFirstStartAniBinding
import com.jalmetro.filemanager.utils.AppEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首次启动伪装动画界面
 */
class FirstStartAniActivity : BaseActivity<ActivityFirstStartAniBinding>() {
    /**
     * These views are cached from the binding in onCreate. startAllAnimation and stopAllAnimation
     * use safe calls, so they do nothing if these are still null.
     */
    private var startIcon: ImageView? = null
    private var startLottie: LottieAnimationView? = null
    private var frameAnimation: AnimationDrawable? = null
    /**
     * -1 until the first onResume, then 0. A later onResume with 0 starts navigation; 1 once
     * navigation has started, so it runs only once.
     */
    private var isStart = -1


    override fun onStart() {
        super.onStart()
        // Registering in onStart lets EventBus deliver a pending sticky AdsStatus at once, so
        // onAdClose can run before the first onResume.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEvent.sendNewUserScanView()
        // Starts loading the interstitial early so it may be ready when navigateAfterAnimation
        // checks it 2500 ms after navigation begins.
        AdsUtil.obtainStartAniInterstitialAds(position = "int_newuser_scan")

        binding?.run {
            startLottie = lottieStart
            startIcon = ivStartIcon

            startLottie!!.setImageAssetsFolder("clean_garbage/images")
            startLottie!!.setAnimation("clean_garbage/data.json")
            startLottie!!.repeatCount = LottieDrawable.INFINITE
            startIcon!!.setBackgroundResource(R.drawable.gif_frame_list)
            // The cast only holds while gif_frame_list is an animation-list drawable; any other
            // drawable type throws ClassCastException here.
            frameAnimation = startIcon!!.background as AnimationDrawable
        }
    }

    override fun onResume() {
        super.onResume()

        // For example, the first onResume moves -1 to 0 without navigating. Leaving and returning
        // resumes with 0 and calls navigateAfterAnimation. Once the value is 1, neither branch
        // matches.
        when (isStart) {
            -1 -> isStart = 0
            0  -> navigateAfterAnimation()
        }
    }

    /**
     * Animations stop on each onStop. The coroutine from navigateAfterAnimation belongs to
     * lifecycleScope, so its delay keeps counting until the activity is destroyed.
     */
    override fun onStop() {
        stopAllAnimation()
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAdClose(event: AdsStatus) {
        when (event) {
            AdsStatus.STOPPED  -> {
                // Consumed once: a sticky event left in place would be redelivered on every onStart.
                EventBus.getDefault().removeStickyEvent(event)
                navigateAfterAnimation()
            }
            else -> {}
        }
    }

    private fun navigateAfterAnimation() {
        // Setting 1 before launching stops the sticky event and onResume from both starting
        // navigation.
        if (isStart == 1) return
        isStart = 1
        startAllAnimation()
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2500)
            stopAllAnimation()
            // There are four exits. With AdMob and a loaded ad, it starts the guide and shows the
            // ad. Without AdMob, it starts the guide and calls showMaxColdAds. With AdMob but no
            // loaded ad, it goes to the guide when AppEvent.netName equals the string "null", and
            // otherwise to FakeAdActivity with "CleanGuide".
            if (AppConfig.isAdMob && AdsUtil.startAniInterstitialAds?.mInterstitialAd != null) {
                startActivity(Intent(this@FirstStartAniActivity, CleanGuideActivity::class.java))
                AdsUtil.startAniInterstitialAds?.showAd(this@FirstStartAniActivity, "int_newuser_scan")
            } else if (!AppConfig.isAdMob) {
                startActivity(Intent(this@FirstStartAniActivity, CleanGuideActivity::class.java))
                AdsUtil.showMaxColdAds("int_newuser_scan")
            } else if (AppEvent.netName == "null") {
                startActivity(Intent(this@FirstStartAniActivity, CleanGuideActivity::class.java))
            } else {
                startActivity(FakeAdActivity.generateIntent(this@FirstStartAniActivity, "CleanGuide"))
            }

            // Every branch ends here, so this screen never stays on the back stack.
            finish()
        }
    }

    private fun stopAllAnimation() {
        startLottie?.cancelAnimation()
        frameAnimation?.stop()
    }

    private fun startAllAnimation() {
        startLottie?.playAnimation()
        frameAnimation?.start()
    }
}
