package com.jalmetro.filemanager.ui.views;

import android.view.View;

/** Enlarges a view a little while it has focus and restores it when focus leaves. */
public class CustomZoomFocusChange implements View.OnFocusChangeListener {
  private static final float ZOOM = 1.1f;

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    float scale = hasFocus ? ZOOM : 1f;
    // The animation starts from the current scale, so a quick change of focus turns back part way.
    v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
  }
}
