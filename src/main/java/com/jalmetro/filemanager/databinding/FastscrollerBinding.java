/*
 * Inflates R.layout.fastscroller, or binds a view that is already inflated, and exposes a plain
 * View and an ImageView from under a FrameLayout root. Both inflate overloads end in bind, which
 * finds the two ids in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class FastscrollerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the id scroll_bar satisfies the lookup.
   */
  @NonNull
  public final View scrollBar;

  @NonNull
  public final ImageView scrollHandle;

  private FastscrollerBinding(@NonNull FrameLayout rootView, @NonNull View scrollBar,
      @NonNull ImageView scrollHandle) {
    this.rootView = rootView;
    this.scrollBar = scrollBar;
    this.scrollHandle = scrollHandle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the FrameLayout root itself; a given parent only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fastscroller, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastscrollerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scroll_bar;
      View scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.scroll_handle;
      ImageView scrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (scrollHandle == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a FrameLayout fails here with
      // a ClassCastException.
      return new FastscrollerBinding((FrameLayout) rootView, scrollBar, scrollHandle);
    }
    // Example: if scroll_bar is absent, the block exits at once, scroll_handle is not checked, and
    // the message names scroll_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
