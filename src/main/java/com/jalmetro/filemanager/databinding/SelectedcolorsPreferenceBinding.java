/*
 * Binds the selectedcolors_preference layout, whose LinearLayout root holds one
 * CircularColorsView. With a single required child, bind skips the labeled block used elsewhere
 * and checks the one lookup directly. It throws a NullPointerException with the resource name when
 * that view is absent.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.CircularColorsView;

public final class SelectedcolorsPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularColorsView colorsection;

  private SelectedcolorsPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull CircularColorsView colorsection) {
    this.rootView = rootView;
    this.colorsection = colorsection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedcolorsPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedcolorsPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectedcolors_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedcolorsPreferenceBinding bind(@NonNull View rootView) {
    // The search covers only descendants of rootView, so a root that is itself the colorsection
    // view is not found and leads to the exception.
    CircularColorsView colorsection = ViewBindings.findChildViewById(rootView, R.id.colorsection);
    if (colorsection == null) {
      String missingId = rootView.getResources().getResourceName(R.id.colorsection);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new SelectedcolorsPreferenceBinding((LinearLayout) rootView, colorsection);
  }
}
