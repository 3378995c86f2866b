/*
 * Tracks a finger drawing over a 3 x 3 grid of dots. ACTION_DOWN clears any earlier pattern and
 * starts a new one. Every touch position, including batched historical move samples, is hit-tested
 * against the dots. Each newly reached dot is appended to the pattern and marked in the selected
 * grid, and so is a skipped middle dot on a straight two-step jump. ACTION_UP reports a non-empty
 * pattern, and ACTION_CANCEL clears it. onDraw paints the connecting lines, a line from the last
 * dot to the finger while drawing, and the dots, all coloured by the view mode.
 */
package com.jalmetro.filemanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots. The user draws a pattern by touching a dot and sliding through others;
 * listeners hear the start, each added dot, the finished pattern and a clear.
 */
public class PatternLockView extends View {
  /**
   * Side length of the grid; the dots, their ids and the cell sizes all derive from it.
   */
  private static final int DOT_COUNT = 3;

  /**
   * onDraw checks only for WRONG; any other value, CORRECT included, draws in the normal accent.
   */
  public static final int CORRECT = 0;
  public static final int WRONG = 2;

  /** One dot of the grid; instances are shared, so == compares dots. */
  public static final class Dot {
    /**
     * Nine instances are built once, so Dot.of never allocates and reference equality identifies a
     * dot.
     */
    private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];

    static {
      for (int r = 0; r < DOT_COUNT; r++) {
        for (int c = 0; c < DOT_COUNT; c++) {
          DOTS[r][c] = new Dot(r, c);
        }
      }
    }

    private final int row;
    private final int column;

    private Dot(int row, int column) {
      this.row = row;
      this.column = column;
    }

    public static Dot of(int row, int column) {
      // Rows and columns run 0..2; anything else throws instead of returning null.
      if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) {
        throw new IllegalArgumentException("No dot at " + row + "," + column);
      }
      return DOTS[row][column];
    }

    public int getRow() {
      return row;
    }

    public int getColumn() {
      return column;
    }

    public int getId() {
      // Row-major id from 0 to 8; for example, row 2, column 1 gives 7.
      return row * DOT_COUNT + column;
    }

    @Override
    public String toString() {
      return "(" + row + "," + column + ")";
    }
  }

  public interface PatternLockViewListener {
    void onStarted();

    void onProgress(List<Dot> progressPattern);

    void onComplete(List<Dot> pattern);

    void onCleared();
  }

  private final List<PatternLockViewListener> listeners = new ArrayList<>();
  /**
   * Dots in the order they were reached. A dot appears at most once, because both checkHit and the
   * middle-dot step consult selected first.
   */
  private final List<Dot> pattern = new ArrayList<>();
  /**
   * selected[r][c] mirrors whether Dot.of(r, c) is in pattern, giving constant-time lookups;
   * clearPattern and add always change both together.
   */
  private final boolean[][] selected = new boolean[DOT_COUNT][DOT_COUNT];
  private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; only then is the line to the finger
   * drawn.
   */
  private boolean drawing;
  private boolean inputEnabled = true;
  private int viewMode = CORRECT;
  /**
   * Last touch position, used both for hit tests and for the trailing line in onDraw.
   */
  private float touchX;
  private float touchY;

  public PatternLockView(Context context) {
    this(context, null);
  }

  public PatternLockView(Context context, AttributeSet attrs) {
    super(context, attrs);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
  }

  public int getDotCount() {
    return DOT_COUNT;
  }

  public void addPatternLockListener(PatternLockViewListener listener) {
    listeners.add(listener);
  }

  public void removePatternLockListener(PatternLockViewListener listener) {
    listeners.remove(listener);
  }

  public List<Dot> getPattern() {
    // A copy, so callers and listeners can keep it without seeing later changes.
    return new ArrayList<>(pattern);
  }

  public void setInputEnabled(boolean inputEnabled) {
    this.inputEnabled = inputEnabled;
  }

  /** CORRECT draws the pattern in blue, WRONG in red. */
  public void setViewMode(int viewMode) {
    this.viewMode = viewMode;
    invalidate();
  }

  public void clearPattern() {
    pattern.clear();
    for (boolean[] row : selected) {
      java.util.Arrays.fill(row, false);
    }
    drawing = false;
    // Clearing also drops a WRONG colouring, so the next attempt starts in the normal colour.
    viewMode = CORRECT;
    invalidate();
    // Iterates over a copy, so a listener may add or remove listeners during the callback without
    // a ConcurrentModificationException.
    for (PatternLockViewListener l : new ArrayList<>(listeners)) {
      l.onCleared();
    }
  }

  private float cellWidth() {
    // The padded content is split into three equal columns. For example, width 330 with 15 px
    // padding on each side gives 100 px cells with centres at 65, 165 and 265.
    return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
  }

  private float cellHeight() {
    return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
  }

  private float centerX(int column) {
    return getPaddingLeft() + cellWidth() * (column + 0.5f);
  }

  private float centerY(int row) {
    return getPaddingTop() + cellHeight() * (row + 0.5f);
  }

  /** The dot whose hit circle (a third of a cell around its centre) holds the point, or null. */
  private Dot hit(float x, float y) {
    // The hit radius is a third of the smaller cell side, about 33 px for 100 px cells. This
    // leaves gaps between the circles where a touch selects nothing.
    float radius = Math.min(cellWidth(), cellHeight()) / 3;
    for (int r = 0; r < DOT_COUNT; r++) {
      for (int c = 0; c < DOT_COUNT; c++) {
        float dx = x - centerX(c);
        float dy = y - centerY(r);
        // Compares squared distances, so no square root is needed; the scan goes in row-major
        // order.
        if (dx * dx + dy * dy <= radius * radius) {
          return Dot.of(r, c);
        }
      }
    }
    return null;
  }

  private void add(Dot dot) {
    if (!pattern.isEmpty()) {
      // Sliding straight across an unselected middle dot selects it too.
      Dot last = pattern.get(pattern.size() - 1);
      int dr = dot.row - last.row;
      int dc = dot.column - last.column;
      // Matches only when dr and dc are each -2, 0 or 2. (0,0) to (2,2) adds the middle (1,1), and
      // (0,0) to (0,2) adds (0,1). A jump such as (0,0) to (2,1) has dc = 1 and adds nothing.
      if (Math.abs(dr) != 1 && Math.abs(dc) != 1 && (dr % 2 == 0) && (dc % 2 == 0)) {
        Dot middle = Dot.of(last.row + dr / 2, last.column + dc / 2);
        // A middle dot that is already in the pattern is passed over, not added twice.
        if (!selected[middle.row][middle.column]) {
          pattern.add(middle);
          selected[middle.row][middle.column] = true;
        }
      }
    }
    // The middle dot goes in first, so the pattern keeps the order in which the finger crossed the
    // dots.
    pattern.add(dot);
    selected[dot.row][dot.column] = true;
    for (PatternLockViewListener l : new ArrayList<>(listeners)) {
      // Each listener gets its own fresh copy of the pattern.
      l.onProgress(getPattern());
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While input is disabled, the touch is not consumed and any drawn pattern stays on screen.
    if (!inputEnabled || !isEnabled()) {
      return false;
    }
    touchX = event.getX();
    touchY = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // A new touch after a finished pattern clears it first, so listeners hear onCleared before
        // onStarted.
        if (!pattern.isEmpty()) {
          clearPattern();
        }
        drawing = true;
        viewMode = CORRECT;
        for (PatternLockViewListener l : new ArrayList<>(listeners)) {
          l.onStarted();
        }
        // The down point itself can already select the first dot.
        checkHit();
        // Stops a scrolling parent from taking the gesture in the middle of a drawing.
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        // Historical samples are replayed in order, so a fast swipe cannot skip a dot that lay
        // only between two reported positions.
        for (int i = 0; i < event.getHistorySize(); i++) {
          touchX = event.getHistoricalX(i);
          touchY = event.getHistoricalY(i);
          checkHit();
        }
        touchX = event.getX();
        touchY = event.getY();
        checkHit();
        break;
      case MotionEvent.ACTION_UP:
        checkHit();
        drawing = false;
        // A release with nothing selected produces no onComplete.
        if (!pattern.isEmpty()) {
          for (PatternLockViewListener l : new ArrayList<>(listeners)) {
            l.onComplete(getPattern());
          }
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        drawing = false;
        clearPattern();
        break;
      // Other actions, such as a second pointer going down, are not consumed and do not trigger a
      // redraw.
      default:
        return false;
    }
    invalidate();
    return true;
  }

  private void checkHit() {
    Dot dot = hit(touchX, touchY);
    if (dot != null && !selected[dot.row][dot.column]) {
      add(dot);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Lines and selected dots share one accent, red in WRONG mode and the normal colour otherwise.
    int accent = viewMode == WRONG ? Color.parseColor("#E53935") : Color.parseColor("#1E88E5");
    linePaint.setColor(accent);
    for (int i = 1; i < pattern.size(); i++) {
      Dot a = pattern.get(i - 1);
      Dot b = pattern.get(i);
      canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
    }
    // While the finger is down, a line follows it from the most recent dot.
    if (drawing && !pattern.isEmpty()) {
      Dot last = pattern.get(pattern.size() - 1);
      canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
    }
    // Dots are drawn after the lines so they sit on top. Their radius is an eighth of the smaller
    // cell side, and 1.5 times that when selected.
    float radius = Math.min(cellWidth(), cellHeight()) / 8;
    for (int r = 0; r < DOT_COUNT; r++) {
      for (int c = 0; c < DOT_COUNT; c++) {
        dotPaint.setColor(selected[r][c] ? accent : Color.parseColor("#9E9E9E"));
        canvas.drawCircle(centerX(c), centerY(r), selected[r][c] ? radius * 1.5f : radius, dotPaint);
      }
    }
  }
}
