/*
 * Binds the rowlayout list row, a RelativeLayout root with several icon images, text lines, a
 * properties button and nested RelativeLayouts, to typed fields. bind checks thirteen child ids in
 * order. It also exposes the root a second time through the second field, so a caller can reach
 * the root either by getRoot or by second. On the first missing child bind throws a
 * NullPointerException naming that id; otherwise every field is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.ThemedTextView;

public final class RowlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ThemedTextView firstline;

  @NonNull
  public final ImageView genericIcon;

  @NonNull
  public final TextView generictext;

  @NonNull
  public final RelativeLayout iconFrameGrid;

  @NonNull
  public final TextView permis;

  @NonNull
  public final ImageView pictureIcon;

  @NonNull
  public final ImageButton properties;

  /**
   * Refers to the same object as rootView, not to a child; bind assigns it from the root directly.
   */
  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final RelativeLayout summary;

  private RowlayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView apkIcon,
      @NonNull ImageView checkIcon, @NonNull TextView date, @NonNull View dummyView,
      @NonNull ThemedTextView firstline, @NonNull ImageView genericIcon,
      @NonNull TextView generictext, @NonNull RelativeLayout iconFrameGrid,
      @NonNull TextView permis, @NonNull ImageView pictureIcon, @NonNull ImageButton properties,
      @NonNull RelativeLayout second, @NonNull TextView secondLine,
      @NonNull RelativeLayout summary) {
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
    this.summary = summary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.apk_icon;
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
      // The generic lookup result is cast to ThemedTextView on assignment, so a view of another
      // class under this id fails with ClassCastException rather than reaching the null check.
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

      id = R.id.picture_icon;
      ImageView pictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureIcon == null) {
        break missingId;
      }

      id = R.id.properties;
      ImageButton properties = ViewBindings.findChildViewById(rootView, id);
      if (properties == null) {
        break missingId;
      }

      // Taken from rootView itself instead of a lookup, since findChildViewById searches only
      // rootView's descendants and would not return the root. No null check is needed here, and id
      // still holds R.id.properties at this point. That is harmless, because nothing between here
      // and the next id assignment can break out of the block.
      RelativeLayout second = (RelativeLayout) rootView;

      id = R.id.secondLine;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.summary;
      // summary is a RelativeLayout found below the root, distinct from second, which is the root
      // itself.
      RelativeLayout summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as second; a root of any other type already
      // threw ClassCastException at the earlier cast, before reaching here.
      return new RowlayoutBinding((RelativeLayout) rootView, apkIcon, checkIcon, date, dummyView,
          firstline, genericIcon, generictext, iconFrameGrid, permis, pictureIcon, properties,
          second, secondLine, summary);
    }
    // Example: if only picture_icon is absent, the lookups from apk_icon through permis succeed,
    // id ends as R.id.picture_icon, and the message names picture_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
