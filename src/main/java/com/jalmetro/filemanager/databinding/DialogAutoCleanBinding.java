/*
 * Inflates or wraps the dialog_auto_clean layout and keeps typed references to its
 * ConstraintLayout root and six child views: a CheckBox, three TextViews and two ImageViews. Both
 * inflate overloads end in bind, which looks each child up by id once, so callers can then use the
 * public fields directly. A binding is built only after every lookup has succeeded, and bind
 * throws before any instance exists otherwise, so no field of a constructed binding is null.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogAutoCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox autoCleanCb;

  @NonNull
  public final TextView autoCleanClean;

  @NonNull
  public final ImageView autoCleanClose;

  @NonNull
  public final TextView autoCleanContent;

  @NonNull
  public final TextView autoCleanGrant;

  @NonNull
  public final ImageView autoCleanImage;

  /**
   * Private, so instances come only from bind, after each argument has already been checked for
   * null.
   */
  private DialogAutoCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox autoCleanCb, @NonNull TextView autoCleanClean,
      @NonNull ImageView autoCleanClose, @NonNull TextView autoCleanContent,
      @NonNull TextView autoCleanGrant, @NonNull ImageView autoCleanImage) {
    this.rootView = rootView;
    this.autoCleanCb = autoCleanCb;
    this.autoCleanClean = autoCleanClean;
    this.autoCleanClose = autoCleanClose;
    this.autoCleanContent = autoCleanContent;
    this.autoCleanGrant = autoCleanGrant;
    this.autoCleanImage = autoCleanImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and attaching
    // happens separately below. Calling with attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_auto_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoCleanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.auto_clean_cb;
      // Lookups run in field order, and the first missing id ends the block, so views after it are
      // never checked.
      CheckBox autoCleanCb = ViewBindings.findChildViewById(rootView, id);
      if (autoCleanCb == null) {
        break missingId;
      }

      id = R.id.auto_clean_clean;
      TextView autoCleanClean = ViewBindings.findChildViewById(rootView, id);
      if (autoCleanClean == null) {
        break missingId;
      }

      id = R.id.auto_clean_close;
      ImageView autoCleanClose = ViewBindings.findChildViewById(rootView, id);
      if (autoCleanClose == null) {
        break missingId;
      }

      id = R.id.auto_clean_content;
      TextView autoCleanContent = ViewBindings.findChildViewById(rootView, id);
      if (autoCleanContent == null) {
        break missingId;
      }

      id = R.id.auto_clean_grant;
      TextView autoCleanGrant = ViewBindings.findChildViewById(rootView, id);
      if (autoCleanGrant == null) {
        break missingId;
      }

      id = R.id.auto_clean_image;
      ImageView autoCleanImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCleanImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new DialogAutoCleanBinding((ConstraintLayout) rootView, autoCleanCb, autoCleanClean,
          autoCleanClose, autoCleanContent, autoCleanGrant, autoCleanImage);
    }
    // Turns the int id of the first child not found into its full resource name. For example, a
    // layout lacking auto_clean_grant fails with a message ending in "id/auto_clean_grant", even
    // though the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
