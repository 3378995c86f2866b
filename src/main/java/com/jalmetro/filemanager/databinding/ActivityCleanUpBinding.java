/*
 * Binds the nine child views of the activity_clean_up layout, including a RecyclerView, a Lottie
 * animation view and several text views, to final fields. Callers get it from an inflate overload,
 * which inflates and optionally attaches the layout before calling bind, or from bind on a root
 * they already hold. bind resolves the ids one by one and creates the binding only once all have
 * been found, so no field is ever null. The first missing id aborts with an exception naming it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmetro.filemanager.R;

public final class ActivityCleanUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerCleanUp;

  @NonNull
  public final TextView btnCleanGarbage;

  @NonNull
  public final LottieAnimationView lottieScan;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCurrentGarbageSize;

  @NonNull
  public final TextView textViewScanningStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTip;

  private ActivityCleanUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerCleanUp, @NonNull TextView btnCleanGarbage,
      @NonNull LottieAnimationView lottieScan, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCurrentGarbageSize, @NonNull TextView textViewScanningStatus,
      @NonNull TextView title, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.bannerCleanUp = bannerCleanUp;
    this.btnCleanGarbage = btnCleanGarbage;
    this.lottieScan = lottieScan;
    this.recyclerView = recyclerView;
    this.textViewCurrentGarbageSize = textViewCurrentGarbageSize;
    this.textViewScanningStatus = textViewScanningStatus;
    this.title = title;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false defers attachment
    // to the check below.
    View root = inflater.inflate(R.layout.activity_clean_up, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_clean_up;
      FrameLayout bannerCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (bannerCleanUp == null) {
        break missingId;
      }

      id = R.id.btn_clean_garbage;
      TextView btnCleanGarbage = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanGarbage == null) {
        break missingId;
      }

      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView fails at this assignment with a
      // ClassCastException, not with the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewCurrentGarbageSize;
      TextView textViewCurrentGarbageSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentGarbageSize == null) {
        break missingId;
      }

      id = R.id.textViewScanningStatus;
      TextView textViewScanningStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanningStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null.
      return new ActivityCleanUpBinding((ConstraintLayout) rootView, back, bannerCleanUp,
          btnCleanGarbage, lottieScan, recyclerView, textViewCurrentGarbageSize,
          textViewScanningStatus, title, tvTip);
    }
    // Example: if everything through title is found but tv_tip is missing, id ends as R.id.tv_tip,
    // and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
