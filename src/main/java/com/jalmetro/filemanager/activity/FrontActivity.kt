/*
 * Shows the agreement screen with a checkbox, two policy links and a start button. Start only
 * proceeds while the box is checked. It then clears isNewUser and requests the storage group.
 * Whatever the permission result, goMain sets isShowFront, opens CleanGuideActivity, shows a
 * splash interstitial and finishes.
 */
package com.jalmetro.filemanager.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.ActivityFrontBinding
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.KVUtils

/**
 * 前置引导界面
 */
class FrontActivity : BaseActivity<ActivityFrontBinding>() {
    /**
     * Starts true, so the button works before the checkbox is touched. initCheckBox keeps it in
     * step with the box.
     */
    private var isCheck = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.run {
            tvClickPp.setOnClickListener {
                launchUrl("https://app-docs.example/privacy_policy.html")
            }
            tvClickTs.setOnClickListener {
                launchUrl("https://app-docs.example/terms_of_service.html")
            }
        }

        initCheckBox()
        initBtn()
        AppEvent.sendPageExpose("start")
    }

    private fun initBtn() {
        binding?.run {
            tvStart.setOnClickListener {
                if (isCheck) {
                    AppEvent.sendFrontStart()
                    // Written before the permission prompt, so it is stored even if the user
                    // leaves during the prompt.
                    KVUtils.get()!!.putBoolean("isNewUser", false)
                    checkForExternalPermission()
                } else {
                    Toast.makeText(this@FrontActivity, "Please check the user agreement", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 检查存储权限
     */
    private fun checkForExternalPermission() {
        // Both callbacks call goMain, so a denial, even a permanent one, never blocks entry.
        XXPermissions.with(this@FrontActivity)
            .permission(
                Permission.Group.STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    goMain()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    goMain()
                }
            })
    }

    private fun goMain() {
        KVUtils.get()?.putBoolean("isShowFront", true)
        startActivity(Intent(this, CleanGuideActivity::class.java))
        // AdMob uses the preloaded app-open interstitial, and the safe call skips it when that is
        // null. Otherwise showMaxColdAds handles the splash ad.
        if (AppConfig.isAdMob) {
            AdsUtil.appOpenInterstitialAds?.showAd(this@FrontActivity, "int_splash")
        } else {
            AdsUtil.showMaxColdAds("int_splash")
        }

        finish()
    }

    private fun initCheckBox() {
        // Mirrors the checkbox state into isCheck on every change.
        binding?.cbSplash?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.isChecked = isChecked
            isCheck = isChecked
        }
    }
}
