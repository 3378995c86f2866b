/*
 * Turns swipe paging off while the pager is disabled by refusing touch events in both the
 * intercept and the handling step.
 */
package com.jalmetro.filemanager.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A view pager that does not page by swiping while it is disabled (setEnabled(false)). */
public class DisablableViewPager extends ViewPager {
  public DisablableViewPager(Context context) {
    super(context);
  }

  public DisablableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Not intercepting while disabled leaves touches to the current page's own views.
    return isEnabled() && super.onInterceptTouchEvent(ev);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Returning false while disabled means the pager does not handle the drag itself.
    return isEnabled() && super.onTouchEvent(ev);
  }
}
