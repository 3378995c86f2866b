/*
 * Holds typed references to the views of the activity_ftp layout, so callers read fields instead
 * of looking views up by id. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up every required child and
 * calls the private constructor only when all of them are present, so a returned object never has
 * a null field. The root ConstraintLayout is reachable both through getRoot and through the clFtp
 * field.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityFtpBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is the same object that bind also
   * stores in clFtp.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Not found by id like the other fields: bind casts the root itself into this field, so clFtp
   * and getRoot always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clFtp;

  @NonNull
  public final ImageButton ftpPasswordVisible;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final TextView startStopButton;

  @NonNull
  public final TextView textViewFtpPassword;

  @NonNull
  public final TextView textViewFtpPath;

  @NonNull
  public final TextView textViewFtpStatus;

  @NonNull
  public final TextView textViewFtpUrl;

  @NonNull
  public final TextView textViewFtpUsername;

  @NonNull
  public final TextView tvFtpTitle;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealPath;

  @NonNull
  public final TextView tvRealPwd;

  @NonNull
  public final TextView tvRealStatus;

  @NonNull
  public final TextView tvRealUrl;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * getting here.
   */
  private ActivityFtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardIcon,
      @NonNull ConstraintLayout clFtp, @NonNull ImageButton ftpPasswordVisible,
      @NonNull ImageButton ibEdit, @NonNull TextView startStopButton,
      @NonNull TextView textViewFtpPassword, @NonNull TextView textViewFtpPath,
      @NonNull TextView textViewFtpStatus, @NonNull TextView textViewFtpUrl,
      @NonNull TextView textViewFtpUsername, @NonNull TextView tvFtpTitle,
      @NonNull TextView tvRealName, @NonNull TextView tvRealPath, @NonNull TextView tvRealPwd,
      @NonNull TextView tvRealStatus, @NonNull TextView tvRealUrl) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.clFtp = clFtp;
    this.ftpPasswordVisible = ftpPasswordVisible;
    this.ibEdit = ibEdit;
    this.startStopButton = startStopButton;
    this.textViewFtpPassword = textViewFtpPassword;
    this.textViewFtpPath = textViewFtpPath;
    this.textViewFtpStatus = textViewFtpStatus;
    this.textViewFtpUrl = textViewFtpUrl;
    this.textViewFtpUsername = textViewFtpUsername;
    this.tvFtpTitle = tvFtpTitle;
    this.tvRealName = tvRealName;
    this.tvRealPath = tvRealPath;
    this.tvRealPwd = tvRealPwd;
    this.tvRealStatus = tvRealStatus;
    this.tvRealUrl = tvRealUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the root gets layout params that
    // fit it. Attaching is done by hand below, so the value handed to bind is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_ftp, parent, false);
    // Attaching needs a non-null parent; a caller passing true must also supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and control leaves the block
    // early, id still holds the missing view's id. The scan stops at the first absent view in this
    // order, and later views are not checked.
    missingId: {
      id = R.id.cardIcon;
      // The lookup searches under rootView and yields null when no match is found instead of
      // throwing, which is what the null checks rely on.
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, because this field is the layout root itself; a root of any
      // other type throws ClassCastException here.
      ConstraintLayout clFtp = (ConstraintLayout) rootView;

      id = R.id.ftpPasswordVisible;
      ImageButton ftpPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ftpPasswordVisible == null) {
        break missingId;
      }

      id = R.id.ibEdit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.startStopButton;
      TextView startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.textViewFtpPassword;
      TextView textViewFtpPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpPassword == null) {
        break missingId;
      }

      id = R.id.textViewFtpPath;
      TextView textViewFtpPath = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpPath == null) {
        break missingId;
      }

      id = R.id.textViewFtpStatus;
      TextView textViewFtpStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpStatus == null) {
        break missingId;
      }

      id = R.id.textViewFtpUrl;
      TextView textViewFtpUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpUrl == null) {
        break missingId;
      }

      id = R.id.textViewFtpUsername;
      TextView textViewFtpUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewFtpUsername == null) {
        break missingId;
      }

      id = R.id.tvFtpTitle;
      TextView tvFtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpTitle == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvRealPath;
      TextView tvRealPath = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPath == null) {
        break missingId;
      }

      id = R.id.tvRealPwd;
      TextView tvRealPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPwd == null) {
        break missingId;
      }

      id = R.id.tvRealStatus;
      TextView tvRealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRealStatus == null) {
        break missingId;
      }

      id = R.id.tvRealUrl;
      TextView tvRealUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRealUrl == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups above found their view.
      return new ActivityFtpBinding((ConstraintLayout) rootView, cardIcon, clFtp, ftpPasswordVisible,
          ibEdit, startStopButton, textViewFtpPassword, textViewFtpPath, textViewFtpStatus,
          textViewFtpUrl, textViewFtpUsername, tvFtpTitle, tvRealName, tvRealPath, tvRealPwd,
          tvRealStatus, tvRealUrl);
    }
    // Turns the numeric id into its full resource name for the message. Example: if cardIcon and
    // ftpPasswordVisible were found but ibEdit was not, id is still R.id.ibEdit, and the message
    // ends with the resource name whose entry part is ibEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view surfaces as that
    // type, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
