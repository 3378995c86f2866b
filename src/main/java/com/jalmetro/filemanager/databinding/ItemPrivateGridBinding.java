/*
 * Binds the views of the item_private_grid layout under a ConstraintLayout root: icons, text
 * lines, a properties button and a frame. The inflate methods create the layout and call bind.
 * bind looks up eleven children by id in a fixed order and uses the root itself for the second
 * field. Any missing id stops the lookup with an error that names it. The list item binding holds
 * a similar set of views.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.ThemedTextView;

public final class ItemPrivateGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIconGrid;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dummyView;

  /**
   * Typed as the app's ThemedTextView rather than a plain TextView, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final ThemedTextView firstline;

  @NonNull
  public final ImageView genericIcon;

  @NonNull
  public final RelativeLayout iconFrameGrid;

  @NonNull
  public final ImageView iconThumb;

  @NonNull
  public final ImageView ivLarge;

  @NonNull
  public final TextView permis;

  @NonNull
  public final ImageButton properties;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind uses the root for it instead
   * of searching by id.
   */
  @NonNull
  public final ConstraintLayout second;

  @NonNull
  public final TextView secondLine;

  private ItemPrivateGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIconGrid, @NonNull TextView date, @NonNull View dummyView,
      @NonNull ThemedTextView firstline, @NonNull ImageView genericIcon,
      @NonNull RelativeLayout iconFrameGrid, @NonNull ImageView iconThumb,
      @NonNull ImageView ivLarge, @NonNull TextView permis, @NonNull ImageButton properties,
      @NonNull ConstraintLayout second, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.checkIconGrid = checkIconGrid;
    this.date = date;
    this.dummyView = dummyView;
    this.firstline = firstline;
    this.genericIcon = genericIcon;
    this.iconFrameGrid = iconFrameGrid;
    this.iconThumb = iconThumb;
    this.ivLarge = ivLarge;
    this.permis = permis;
    this.properties = properties;
    this.second = second;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be built, and attachToParent is always false
    // in this call. A true flag is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_private_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order matters only for the error: the first missing id in this sequence is the
    // one reported. For example, if both date and permis are absent, the message names date.
    missingId: {
      id = R.id.check_icon_grid;
      ImageView checkIconGrid = ViewBindings.findChildViewById(rootView, id);
      if (checkIconGrid == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.firstline;
      // findChildViewById returns whatever view has this id. Assigning it to ThemedTextView throws
      // a ClassCastException if the layout puts a different view class there.
      ThemedTextView firstline = ViewBindings.findChildViewById(rootView, id);
      if (firstline == null) {
        break missingId;
      }

      id = R.id.generic_icon;
      ImageView genericIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericIcon == null) {
        break missingId;
      }

      id = R.id.icon_frame_grid;
      RelativeLayout iconFrameGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconFrameGrid == null) {
        break missingId;
      }

      id = R.id.iconThumb;
      ImageView iconThumb = ViewBindings.findChildViewById(rootView, id);
      if (iconThumb == null) {
        break missingId;
      }

      id = R.id.ivLarge;
      ImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.permis;
      TextView permis = ViewBindings.findChildViewById(rootView, id);
      if (permis == null) {
        break missingId;
      }

      id = R.id.properties;
      ImageButton properties = ViewBindings.findChildViewById(rootView, id);
      if (properties == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and never matches the
      // root itself, so the view whose id sits on the root is taken by casting.
      ConstraintLayout second = (ConstraintLayout) rootView;

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // rootView and second are the same object here, so a change made through either field shows
      // in both.
      return new ItemPrivateGridBinding((ConstraintLayout) rootView, checkIconGrid, date, dummyView,
          firstline, genericIcon, iconFrameGrid, iconThumb, ivLarge, permis, properties, second,
          secondLine);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
