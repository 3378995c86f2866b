/*
 * Binds the rename layout: two AppCompatEditText fields and two TextInputLayout views below a
 * LinearLayout root. Both inflate overloads end in bind, which checks the four ids in declaration
 * order. bind stops at the first missing id and throws with its resource name; otherwise it passes
 * all four views to the private constructor.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmetro.filemanager.R;

public final class RenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editText4;

  @NonNull
  public final TextInputLayout t1;

  @NonNull
  public final TextInputLayout t2;

  private RenameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatEditText editText4, @NonNull TextInputLayout t1,
      @NonNull TextInputLayout t2) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText4 = editText4;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rename, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The edit texts are looked up before t1 and t2, so a layout missing both editText and t1
      // reports editText.
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText4;
      AppCompatEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextInputLayout t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextInputLayout t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      return new RenameBinding((LinearLayout) rootView, editText, editText4, t1, t2);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource,
    // in which case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
