/*
 * Gives typed, final access to the views of the activity_memory_boost layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * finds fifteen descendant views by id, stops at the first one that is absent, and otherwise hands
 * them with the root to the private constructor. A built binding holds only these references, none
 * of which change afterwards, and getRoot returns the ConstraintLayout that the tree hangs from.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Instances can only come from bind, directly or through inflate, so every field is non-null once
 * construction succeeds.
 */
public final class ActivityMemoryBoostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
    private final ConstraintLayout rootView;

  @NonNull
    public final ImageView back;

  @NonNull
    public final FrameLayout bannerCleanAnMemory;

  @NonNull
    public final CheckBox checkBoxSelectAll;

  @NonNull
    public final ImageView imageViewReleasingApp;

  @NonNull
    public final ConstraintLayout layoutAnimation;

  @NonNull
    public final ConstraintLayout layoutCleanContent;

  @NonNull
    public final LottieAnimationView lottieMemory;

  @NonNull
    public final RecyclerView recyclerView;

  @NonNull
    public final TextView textViewAccelerate;

  @NonNull
    public final TextView textViewCheckedAppCount;

  @NonNull
    public final TextView textViewLabelPercentage;

  @NonNull
    public final TextView textViewMemoryUsageRatio;

  @NonNull
    public final TextView textViewReleasingTips;

  @NonNull
    public final TextView title;

  @NonNull
    public final ImageView topBg;

  /**
   * Stores the references without checking them, because bind has already rejected any null before
   * calling here.
   */
  private ActivityMemoryBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout bannerCleanAnMemory,
      @NonNull CheckBox checkBoxSelectAll, @NonNull ImageView imageViewReleasingApp,
      @NonNull ConstraintLayout layoutAnimation, @NonNull ConstraintLayout layoutCleanContent,
      @NonNull LottieAnimationView lottieMemory, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAccelerate, @NonNull TextView textViewCheckedAppCount,
      @NonNull TextView textViewLabelPercentage, @NonNull TextView textViewMemoryUsageRatio,
      @NonNull TextView textViewReleasingTips, @NonNull TextView title,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.back = back;
    this.bannerCleanAnMemory = bannerCleanAnMemory;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.imageViewReleasingApp = imageViewReleasingApp;
    this.layoutAnimation = layoutAnimation;
    this.layoutCleanContent = layoutCleanContent;
    this.lottieMemory = lottieMemory;
    this.recyclerView = recyclerView;
    this.textViewAccelerate = textViewAccelerate;
    this.textViewCheckedAppCount = textViewCheckedAppCount;
    this.textViewLabelPercentage = textViewLabelPercentage;
    this.textViewMemoryUsageRatio = textViewMemoryUsageRatio;
    this.textViewReleasingTips = textViewReleasingTips;
    this.title = title;
    this.topBg = topBg;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use constraint APIs on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * the returned tree is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMemoryBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachToRoot
    // stays false and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_memory_boost, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach; lookups search the inflated tree itself, so
    // attaching does not change what is found.
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryBoostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the lookup that
    // failed; reaching the end of the block normally means every view was found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type, so a view of a different class under this id would
      // raise a ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_clean_an_memory;
      FrameLayout bannerCleanAnMemory = ViewBindings.findChildViewById(rootView, id);
      if (bannerCleanAnMemory == null) {
        break missingId;
      }

      id = R.id.check_box_select_all;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.imageView_Releasing_App;
      ImageView imageViewReleasingApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReleasingApp == null) {
        break missingId;
      }

      id = R.id.layout_animation;
      ConstraintLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.layout_clean_content;
      ConstraintLayout layoutCleanContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanContent == null) {
        break missingId;
      }

      id = R.id.lottie_memory;
      LottieAnimationView lottieMemory = ViewBindings.findChildViewById(rootView, id);
      if (lottieMemory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_accelerate;
      TextView textViewAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccelerate == null) {
        break missingId;
      }

      id = R.id.textView_checked_app_count;
      TextView textViewCheckedAppCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckedAppCount == null) {
        break missingId;
      }

      id = R.id.textView_label_percentage;
      TextView textViewLabelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPercentage == null) {
        break missingId;
      }

      id = R.id.textView_memory_usage_ratio;
      TextView textViewMemoryUsageRatio = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemoryUsageRatio == null) {
        break missingId;
      }

      id = R.id.textView_releasing_tips;
      TextView textViewReleasingTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleasingTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityMemoryBoostBinding((ConstraintLayout) rootView, back, bannerCleanAnMemory,
          checkBoxSelectAll, imageViewReleasingApp, layoutAnimation, layoutCleanContent,
          lottieMemory, recyclerView, textViewAccelerate, textViewCheckedAppCount,
          textViewLabelPercentage, textViewMemoryUsageRatio, textViewReleasingTips, title, topBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, if
    // only recycler_view is absent, the seven lookups before it pass and the message names the
    // recycler_view id entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned, and only the first missing id
    // in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
