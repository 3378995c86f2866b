/*
 * Draws a grey full ring as a track. Over it, an arc starts at the top and sweeps clockwise by the
 * stored percentage, in the colour of the given Type. setProgress clamps and stores the value,
 * swaps the arc colour and schedules a redraw. onDraw rebuilds the ring's bounds from the view's
 * current size on every pass.
 */
package com.jalmetro.filemanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top with the progress (0 to 100) in the colour of its type. */
public class CustomCircleProgressBar extends View {

  /** What the ring measures; each type has its own colour. */
  public enum Type {
    BOOST(Color.parseColor("#1E88E5"));

    final int color;

    Type(int color) {
      this.color = color;
    }
  }

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private int progress;

  public CustomCircleProgressBar(Context context) {
    this(context, null);
  }

  public CustomCircleProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both rings share a 12 dp stroke, for example 36 px at density 3.
    float stroke = 12 * getResources().getDisplayMetrics().density;
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(stroke);
    trackPaint.setColor(Color.parseColor("#E0E0E0"));
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(stroke);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setColor(Type.BOOST.color);
  }

  public void setProgress(int progress, Type type) {
    // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
    this.progress = Math.max(0, Math.min(100, progress));
    progressPaint.setColor(type.color);
    invalidate();
  }

  public int getProgress() {
    return progress;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The square is inset by half the stroke so the thick line stays inside the view. It is then
    // centred along the longer side: for 300x200 with a 36 px stroke the oval spans 18..182 and
    // shifts right by 50.
    float half = trackPaint.getStrokeWidth() / 2;
    float size = Math.min(getWidth(), getHeight());
    oval.set(half, half, size - half, size - half);
    oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
    canvas.drawArc(oval, 0, 360, false, trackPaint);
    // -90 degrees is the top of the circle, and the sweep is 360 * progress / 100, so a progress
    // of 25 fills a quarter clockwise.
    canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
  }
}
