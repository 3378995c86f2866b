/*
 * Binds the dialog_grid layout, whose root is a GridView. There are no child views to look up, so
 * bind only null-checks and casts the root, and getRoot returns it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmetro.filemanager.R;

public final class DialogGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private DialogGridBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the GridView root;
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named after the parameter. A non-null
    // root that is not a GridView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogGridBinding((GridView) rootView);
  }
}
