/*
 * Lays the segments out left to right across the padded content width. Each segment takes its
 * fraction of that width and is filled with a horizontal gradient between its two colours.
 * setContexts copies the list and schedules a redraw. onDraw walks the segments in list order,
 * starting each one where the previous one ended.
 */
package com.jalmetro.filemanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A horizontal bar split into segments, each as wide as its fraction of the whole. */
public class SegmentedProgressBar extends View {

  /** One segment: painted from color1 at its left edge to color2 at its right edge. */
  public static class BarContext {
    public final int color1;
    public final int color2;
    public final float fraction;

    public BarContext(int color1, int color2, float fraction) {
      this.color1 = color1;
      this.color2 = color2;
      this.fraction = fraction;
    }
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private List<BarContext> contexts = new ArrayList<>();

  public SegmentedProgressBar(Context context) {
    this(context, null);
  }

  public SegmentedProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public List<BarContext> getContexts() {
    return contexts;
  }

  public void setContexts(List<BarContext> contexts) {
    // The copy keeps the caller's later edits to its own list out of the drawing; getContexts
    // returns this internal copy.
    this.contexts = new ArrayList<>(contexts);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float left = getPaddingLeft();
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    float top = getPaddingTop();
    float bottom = getHeight() - getPaddingBottom();
    for (BarContext bar : contexts) {
      // Negative fractions count as zero, and the right edge is capped at the content end. For
      // example, a 200 px width with fractions 0.5 and 0.7 gives segments of 100 and 100 instead
      // of 100 and 140.
      float right = Math.min(left + width * Math.max(0f, bar.fraction), getWidth() - getPaddingRight());
      // A segment with no width, such as a zero fraction or one past the end, is skipped, so no
      // empty gradient is built.
      if (right > left) {
        // The gradient spans only this segment, so each segment starts at its own color1 at its
        // left edge.
        paint.setShader(new LinearGradient(left, 0, right, 0, bar.color1, bar.color2, Shader.TileMode.CLAMP));
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, paint);
      }
      left = right;
    }
  }
}
