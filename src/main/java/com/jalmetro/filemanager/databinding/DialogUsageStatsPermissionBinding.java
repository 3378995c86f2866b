/*
 * Inflates R.layout.dialog_usage_stats_permission, or binds a view that is already inflated, and
 * gathers four TextViews and an ImageView into public final fields. Both inflate overloads end in
 * bind, which looks up the five ids one by one and constructs the binding only when all of them
 * exist. getRoot returns the outer ConstraintLayout, and the children are reached directly through
 * the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogUsageStatsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final ImageView imageViewAppIcon;

  @NonNull
  public final TextView textViewPromptContent;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private DialogUsageStatsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnNotNow,
      @NonNull ImageView imageViewAppIcon, @NonNull TextView textViewPromptContent,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotNow = btnNotNow;
    this.imageViewAppIcon = imageViewAppIcon;
    this.textViewPromptContent = textViewPromptContent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams from a parent; adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as the layout root for bind; the parent, if any, only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_usage_stats_permission, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsageStatsPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not a TextView throws a ClassCastException instead of breaking out.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.imageViewAppIcon;
      ImageView imageViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppIcon == null) {
        break missingId;
      }

      id = R.id.textViewPromptContent;
      TextView textViewPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromptContent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type fails at this cast.
      return new DialogUsageStatsPermissionBinding((ConstraintLayout) rootView, btnContinue,
          btnNotNow, imageViewAppIcon, textViewPromptContent, textViewTitle);
    }
    // Example: if only textViewTitle is missing, the four earlier lookups pass and the message
    // names textViewTitle, the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
