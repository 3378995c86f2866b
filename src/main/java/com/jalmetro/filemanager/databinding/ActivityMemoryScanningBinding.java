/*
 * Gives typed access to the views of the activity_memory_scanning layout, including a nested
 * binding for an included sub-layout. inflate builds the tree and calls bind, which finds three
 * views and the include's root by id. bind wraps that root with ViewScanningPercentageBinding.bind
 * and hands everything to the private constructor. The first missing id ends the lookups with an
 * exception naming it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmetro.filemanager.R;

public final class ActivityMemoryScanningBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout rootView;

  @NonNull
    public final ImageView backMemory;

  @NonNull
    public final FrameLayout bannerCleanScanning;

  /**
   * Holds a binding rather than a view, so views inside the included layout are reached through
   * this object's own fields.
   */
  @NonNull
    public final ViewScanningPercentageBinding included;

  @NonNull
    public final LottieAnimationView lottieMemory;

  private ActivityMemoryScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backMemory, @NonNull FrameLayout bannerCleanScanning,
      @NonNull ViewScanningPercentageBinding included,
      @NonNull LottieAnimationView lottieMemory) {
    this.rootView = rootView;
    this.backMemory = backMemory;
    this.bannerCleanScanning = bannerCleanScanning;
    this.included = included;
    this.lottieMemory = lottieMemory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memory_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryScanningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_memory;
      ImageView backMemory = ViewBindings.findChildViewById(rootView, id);
      if (backMemory == null) {
        break missingId;
      }

      id = R.id.banner_clean_scanning;
      FrameLayout bannerCleanScanning = ViewBindings.findChildViewById(rootView, id);
      if (bannerCleanScanning == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include's root is found, so the lottie_memory
      // lookup below runs only after it returns.
      ViewScanningPercentageBinding binding_included = ViewScanningPercentageBinding.bind(included);

      id = R.id.lottie_memory;
      LottieAnimationView lottieMemory = ViewBindings.findChildViewById(rootView, id);
      if (lottieMemory == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityMemoryScanningBinding((ConstraintLayout) rootView, backMemory,
          bannerCleanScanning, binding_included, lottieMemory);
    }
    // id still holds whichever lookup broke out of the block, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
