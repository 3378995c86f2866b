/*
 * Implements every TextWatcher callback as an empty method, so subclasses override only the
 * callbacks they need.
 */
package com.jalmetro.filemanager.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * 仅监听输入的目的, 不用在写空方法了
 */
open class SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
