/*
 * Binds the activity_lead layout: four ImageViews, two TextViews and a ViewPager under a
 * ConstraintLayout root. The inflate methods load the layout, optionally add it to a parent, then
 * call bind. bind requires all seven children and fails at the first one it cannot find, so a
 * returned binding always holds non-null references.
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
import androidx.viewpager.widget.ViewPager;

import com.jalmetro.filemanager.R;

public final class ActivityLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final TextView tvLeadSkip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager vpLead;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private ActivityLeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDot3, @NonNull ImageView ivDot4,
      @NonNull TextView tvLeadSkip, @NonNull TextView tvNext, @NonNull ViewPager vpLead) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.tvLeadSkip = tvLeadSkip;
    this.tvNext = tvNext;
    this.vpLead = vpLead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that container
    // without adding it; the optional add follows.
    View root = inflater.inflate(R.layout.activity_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ids use underscores, such as iv_dot1, while the fields use camel case, such as
      // ivDot1; lookups must use the layout's spelling.
      id = R.id.iv_dot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.iv_dot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.tvLeadSkip;
      TextView tvLeadSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadSkip == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Like the dots, the pager's layout id vp_lead differs from its field name vpLead.
      id = R.id.vp_lead;
      ViewPager vpLead = ViewBindings.findChildViewById(rootView, id);
      if (vpLead == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast here, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityLeadBinding((ConstraintLayout) rootView, ivDot1, ivDot2, ivDot3, ivDot4,
          tvLeadSkip, tvNext, vpLead);
    }
    // Example: if iv_dot1 through iv_dot3 are found but iv_dot4 is not, id still holds
    // R.id.iv_dot4 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
