/*
 * Gives code typed access to the views of R.layout.activity_search. Each inflate overload builds
 * the tree and calls bind. bind looks up the required views in order and returns a new binding
 * once all are present. The first missing id ends binding with a NullPointerException that names
 * it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView icDel;

  @NonNull
  public final ImageView ivBackSearch;

  /**
   * Binding only finds the RecyclerView. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final TextView tvHistory;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchInput, @NonNull ImageView icDel, @NonNull ImageView ivBackSearch,
      @NonNull RecyclerView rvTest, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.icDel = icDel;
    this.ivBackSearch = ivBackSearch;
    this.rvTest = rvTest;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflated root, not the parent, is returned. The parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first miss, so only that one id is reported.
    missingId: {
      id = R.id.etSearchInput;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.icDel;
      ImageView icDel = ViewBindings.findChildViewById(rootView, id);
      if (icDel == null) {
        break missingId;
      }

      id = R.id.ivBackSearch;
      ImageView ivBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSearch == null) {
        break missingId;
      }

      id = R.id.rvTest;
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearchInput, icDel,
          ivBackSearch, rvTest, tvHistory);
    }
    // Example: if rvTest is absent, id holds R.id.rvTest, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
