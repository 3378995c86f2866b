/*
 * Typed access to the actionmode_textviewer layout: inflate builds the tree, and bind resolves the
 * bar, the close, next and prev buttons and the search box by id, returning a binding that holds
 * them all. Any missing view stops binding with a NullPointerException naming its id, so callers
 * either get every field non-null or no binding at all.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActionmodeTextviewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bbar;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final AppCompatEditText searchBox;

  @NonNull
  public final RelativeLayout searchview;

  private ActionmodeTextviewerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bbar,
      @NonNull ImageButton close, @NonNull ImageButton next, @NonNull ImageButton prev,
      @NonNull AppCompatEditText searchBox, @NonNull RelativeLayout searchview) {
    this.rootView = rootView;
    this.bbar = bbar;
    this.close = close;
    this.next = next;
    this.prev = prev;
    this.searchBox = searchBox;
    this.searchview = searchview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionmodeTextviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionmodeTextviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, not the parent; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.actionmode_textviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionmodeTextviewerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view, so
    // later lookups never run; for example, a missing next leaves id as R.id.next.
    missingId: {
      id = R.id.bbar;
      LinearLayout bbar = ViewBindings.findChildViewById(rootView, id);
      if (bbar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.search_box;
      AppCompatEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // searchview is the root itself, not a child, so it and getRoot() return the same
      // RelativeLayout.
      RelativeLayout searchview = (RelativeLayout) rootView;

      return new ActionmodeTextviewerBinding((RelativeLayout) rootView, bbar, close, next, prev,
        searchBox, searchview);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
