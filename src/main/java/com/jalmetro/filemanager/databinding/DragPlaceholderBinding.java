/*
 * Inflates R.layout.drag_placeholder, or binds a view that is already inflated, and exposes a
 * TextView, a RelativeLayout and an ImageView found under a ConstraintLayout root. Both inflate
 * overloads pass the root to bind. bind checks the three ids in order and builds the binding only
 * if each is present; otherwise it throws, naming the first id it could not find.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DragPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filesCount;

  @NonNull
  public final RelativeLayout filesCountParent;

  @NonNull
  public final ImageView icon;

  /**
   * Reached only through bind, so the three view fields are never null.
   */
  private DragPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filesCount,
      @NonNull RelativeLayout filesCountParent, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.filesCount = filesCount;
    this.filesCountParent = filesCountParent;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ConstraintLayout root rather than the parent;
    // attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.drag_placeholder, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.files_count;
      TextView filesCount = ViewBindings.findChildViewById(rootView, id);
      if (filesCount == null) {
        break missingId;
      }

      id = R.id.files_count_parent;
      RelativeLayout filesCountParent = ViewBindings.findChildViewById(rootView, id);
      if (filesCountParent == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DragPlaceholderBinding((ConstraintLayout) rootView, filesCount, filesCountParent,
          icon);
    }
    // Example: with files_count_parent missing, files_count is found, id becomes
    // R.id.files_count_parent and the message names it; icon is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
