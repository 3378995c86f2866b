/*
 * Links a list and a draggable handle in both directions. setRecyclerView must run first; it
 * stores the list and adds a scroll listener that turns the list's offset into a fraction for
 * moveHandle. Touches on this view turn a finger position into the same kind of fraction and
 * scroll the list to the matching item.
 */
package com.jalmetro.filemanager.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetro.filemanager.R;

/**
 * A vertical bar with a handle beside a list: the handle follows the list's scroll position, and
 * dragging it scrolls the list to the same relative position.
 */
public class FastScroller extends FrameLayout {
  private final ImageView handle;
  private RecyclerView recyclerView;

  public FastScroller(Context context) {
    this(context, null);
  }

  public FastScroller(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.fastscroller, this, true);
    handle = findViewById(R.id.scroll_handle);
  }

  public void setRecyclerView(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        // Scrollable distance is content height minus visible height; when the content fits, the
        // handle stays at the top.
        int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
        float fraction = range <= 0 ? 0f : (float) rv.computeVerticalScrollOffset() / range;
        moveHandle(fraction);
      }
    });
  }

  private void moveHandle(float fraction) {
    // Clamped so a handle taller than the bar does not give negative travel.
    float travel = Math.max(0, getHeight() - handle.getHeight());
    handle.setY(travel * Math.max(0f, Math.min(1f, fraction)));
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (recyclerView == null) {
      return super.onTouchEvent(event);
    }
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
      // At least 1 so the division below is never by zero. Example: bar 500, handle 100 gives
      // travel 400; a touch at y 250 gives (250 - 50) / 400 = 0.5, and with 101 items the list
      // scrolls to item 50.
      float travel = Math.max(1, getHeight() - handle.getHeight());
      float fraction = Math.max(0f, Math.min(1f, (event.getY() - handle.getHeight() / 2f) / travel));
      moveHandle(fraction);
      RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
      if (adapter != null && adapter.getItemCount() > 0) {
        recyclerView.scrollToPosition(Math.round(fraction * (adapter.getItemCount() - 1)));
      }
      // Consuming the down event keeps the following move events coming to this view.
      return true;
    }
    return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
  }
}
