/*
 * Typed access to the activity_about layout: inflate builds the tree, and bind resolves six
 * TextViews by id (back, icon, tv_and, tv_click_pp, tv_click_ts, version) under a ConstraintLayout
 * root. A binding is returned only when all six are found; otherwise a NullPointerException names
 * the first missing id.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvClickPp;

  @NonNull
  public final TextView tvClickTs;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView icon, @NonNull TextView tvAnd, @NonNull TextView tvClickPp,
      @NonNull TextView tvClickTs, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.icon = icon;
    this.tvAnd = tvAnd;
    this.tvClickPp = tvClickPp;
    this.tvClickTs = tvClickTs;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is the layout root that bind expects;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw, keeping id at the view that was
    // absent; only full success returns from inside it.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_click_pp;
      TextView tvClickPp = ViewBindings.findChildViewById(rootView, id);
      if (tvClickPp == null) {
        break missingId;
      }

      id = R.id.tv_click_ts;
      TextView tvClickTs = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTs == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, back, icon, tvAnd, tvClickPp,
          tvClickTs, version);
    }
    // For example, if tv_and is missing the message names tv_and, and tv_click_pp onward are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
