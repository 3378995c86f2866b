/*
 * Draws its colours as equally spaced circles across the view's width, redrawing when setColors
 * replaces them.
 */
package com.jalmetro.filemanager.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of filled circles, one per colour. */
public class CircularColorsView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int[] colors = {Color.parseColor("#1E88E5"), Color.parseColor("#43A047"),
      Color.parseColor("#FB8C00"), Color.parseColor("#E53935")};

  public CircularColorsView(Context context) {
    this(context, null);
  }

  public CircularColorsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setColors(int... colors) {
    // Copied so later changes to the caller's array do not alter what is drawn.
    this.colors = colors.clone();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (colors.length == 0) {
      return;
    }
    // Example: width 400 and height 60 with four colours give cells of 100, radius min(100, 60) /
    // 2 * 0.8 = 24, and centres at x = 50, 150, 250 and 350.
    float cell = (float) getWidth() / colors.length;
    float radius = Math.min(cell, getHeight()) / 2 * 0.8f;
    for (int i = 0; i < colors.length; i++) {
      paint.setColor(colors[i]);
      canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, radius, paint);
    }
  }
}
