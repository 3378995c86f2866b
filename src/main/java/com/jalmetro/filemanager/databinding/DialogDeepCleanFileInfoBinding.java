/*
 * Inflates or wraps the dialog_deep_clean_file_info layout and keeps typed references to its
 * ConstraintLayout root and five TextViews. bind checks the five ids in order and throws at the
 * first one missing, so the private constructor only ever receives non-null views.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogDeepCleanFileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView deleteInfo;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCancel;

  /**
   * Private, so bind is the only source of instances.
   */
  private DialogDeepCleanFileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView deleteInfo, @NonNull TextView notice,
      @NonNull TextView textView, @NonNull TextView textViewCancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.deleteInfo = deleteInfo;
    this.notice = notice;
    this.textView = textView;
    this.textViewCancel = textViewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeepCleanFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeepCleanFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, with attaching done by addView below, means attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deep_clean_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeepCleanFileInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.confirm;
      // Lookups run in field order, and a null result skips every remaining lookup and goes
      // straight to the throw.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete_info;
      TextView deleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfo == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.textView;
      // R.id.textView is looked up like any other id, and a missing child fails with that name in
      // the message.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogDeepCleanFileInfoBinding((ConstraintLayout) rootView, confirm, deleteInfo,
          notice, textView, textViewCancel);
    }
    // Turns the int id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
