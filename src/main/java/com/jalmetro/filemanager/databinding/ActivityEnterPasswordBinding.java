/*
 * Binds the five required child views of the activity_enter_password layout, including a
 * PatternLockView, to typed final fields. inflate builds the tree unattached, may add it to a
 * parent, and always ends in bind. The constructor is private, so bind is the only place an
 * instance is made. bind checks the ids in field order and stops at the first one absent, so the
 * remaining ids are never looked up.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.view.PatternLockView;

public final class ActivityEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PatternLockView patterLockView;

  @NonNull
  public final TextView tvLostPwd;

  @NonNull
  public final TextView tvPwdBack;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PatternLockView patterLockView, @NonNull TextView tvLostPwd,
      @NonNull TextView tvPwdBack, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.patterLockView = patterLockView;
    this.tvLostPwd = tvLostPwd;
    this.tvPwdBack = tvPwdBack;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters during
    // inflation. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from returning parent. The addView below does the attaching, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.patter_lock_view;
      // ViewBindings.findChildViewById searches the children of rootView, so the view with this id
      // must sit below the root, not be the root.
      PatternLockView patterLockView = ViewBindings.findChildViewById(rootView, id);
      if (patterLockView == null) {
        break missingId;
      }

      id = R.id.tv_lost_pwd;
      TextView tvLostPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_back;
      TextView tvPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdBack == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityEnterPasswordBinding((ConstraintLayout) rootView, patterLockView,
          tvLostPwd, tvPwdBack, tvSubTitle, tvTitle);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.jalmetro.filemanager:id/tv_title". An id these resources do not know throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
