/*
 * Lets the user choose three security questions from a string-array resource and type an answer to
 * each, either to set them or to check them against pairs stored by AppSettingManager. initData
 * reads the three mode flags from the intent and splits the stored pairs, initSpinner either locks
 * the spinners on the stored questions or leaves them free, and onConfirmClicked validates the
 * form before goNextView saves the pairs and routes onward. The question fields follow the spinner
 * selections through their listeners, while the answer fields hold either the stored answers or
 * the newly typed ones. In the settings flow, isVerifyAnswer turns a successful check into a
 * second pass that sets new pairs.
 */
package com.jalmetro.filemanager.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.databinding.ActivityQuestionBinding
import com.jalmetro.filemanager.utils.AppEvent
import com.jalmetro.filemanager.utils.AppSettingManager
import com.jalmetro.filemanager.utils.ToastUtils

class QuestionActivity : BaseActivity<ActivityQuestionBinding>() {

    private lateinit var questionArray: Array<String>
    private lateinit var spinner1: Spinner
    private lateinit var spinner2: Spinner
    private lateinit var spinner3: Spinner
    private lateinit var mAnswer1: EditText
    private lateinit var mAnswer2: EditText
    private lateinit var mAnswer3: EditText
    private lateinit var mConfirm: TextView

    /**
     * Each question starts as the stored question and is overwritten whenever its spinner reports
     * a selection, including the one that setSelection in builderSpinner triggers.
     */
    private var question1 = ""
    private var answer1 = ""
    private var question2 = ""
    private var answer2 = ""
    private var question3 = ""
    private var answer3 = ""

    // Each stored value has the form "question====answer"
    private val questionKV1 = AppSettingManager.readQuestionAndAnswer1()
    private val questionKV2 = AppSettingManager.readQuestionAndAnswer2()
    private val questionKV3 = AppSettingManager.readQuestionAndAnswer3()

    /**
     * The first three flags come from the intent and stay fixed; isVerifyAnswer is only set in
     * onConfirmClicked after a settings-flow check succeeds.
     */
    private var isAnswer = false
    private var isFromSetting = false
    private var isLostPwd = false
    private var isVerifyAnswer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        AppEvent.sendPageExpose("private_question")
    }

    /**
     * For a stored value "Q====A", first() gives "Q" and last() gives "A"; a value with no
     * separator gives the whole string to both. Because the catch is empty, an exception leaves
     * every later field at its initial value.
     */
    private fun initData() {
        try {
            questionArray = resources.getStringArray(R.array.security_question)
            isAnswer = intent?.getBooleanExtra("intent_key_is_answer", false) ?: false
            isFromSetting = intent?.getBooleanExtra("intent_key_is_from_setting", false) ?: false
            isLostPwd = intent?.getBooleanExtra("intent_key_is_lost", false) ?: false
            question1 = questionKV1.split("====").first()
            question2 = questionKV2.split("====").first()
            question3 = questionKV3.split("====").first()
            answer1 = questionKV1.split("====").last()
            answer2 = questionKV2.split("====").last()
            answer3 = questionKV3.split("====").last()
        } catch (e: Exception) {
        }
    }

    private fun initView() {
        initSpinner()
        findViewById<TextView>(R.id.tvQuestBack).setOnClickListener {
            goBack()
        }
        mAnswer1 = findViewById(R.id.tvQuestAnswer1)
        mAnswer2 = findViewById(R.id.tvQuestAnswer2)
        mAnswer3 = findViewById(R.id.tvQuestAnswer3)

        mConfirm = findViewById(R.id.textViewConfirm)
        mConfirm.setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun initSpinner() {
        spinner1 = findViewById(R.id.spinner1)
        spinner2 = findViewById(R.id.spinner2)
        spinner3 = findViewById(R.id.spinner3)
        spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                question1 = questionArray[position]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                question2 = questionArray[position]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        spinner3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                question3 = questionArray[position]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        // In any answer mode the stored questions are shown locked, so the user can only type
        // answers. If any builderSpinner call throws, the screen falls back to the editable set-up
        // layout.
        if (isLostPwd || isFromSetting || isAnswer) {
            binding.tvQuestTitle.text = getString(R.string.text_question_title_answer)
            spinner1.isEnabled = false
            spinner2.isEnabled = false
            spinner3.isEnabled = false
            try {
                builderSpinner(spinner1, questionArray.indexOf(question1))
                builderSpinner(spinner2, questionArray.indexOf(question2))
                builderSpinner(spinner3, questionArray.indexOf(question3))
            } catch (e: Exception) {
                binding.tvQuestTitle.text = getString(R.string.text_question_titile)
                spinner1.isEnabled = true
                spinner2.isEnabled = true
                spinner3.isEnabled = true
                builderSpinner(spinner1, 0)
                builderSpinner(spinner2, 1)
                builderSpinner(spinner3, 2)
            }
        } else {
            binding.tvQuestTitle.text = getString(R.string.text_question_titile)
            spinner1.isEnabled = true
            spinner2.isEnabled = true
            spinner3.isEnabled = true
            // Starting at indices 0, 1 and 2 keeps the three default questions distinct, so the
            // duplicate check passes unless the user changes them.
            builderSpinner(spinner1, 0)
            builderSpinner(spinner2, 1)
            builderSpinner(spinner3, 2)
        }
    }

    /**
     * A new adapter is built on every call, so calling it again also resets the selection. The
     * resulting listener callback writes the question at index into the matching question field.
     */
    private fun builderSpinner(spinner: Spinner, index: Int) {
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item_security_question,
            questionArray
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_security_question)
        spinner.adapter = adapter
        spinner.setSelection(index)
        // The dropdown size is read after a 500 ms delay so that it uses the spinner's laid-out
        // width and height, with a 10-pixel gap below the spinner.
        spinner.postDelayed({
            spinner.dropDownWidth = spinner.width
            spinner.dropDownVerticalOffset = spinner.height + 10
        }, 500)
    }

    /**
     * Runs checks in order: empty answers, duplicate questions, then either answer verification or
     * capture of new answers. Any failed check returns early and nothing is saved.
     */
    private fun onConfirmClicked() {
        // Moves 15 pixels left and back for 100 ms per pass; repeatCount 3 with REVERSE gives four
        // passes. One instance is shared by every view that shakes.
        val shakeAnimation = TranslateAnimation(0f, -15f, 0f, 0f)
        shakeAnimation.interpolator = OvershootInterpolator()
        shakeAnimation.duration = 100
        shakeAnimation.repeatCount = 3
        shakeAnimation.repeatMode = TranslateAnimation.REVERSE

        // Every empty field shakes before the early returns below, so all missing answers are
        // shown at once.
        if (mAnswer1.text.isEmpty()) {
            mAnswer1.startAnimation(shakeAnimation)
        }
        if (mAnswer2.text.isEmpty()) {
            mAnswer2.startAnimation(shakeAnimation)
        }
        if (mAnswer3.text.isEmpty()) {
            mAnswer3.startAnimation(shakeAnimation)
        }

        if (mAnswer1.text.isEmpty()) return
        if (mAnswer2.text.isEmpty()) return
        if (mAnswer3.text.isEmpty()) return

        // Only the first matching pair shakes. For example, if all three questions are the same,
        // only spinner2 moves, while the check below still shows the toast.
        when {
            question1 == question2 -> {
                spinner2.startAnimation(shakeAnimation)
            }
            question2 == question3 -> {
                spinner3.startAnimation(shakeAnimation)
            }
            question1 == question3 -> {
                spinner3.startAnimation(shakeAnimation)
            }
        }

        if (question1 == question2 || question1 == question3 || question2 == question3) {
            ToastUtils.showShortToast(this, getString(R.string.text_question_select_error))
            return
        }

        // Existing answers must be verified before they can be reset or used to recover the password
        if (isLostPwd || (isFromSetting && isAnswer && !isVerifyAnswer)) {
            // Answers are compared as exact strings in the order 1, 2, 3, and only the first
            // mismatching field shakes.
            if (answer1 != mAnswer1.text.toString()) {
                mAnswer1.startAnimation(shakeAnimation)
                return
            }
            if (answer2 != mAnswer2.text.toString()) {
                mAnswer2.startAnimation(shakeAnimation)
                return
            }
            if (answer3 != mAnswer3.text.toString()) {
                mAnswer3.startAnimation(shakeAnimation)
                return
            }
            // After the old answers pass in the settings flow, the screen switches to set-up mode:
            // the spinners are unlocked and reset, and the fields are cleared. Setting
            // isVerifyAnswer makes the next confirm skip verification and take the else branch.
            if (isFromSetting && isAnswer) {
                isVerifyAnswer = true
                spinner1.isEnabled = true
                spinner2.isEnabled = true
                spinner3.isEnabled = true
                builderSpinner(spinner1, 0)
                builderSpinner(spinner2, 1)
                builderSpinner(spinner3, 2)
                binding.tvQuestTitle.text = getString(R.string.text_question_titile)
                mAnswer1.setText("")
                mAnswer2.setText("")
                mAnswer3.setText("")
                return
            }
        } else {
            // In set-up mode the typed text becomes the new answer, paired with the current
            // spinner questions.
            answer1 = mAnswer1.text.toString()
            answer2 = mAnswer2.text.toString()
            answer3 = mAnswer3.text.toString()
        }
        goNextView()
    }

    /**
     * Saves all three pairs in every mode, so in lost-password mode it rewrites the verified pairs
     * unchanged. Settings mode shows a toast, lost-password mode opens EnterPasswordActivity with
     * true, and otherwise PrivateFileActivity is opened. Every branch finishes this screen.
     */
    private fun goNextView() {
        AppSettingManager.saveQuestionAndAnswer1(question1, answer1)
        AppSettingManager.saveQuestionAndAnswer2(question2, answer2)
        AppSettingManager.saveQuestionAndAnswer3(question3, answer3)
        if (isFromSetting) {
            ToastUtils.showLongToast(this, R.string.text_question_set_success)
        } else if (isLostPwd) {
            startActivity(EnterPasswordActivity.generateIntent(this, true))
        } else {
            startActivity(Intent(this, PrivateFileActivity::class.java))
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed to goBack, so it never reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBack() {
        // In any answer mode, or after verification, back does nothing. Only in first-time set-up
        // does it store an empty pattern value and close the screen.
        if (isAnswer || isFromSetting || isLostPwd || isVerifyAnswer) return
        AppSettingManager.savePrivateFilePatternMd5("")
        finish()
    }

    companion object {
        /**
         * All flags default to false, which gives first-time set-up mode. The extra keys must
         * match the ones initData reads.
         */
        fun generateIntent(context: Context,
                           isAnswer: Boolean = false,
                           isFromSetting: Boolean = false,
                           isLostPwd: Boolean = false) = Intent(context, QuestionActivity::class.java).apply {
            putExtra("intent_key_is_answer", isAnswer)
            putExtra("intent_key_is_from_setting", isFromSetting)
            putExtra("intent_key_is_lost", isLostPwd)
        }
    }
}
