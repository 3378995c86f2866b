/*
 * Binds the fragment_lead_all layout, whose root is a ConstraintLayout holding one image and two
 * text views. inflate creates the tree and delegates to bind, which resolves each child by id and
 * fails on the first one that is absent.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class FragmentLeadAllBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrgTop;

  @NonNull
  public final TextView tvFrgSub;

  @NonNull
  public final TextView tvFrgTitle;

  private FragmentLeadAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFrgTop,
      @NonNull TextView tvFrgSub, @NonNull TextView tvFrgTitle) {
    this.rootView = rootView;
    this.ivFrgTop = ivFrgTop;
    this.tvFrgSub = tvFrgSub;
    this.tvFrgTitle = tvFrgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root itself, while a non-null
    // parent still supplies layout params. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lead_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadAllBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block, with id then naming that
    // view, and all later lookups are skipped.
    missingId: {
      id = R.id.ivFrgTop;
      ImageView ivFrgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFrgTop == null) {
        break missingId;
      }

      id = R.id.tvFrgSub;
      TextView tvFrgSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgSub == null) {
        break missingId;
      }

      id = R.id.tvFrgTitle;
      TextView tvFrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for example a view from another layout.
      return new FragmentLeadAllBinding((ConstraintLayout) rootView, ivFrgTop, tvFrgSub,
          tvFrgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
