/*
 * Inflates the dialog_interstitial_ads layout and binds its required views (TextViews, ImageViews,
 * an ImageButton) to public final fields. adsInterstitialRoot also refers to the layout root. Both
 * inflate overloads end in bind. bind looks the children up by id in a fixed order and calls the
 * private constructor only if all nine are found; otherwise it throws. getRoot and
 * adsInterstitialRoot return the same ConstraintLayout object.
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

public final class DialogInterstitialAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsButton;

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
   * Holds the same object as rootView, exposed as a public field, not through getRoot.
   */
  @NonNull
  public final ConstraintLayout adsInterstitialRoot;

  @NonNull
  public final TextView adsTitle;

  /**
   * Stores the references unchanged. rootView and adsInterstitialRoot receive the same view from
   * bind.
   */
  private DialogInterstitialAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsButton, @NonNull ImageButton adsClose,
      @NonNull TextView adsContentAppName, @NonNull ImageView adsContentBg,
      @NonNull ImageView adsContentGp, @NonNull ImageView adsContentIcon,
      @NonNull ImageView adsContentRating, @NonNull TextView adsContentText,
      @NonNull ConstraintLayout adsInterstitialRoot, @NonNull TextView adsTitle) {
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
  public static DialogInterstitialAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching, if any, happens
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_interstitial_ads, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return with id still set to that view's id. For
    // example, if ads_content_gp is absent, four lookups succeed and the message names
    // ads_content_gp.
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

      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only below the given view and would not return the view itself. This step cannot fail, so
      // it changes no id.
      ConstraintLayout adsInterstitialRoot = (ConstraintLayout) rootView;

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new DialogInterstitialAdsBinding((ConstraintLayout) rootView, adsButton, adsClose,
          adsContentAppName, adsContentBg, adsContentGp, adsContentIcon, adsContentRating,
          adsContentText, adsInterstitialRoot, adsTitle);
    }
    // getResourceName maps the id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
