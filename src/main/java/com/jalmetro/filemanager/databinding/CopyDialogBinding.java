/*
 * Binds the copy_dialog layout, whose root is a ConstraintLayout, to a checkbox and two text
 * views, and exposes the root a second time as a public field. The inflate methods create the tree
 * and hand the root to bind. bind finds each child by id or throws a NullPointerException naming
 * the first id that is missing.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class CopyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView fileAlreadyExists;

  @NonNull
  public final TextView fileNameText;

  /**
   * Holds the root itself, the same object that getRoot returns, not a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private CopyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView fileAlreadyExists, @NonNull TextView fileNameText,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.fileAlreadyExists = fileAlreadyExists;
    this.fileNameText = fileNameText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fileAlreadyExists;
      TextView fileAlreadyExists = ViewBindings.findChildViewById(rootView, id);
      if (fileAlreadyExists == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      // Filled by a cast, not a lookup, because findChildViewById searches only below the root and
      // would never return the root view.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // rootView is cast again for the first argument, so both root references point to one
      // ConstraintLayout.
      return new CopyDialogBinding((ConstraintLayout) rootView, checkBox, fileAlreadyExists,
          fileNameText, linearLayout);
    }
    // For example, if checkBox is found but fileAlreadyExists is not, id still holds
    // R.id.fileAlreadyExists and the message ends in id/fileAlreadyExists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
