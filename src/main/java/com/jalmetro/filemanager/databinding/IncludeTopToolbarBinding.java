/*
 * Binds the include_top_toolbar layout, which is inflated directly into a caller's parent rather
 * than as a separate root. inflate adds the layout's views to parent and then binds parent itself.
 * As a result, getRoot returns that parent and the lookups search all of its children. bind
 * accepts any View as its root and looks up three children in order.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

import java.util.Objects;

public final class IncludeTopToolbarBinding implements ViewBinding {
  /**
   * A plain View rather than a layout class. The root is whatever parent or view was passed in,
   * and it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TextView tvTitle;

  private IncludeTopToolbarBinding(@NonNull View rootView, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No detached overload exists here, so parent is required. A null parent throws a
    // NullPointerException with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches to parent, so the layout's views become parent's
    // children. That is why the next line can find them by binding parent.
    inflater.inflate(R.layout.include_top_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTopToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A break lands on the throw with id holding the failed lookup. For example, if iv_set is
    // absent, the message names iv_set and tv_title is not checked.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeTopToolbarBinding(rootView, ivSearch, ivSet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
