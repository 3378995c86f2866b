/*
 * Binds the dialog_add_shortcut layout, exposing no child views and only its ConstraintLayout root
 * through getRoot.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmetro.filemanager.R;

public final class DialogAddShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogAddShortcutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShortcutBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView, so a null root is rejected explicitly here. Without
    // this check, a null would be cast and stored without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new DialogAddShortcutBinding((ConstraintLayout) rootView);
  }
}
