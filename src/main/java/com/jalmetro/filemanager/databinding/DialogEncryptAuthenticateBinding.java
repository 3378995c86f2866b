/*
 * Inflates the dialog_encrypt_authenticate layout and binds six required descendants, three
 * TextInputEditText inputs and three WarnableTextInputLayout wrappers, to public final fields.
 * Both inflate overloads end in bind, which looks each view up by id in a fixed order. Only when
 * all six are found does bind call the private constructor; otherwise it throws. getRoot then
 * returns the same ConstraintLayout that bind received.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.WarnableTextInputLayout;

public final class DialogEncryptAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextDialogEncryptPassword;

  @NonNull
  public final TextInputEditText editTextDialogEncryptPasswordConfirm;

  @NonNull
  public final TextInputEditText editTextEncryptSaveAs;

  /**
   * The field's type is the project's WarnableTextInputLayout, so if a view of another class has
   * this id, bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final WarnableTextInputLayout tilEncryptPassword;

  @NonNull
  public final WarnableTextInputLayout tilEncryptPasswordConfirm;

  @NonNull
  public final WarnableTextInputLayout tilEncryptSaveAs;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found
   * non-null.
   */
  private DialogEncryptAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextDialogEncryptPassword,
      @NonNull TextInputEditText editTextDialogEncryptPasswordConfirm,
      @NonNull TextInputEditText editTextEncryptSaveAs,
      @NonNull WarnableTextInputLayout tilEncryptPassword,
      @NonNull WarnableTextInputLayout tilEncryptPasswordConfirm,
      @NonNull WarnableTextInputLayout tilEncryptSaveAs) {
    this.rootView = rootView;
    this.editTextDialogEncryptPassword = editTextDialogEncryptPassword;
    this.editTextDialogEncryptPasswordConfirm = editTextDialogEncryptPasswordConfirm;
    this.editTextEncryptSaveAs = editTextEncryptSaveAs;
    this.tilEncryptPassword = tilEncryptPassword;
    this.tilEncryptPasswordConfirm = tilEncryptPasswordConfirm;
    this.tilEncryptSaveAs = tilEncryptSaveAs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEncryptAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEncryptAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and not the
    // parent. Passing parent still lets the inflater give the root proper LayoutParams.
    View root = inflater.inflate(R.layout.dialog_encrypt_authenticate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEncryptAuthenticateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup leaves this block, so id still holds that view's id at the throw.
    // For example, if only edit_text_encrypt_save_as is absent, the first two lookups succeed and
    // the message names the third id.
    missingId: {
      id = R.id.edit_text_dialog_encrypt_password;
      TextInputEditText editTextDialogEncryptPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogEncryptPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_dialog_encrypt_password_confirm;
      TextInputEditText editTextDialogEncryptPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogEncryptPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.edit_text_encrypt_save_as;
      TextInputEditText editTextEncryptSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (editTextEncryptSaveAs == null) {
        break missingId;
      }

      id = R.id.til_encrypt_password;
      WarnableTextInputLayout tilEncryptPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptPassword == null) {
        break missingId;
      }

      id = R.id.til_encrypt_password_confirm;
      WarnableTextInputLayout tilEncryptPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.til_encrypt_save_as;
      WarnableTextInputLayout tilEncryptSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (tilEncryptSaveAs == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogEncryptAuthenticateBinding((ConstraintLayout) rootView,
          editTextDialogEncryptPassword, editTextDialogEncryptPasswordConfirm,
          editTextEncryptSaveAs, tilEncryptPassword, tilEncryptPasswordConfirm, tilEncryptSaveAs);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
