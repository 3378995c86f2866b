/*
 * Binds the notification_service_big layout to typed view references. inflate builds the view tree
 * from the resource, bind looks up each required child by id, and the private constructor stores
 * the results in final fields. Both inflate overloads end in bind, and bind also wraps a tree the
 * caller already has. Every returned instance therefore holds all nine children, none null, plus a
 * LinearLayout root.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class NotificationServiceBigBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, whose LinearLayout return type narrows
   * the View declared by ViewBinding, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is found by its own id in bind and none may be absent, so code reading these
   * fields never needs a null check.
   */
  @NonNull
  public final TextView notificationServiceFilenameBig;

  @NonNull
  public final ProgressBar notificationServiceProgressBarBig;

  @NonNull
  public final TextView notificationServiceTextViewFilenameBig;

  @NonNull
  public final TextView notificationServiceTextViewTimeRemainingBig;

  @NonNull
  public final TextView notificationServiceTextViewTransferRateBig;

  @NonNull
  public final TextView notificationServiceTextViewWrittenBig;

  @NonNull
  public final TextView notificationServiceTimeRemainingBig;

  @NonNull
  public final TextView notificationServiceTransferRateBig;

  @NonNull
  public final TextView notificationServiceWrittenBig;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private NotificationServiceBigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationServiceFilenameBig,
      @NonNull ProgressBar notificationServiceProgressBarBig,
      @NonNull TextView notificationServiceTextViewFilenameBig,
      @NonNull TextView notificationServiceTextViewTimeRemainingBig,
      @NonNull TextView notificationServiceTextViewTransferRateBig,
      @NonNull TextView notificationServiceTextViewWrittenBig,
      @NonNull TextView notificationServiceTimeRemainingBig,
      @NonNull TextView notificationServiceTransferRateBig,
      @NonNull TextView notificationServiceWrittenBig) {
    this.rootView = rootView;
    this.notificationServiceFilenameBig = notificationServiceFilenameBig;
    this.notificationServiceProgressBarBig = notificationServiceProgressBarBig;
    this.notificationServiceTextViewFilenameBig = notificationServiceTextViewFilenameBig;
    this.notificationServiceTextViewTimeRemainingBig = notificationServiceTextViewTimeRemainingBig;
    this.notificationServiceTextViewTransferRateBig = notificationServiceTextViewTransferRateBig;
    this.notificationServiceTextViewWrittenBig = notificationServiceTextViewWrittenBig;
    this.notificationServiceTimeRemainingBig = notificationServiceTimeRemainingBig;
    this.notificationServiceTransferRateBig = notificationServiceTransferRateBig;
    this.notificationServiceWrittenBig = notificationServiceWrittenBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationServiceBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params; the caller
    // must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationServiceBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it while the addView below does the attaching; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_service_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationServiceBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is an early exit: the first missing child breaks out with id still holding
    // that child's id, and leaving the block that way is the only path to the throw. For example,
    // if filename_big is found but progressBar_big is not, id equals
    // R.id.notification_service_progressBar_big and the remaining seven lookups never run.
    missingId: {
      id = R.id.notification_service_filename_big;
      TextView notificationServiceFilenameBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceFilenameBig == null) {
        break missingId;
      }

      id = R.id.notification_service_progressBar_big;
      ProgressBar notificationServiceProgressBarBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceProgressBarBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_filename_big;
      TextView notificationServiceTextViewFilenameBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewFilenameBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_timeRemaining_big;
      TextView notificationServiceTextViewTimeRemainingBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewTimeRemainingBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_transferRate_big;
      TextView notificationServiceTextViewTransferRateBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewTransferRateBig == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_written_big;
      TextView notificationServiceTextViewWrittenBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewWrittenBig == null) {
        break missingId;
      }

      id = R.id.notification_service_timeRemaining_big;
      TextView notificationServiceTimeRemainingBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTimeRemainingBig == null) {
        break missingId;
      }

      id = R.id.notification_service_transferRate_big;
      TextView notificationServiceTransferRateBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTransferRateBig == null) {
        break missingId;
      }

      id = R.id.notification_service_written_big;
      TextView notificationServiceWrittenBig = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceWrittenBig == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new NotificationServiceBigBinding((LinearLayout) rootView,
          notificationServiceFilenameBig, notificationServiceProgressBarBig,
          notificationServiceTextViewFilenameBig, notificationServiceTextViewTimeRemainingBig,
          notificationServiceTextViewTransferRateBig, notificationServiceTextViewWrittenBig,
          notificationServiceTimeRemainingBig, notificationServiceTransferRateBig,
          notificationServiceWrittenBig);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/notification_service_progressBar_big.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
