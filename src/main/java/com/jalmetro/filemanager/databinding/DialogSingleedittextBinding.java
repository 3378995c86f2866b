/*
 * Inflates R.layout.dialog_singleedittext, or binds a view that is already inflated, and exposes
 * its root ConstraintLayout, an EditText and a WarnableTextInputLayout as public final fields.
 * Both inflate overloads pass their root to bind. bind finds the two child views by id and throws
 * a NullPointerException naming the first id that is missing. The root can be reached twice,
 * through getRoot and through dialogSingleedittext.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.WarnableTextInputLayout;

public final class DialogSingleedittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is set by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogSingleedittext;

  @NonNull
  public final EditText singleedittextInput;

  @NonNull
  public final WarnableTextInputLayout singleedittextWarnabletextinputlayout;

  private DialogSingleedittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogSingleedittext, @NonNull EditText singleedittextInput,
      @NonNull WarnableTextInputLayout singleedittextWarnabletextinputlayout) {
    this.rootView = rootView;
    this.dialogSingleedittext = dialogSingleedittext;
    this.singleedittextInput = singleedittextInput;
    this.singleedittextWarnabletextinputlayout = singleedittextWarnabletextinputlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleedittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleedittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout root rather than the
    // parent. A parent, if given, only supplies the LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_singleedittext, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleedittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only beneath the view it is
      // given, so it could not return the root itself. A root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout dialogSingleedittext = (ConstraintLayout) rootView;

      id = R.id.singleedittext_input;
      EditText singleedittextInput = ViewBindings.findChildViewById(rootView, id);
      if (singleedittextInput == null) {
        break missingId;
      }

      id = R.id.singleedittext_warnabletextinputlayout;
      // Reached only when the EditText was found. If the EditText is absent, the code breaks out
      // first and the message names singleedittext_input instead.
      WarnableTextInputLayout singleedittextWarnabletextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (singleedittextWarnabletextinputlayout == null) {
        break missingId;
      }

      return new DialogSingleedittextBinding((ConstraintLayout) rootView, dialogSingleedittext,
          singleedittextInput, singleedittextWarnabletextinputlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
