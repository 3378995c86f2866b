/*
 * Gives typed access to the search bar layout, whose root is a RelativeLayout. inflate builds it
 * from R.layout.layout_search and passes it to bind. bind looks up the back icon, the close button
 * and the text field by id, and throws on the first one that is missing. searchView is not looked
 * up: it is the root cast to RelativeLayout, so it and getRoot() return the same object.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewBack;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RelativeLayout searchView;

  private LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgViewBack,
      @NonNull ImageView searchCloseBtn, @NonNull AppCompatEditText searchEditText,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the search layout itself. Adding it to parent happens
    // below, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the message: without imgView_Back the error names it, even if the
      // other two views are missing as well.
      id = R.id.imgView_Back;
      ImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      // Declared as AppCompatEditText, so a view of another class at this id throws
      // ClassCastException on assignment.
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      RelativeLayout searchView = (RelativeLayout) rootView;

      return new LayoutSearchBinding((RelativeLayout) rootView, imgViewBack, searchCloseBtn,
          searchEditText, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
