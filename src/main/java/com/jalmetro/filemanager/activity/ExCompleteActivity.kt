/*
 * Shows the result screen after a clean, memory, battery, cpu or antivirus task, using the task
 * type, the freed-size text and the app count passed in as intent extras. onCreate first picks and
 * shows an interstitial for that type, then fills in the headline and detail text. The continue
 * button, the back arrow and the hardware back key all lead to goComplete. goComplete passes the
 * same three values on to CleanCompletedActivity and finishes this screen. generateIntent writes
 * the extras under the same keys and defaults that onCreate reads.
 */
package com.jalmetro.filemanager.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.isInvisible
import com.google.android.gms.ads.AdError
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.ads.AdsUtil
import com.jalmetro.filemanager.ads.GoogleInterstitialAds
import com.jalmetro.filemanager.application.AppConfig
import com.jalmetro.filemanager.databinding.ActivityExCompleteBinding
import com.jalmetro.filemanager.infc.OnAdMobShowListener
import com.jalmetro.filemanager.utils.AppEvent

class ExCompleteActivity : BaseActivity<ActivityExCompleteBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to the same defaults generateIntent uses, so a launch with no
        // extras shows the "already optimized" clean case.
        val type = intent.getStringExtra("intent_key_type") ?: "clean"
        val cleanSize = intent.getStringExtra("intent_key_in_memory") ?: "0.00GB"
        val app = intent.getIntExtra("intent_key_clean_app_count", 0)
        showAds(type)
        initView(app, type, cleanSize)
    }

    /**
     * Because of binding?.run, nothing is wired or filled when binding is null; the value this
     * function returns is not used.
     */
    private fun initView(app: Int, type: String, cleanSize: String) = binding?.run {
        tvBtn.setOnClickListener {
            goComplete(app, type, cleanSize)
        }
        ivBack.setOnClickListener {
            goComplete(app, type, cleanSize)
        }
        // This is the default headline; only the clean case with nothing freed replaces it.
        tvExCompleted.text = "${getString(R.string.completed)} !"
        when (type) {
            "clean" -> {
                // The check compares the formatted text, so only exactly "0.00GB" counts as
                // nothing cleaned; "0.0GB" or "0.00MB" would still show the cleaned-up message.
                if (cleanSize == "0.00GB") {
                    tvExCompleted.text = getString(R.string.already_optimized)
                    tvExCompletedText.isInvisible = true
                } else {
                    tvExCompletedText.text = String.format(getString(R.string.text_junk_cleaned_up), cleanSize)
                }
            }
            "memory", "battery", "cpu" -> {
                // A count of 0 gives the no-apps text and 1 the singular text; any other value,
                // negatives included, goes through the plural format, e.g. 3 fills
                // apps_reducing_ram with 3.
                tvExCompletedText.text = if (app == 0) {
                    getString(R.string.no_apps_reducing_ram)
                } else if (app == 1) {
                    getString(R.string.app_reducing_ram)
                } else {
                    String.format(getString(R.string.apps_reducing_ram), app)
                }
            }
            "antivirus" -> {
                tvExCompletedText.text = getString(R.string.emoved_privacy_risk)
            }
            else -> {
                // Types not matched above reuse the no-apps text.
                tvExCompletedText.text = getString(R.string.no_apps_reducing_ram)
            }
        }
    }

    private fun showAds(type: String) {
        // This stays null when AdMob is off; the else branch below then shows the other ad path
        // instead.
        var interstitialAds: GoogleInterstitialAds? = null
        // An unknown type falls back to the junk-clean interstitial, matching getEventName's
        // "int_clean" fallback.
        when (type) {
            "antivirus" -> if (AppConfig.isAdMob) interstitialAds = AdsUtil.getAntivirusInterstitialAds()
            "memory" -> if (AppConfig.isAdMob) interstitialAds = AdsUtil.getPhoneBoostInterstitialAds()
            "battery" -> if (AppConfig.isAdMob) interstitialAds = AdsUtil.getBatterySaveInterstitialAds()
            "cpu" -> if (AppConfig.isAdMob) interstitialAds = AdsUtil.getCoolCpuInterstitialAds()
            "clean" -> if (AppConfig.isAdMob) interstitialAds = AdsUtil.getJunkCleanInterstitialAds()
            else -> if (AppConfig.isAdMob) interstitialAds = AdsUtil.getJunkCleanInterstitialAds()
        }
        if (AppConfig.isAdMob) {
            interstitialAds?.showAd(this, getEventName(type), object : OnAdMobShowListener {
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    // When AppEvent.netName is the literal text "null", no fallback screen opens
                    // and the user stays here.
                    if (AppEvent.netName == "null") return
                    // No "next_act" extra is set, so FakeAdActivity reads "other" and its close
                    // button only finishes it, which returns the user here.
                    startActivity(Intent(this@ExCompleteActivity, FakeAdActivity::class.java))
                }
            })
        } else {
            // The non-AdMob path gets the same event name as the AdMob path.
            AdsUtil.showMaxOtherAds(getEventName(type))
        }
    }

    private fun getEventName(type: String): String {
        // The "clean" type and any unrecognised type share "int_clean".
        return when (type) {
            "antivirus" -> "int_virus"
            "battery" -> "int_battery"
            "memory" -> "int_boost"
            "cpu" -> "int_cpu"
            else -> "int_clean"
        }
    }

    private fun goComplete(app: Int, type: String, cleanSize: String) {
        // The values are forwarded unchanged. finish() removes this screen, so pressing back on
        // the next screen does not return here.
        val intent = CleanCompletedActivity.generateIntent(this, app, type, cleanSize)
        startActivity(intent)
        finish()
    }

    // Back key behaves like the continue button
    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back runs the continue button's click handler. Returning false without calling super
            // means the default back handling never runs; the lint suppression above covers that.
            binding?.tvBtn?.performClick()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * These extra keys must match the ones read in onCreate, or the defaults there take over.
         */
        fun generateIntent(context: Context, app: Int = 0, type: String = "clean", cleanSize: String = "0.00GB"): Intent {
            val intent = Intent(context, ExCompleteActivity::class.java)
            intent.putExtra("intent_key_clean_app_count", app)
            intent.putExtra("intent_key_type", type)
            intent.putExtra("intent_key_in_memory", cleanSize)
            return intent
        }
    }

}
