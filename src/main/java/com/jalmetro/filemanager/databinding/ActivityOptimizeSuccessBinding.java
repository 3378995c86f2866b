/*
 * Gives typed access to the views of the activity_optimize_success layout: a back image, two text
 * views and a RecyclerView under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which looks up the four views by id in a fixed order. bind passes them to the private
 * constructor, or throws at the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityOptimizeSuccessBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout rootView;

  @NonNull
    public final ImageView back;

  @NonNull
    public final TextView optimizeSuccessIcon;

  @NonNull
    public final TextView optimizeSuccessPrompt;

  /**
   * The binding only exposes this list; attaching an adapter or layout manager is left to the
   * caller.
   */
  @NonNull
    public final RecyclerView recycler;

  private ActivityOptimizeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView optimizeSuccessIcon,
      @NonNull TextView optimizeSuccessPrompt, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.optimizeSuccessIcon = optimizeSuccessIcon;
    this.optimizeSuccessPrompt = optimizeSuccessPrompt;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout parameters; a true attachToParent
    // then adds the view manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_optimize_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups search descendants of the root only; a view found under this id but of a different
      // class raises a ClassCastException on assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.optimize_success_icon;
      TextView optimizeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (optimizeSuccessIcon == null) {
        break missingId;
      }

      id = R.id.optimize_success_prompt;
      TextView optimizeSuccessPrompt = ViewBindings.findChildViewById(rootView, id);
      if (optimizeSuccessPrompt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All four lookups passed; the root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityOptimizeSuccessBinding((ConstraintLayout) rootView, back, optimizeSuccessIcon,
          optimizeSuccessPrompt, recycler);
    }
    // For example, if recycler is the only absent view, the three earlier lookups pass and id
    // holds the recycler id when this name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
