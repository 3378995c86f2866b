/*
 * Typed access to the activity_antivirus_alert layout: inflate builds the tree, and bind finds the
 * back ImageView and the RecyclerView under a ConstraintLayout root, throwing a
 * NullPointerException that names whichever id is missing first.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityAntivirusAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backAntivirusAlert;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAntivirusAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backAntivirusAlert, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backAntivirusAlert = backAntivirusAlert;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntivirusAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntivirusAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_antivirus_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntivirusAlertBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The back image is checked before the list, so if both are missing only back_antivirus_alert
    // is reported.
    missingId: {
      id = R.id.back_antivirus_alert;
      ImageView backAntivirusAlert = ViewBindings.findChildViewById(rootView, id);
      if (backAntivirusAlert == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout.
      return new ActivityAntivirusAlertBinding((ConstraintLayout) rootView, backAntivirusAlert,
          recyclerView);
    }
    // When control reaches here, id holds the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
