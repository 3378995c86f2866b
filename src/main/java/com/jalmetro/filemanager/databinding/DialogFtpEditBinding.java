/*
 * Inflates the dialog_ftp_edit layout and binds ten required descendants (TextViews, EditTexts, an
 * ImageView, a RadioButton and a ConstraintLayout Group) to public final fields. inflate always
 * ends in bind. bind looks the views up by id in a fixed order and builds the instance through the
 * private constructor only when every lookup succeeds, so a caller never sees a partly filled
 * binding. getRoot returns the ConstraintLayout root that bind was given.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogFtpEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogEditAnon;

  @NonNull
  public final TextView dialogEditCancel;

  @NonNull
  public final ImageView dialogEditEye;

  /**
   * A Group is itself a View, so findChildViewById finds it like any other child. Changing its
   * visibility applies to each view it references in the layout.
   */
  @NonNull
  public final Group dialogEditGroup;

  @NonNull
  public final EditText dialogEditName;

  @NonNull
  public final TextView dialogEditPath;

  @NonNull
  public final EditText dialogEditPwd;

  @NonNull
  public final RadioButton dialogEditRb;

  @NonNull
  public final TextView dialogEditSave;

  @NonNull
  public final TextView dialogEditTitle;

  /**
   * The arguments arrive in the same order bind found them. Each is stored unchanged, and all are
   * non-null by the time this runs.
   */
  private DialogFtpEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogEditAnon,
      @NonNull TextView dialogEditCancel, @NonNull ImageView dialogEditEye,
      @NonNull Group dialogEditGroup, @NonNull EditText dialogEditName,
      @NonNull TextView dialogEditPath, @NonNull EditText dialogEditPwd,
      @NonNull RadioButton dialogEditRb, @NonNull TextView dialogEditSave,
      @NonNull TextView dialogEditTitle) {
    this.rootView = rootView;
    this.dialogEditAnon = dialogEditAnon;
    this.dialogEditCancel = dialogEditCancel;
    this.dialogEditEye = dialogEditEye;
    this.dialogEditGroup = dialogEditGroup;
    this.dialogEditName = dialogEditName;
    this.dialogEditPath = dialogEditPath;
    this.dialogEditPwd = dialogEditPwd;
    this.dialogEditRb = dialogEditRb;
    this.dialogEditSave = dialogEditSave;
    this.dialogEditTitle = dialogEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFtpEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFtpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned view is always the layout root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.dialog_ftp_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFtpEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block on the first null result keeps id pointing at that view. For example, if
    // dialog_edit_pwd is the only id absent, six lookups pass, the seventh breaks out, and the
    // exception names dialog_edit_pwd. Any later missing views go unreported until it is present.
    missingId: {
      id = R.id.dialog_edit_anon;
      TextView dialogEditAnon = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditAnon == null) {
        break missingId;
      }

      id = R.id.dialog_edit_cancel;
      TextView dialogEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit_eye;
      ImageView dialogEditEye = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditEye == null) {
        break missingId;
      }

      id = R.id.dialog_edit_group;
      Group dialogEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditGroup == null) {
        break missingId;
      }

      id = R.id.dialog_edit_name;
      EditText dialogEditName = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditName == null) {
        break missingId;
      }

      id = R.id.dialog_edit_path;
      TextView dialogEditPath = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditPath == null) {
        break missingId;
      }

      id = R.id.dialog_edit_pwd;
      EditText dialogEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditPwd == null) {
        break missingId;
      }

      id = R.id.dialog_edit_rb;
      RadioButton dialogEditRb = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditRb == null) {
        break missingId;
      }

      id = R.id.dialog_edit_save;
      TextView dialogEditSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditSave == null) {
        break missingId;
      }

      id = R.id.dialog_edit_title;
      TextView dialogEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogFtpEditBinding((ConstraintLayout) rootView, dialogEditAnon, dialogEditCancel,
          dialogEditEye, dialogEditGroup, dialogEditName, dialogEditPath, dialogEditPwd,
          dialogEditRb, dialogEditSave, dialogEditTitle);
    }
    // The id is converted back to its package:type/name resource name so the exception message can
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
