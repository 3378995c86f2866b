/*
 * Inflates or wraps the dialog_delete layout and keeps typed references to its LinearLayout root
 * and five TextViews. inflate passes the new view to bind, which looks up the five ids in field
 * order and throws at the first one missing, so a built binding has every field non-null.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryDirectories;

  @NonNull
  public final TextView categoryFiles;

  @NonNull
  public final TextView listDirectories;

  @NonNull
  public final TextView listFiles;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind.
   */
  private DialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryDirectories, @NonNull TextView categoryFiles,
      @NonNull TextView listDirectories, @NonNull TextView listFiles, @NonNull TextView total) {
    this.rootView = rootView;
    this.categoryDirectories = categoryDirectories;
    this.categoryFiles = categoryFiles;
    this.listDirectories = listDirectories;
    this.listFiles = listFiles;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape only the layout params, and addView below attaches when
    // asked. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.category_directories;
      // A null result here ends the block, so for a layout missing category_directories none of
      // the other four ids are looked up.
      TextView categoryDirectories = ViewBindings.findChildViewById(rootView, id);
      if (categoryDirectories == null) {
        break missingId;
      }

      id = R.id.category_files;
      TextView categoryFiles = ViewBindings.findChildViewById(rootView, id);
      if (categoryFiles == null) {
        break missingId;
      }

      id = R.id.list_directories;
      TextView listDirectories = ViewBindings.findChildViewById(rootView, id);
      if (listDirectories == null) {
        break missingId;
      }

      id = R.id.list_files;
      TextView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new DialogDeleteBinding((LinearLayout) rootView, categoryDirectories, categoryFiles,
          listDirectories, listFiles, total);
    }
    // Resolves the int id left by the failed lookup into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
