/*
 * Binds the item_tools layout: a title, a content text view and an icon under a ConstraintLayout
 * root. The inflate methods build the layout and hand its root to bind. bind finds the three
 * children by id, then returns the binding or throws an error naming the first id it could not
 * find.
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

public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView toolsItemIcon;

  private ItemToolsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemContent,
      @NonNull TextView itemTitle, @NonNull ImageView toolsItemIcon) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.toolsItemIcon = toolsItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes do not become layout params until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, and attaching is done only through addView.
    // That call fails with a NullPointerException when the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run content, title, icon. If more than one is missing, the first of these is the
    // one named in the error.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tools_item_icon;
      ImageView toolsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsItemIcon == null) {
        break missingId;
      }

      // The cast needs the root of the given view to be a ConstraintLayout; otherwise it throws a
      // ClassCastException.
      return new ItemToolsBinding((ConstraintLayout) rootView, itemContent, itemTitle,
          toolsItemIcon);
    }
    // getResourceName gives the id's package:type/name form, so the message shows the view's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
