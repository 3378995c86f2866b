/*
 * Binds the views of the item_optimize_title_card layout to typed fields: one image view and two
 * text views under a ConstraintLayout root. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind finds each child by id and returns a binding that holds
 * all of them, or throws an error naming the first id it cannot find.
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

public final class ItemOptimizeTitleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optimizeSuccessIcon;

  @NonNull
  public final TextView optimizeSuccessPrompt;

  @NonNull
  public final TextView optimizeSuccessText;

  private ItemOptimizeTitleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView optimizeSuccessIcon, @NonNull TextView optimizeSuccessPrompt,
      @NonNull TextView optimizeSuccessText) {
    this.rootView = rootView;
    this.optimizeSuccessIcon = optimizeSuccessIcon;
    this.optimizeSuccessPrompt = optimizeSuccessPrompt;
    this.optimizeSuccessText = optimizeSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptimizeTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_ attributes into layout
    // params, so a container that later adds this root uses its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptimizeTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it, and attaching is always
    // left to addView below, so passing attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_optimize_title_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptimizeTitleCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ids are checked in the order icon, prompt, text, so if several are missing the message
    // names the icon.
    missingId: {
      id = R.id.optimize_success_icon;
      ImageView optimizeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (optimizeSuccessIcon == null) {
        break missingId;
      }

      id = R.id.optimize_success_prompt;
      TextView optimizeSuccessPrompt = ViewBindings.findChildViewById(rootView, id);
      if (optimizeSuccessPrompt == null) {
        break missingId;
      }

      id = R.id.optimize_success_text;
      TextView optimizeSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (optimizeSuccessText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed in does not have a
      // ConstraintLayout at its root, for example a view from another layout.
      return new ItemOptimizeTitleCardBinding((ConstraintLayout) rootView, optimizeSuccessIcon,
          optimizeSuccessPrompt, optimizeSuccessText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
