/*
 * Gives typed access to the views of the main_frag layout, so callers do not look them up one by
 * one. Both inflate overloads build the tree from R.layout.main_frag and hand it to bind, which
 * finds seven views by id under the root and casts the root to FrameLayout. An instance is only
 * returned once every view was found, so every public field is non-null from then on.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.FastScroller;

public final class MainFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout noFilesRelative;

  @NonNull
  public final SwipeRefreshLayout nofilelayout;

  @NonNull
  public final TextView nofiletext;

  private MainFragBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout, @NonNull FastScroller fastscroll,
      @NonNull ImageView image, @NonNull RecyclerView listView,
      @NonNull RelativeLayout noFilesRelative, @NonNull SwipeRefreshLayout nofilelayout,
      @NonNull TextView nofiletext) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.fastscroll = fastscroll;
    this.image = image;
    this.listView = listView;
    this.noFilesRelative = noFilesRelative;
    this.nofilelayout = nofilelayout;
    this.nofiletext = nofiletext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below instead; parent is still given so the inflater can build the
    // root's layout params from it. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.main_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found; for example, if fastscroll is absent, the later lookups are
    // skipped and the message ends with the resource name of R.id.fastscroll.
    missingId: {
      id = R.id.activity_main_SwipeRefreshLayout;
      SwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_files_relative;
      RelativeLayout noFilesRelative = ViewBindings.findChildViewById(rootView, id);
      if (noFilesRelative == null) {
        break missingId;
      }

      id = R.id.nofilelayout;
      SwipeRefreshLayout nofilelayout = ViewBindings.findChildViewById(rootView, id);
      if (nofilelayout == null) {
        break missingId;
      }

      id = R.id.nofiletext;
      TextView nofiletext = ViewBindings.findChildViewById(rootView, id);
      if (nofiletext == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new MainFragBinding((FrameLayout) rootView, activityMainSwipeRefreshLayout,
          fastscroll, image, listView, noFilesRelative, nofilelayout, nofiletext);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
