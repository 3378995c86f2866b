/*
 * Binds the prefsfrag layout. inflate builds the tree, and bind collects a FrameLayout and a
 * Toolbar by id together with the RelativeLayout root, which is also exposed as the preferences
 * field.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class PrefsfragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout preferences;

  @NonNull
  public final FrameLayout prefsfragment;

  @NonNull
  public final Toolbar toolbar;

  private PrefsfragBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout preferences,
      @NonNull FrameLayout prefsfragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.preferences = preferences;
    this.prefsfragment = prefsfragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefsfragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefsfragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.prefsfrag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefsfragBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself fills the preferences role, so it is cast rather than searched for among
      // its children, and this step can never break out. A root of another type throws
      // ClassCastException here.
      RelativeLayout preferences = (RelativeLayout) rootView;

      id = R.id.prefsfragment;
      FrameLayout prefsfragment = ViewBindings.findChildViewById(rootView, id);
      if (prefsfragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PrefsfragBinding((RelativeLayout) rootView, preferences, prefsfragment, toolbar);
    }
    // Only prefsfragment or toolbar can be missing, so the message always names one of those two
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
