/*
 * Inflates or wraps the dialog_banner_ads layout and keeps typed references to its
 * ConstraintLayout root and fifteen views. Besides TextViews and ImageViews, these include a
 * ConstraintLayout Group, a Guideline and two plain Views. inflate delegates to bind, which checks
 * fourteen child ids in a fixed order and stops at the first one that is absent. adsNativeRoot is
 * not looked up: it is the root itself, so adsNativeRoot and getRoot() return the same object. A
 * binding exists only when all fourteen lookups have found their views.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogBannerAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout.
   */
  @NonNull
  public final Group adsBannerGroup;

  @NonNull
  public final TextView adsButton;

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
   * The same object as rootView, filled from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout adsNativeRoot;

  @NonNull
  public final TextView adsNo;

  @NonNull
  public final ImageView adsRootBg;

  @NonNull
  public final TextView adsYes;

  /**
   * A ConstraintLayout Guideline only positions other views and is not drawn, but bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline gl;

  /**
   * Typed as plain View, so only View methods are available on it and on vLineV without a cast.
   */
  @NonNull
  public final View vLineH;

  @NonNull
  public final View vLineV;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private DialogBannerAdsBinding(@NonNull ConstraintLayout rootView, @NonNull Group adsBannerGroup,
      @NonNull TextView adsButton, @NonNull TextView adsContentAppName,
      @NonNull ImageView adsContentBg, @NonNull ImageView adsContentGp,
      @NonNull ImageView adsContentIcon, @NonNull ImageView adsContentRating,
      @NonNull TextView adsContentText, @NonNull ConstraintLayout adsNativeRoot,
      @NonNull TextView adsNo, @NonNull ImageView adsRootBg, @NonNull TextView adsYes,
      @NonNull Guideline gl, @NonNull View vLineH, @NonNull View vLineV) {
    this.rootView = rootView;
    this.adsBannerGroup = adsBannerGroup;
    this.adsButton = adsButton;
    this.adsContentAppName = adsContentAppName;
    this.adsContentBg = adsContentBg;
    this.adsContentGp = adsContentGp;
    this.adsContentIcon = adsContentIcon;
    this.adsContentRating = adsContentRating;
    this.adsContentText = adsContentText;
    this.adsNativeRoot = adsNativeRoot;
    this.adsNo = adsNo;
    this.adsRootBg = adsRootBg;
    this.adsYes = adsYes;
    this.gl = gl;
    this.vLineH = vLineH;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the layout params, and attaching is done by addView
    // below. With attachToParent true, a non-null parent is required.
    View root = inflater.inflate(R.layout.dialog_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ads_banner_group;
      // Each lookup that returns null ends the block at once, so one call reports at most one
      // missing view: the first in this order.
      Group adsBannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsBannerGroup == null) {
        break missingId;
      }

      id = R.id.ads_button;
      TextView adsButton = ViewBindings.findChildViewById(rootView, id);
      if (adsButton == null) {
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

      // Taken from the root without a lookup, so it can never be reported missing. If rootView is
      // not a ConstraintLayout, this cast throws ClassCastException after the first eight lookups
      // have already succeeded and before the remaining six run.
      ConstraintLayout adsNativeRoot = (ConstraintLayout) rootView;

      id = R.id.ads_no;
      TextView adsNo = ViewBindings.findChildViewById(rootView, id);
      if (adsNo == null) {
        break missingId;
      }

      id = R.id.ads_root_bg;
      ImageView adsRootBg = ViewBindings.findChildViewById(rootView, id);
      if (adsRootBg == null) {
        break missingId;
      }

      id = R.id.ads_yes;
      TextView adsYes = ViewBindings.findChildViewById(rootView, id);
      if (adsYes == null) {
        break missingId;
      }

      id = R.id.gl;
      // findChildViewById works for Guideline and Group because both are View subclasses placed in
      // the layout like any other child.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.v_line_h;
      View vLineH = ViewBindings.findChildViewById(rootView, id);
      if (vLineH == null) {
        break missingId;
      }

      id = R.id.v_line_v;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      // Casts the same root a second time, for the private rootView field behind getRoot().
      return new DialogBannerAdsBinding((ConstraintLayout) rootView, adsBannerGroup, adsButton,
          adsContentAppName, adsContentBg, adsContentGp, adsContentIcon, adsContentRating,
          adsContentText, adsNativeRoot, adsNo, adsRootBg, adsYes, gl, vLineH, vLineV);
    }
    // Converts the int id left by the failed lookup into its resource name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
