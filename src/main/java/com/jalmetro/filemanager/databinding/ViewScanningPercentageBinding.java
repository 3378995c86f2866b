/*
 * Binds the view_scanning_percentage layout, a LinearLayout root with two text views for a
 * percentage label and scanning text, to typed fields. The inflate overloads inflate the layout
 * and hand the root to bind, which finds each child by id and throws naming the first missing one.
 * getRoot() returns the LinearLayout itself, and both fields are non-null once a binding exists.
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

/** @noinspection unused*/
public final class ViewScanningPercentageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewLabelPercentage;

  @NonNull
  public final TextView textViewScanning;

  private ViewScanningPercentageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewLabelPercentage, @NonNull TextView textViewScanning) {
    this.rootView = rootView;
    this.textViewLabelPercentage = textViewLabelPercentage;
    this.textViewScanning = textViewScanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanningPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanningPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters while leaving
    // attachment to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_scanning_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanningPercentageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so checking textViewLabelPercentage before
    // textViewScanning decides which one is named when both are absent.
    missingId: {
      id = R.id.textViewLabelPercentage;
      TextView textViewLabelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPercentage == null) {
        break missingId;
      }

      id = R.id.textViewScanning;
      TextView textViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanning == null) {
        break missingId;
      }

      return new ViewScanningPercentageBinding((LinearLayout) rootView, textViewLabelPercentage,
          textViewScanning);
    }
    // Example: if textViewLabelPercentage is found but textViewScanning is not, id equals
    // R.id.textViewScanning and the NullPointerException message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
