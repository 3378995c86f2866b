/*
 * Binds the view_native_ad_media_only layout, a NativeAdView root with a single required MediaView
 * child, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the media view by id and throws if it is absent, so a returned binding holds a non-null
 * adsMediaView.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalmetro.filemanager.R;

/** @noinspection unused*/
public final class ViewNativeAdMediaOnlyBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adsMediaView;

  private ViewNativeAdMediaOnlyBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adsMediaView) {
    this.rootView = rootView;
    this.adsMediaView = adsMediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativeAdMediaOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativeAdMediaOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attachment is deferred to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_native_ad_media_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativeAdMediaOnlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adsMediaView;
      MediaView adsMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adsMediaView == null) {
        break missingId;
      }

      // The missing-view check runs first, so an absent adsMediaView is reported even when the
      // root is also not a NativeAdView; otherwise a wrong root type throws ClassCastException on
      // this cast.
      return new ViewNativeAdMediaOnlyBinding((NativeAdView) rootView, adsMediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
