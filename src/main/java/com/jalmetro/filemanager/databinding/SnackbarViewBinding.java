/*
 * Binds the snackbar_view layout, a ConstraintLayout root holding action and cancel buttons, a
 * CardView and a text view, to typed fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each required child by id in a fixed order and throws on the first
 * one that is absent. snackBarConstraintLayout is filled with the root itself rather than a
 * looked-up child, so it and getRoot() are the same object, and a returned binding has all five
 * public fields non-null.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

/** @noinspection unused*/
public final class SnackbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button snackBarActionButton;

  @NonNull
  public final Button snackBarCancelButton;

  @NonNull
  public final CardView snackBarCardView;

  @NonNull
  public final ConstraintLayout snackBarConstraintLayout;

  @NonNull
  public final TextView snackBarTextTV;

  private SnackbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button snackBarActionButton, @NonNull Button snackBarCancelButton,
      @NonNull CardView snackBarCardView, @NonNull ConstraintLayout snackBarConstraintLayout,
      @NonNull TextView snackBarTextTV) {
    this.rootView = rootView;
    this.snackBarActionButton = snackBarActionButton;
    this.snackBarCancelButton = snackBarCancelButton;
    this.snackBarCardView = snackBarCardView;
    this.snackBarConstraintLayout = snackBarConstraintLayout;
    this.snackBarTextTV = snackBarTextTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent's layout
    // parameters apply while attaching only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed; when
    // several views are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.snack_bar_action_button;
      Button snackBarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (snackBarActionButton == null) {
        break missingId;
      }

      id = R.id.snack_bar_cancel_button;
      Button snackBarCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCancelButton == null) {
        break missingId;
      }

      id = R.id.snack_bar_card_view;
      CardView snackBarCardView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCardView == null) {
        break missingId;
      }

      // The cast happens before the text view lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if snack_bar_text_TV is also missing.
      ConstraintLayout snackBarConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.snack_bar_text_TV;
      TextView snackBarTextTV = ViewBindings.findChildViewById(rootView, id);
      if (snackBarTextTV == null) {
        break missingId;
      }

      return new SnackbarViewBinding((ConstraintLayout) rootView, snackBarActionButton,
          snackBarCancelButton, snackBarCardView, snackBarConstraintLayout, snackBarTextTV);
    }
    // Example: with both buttons and the card found but no text view, id is
    // R.id.snack_bar_text_TV, and getResourceName turns it into the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
