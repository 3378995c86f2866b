/*
 * Binds the grid_header layout, a RelativeLayout root with one required TextView child. bind uses
 * the root itself as the second field and looks up only the text view. With a single lookup it
 * needs no labeled block: a missing text view throws a NullPointerException naming its id at once.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class GridHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final TextView text;

  private GridHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout second,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.second = second;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attaching. The parent only supplies layout params,
    // and addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because findChildViewById never matches rootView
    // itself. second and the root field are the same object. A root of another type throws a
    // ClassCastException here, before the text lookup.
    RelativeLayout second = (RelativeLayout) rootView;

    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GridHeaderBinding((RelativeLayout) rootView, second, text);
  }
}
