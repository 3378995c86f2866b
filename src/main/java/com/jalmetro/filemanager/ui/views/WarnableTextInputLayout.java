package com.jalmetro.filemanager.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** A text input layout whose error line is used for warnings as well as errors. */
public class WarnableTextInputLayout extends TextInputLayout {
  public WarnableTextInputLayout(Context context) {
    // Built in code, it gets null attributes and takes only the theme's default style.
    this(context, null);
  }

  public WarnableTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
