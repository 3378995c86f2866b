/*
 * Collects a feedback description and an email address. On creation the soft keyboard opens on the
 * description field, and a watcher keeps a character counter current. On send, both fields must be
 * non-empty and the email must match a pattern. A valid entry clears both fields and shows a
 * thank-you toast, and an invalid email shows an error toast.
 */
package com.jalmetro.filemanager.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.jalmetro.filemanager.databinding.ActivityFeedbackBinding
import com.jalmetro.filemanager.utils.ToastUtils
import java.util.regex.Pattern

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.run {
            back.setOnClickListener {
                finish()
            }
            showSoftInputFromWindow(this@FeedbackActivity, etDescription)
            etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // The counter is refreshed on every change. The 500 is only display text;
                        // this listener does not limit input.
                        tvNum.text = "${s.length}/500"
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            tvFeedbackSend.setOnClickListener {
                val description = etDescription.text.toString()
                val email = etEmail.text.toString()
                // If either field is empty, the click does nothing and shows no toast.
                if (description.isNotEmpty() && email.isNotEmpty()) {
                    if (Pattern.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$", email)) {
                        etDescription.text.clear()
                        etEmail.text.clear()
                        ToastUtils.showLongToast(this@FeedbackActivity, "Thank you for your feedback, \nwe will consider your advices.")
                    } else {
                        ToastUtils.showLongToast(this@FeedbackActivity, "Mailbox format error")
                    }
                }
            }
        }
    }
}
