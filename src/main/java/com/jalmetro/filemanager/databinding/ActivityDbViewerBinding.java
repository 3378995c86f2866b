/*
 * Binds the views of the activity_db_viewer layout to typed, final fields, so callers need no
 * findViewById calls or casts. Both inflate overloads build the view tree without attaching it
 * during inflation, may then add it to a parent, and pass the root to bind. bind looks up
 * content_frame and then listView below that root, and it builds an instance only when both exist.
 * parentdb and getRoot return the same root object.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityDbViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout parentdb;

  private ActivityDbViewerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentFrame, @NonNull ListView listView,
      @NonNull LinearLayout parentdb) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.listView = listView;
    this.parentdb = parentdb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind expects,
    // while a non-null parent still supplies layout parameters. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_db_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // parentdb is not looked up: it is rootView itself, so this cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout parentdb = (LinearLayout) rootView;

      return new ActivityDbViewerBinding((LinearLayout) rootView, contentFrame, listView, parentdb);
    }
    // If content_frame exists but listView does not, id still holds R.id.listView and the message
    // ends in "id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
