/*
 * Binds the notification_custom_push layout: inflate builds it from the layout resource, and bind
 * fills seven fields, six of them found by id under the root and the seventh being the
 * RelativeLayout root itself. Lookups run in a fixed order and stop at the first absent view,
 * which bind reports by resource name in a NullPointerException, so a returned binding has no null
 * fields.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class NotificationCustomPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivPushSmallIcon;

  /**
   * The same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final TextView tvButton;

  /**
   * Declared as ImageView despite its tv prefix, so image APIs apply to it.
   */
  @NonNull
  public final ImageView tvPushCancel;

  @NonNull
  public final TextView tvPushTitle;

  private NotificationCustomPushBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoticeIcon, @NonNull ImageView ivPushSmallIcon,
      @NonNull RelativeLayout root, @NonNull TextView textViewTips, @NonNull TextView tvButton,
      @NonNull ImageView tvPushCancel, @NonNull TextView tvPushTitle) {
    this.rootView = rootView;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivPushSmallIcon = ivPushSmallIcon;
    this.root = root;
    this.textViewTips = textViewTips;
    this.tvButton = tvButton;
    this.tvPushCancel = tvPushCancel;
    this.tvPushTitle = tvPushTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a true attachToParent then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.notification_custom_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomPushBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the missing view; if tvButton is
    // absent, the message ends with its resource name and tvPushCancel and tvPushTitle are never
    // looked up.
    missingId: {
      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.ivPushSmallIcon;
      ImageView ivPushSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSmallIcon == null) {
        break missingId;
      }

      // No lookup here, so id keeps its last value; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.textViewTips;
      TextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvPushCancel;
      ImageView tvPushCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCancel == null) {
        break missingId;
      }

      id = R.id.tvPushTitle;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      return new NotificationCustomPushBinding((RelativeLayout) rootView, ivNoticeIcon,
          ivPushSmallIcon, root, textViewTips, tvButton, tvPushCancel, tvPushTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
