/*
 * Binds the views of the activity_fake_ad layout to typed final fields: nine children found by id,
 * plus adsInterstitialRoot, which is the root view itself. inflate builds the tree unattached, may
 * add it to a parent, and calls bind. bind walks the ids in declaration order, leaves at the first
 * one it cannot find, and throws with that id's resource name. Only a full set of views yields an
 * instance, and its getRoot and adsInterstitialRoot return the same object.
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

public final class ActivityFakeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsButton;

  /**
   * bind assigns the found view to an ImageButton variable, so a view of another type under
   * ads_close throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageButton adsClose;

  @NonNull
  public final TextView adsContentAppName;

  @NonNull
  public final ImageView adsContentBg;

  @NonNull
  public final ImageView adsContentGp;

  @NonNull
  public final ImageView adsContentIcon;

  @NonNull
  public final ImageView adsContentRating;

  @NonNull
  public final TextView adsContentText;

  /**
   * Not a separate child: bind sets it to the same object as the private root field.
   */
  @NonNull
  public final ConstraintLayout adsInterstitialRoot;

  @NonNull
  public final TextView adsTitle;

  private ActivityFakeAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsButton,
      @NonNull ImageButton adsClose, @NonNull TextView adsContentAppName,
      @NonNull ImageView adsContentBg, @NonNull ImageView adsContentGp,
      @NonNull ImageView adsContentIcon, @NonNull ImageView adsContentRating,
      @NonNull TextView adsContentText, @NonNull ConstraintLayout adsInterstitialRoot,
      @NonNull TextView adsTitle) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.adsClose = adsClose;
    this.adsContentAppName = adsContentAppName;
    this.adsContentBg = adsContentBg;
    this.adsContentGp = adsContentGp;
    this.adsContentIcon = adsContentIcon;
    this.adsContentRating = adsContentRating;
    this.adsContentText = adsContentText;
    this.adsInterstitialRoot = adsInterstitialRoot;
    this.adsTitle = adsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fake_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ads_button;
      TextView adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
        break missingId;
      }

      id = R.id.ads_close;
      ImageButton adsClose = ViewBindings.findChildViewById(rootView, id);
      if (adsClose == null) {
        break missingId;
      }

      id = R.id.ads_content_app_name;
      TextView adsContentAppName = ViewBindings.findChildViewById(rootView, id);
      if (adsContentAppName == null) {
        break missingId;
      }

      id = R.id.ads_content_bg;
      ImageView adsContentBg = ViewBindings.findChildViewById(rootView, id);
      if (adsContentBg == null) {
        break missingId;
      }

      id = R.id.ads_content_gp;
      ImageView adsContentGp = ViewBindings.findChildViewById(rootView, id);
      if (adsContentGp == null) {
        break missingId;
      }

      id = R.id.ads_content_icon;
      ImageView adsContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (adsContentIcon == null) {
        break missingId;
      }

      id = R.id.ads_content_rating;
      ImageView adsContentRating = ViewBindings.findChildViewById(rootView, id);
      if (adsContentRating == null) {
        break missingId;
      }

      id = R.id.ads_content_text;
      TextView adsContentText = ViewBindings.findChildViewById(rootView, id);
      if (adsContentText == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before ads_title is checked, even if ads_title is missing.
      ConstraintLayout adsInterstitialRoot = (ConstraintLayout) rootView;

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both fields hold the same
      // view.
      return new ActivityFakeAdBinding((ConstraintLayout) rootView, adsButton, adsClose,
          adsContentAppName, adsContentBg, adsContentGp, adsContentIcon, adsContentRating,
          adsContentText, adsInterstitialRoot, adsTitle);
    }
    // If every view except ads_title is present, id still holds R.id.ads_title, and the message
    // reads "Missing required view with ID: com.jalmetro.filemanager:id/ads_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
