package com.jalmetro.filemanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips the state before the
 * click listener runs, so the listener reads the new state.
 */
public class IosSwitchButton extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private boolean opened;

  public IosSwitchButton(Context context) {
    this(context, null);
  }

  public IosSwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Makes taps reach performClick, where the state flips.
    setClickable(true);
  }

  public boolean isOpened() {
    return opened;
  }

  public void setOpened(boolean opened) {
    this.opened = opened;
    invalidate();
  }

  @Override
  public boolean performClick() {
    // Flips before super so click listeners and accessibility clicks both see the new state.
    setOpened(!opened);
    return super.performClick();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth();
    float h = getHeight();
    float r = h / 2;
    paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#D0D0D0"));
    rect.set(0, 0, w, h);
    canvas.drawRoundRect(rect, r, r, paint);
    paint.setColor(Color.WHITE);
    // Knob radius is half the height less 8%, e.g. height 40 gives 20 - 3.2 = 16.8.
    float inset = h * 0.08f;
    canvas.drawCircle(opened ? w - r : r, r, r - inset, paint);
  }
}
