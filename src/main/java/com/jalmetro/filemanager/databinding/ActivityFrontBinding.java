/*
 * Binds seven required views of the activity_front layout, a CheckBox, an ImageView and five
 * TextViews, to typed final fields. Each inflate overload creates the tree without attaching it
 * during inflation, may add it to a parent, and ends in bind. bind checks the ids from cb_splash
 * through tv_text in that order and throws with the first one missing. Only a layout holding all
 * seven views gives an instance.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so bind's assignment throws ClassCastException if the view under cb_splash
   * is not one.
   */
  @NonNull
  public final CheckBox cbSplash;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvClickPp;

  @NonNull
  public final TextView tvClickTs;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText;

  private ActivityFrontBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSplash,
      @NonNull ImageView ivSplash, @NonNull TextView tvAnd, @NonNull TextView tvClickPp,
      @NonNull TextView tvClickTs, @NonNull TextView tvStart, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cbSplash = cbSplash;
    this.ivSplash = ivSplash;
    this.tvAnd = tvAnd;
    this.tvClickPp = tvClickPp;
    this.tvClickTs = tvClickTs;
    this.tvStart = tvStart;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, and the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_front, parent, false);
    // Attaching is done here rather than by inflate, so that the layout root, not parent, is
    // passed to bind. parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrontBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both cb_splash and tv_text are absent, the first check leaves the block here and the
      // message names cb_splash, never tv_text.
      id = R.id.cb_splash;
      CheckBox cbSplash = ViewBindings.findChildViewById(rootView, id);
      if (cbSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_click_pp;
      TextView tvClickPp = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPp == null) {
        break missingId;
      }

      id = R.id.tv_click_ts;
      TextView tvClickTs = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTs == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after all seven views are found. A root of another type throws
      // ClassCastException.
      return new ActivityFrontBinding((ConstraintLayout) rootView, cbSplash, ivSplash, tvAnd,
          tvClickPp, tvClickTs, tvStart, tvText);
    }
    // getResourceName gives "package:type/entry", for example "com.jalmetro.filemanager:id/tv_text".
    // An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
