/*
 * Binds the seven required views of the activity_ex_complete layout, three ImageViews and four
 * TextViews, to typed final fields. Each inflate overload creates the tree without attaching it
 * during inflation, may add it to a parent, and passes the root to bind. bind resolves the ids one
 * after another and builds the binding only if all are present. Otherwise it reports the first
 * missing id, taken in field order.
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

public final class ActivityExCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExComplete;

  @NonNull
  public final ImageView ivReco;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvExCompleted;

  @NonNull
  public final TextView tvExCompletedText;

  @NonNull
  public final TextView tvExTip;

  private ActivityExCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivExComplete, @NonNull ImageView ivReco, @NonNull TextView tvBtn,
      @NonNull TextView tvExCompleted, @NonNull TextView tvExCompletedText,
      @NonNull TextView tvExTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExComplete = ivExComplete;
    this.ivReco = ivReco;
    this.tvBtn = tvBtn;
    this.tvExCompleted = tvExCompleted;
    this.tvExCompletedText = tvExCompletedText;
    this.tvExTip = tvExTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is unattached and its root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ex_complete, parent, false);
    // Attaching happens only after inflation has finished. A true flag with a null parent throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both iv_back and tv_ex_tip are
      // absent, the block is left at iv_back and the message names it.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ex_complete;
      ImageView ivExComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivExComplete == null) {
        break missingId;
      }

      id = R.id.iv_reco;
      ImageView ivReco = ViewBindings.findChildViewById(rootView, id);
      if (ivReco == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_ex_completed;
      TextView tvExCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvExCompleted == null) {
        break missingId;
      }

      id = R.id.tv_ex_completed_text;
      TextView tvExCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (tvExCompletedText == null) {
        break missingId;
      }

      id = R.id.tv_ex_tip;
      TextView tvExTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExTip == null) {
        break missingId;
      }

      // Every argument is non-null at this point, as the @NonNull fields require. The root cast
      // throws ClassCastException if the layout's root is some other type.
      return new ActivityExCompleteBinding((ConstraintLayout) rootView, ivBack, ivExComplete,
          ivReco, tvBtn, tvExCompleted, tvExCompletedText, tvExTip);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.jalmetro.filemanager:id/tv_ex_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
