/*
 * Binds the simplerow layout, whose root is a RelativeLayout holding a text view and an image
 * view, to typed fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by id and throws if one is absent, so a returned binding has
 * every field non-null. The field second is not a separate child: bind fills it with the root view
 * itself, so second and getRoot() are the same object.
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

/** @noinspection unused*/
public final class SimplerowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout second;

  private SimplerowBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstline,
      @NonNull ImageView icon, @NonNull RelativeLayout second) {
    this.rootView = rootView;
    this.firstline = firstline;
    this.icon = icon;
    this.second = second;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply during inflation, but attaching is left
    // false here and done by addView below only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.simplerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplerowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.firstline;
      TextView firstline = ViewBindings.findChildViewById(rootView, id);
      if (firstline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reuses the root as second, so no lookup can fail for it; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout second = (RelativeLayout) rootView;

      return new SimplerowBinding((RelativeLayout) rootView, firstline, icon, second);
    }
    // Example: if firstline is found but icon is not, id still holds R.id.icon, so the message
    // names the icon resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
