/*
 * Inflates R.layout.dialog_twoedittexts, or binds a view that is already inflated, and exposes its
 * LinearLayout root, two EditTexts and two WarnableTextInputLayouts. Both inflate overloads lead
 * to bind. bind resolves the four ids in order and fails with a NullPointerException naming the
 * first id that is absent.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.WarnableTextInputLayout;

public final class DialogTwoedittextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText text1;

  @NonNull
  public final EditText text2;

  @NonNull
  public final WarnableTextInputLayout textInput1;

  @NonNull
  public final WarnableTextInputLayout textInput2;

  /**
   * Only bind calls this, after checking each view, so the fields match their non-null
   * annotations.
   */
  private DialogTwoedittextsBinding(@NonNull LinearLayout rootView, @NonNull EditText text1,
      @NonNull EditText text2, @NonNull WarnableTextInputLayout textInput1,
      @NonNull WarnableTextInputLayout textInput2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoedittextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoedittextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the LinearLayout root. Passing true would
    // return the parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.dialog_twoedittexts, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoedittextsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text1;
      EditText text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      EditText text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_input1;
      WarnableTextInputLayout textInput1 = ViewBindings.findChildViewById(rootView, id);
      if (textInput1 == null) {
        break missingId;
      }

      id = R.id.text_input2;
      WarnableTextInputLayout textInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textInput2 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new DialogTwoedittextsBinding((LinearLayout) rootView, text1, text2, textInput1,
          textInput2);
    }
    // Example: with text_input1 absent, id was last set to R.id.text_input1, so the message names
    // it and text_input2 is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
