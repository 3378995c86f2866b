/*
 * Binds the recycler_item_running_app row layout, a LinearLayout holding a checkbox, an app icon
 * image and an app-name label, to typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first missing id, so any returned binding has all three views set.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class RecyclerItemRunningAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final TextView textViewAppName;

  private RecyclerItemRunningAppBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imageViewAppIcon,
      @NonNull TextView textViewAppName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageViewAppIcon = imageViewAppIcon;
    this.textViewAppName = textViewAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRunningAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is left to the check below so that inflate
    // returns the row root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.recycler_item_running_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRunningAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // A failed lookup here leaves id as R.id.checkBox, so the later error names checkBox and the
      // other two views are never searched.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView_app_icon;
      ImageView imageViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.textView_app_name;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of any other type
      // throws ClassCastException here, after all lookups have passed.
      return new RecyclerItemRunningAppBinding((LinearLayout) rootView, checkBox, imageViewAppIcon,
          textViewAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
