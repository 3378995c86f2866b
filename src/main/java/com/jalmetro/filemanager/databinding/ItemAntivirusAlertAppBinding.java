/*
 * Binds the item_antivirus_alert_app layout: a ConstraintLayout root holding two image views and
 * two text views. inflate hands its root to bind, which takes the root by cast as
 * appInfoContainer. bind then looks up the four children in order and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemAntivirusAlertAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from a cast of the root, since child lookups never return
   * the root.
   */
  @NonNull
  public final ConstraintLayout appInfoContainer;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final ImageView imageViewUninstallApp;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewMalware;

  private ItemAntivirusAlertAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appInfoContainer, @NonNull ImageView imageViewAppIcon,
      @NonNull ImageView imageViewUninstallApp, @NonNull TextView textViewAppName,
      @NonNull TextView textViewMalware) {
    this.rootView = rootView;
    this.appInfoContainer = appInfoContainer;
    this.imageViewAppIcon = imageViewAppIcon;
    this.imageViewUninstallApp = imageViewUninstallApp;
    this.textViewAppName = textViewAppName;
    this.textViewMalware = textViewMalware;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntivirusAlertAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntivirusAlertAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params without
    // attaching it. addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_antivirus_alert_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntivirusAlertAppBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // instead of the missing-view NullPointerException.
      ConstraintLayout appInfoContainer = (ConstraintLayout) rootView;

      id = R.id.imageViewAppIcon;
      ImageView imageViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.imageViewUninstallApp;
      ImageView imageViewUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUninstallApp == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.textViewMalware;
      TextView textViewMalware = ViewBindings.findChildViewById(rootView, id);
      if (textViewMalware == null) {
        break missingId;
      }

      return new ItemAntivirusAlertAppBinding((ConstraintLayout) rootView, appInfoContainer,
          imageViewAppIcon, imageViewUninstallApp, textViewAppName, textViewMalware);
    }
    // Reached only through a break. For example, if textViewAppName is absent, id holds that id,
    // and the message is the prefix followed by its name in the form package:id/textViewAppName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
