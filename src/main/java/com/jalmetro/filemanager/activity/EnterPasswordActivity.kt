package com.jalmetro.filemanager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.ActivityEnterPasswordBinding
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.PatternLockUtils
import com.jalmetro.filemanager.utils.ToastUtils
import com.jalmetro.filemanager.view.PatternLockView

/**
 * Pattern lock of the private files. First time (thirdLead) and after a lost password a new
 * pattern is drawn twice and saved; otherwise the saved pattern is checked first, then the mode
 * decides: open the files, draw a new pattern, or change the security questions.
 */
class EnterPasswordActivity : BaseActivity<ActivityEnterPasswordBinding>() {
    private var isLostPwd = false
    private var isChangePwd = false
    private var thirdLead = false
    private var isChangeQuestion = false

    /** True while the saved pattern is being checked, false while a new one is drawn. */
    private var verifying = true

    /** MD5 of the first drawing of the new pattern, waiting for its confirmation. */
    private var newPatternMd5: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLostPwd = intent.getBooleanExtra(KEY_LOST_PWD, false)
        isChangePwd = intent.getBooleanExtra(KEY_CHANGE_PWD, false)
        thirdLead = intent.getBooleanExtra(KEY_THIRD_LEAD, false)
        isChangeQuestion = intent.getBooleanExtra(KEY_CHANGE_QUESTION, false)
        // Only a first setup or a lost password skip the check; the change flags still check
        // first.
        verifying = !thirdLead && !isLostPwd
        binding.tvTitle.setText(R.string.text_private_file)
        binding.tvPwdBack.setOnClickListener { finish() }
        binding.tvLostPwd.setOnClickListener {
            startActivity(QuestionActivity.generateIntent(this, isLostPwd = true))
            finish()
        }
        binding.patterLockView.addPatternLockListener(object : PatternLockView.PatternLockViewListener {
            override fun onStarted() {}
            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}
            override fun onComplete(pattern: List<PatternLockView.Dot>) = onPatternDrawn(pattern)
            override fun onCleared() {}
        })
        prompt(if (verifying) R.string.vault_pattern_enter else R.string.vault_pattern_draw)
    }

    private fun prompt(message: Int) {
        binding.tvSubTitle.setText(message)
        // Lost password is offered only while checking; drawing a new pattern has nothing to
        // recover.
        binding.tvLostPwd.visibility = if (verifying) View.VISIBLE else View.INVISIBLE
        // Also resets a pattern left red by refuse.
        binding.patterLockView.clearPattern()
    }

    /** A refused pattern stays drawn in red with the reason until the next touch. */
    private fun refuse(message: Int) {
        binding.tvSubTitle.setText(message)
        binding.patterLockView.setViewMode(PatternLockView.WRONG)
    }

    private fun onPatternDrawn(pattern: List<PatternLockView.Dot>) {
        // Only the MD5 of the pattern is compared and stored.
        val md5 = PatternLockUtils.patternToMD5(binding.patterLockView, pattern)
        when {
            // A wrong pattern only shows red; tries are not limited.
            verifying -> if (md5 == AppSettingManager.readPrivateFilePatternMd5()) onVerified() else refuse(R.string.vault_pattern_wrong)
            // Length is checked only for new patterns: 3 dots are refused, 4 accepted. A saved
            // pattern is compared whatever its length.
            pattern.size < MIN_DOTS -> refuse(R.string.vault_pattern_too_short)
            newPatternMd5 == null -> {
                newPatternMd5 = md5
                prompt(R.string.vault_pattern_confirm)
            }
            // The first drawing is kept, so after a mismatch only the confirmation is redrawn.
            newPatternMd5 != md5 -> refuse(R.string.vault_pattern_mismatch)
            else -> {
                AppSettingManager.savePrivateFilePatternMd5(md5)
                when {
                    // The first setup goes on to the security questions.
                    thirdLead -> startActivity(QuestionActivity.generateIntent(this))
                    isLostPwd -> startActivity(Intent(this, PrivateFileActivity::class.java))
                    else -> ToastUtils.showShortToast(this, getString(R.string.vault_pattern_changed))
                }
                finish()
            }
        }
    }

    private fun onVerified() {
        when {
            // Stays on this screen: once verified it switches to drawing, and finish waits for the
            // new pattern.
            isChangePwd -> {
                verifying = false
                prompt(R.string.vault_pattern_draw)
                return
            }
            isChangeQuestion -> startActivity(QuestionActivity.generateIntent(this, isAnswer = true, isFromSetting = true))
            else -> startActivity(Intent(this, PrivateFileActivity::class.java))
        }
        finish()
    }

    companion object {
        private const val MIN_DOTS = 4
        private const val KEY_LOST_PWD = "intent_key_is_lost"
        private const val KEY_CHANGE_PWD = "intent_key_change_pwd"
        private const val KEY_THIRD_LEAD = "intent_key_third_lead"
        private const val KEY_CHANGE_QUESTION = "intent_key_change_question"

        /**
         * No flag: check the pattern and open the private files. isLostPwd (after the security
         * questions) and thirdLead (no pattern yet) draw a new one; isChangePwd and
         * isChangeQuestion check the pattern before changing it or the questions.
         */
        fun generateIntent(
            context: Context,
            isLostPwd: Boolean = false,
            isChangePwd: Boolean = false,
            thirdLead: Boolean = false,
            isChangeQuestion: Boolean = false
        ) = Intent(context, EnterPasswordActivity::class.java).apply {
            putExtra(KEY_LOST_PWD, isLostPwd)
            putExtra(KEY_CHANGE_PWD, isChangePwd)
            putExtra(KEY_THIRD_LEAD, thirdLead)
            putExtra(KEY_CHANGE_QUESTION, isChangeQuestion)
        }
    }
}
