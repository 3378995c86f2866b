/*
 * Binds the item_recent_grid layout, whose RelativeLayout root also serves as the icon frame and
 * holds an icon and a num text view. The inflate methods create the layout and pass it to bind,
 * which looks up the two children and returns the binding or throws naming the missing id.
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

public final class ItemRecentGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView genericIcon;

  /**
   * This is the same RelativeLayout as rootView. bind uses the root for it instead of searching by
   * id.
   */
  @NonNull
  public final RelativeLayout iconFrameGrid;

  @NonNull
  public final TextView num;

  private ItemRecentGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView genericIcon, @NonNull RelativeLayout iconFrameGrid,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.genericIcon = genericIcon;
    this.iconFrameGrid = iconFrameGrid;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // generic_icon is checked before num, so if both are missing only generic_icon is reported.
    missingId: {
      id = R.id.generic_icon;
      ImageView genericIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericIcon == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the frame, which is the root view, is taken by
      // casting rootView.
      RelativeLayout iconFrameGrid = (RelativeLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // Both casts throw a ClassCastException if the root of the given view is not a
      // RelativeLayout.
      return new ItemRecentGridBinding((RelativeLayout) rootView, genericIcon, iconFrameGrid, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
