/*
 * Binds the notification_service_small layout. inflate builds the view tree, and bind resolves a
 * progress bar, two text views and a nested RelativeLayout by id in a fixed order. The private
 * constructor keeps them together with the RelativeLayout root. Every instance comes out of bind,
 * so all four children are non-null.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class NotificationServiceSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar notificationServiceProgressBarSmall;

  @NonNull
  public final TextView notificationServiceTextViewFilenameSmall;

  @NonNull
  public final TextView notificationServiceTextViewWrittenSmall;

  /**
   * Unlike the other fields this one is a container, a RelativeLayout inside the root, yet bind
   * requires it like any leaf view.
   */
  @NonNull
  public final RelativeLayout notificationServiceTitleParentSmall;

  private NotificationServiceSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar notificationServiceProgressBarSmall,
      @NonNull TextView notificationServiceTextViewFilenameSmall,
      @NonNull TextView notificationServiceTextViewWrittenSmall,
      @NonNull RelativeLayout notificationServiceTitleParentSmall) {
    this.rootView = rootView;
    this.notificationServiceProgressBarSmall = notificationServiceProgressBarSmall;
    this.notificationServiceTextViewFilenameSmall = notificationServiceTextViewFilenameSmall;
    this.notificationServiceTextViewWrittenSmall = notificationServiceTextViewWrittenSmall;
    this.notificationServiceTitleParentSmall = notificationServiceTitleParentSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationServiceSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationServiceSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_service_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationServiceSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If two views are missing, only
    // the earlier id appears in the error, e.g. progressBar_small rather than title_parent_small.
    missingId: {
      id = R.id.notification_service_progressBar_small;
      ProgressBar notificationServiceProgressBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceProgressBarSmall == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_filename_small;
      TextView notificationServiceTextViewFilenameSmall = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewFilenameSmall == null) {
        break missingId;
      }

      id = R.id.notification_service_textView_written_small;
      TextView notificationServiceTextViewWrittenSmall = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTextViewWrittenSmall == null) {
        break missingId;
      }

      id = R.id.notification_service_title_parent_small;
      RelativeLayout notificationServiceTitleParentSmall = ViewBindings.findChildViewById(rootView, id);
      if (notificationServiceTitleParentSmall == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // after all the lookups succeed.
      return new NotificationServiceSmallBinding((RelativeLayout) rootView,
          notificationServiceProgressBarSmall, notificationServiceTextViewFilenameSmall,
          notificationServiceTextViewWrittenSmall, notificationServiceTitleParentSmall);
    }
    // id holds the id that failed when the block was left, and getResourceName turns it into a
    // readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
