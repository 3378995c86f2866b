/*
 * Binds the views of the app bar layout to typed fields so callers can reach them without their
 * own lookups. inflate builds the tree from R.layout.layout_appbar and hands it to bind. bind
 * finds each required child by id and throws on the first one that is absent. getRoot then returns
 * the ConstraintLayout at the top. All view fields are final and set once in the private
 * constructor, so a binding comes only from inflate or bind and always points to the same views.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class LayoutAppbarBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return that narrower type in place
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonbarframe;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView fullpath;

  @NonNull
  public final TextView fullpathAnim;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  /**
   * Points to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout lin;

  @NonNull
  public final LinearLayout pathbar;

  @NonNull
  public final TextView pathname;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final HorizontalScrollView scroll1;

  @NonNull
  public final TextView tvTitle;

  private LayoutAppbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonbarframe, @NonNull LinearLayout buttons,
      @NonNull TextView fullpath, @NonNull TextView fullpathAnim, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSet, @NonNull ConstraintLayout lin, @NonNull LinearLayout pathbar,
      @NonNull TextView pathname, @NonNull HorizontalScrollView scroll,
      @NonNull HorizontalScrollView scroll1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonbarframe = buttonbarframe;
    this.buttons = buttons;
    this.fullpath = fullpath;
    this.fullpathAnim = fullpathAnim;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.lin = lin;
    this.pathbar = pathbar;
    this.pathname = pathname;
    this.scroll = scroll;
    this.scroll1 = scroll1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the returned root has no parent.
   */
  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for it, but attach
    // is always false here. The add is done by hand below, so bind receives the inflated layout
    // itself and not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_appbar, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout. A root of another type
   * ends in ClassCastException at the cast of lin, once the lookups before it have succeeded.
   */
  @NonNull
  public static LayoutAppbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both pathbar and tvTitle are absent, id still holds
      // R.id.pathbar when the block is left, so the message names pathbar.
      id = R.id.buttonbarframe;
      // findChildViewById searches the views below rootView and not rootView itself, which is why
      // lin is taken from the root by a cast.
      FrameLayout buttonbarframe = ViewBindings.findChildViewById(rootView, id);
      if (buttonbarframe == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.fullpath;
      TextView fullpath = ViewBindings.findChildViewById(rootView, id);
      if (fullpath == null) {
        break missingId;
      }

      id = R.id.fullpath_anim;
      TextView fullpathAnim = ViewBindings.findChildViewById(rootView, id);
      if (fullpathAnim == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      ConstraintLayout lin = (ConstraintLayout) rootView;

      id = R.id.pathbar;
      LinearLayout pathbar = ViewBindings.findChildViewById(rootView, id);
      if (pathbar == null) {
        break missingId;
      }

      id = R.id.pathname;
      TextView pathname = ViewBindings.findChildViewById(rootView, id);
      if (pathname == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_1;
      HorizontalScrollView scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field of the binding is null.
      return new LayoutAppbarBinding((ConstraintLayout) rootView, buttonbarframe, buttons, fullpath,
          fullpathAnim, ivSearch, ivSet, lin, pathbar, pathname, scroll, scroll1, tvTitle);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/entry, such as
    // com.jalmetro.filemanager:id/pathbar. Callers see a NullPointerException, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
