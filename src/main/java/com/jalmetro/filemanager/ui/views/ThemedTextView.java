package com.jalmetro.filemanager.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that takes its colours from the current theme (android:textColorPrimary). */
public class ThemedTextView extends AppCompatTextView {
  public ThemedTextView(Context context) {
    // Built in code, it gets null attributes, so only the theme's text view style applies.
    this(context, null);
  }

  public ThemedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
