/*
 * Inflates the dialog_private_file_delete_file layout and binds four required TextViews to public
 * final fields. Both inflate overloads end in bind. bind looks the TextViews up by id in a fixed
 * order and calls the private constructor only when all are present; otherwise it throws. getRoot
 * returns the ConstraintLayout root that bind received.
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

public final class DialogPrivateFileDeleteFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeleteContent;

  @NonNull
  public final TextView tvDeleteNo;

  @NonNull
  public final TextView tvDeleteOk;

  @NonNull
  public final TextView tvWarnTitle;

  /**
   * Private, so instances are made only by bind, after all four views are found.
   */
  private DialogPrivateFileDeleteFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeleteContent, @NonNull TextView tvDeleteNo, @NonNull TextView tvDeleteOk,
      @NonNull TextView tvWarnTitle) {
    this.rootView = rootView;
    this.tvDeleteContent = tvDeleteContent;
    this.tvDeleteNo = tvDeleteNo;
    this.tvDeleteOk = tvDeleteOk;
    this.tvWarnTitle = tvWarnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateFileDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateFileDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind always receives the layout root; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_private_file_delete_file, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateFileDeleteFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup leaves the block with id still set. For example, if tv_delete_ok is
    // absent, two lookups pass and the exception names tv_delete_ok.
    missingId: {
      id = R.id.tv_delete_content;
      TextView tvDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      id = R.id.tv_delete_no;
      TextView tvDeleteNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNo == null) {
        break missingId;
      }

      id = R.id.tv_delete_ok;
      TextView tvDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOk == null) {
        break missingId;
      }

      id = R.id.tv_warn_title;
      TextView tvWarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new DialogPrivateFileDeleteFileBinding((ConstraintLayout) rootView, tvDeleteContent,
          tvDeleteNo, tvDeleteOk, tvWarnTitle);
    }
    // getResourceName maps the id back to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
