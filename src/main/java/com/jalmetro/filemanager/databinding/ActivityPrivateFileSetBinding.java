/*
 * Gives code typed access to the views of R.layout.activity_private_file_set. Either inflate
 * overload builds the tree and passes it to bind. bind finds each required view in order and
 * builds a new binding only if all are present. The first missing id is reported in a
 * NullPointerException. Instances share no state.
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
import com.jalmetro.filemanager.view.IosSwitchButton;

/**
 * Instances come only from bind through the private constructor, and every field is final.
 */
public final class ActivityPrivateFileSetBinding implements ViewBinding {
  /**
   * getRoot returns this as the ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fingerBackground;

  @NonNull
  public final IosSwitchButton isbSwitchFinger;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumType;

  @NonNull
  public final TextView tvFinger;

  @NonNull
  public final TextView tvFingerRemind;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSQ;

  @NonNull
  public final TextView tvSetBack;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityPrivateFileSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fingerBackground, @NonNull IosSwitchButton isbSwitchFinger,
      @NonNull TextView tvAlbum, @NonNull TextView tvAlbumType, @NonNull TextView tvFinger,
      @NonNull TextView tvFingerRemind, @NonNull TextView tvPwd, @NonNull TextView tvSQ,
      @NonNull TextView tvSetBack) {
    this.rootView = rootView;
    this.fingerBackground = fingerBackground;
    this.isbSwitchFinger = isbSwitchFinger;
    this.tvAlbum = tvAlbum;
    this.tvAlbumType = tvAlbumType;
    this.tvFinger = tvFinger;
    this.tvFingerRemind = tvFingerRemind;
    this.tvPwd = tvPwd;
    this.tvSQ = tvSQ;
    this.tvSetBack = tvSetBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateFileSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityPrivateFileSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The parent only shapes the root's layout params, and
    // attaching is done below so the returned root is the inflated view.
    View root = inflater.inflate(R.layout.activity_private_file_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast on return throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static ActivityPrivateFileSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The first id that is not found ends the lookups, so it is the only one named in the error.
    missingId: {
      id = R.id.finger_background;
      TextView fingerBackground = ViewBindings.findChildViewById(rootView, id);
      if (fingerBackground == null) {
        break missingId;
      }

      id = R.id.isbSwitchFinger;
      // Assigning to IosSwitchButton makes the generic lookup cast to that class. A different view
      // type under this id throws ClassCastException rather than breaking out.
      IosSwitchButton isbSwitchFinger = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchFinger == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_type;
      TextView tvAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumType == null) {
        break missingId;
      }

      id = R.id.tv_finger;
      TextView tvFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger == null) {
        break missingId;
      }

      id = R.id.tv_finger_remind;
      TextView tvFingerRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerRemind == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_SQ;
      TextView tvSQ = ViewBindings.findChildViewById(rootView, id);
      if (tvSQ == null) {
        break missingId;
      }

      id = R.id.tv_set_back;
      TextView tvSetBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBack == null) {
        break missingId;
      }

      return new ActivityPrivateFileSetBinding((ConstraintLayout) rootView, fingerBackground,
          isbSwitchFinger, tvAlbum, tvAlbumType, tvFinger, tvFingerRemind, tvPwd, tvSQ, tvSetBack);
    }
    // Example: if tv_pwd is missing, id holds R.id.tv_pwd, and the message gets its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
