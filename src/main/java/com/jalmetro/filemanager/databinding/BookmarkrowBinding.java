/*
 * Binds the bookmarkrow layout, whose root is a RelativeLayout, to a LinearLayout, an ImageButton
 * and two text views. Callers either inflate through one of the overloads or call bind on an
 * existing root. bind resolves all four children or throws a NullPointerException naming the first
 * one it could not find.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class BookmarkrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child LinearLayout whose id matches the layout's name. It is looked up under the root, so it
   * is a different view from rootView.
   */
  @NonNull
  public final LinearLayout bookmarkrow;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView filename;

  private BookmarkrowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bookmarkrow,
      @NonNull ImageButton deleteButton, @NonNull TextView filePath, @NonNull TextView filename) {
    this.rootView = rootView;
    this.bookmarkrow = bookmarkrow;
    this.deleteButton = deleteButton;
    this.filePath = filePath;
    this.filename = filename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root, which bind needs to cast
    // to RelativeLayout. With true, it would return the parent instead.
    View root = inflater.inflate(R.layout.bookmarkrow, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkrowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bookmarkrow;
      LinearLayout bookmarkrow = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkrow == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new BookmarkrowBinding((RelativeLayout) rootView, bookmarkrow, deleteButton, filePath,
          filename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
