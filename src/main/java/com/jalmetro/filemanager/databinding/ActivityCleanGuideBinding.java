/*
 * Gives typed access to the twelve named views of the activity_clean_guide layout, among them a
 * CustomCircleProgressBar and a Guideline. Instances come from the inflate overloads, which
 * inflate the layout and pass the root to bind, or from bind called directly with an existing
 * root. bind resolves the ids in a fixed order and constructs the object only after all of them
 * succeed, so each public field is non-null for the life of the binding. A missing id, or a root
 * that is not a ConstraintLayout, makes bind throw instead of returning.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.view.CustomCircleProgressBar;

public final class ActivityCleanGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBoost;

  /**
   * Typed as the app's own CustomCircleProgressBar. The lookup in bind assigns whatever view
   * carries circle_progress to this type, so a layout using another class under that id fails with
   * a ClassCastException.
   */
  @NonNull
  public final CustomCircleProgressBar circleProgress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textViewFreeSpace;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewUsedSpace;

  @NonNull
  public final TextView tvBoostNow;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPbNum;

  @NonNull
  public final TextView tvPbStorage;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUsed;

  /**
   * Only bind calls this, with references it has already checked for null.
   */
  private ActivityCleanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBoost, @NonNull CustomCircleProgressBar circleProgress,
      @NonNull Guideline guideline, @NonNull TextView textViewFreeSpace,
      @NonNull TextView textViewSubTitle, @NonNull TextView textViewUsedSpace,
      @NonNull TextView tvBoostNow, @NonNull TextView tvFree, @NonNull TextView tvPbNum,
      @NonNull TextView tvPbStorage, @NonNull TextView tvSkip, @NonNull TextView tvUsed) {
    this.rootView = rootView;
    this.buttonBoost = buttonBoost;
    this.circleProgress = circleProgress;
    this.guideline = guideline;
    this.textViewFreeSpace = textViewFreeSpace;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewUsedSpace = textViewUsedSpace;
    this.tvBoostNow = tvBoostNow;
    this.tvFree = tvFree;
    this.tvPbNum = tvPbNum;
    this.tvPbStorage = tvPbStorage;
    this.tvSkip = tvSkip;
    this.tvUsed = tvUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is left to the
    // step below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_clean_guide, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable outlives this block. Any failed lookup jumps past the return to the error
    // path with id set to the view it was looking for.
    missingId: {
      // The R.id names here mix camelCase such as buttonBoost and snake_case such as
      // circle_progress. Each must match the id exactly as it is written in the layout.
      id = R.id.buttonBoost;
      TextView buttonBoost = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoost == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CustomCircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textViewFreeSpace;
      TextView textViewFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeSpace == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewUsedSpace;
      TextView textViewUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsedSpace == null) {
        break missingId;
      }

      id = R.id.tvBoostNow;
      TextView tvBoostNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNow == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_pb_num;
      TextView tvPbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPbNum == null) {
        break missingId;
      }

      id = R.id.tv_pb_storage;
      TextView tvPbStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvPbStorage == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new ActivityCleanGuideBinding((ConstraintLayout) rootView, buttonBoost, circleProgress,
          guideline, textViewFreeSpace, textViewSubTitle, textViewUsedSpace, tvBoostNow, tvFree,
          tvPbNum, tvPbStorage, tvSkip, tvUsed);
    }
    // For instance, if every view up to tv_skip is found but tv_used is absent, the last
    // assignment left id at R.id.tv_used, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
