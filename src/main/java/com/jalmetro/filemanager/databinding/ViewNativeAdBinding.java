/*
 * Binds the view_native_ad layout, whose root is a Google Mobile Ads NativeAdView, to typed fields
 * for its label, media view, call-to-action text, icon, body and title. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up all six children by id, in the order
 * the fields are declared, and throws on the first one that is absent. A returned binding thus has
 * every public field non-null, and getRoot() returns the NativeAdView itself.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalmetro.filemanager.R;

/** @noinspection unused*/
public final class ViewNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adsLabel;

  @NonNull
  public final MediaView adsMediaView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass carrying this id satisfies the
   * assignment in bind.
   */
  @NonNull
  public final TextView buttonAdsCallToAction;

  @NonNull
  public final ImageView imageViewAdsIcon;

  @NonNull
  public final TextView textViewAdsBody;

  @NonNull
  public final TextView textViewAdsTitle;

  private ViewNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adsLabel,
      @NonNull MediaView adsMediaView, @NonNull TextView buttonAdsCallToAction,
      @NonNull ImageView imageViewAdsIcon, @NonNull TextView textViewAdsBody,
      @NonNull TextView textViewAdsTitle) {
    this.rootView = rootView;
    this.adsLabel = adsLabel;
    this.adsMediaView = adsMediaView;
    this.buttonAdsCallToAction = buttonAdsCallToAction;
    this.imageViewAdsIcon = imageViewAdsIcon;
    this.textViewAdsBody = textViewAdsBody;
    this.textViewAdsTitle = textViewAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attachment is deferred to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found; with several missing, only the first in this order is reported.
    missingId: {
      id = R.id.adsLabel;
      TextView adsLabel = ViewBindings.findChildViewById(rootView, id);
      if (adsLabel == null) {
        break missingId;
      }

      id = R.id.adsMediaView;
      MediaView adsMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adsMediaView == null) {
        break missingId;
      }

      id = R.id.buttonAdsCallToAction;
      TextView buttonAdsCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdsCallToAction == null) {
        break missingId;
      }

      id = R.id.imageViewAdsIcon;
      ImageView imageViewAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdsIcon == null) {
        break missingId;
      }

      id = R.id.textViewAdsBody;
      TextView textViewAdsBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdsBody == null) {
        break missingId;
      }

      id = R.id.textViewAdsTitle;
      TextView textViewAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdsTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a NativeAdView
      // throws ClassCastException here instead of the missing-view error.
      return new ViewNativeAdBinding((NativeAdView) rootView, adsLabel, adsMediaView,
          buttonAdsCallToAction, imageViewAdsIcon, textViewAdsBody, textViewAdsTitle);
    }
    // Example: if the first five views resolve and textViewAdsTitle does not, id is
    // R.id.textViewAdsTitle and the exception message ends with that resource's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
