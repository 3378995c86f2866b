/*
 * Binds the views of the item_private_list layout under a ConstraintLayout root. Unlike the grid
 * item, this layout has APK, picture and generic-text views but no thumbnail or large image. The
 * inflate methods create the layout and pass it to bind. bind looks up twelve children in a fixed
 * order and uses the root for second, and throws naming the first id it cannot find. It returns a
 * binding only when every view is present.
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

public final class ItemPrivateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final View dummyView;

  /**
   * Must be a ThemedTextView in the layout. The assignment in bind throws a ClassCastException if
   * a different view class uses this id.
   */
  @NonNull
  public final ThemedTextView firstline;

  @NonNull
  public final ImageView genericIcon;

  @NonNull
  public final TextView generictext;

  /**
   * Uses the same id name, icon_frame_grid, as the grid item, so code that reads this frame works
   * with either layout.
   */
  @NonNull
  public final RelativeLayout iconFrameGrid;

  @NonNull
  public final TextView permis;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final ImageButton properties;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout second;

  @NonNull
  public final TextView secondLine;

  private ItemPrivateListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView apkIcon,
      @NonNull ImageView checkIcon, @NonNull TextView date, @NonNull View dummyView,
      @NonNull ThemedTextView firstline, @NonNull ImageView genericIcon,
      @NonNull TextView generictext, @NonNull RelativeLayout iconFrameGrid,
      @NonNull TextView permis, @NonNull ImageView pictureIcon, @NonNull ImageButton properties,
      @NonNull ConstraintLayout second, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.checkIcon = checkIcon;
    this.date = date;
    this.dummyView = dummyView;
    this.firstline = firstline;
    this.genericIcon = genericIcon;
    this.generictext = generictext;
    this.iconFrameGrid = iconFrameGrid;
    this.permis = permis;
    this.pictureIcon = pictureIcon;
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
  public static ItemPrivateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from its layout_ attributes, so a container
    // that adds it later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, addView does it, so
    // the parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_private_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order decides which id the error reports: if apkIcon and permis are both missing, the
    // message names apkIcon.
    missingId: {
      id = R.id.apkIcon;
      ImageView apkIcon = ViewBindings.findChildViewById(rootView, id);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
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
      // The generic lookup gives back the view with this id, and assigning it here checks that its
      // class is ThemedTextView.
      ThemedTextView firstline = ViewBindings.findChildViewById(rootView, id);
      if (firstline == null) {
        break missingId;
      }

      id = R.id.generic_icon;
      ImageView genericIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericIcon == null) {
        break missingId;
      }

      id = R.id.generictext;
      TextView generictext = ViewBindings.findChildViewById(rootView, id);
      if (generictext == null) {
        break missingId;
      }

      id = R.id.icon_frame_grid;
      RelativeLayout iconFrameGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconFrameGrid == null) {
        break missingId;
      }

      id = R.id.permis;
      TextView permis = ViewBindings.findChildViewById(rootView, id);
      if (permis == null) {
        break missingId;
      }

      id = R.id.pictureIcon;
      ImageView pictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureIcon == null) {
        break missingId;
      }

      id = R.id.properties;
      ImageButton properties = ViewBindings.findChildViewById(rootView, id);
      if (properties == null) {
        break missingId;
      }

      // findChildViewById looks only at the root's children, so the view that carries its id on
      // the root itself has to be taken from rootView directly.
      ConstraintLayout second = (ConstraintLayout) rootView;

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind does not have a
      // ConstraintLayout at its root.
      return new ItemPrivateListBinding((ConstraintLayout) rootView, apkIcon, checkIcon, date,
          dummyView, firstline, genericIcon, generictext, iconFrameGrid, permis, pictureIcon,
          properties, second, secondLine);
    }
    // Only a break reaches this point, and id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
