/*
 * Gives typed access to the views of the activity_phone_clean_guide layout, whose root is a
 * FrameLayout. inflate builds the tree and calls bind. bind finds eight descendant views by id and
 * takes the root by cast, since the root cannot be found by a child search. It then passes them to
 * the private constructor. The root is therefore held twice, as the private rootView behind
 * getRoot and as the public root field, and both refer to the same object.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityPhoneCleanGuideBinding implements ViewBinding {
  /**
   * Declared as FrameLayout so getRoot can return that type; bind casts the inflated root to it.
   */
  @NonNull
    private final FrameLayout rootView;

  @NonNull
    public final TextView btnPositive;

  @NonNull
    public final TextView btnPositiveCharging;

  @NonNull
    public final ImageView imageViewCross;

  @NonNull
    public final ImageView imageViewCrossCharging;

  @NonNull
    public final ImageView imageViewNoticeIcon;

  @NonNull
    public final LinearLayout layoutCharging;

  @NonNull
    public final LinearLayout layoutCustom;

  /**
   * Refers to the same view as rootView; it is public so callers can reach the root as a named
   * field as well as through getRoot.
   */
  @NonNull
    public final FrameLayout root;

  @NonNull
    public final TextView textViewTips;

  /**
   * Takes the root twice, once as rootView and once as root; bind always passes the same object
   * for both.
   */
  private ActivityPhoneCleanGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPositive, @NonNull TextView btnPositiveCharging,
      @NonNull ImageView imageViewCross, @NonNull ImageView imageViewCrossCharging,
      @NonNull ImageView imageViewNoticeIcon, @NonNull LinearLayout layoutCharging,
      @NonNull LinearLayout layoutCustom, @NonNull FrameLayout root,
      @NonNull TextView textViewTips) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.btnPositiveCharging = btnPositiveCharging;
    this.imageViewCross = imageViewCross;
    this.imageViewCrossCharging = imageViewCrossCharging;
    this.imageViewNoticeIcon = imageViewNoticeIcon;
    this.layoutCharging = layoutCharging;
    this.layoutCustom = layoutCustom;
    this.root = root;
    this.textViewTips = textViewTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCleanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCleanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; a true attachToParent
    // adds the view by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_clean_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCleanGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the failed lookup; finishing the block returns a complete
    // binding.
    missingId: {
      id = R.id.btn_positive;
      // findChildViewById only searches the root's descendants, and a match of another view class
      // raises a ClassCastException here.
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_positive_charging;
      TextView btnPositiveCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveCharging == null) {
        break missingId;
      }

      id = R.id.imageView_cross;
      ImageView imageViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCross == null) {
        break missingId;
      }

      id = R.id.imageView_cross_charging;
      ImageView imageViewCrossCharging = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrossCharging == null) {
        break missingId;
      }

      id = R.id.imageView_notice_icon;
      ImageView imageViewNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoticeIcon == null) {
        break missingId;
      }

      id = R.id.layout_charging;
      LinearLayout layoutCharging = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharging == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the root is taken by cast instead of
      // by lookup; no id is recorded for it, and this step cannot trigger the missing-view path.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.textView_tips;
      TextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      // rootView and root are the same FrameLayout, so both constructor slots receive one object.
      return new ActivityPhoneCleanGuideBinding((FrameLayout) rootView, btnPositive,
          btnPositiveCharging, imageViewCross, imageViewCrossCharging, imageViewNoticeIcon,
          layoutCharging, layoutCustom, root, textViewTips);
    }
    // Only the first absent id in lookup order is named; for example, if both layout_custom and
    // textView_tips are absent, the message names layout_custom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
