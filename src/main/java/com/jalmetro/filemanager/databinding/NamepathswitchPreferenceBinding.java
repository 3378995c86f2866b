/*
 * Binds the namepathswitch_preference layout: inflate builds it from the layout resource, and bind
 * finds the delete and edit ImageButtons under a LinearLayout root, throwing a
 * NullPointerException that names the first missing id.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class NamepathswitchPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  private NamepathswitchPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton delete, @NonNull ImageButton edit) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamepathswitchPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamepathswitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this method, not the inflater, does the attaching; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.namepathswitch_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamepathswitchPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to its id; if delete is found but edit is not,
    // the message names R.id.edit.
    missingId: {
      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Reached only when both buttons exist; the cast requires the layout's root to be a
      // LinearLayout.
      return new NamepathswitchPreferenceBinding((LinearLayout) rootView, delete, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
