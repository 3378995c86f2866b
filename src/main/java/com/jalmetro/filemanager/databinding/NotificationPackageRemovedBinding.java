/*
 * Binds the notification_package_removed layout: inflate builds it from the layout resource, and
 * bind fills five fields, four found by id under the root and root being the RelativeLayout root
 * itself. The first id not found stops the lookups and is reported by name in a
 * NullPointerException, so a returned binding holds no nulls.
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

public final class NotificationPackageRemovedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDotClean;

  @NonNull
  public final ImageView ivNoticeIcon;

  /**
   * The same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final TextView tvButton;

  private NotificationPackageRemovedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDotClean, @NonNull ImageView ivNoticeIcon,
      @NonNull RelativeLayout root, @NonNull TextView textViewTips, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.ivDotClean = ivDotClean;
    this.ivNoticeIcon = ivNoticeIcon;
    this.root = root;
    this.textViewTips = textViewTips;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPackageRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPackageRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added here, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.notification_package_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPackageRemovedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports the first absent view; if
    // ivDotClean is missing, no other lookup runs and the message names R.id.ivDotClean.
    missingId: {
      id = R.id.ivDotClean;
      ImageView ivDotClean = ViewBindings.findChildViewById(rootView, id);
      if (ivDotClean == null) {
        break missingId;
      }

      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, before
      // textViewTips and tvButton are checked.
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

      return new NotificationPackageRemovedBinding((RelativeLayout) rootView, ivDotClean,
          ivNoticeIcon, root, textViewTips, tvButton);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
