/*
 * Binds three required views of the activity_first_start_ani layout, an ImageView, a Lottie
 * LottieAnimationView and a TextView, to typed final fields. inflate creates the tree unattached,
 * may add it to a parent, and calls bind. bind resolves the three ids in order and builds an
 * instance only when all of them are found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalmetro.filemanager.R;

public final class ActivityFirstStartAniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartIcon;

  /**
   * Typed as LottieAnimationView, so bind throws ClassCastException if the view under lottie_start
   * is not one.
   */
  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final TextView tvStartContent;

  private ActivityFirstStartAniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartIcon, @NonNull LottieAnimationView lottieStart,
      @NonNull TextView tvStartContent) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.lottieStart = lottieStart;
    this.tvStartContent = tvStartContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartAniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStartAniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. addView below then attaches it, and it
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_first_start_ani, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartAniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_start_icon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      // This point is reached only when iv_start_icon was found. If lottie_start is missing, id is
      // left at this value for the message.
      id = R.id.lottie_start;
      LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieStart == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs after the three lookups and throws
      // ClassCastException otherwise.
      return new ActivityFirstStartAniBinding((ConstraintLayout) rootView, ivStartIcon, lottieStart,
          tvStartContent);
    }
    // The id left in id names the first missing view, for example
    // "com.jalmetro.filemanager:id/tv_start_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
