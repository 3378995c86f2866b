/*
 * Inflates or wraps the dialog_deep_clean_app_info layout and keeps typed references to its
 * ConstraintLayout root and eight children: one ImageView, six TextViews and one plain View.
 * inflate hands the view to bind, which looks up the eight ids in field order and throws at the
 * first one it cannot find. The constructor runs only after all eight lookups succeed, so a
 * binding always has every field set.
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

public final class DialogDeepCleanAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView unInstall;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, with each argument already non-null.
   */
  private DialogDeepCleanAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appInfo, @NonNull TextView appName,
      @NonNull TextView packageName, @NonNull TextView textViewCancel,
      @NonNull TextView textViewDetail, @NonNull TextView unInstall, @NonNull View view) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appName = appName;
    this.packageName = packageName;
    this.textViewCancel = textViewCancel;
    this.textViewDetail = textViewDetail;
    this.unInstall = unInstall;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeepCleanAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeepCleanAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and addView below attaches when
    // asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deep_clean_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeepCleanAppInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.app_icon;
      // The first missing id ends the block, so later ids in this sequence are not checked on that
      // call.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_info;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      // R.id.textView_cancel is a single constant shared by every layout using that id name, so
      // the file-info binding looks up the same value. Each lookup still searches only its own
      // rootView.
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_detail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.un_install;
      TextView unInstall = ViewBindings.findChildViewById(rootView, id);
      if (unInstall == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogDeepCleanAppInfoBinding((ConstraintLayout) rootView, appIcon, appInfo,
          appName, packageName, textViewCancel, textViewDetail, unInstall, view);
    }
    // Resolves the id of the first child not found into its resource name. For example, a layout
    // lacking un_install fails naming un_install after the first six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
