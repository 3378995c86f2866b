/*
 * Binds the activity_help layout, whose root is a ConstraintLayout holding two required TextViews,
 * tvContent and tvHelpBack. inflate loads the layout and passes the root to bind, which finds both
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelpBack;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvHelpBack) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHelpBack = tvHelpBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, so when both views are absent only tvContent is reported, because
    // the block is left before tvHelpBack is looked up.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHelpBack;
      TextView tvHelpBack = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpBack == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, after the id checks.
      return new ActivityHelpBinding((ConstraintLayout) rootView, tvContent, tvHelpBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever id was being looked up when the
    // block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
