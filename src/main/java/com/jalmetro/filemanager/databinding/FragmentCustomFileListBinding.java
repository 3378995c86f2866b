/*
 * Inflates R.layout.fragment_custom_file_list, or binds a view that is already inflated, and
 * exposes its FrameLayout root and seven descendants: two SwipeRefreshLayouts, a FastScroller, an
 * ImageView, a RecyclerView, a RelativeLayout and a TextView. Both inflate overloads pass the
 * inflated root to bind. bind resolves the seven ids in a fixed order and builds the binding only
 * when all of them are present. The first absent id stops the search and is reported by name in a
 * NullPointerException.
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

public final class FragmentCustomFileListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by a different id from nofilelayout, although both fields have the same type.
   */
  @NonNull
  public final SwipeRefreshLayout activityMainSwipeRefreshLayout;

  /**
   * The lookup casts to the app's FastScroller class, so the view with this id must be that class
   * or a subclass, or a ClassCastException follows.
   */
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

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private FragmentCustomFileListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout activityMainSwipeRefreshLayout,
      @NonNull FastScroller fastscroll, @NonNull ImageView image,
      @NonNull RecyclerView listView, @NonNull RelativeLayout noFilesRelative,
      @NonNull SwipeRefreshLayout nofilelayout, @NonNull TextView nofiletext) {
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
  public static FragmentCustomFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the FrameLayout comes back detached and without LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout as the returned view for bind to search; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_custom_file_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      // findChildViewById searches only below the root, so this id has to belong to a descendant,
      // not to the FrameLayout itself.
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

      // The root must be a FrameLayout; any other type fails at this cast even though every child
      // was found.
      return new FragmentCustomFileListBinding((FrameLayout) rootView,
          activityMainSwipeRefreshLayout, fastscroll, image, listView, noFilesRelative,
          nofilelayout, nofiletext);
    }
    // Example: if listView is missing, the first three lookups succeed, id is R.id.listView, the
    // message names listView, and the last three ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
