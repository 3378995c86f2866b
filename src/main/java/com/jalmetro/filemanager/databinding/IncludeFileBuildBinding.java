/*
 * Binds the include_file_build layout: a ConstraintLayout root holding four image views and a
 * storage-type text view. It can be inflated on its own. It can also be bound to an already
 * inflated child of a larger layout, as FragmentTabBinding does with its file_build_include view.
 * bind casts the root first, then looks up the five children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class IncludeFileBuildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is filled by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout includeFileBuild;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvStorageType;

  private IncludeFileBuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includeFileBuild, @NonNull ImageView ivHome,
      @NonNull ImageView ivOther, @NonNull ImageView ivSort, @NonNull ImageView ivView,
      @NonNull TextView tvStorageType) {
    this.rootView = rootView;
    this.includeFileBuild = includeFileBuild;
    this.ivHome = ivHome;
    this.ivOther = ivOther;
    this.ivSort = ivSort;
    this.ivView = ivView;
    this.tvStorageType = tvStorageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFileBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFileBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root afterwards and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.include_file_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFileBuildBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // On a break, id still holds the lookup that failed. For example, if ivSort is absent, the
    // message names ivSort, and ivView and tvStorageType are never checked.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws a ClassCastException
      // before any lookup. The file_build_include child passed in by FragmentTabBinding must also
      // be a ConstraintLayout.
      ConstraintLayout includeFileBuild = (ConstraintLayout) rootView;

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvStorageType;
      TextView tvStorageType = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageType == null) {
        break missingId;
      }

      return new IncludeFileBuildBinding((ConstraintLayout) rootView, includeFileBuild, ivHome,
          ivOther, ivSort, ivView, tvStorageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
