/*
 * Binds the two text views of the item_popup layout, btnCustom and btnDefault, under a
 * LinearLayout root. The inflate methods build that layout and pass its root to bind, which
 * returns the binding or throws an error naming the first missing id.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnDefault;

  private ItemPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCustom,
      @NonNull TextView btnDefault) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnDefault = btnDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // btnCustom is checked before btnDefault, so if both are missing only btnCustom is named.
    missingId: {
      id = R.id.btnCustom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      TextView btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      // If the bound view's root is not a LinearLayout, the cast fails with a ClassCastException.
      return new ItemPopupBinding((LinearLayout) rootView, btnCustom, btnDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
