/*
 * Inflates R.layout.dialog_start_rating, or binds a view that is already inflated, and collects
 * two ImageViews and four TextViews into public final fields. Both inflate overloads lead into
 * bind, which checks the six ids in a fixed order and constructs the binding only after all of
 * them are found. A missing view aborts with a NullPointerException that names the first absent
 * id, so restoring that one may expose the next.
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

public final class DialogStartRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartClose;

  @NonNull
  public final ImageView ivStartImage;

  @NonNull
  public final TextView tvStartBad;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvStartGood;

  @NonNull
  public final TextView tvStartMiddle;

  /**
   * Private: callers go through bind, so none of the six fields can be null.
   */
  private DialogStartRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartClose, @NonNull ImageView ivStartImage,
      @NonNull TextView tvStartBad, @NonNull TextView tvStartContent,
      @NonNull TextView tvStartGood, @NonNull TextView tvStartMiddle) {
    this.rootView = rootView;
    this.ivStartClose = ivStartClose;
    this.ivStartImage = ivStartImage;
    this.tvStartBad = tvStartBad;
    this.tvStartContent = tvStartContent;
    this.tvStartGood = tvStartGood;
    this.tvStartMiddle = tvStartMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no LayoutParams from any
    // container, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts and searches,
    // even when a parent is supplied for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_start_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks to the code after it and skips the return.
    missingId: {
      id = R.id.iv_start_close;
      ImageView ivStartClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStartClose == null) {
        break missingId;
      }

      id = R.id.iv_start_image;
      ImageView ivStartImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStartImage == null) {
        break missingId;
      }

      id = R.id.tv_start_bad;
      TextView tvStartBad = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBad == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartContent == null) {
        break missingId;
      }

      id = R.id.tv_start_good;
      TextView tvStartGood = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGood == null) {
        break missingId;
      }

      id = R.id.tv_start_middle;
      TextView tvStartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMiddle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a ConstraintLayout, even after
      // all six children were found.
      return new DialogStartRatingBinding((ConstraintLayout) rootView, ivStartClose, ivStartImage,
          tvStartBad, tvStartContent, tvStartGood, tvStartMiddle);
    }
    // Example: if only tv_start_good is missing, the first four lookups succeed, id is left as
    // R.id.tv_start_good and the message reports that name. tv_start_middle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
