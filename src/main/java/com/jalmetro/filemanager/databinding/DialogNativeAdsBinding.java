/*
 * Inflates the dialog_native_ads layout and binds fourteen public final fields. Thirteen come from
 * id lookups: TextViews, ImageViews, a ConstraintLayout Group and two plain Views. adsNativeRoot
 * is the layout root itself. Both inflate overloads end in bind. bind resolves the ids in a fixed
 * order and calls the private constructor only when none is missing. getRoot and adsNativeRoot
 * therefore return the same ConstraintLayout object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogNativeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsButton;

  @NonNull
  public final TextView adsContentAppName;

  @NonNull
  public final ImageView adsContentBg;

  @NonNull
  public final ImageView adsContentBgWhite;

  @NonNull
  public final ImageView adsContentGp;

  @NonNull
  public final ImageView adsContentIcon;

  @NonNull
  public final TextView adsContentText;

  @NonNull
  public final TextView adsContentText2;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like the other children. Its
   * visibility applies to every view it references.
   */
  @NonNull
  public final Group adsNativeGroup;

  /**
   * Holds the same object as rootView, made available as a public field.
   */
  @NonNull
  public final ConstraintLayout adsNativeRoot;

  @NonNull
  public final TextView adsNo;

  @NonNull
  public final TextView adsYes;

  /**
   * Typed as plain View, so any view class at v_line_h satisfies the lookup. The same holds for
   * vLineV below.
   */
  @NonNull
  public final View vLineH;

  @NonNull
  public final View vLineV;

  /**
   * Stores every reference unchanged. bind passes the root twice, as rootView and as
   * adsNativeRoot.
   */
  private DialogNativeAdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsButton,
      @NonNull TextView adsContentAppName, @NonNull ImageView adsContentBg,
      @NonNull ImageView adsContentBgWhite, @NonNull ImageView adsContentGp,
      @NonNull ImageView adsContentIcon, @NonNull TextView adsContentText,
      @NonNull TextView adsContentText2, @NonNull Group adsNativeGroup,
      @NonNull ConstraintLayout adsNativeRoot, @NonNull TextView adsNo, @NonNull TextView adsYes,
      @NonNull View vLineH, @NonNull View vLineV) {
    this.rootView = rootView;
    this.adsButton = adsButton;
    this.adsContentAppName = adsContentAppName;
    this.adsContentBg = adsContentBg;
    this.adsContentBgWhite = adsContentBgWhite;
    this.adsContentGp = adsContentGp;
    this.adsContentIcon = adsContentIcon;
    this.adsContentText = adsContentText;
    this.adsContentText2 = adsContentText2;
    this.adsNativeGroup = adsNativeGroup;
    this.adsNativeRoot = adsNativeRoot;
    this.adsNo = adsNo;
    this.adsYes = adsYes;
    this.vLineH = vLineH;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root gets no LayoutParams
    // built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which is what bind
    // needs. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_native_ads, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still holding its resource id. For example, if only
    // v_line_v is absent, the first twelve lookups succeed and the thirteenth leaves the block, so
    // the message names v_line_v.
    missingId: {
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

      id = R.id.ads_content_bg_white;
      ImageView adsContentBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (adsContentBgWhite == null) {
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

      id = R.id.ads_content_text;
      TextView adsContentText = ViewBindings.findChildViewById(rootView, id);
      if (adsContentText == null) {
        break missingId;
      }

      id = R.id.ads_content_text_2;
      TextView adsContentText2 = ViewBindings.findChildViewById(rootView, id);
      if (adsContentText2 == null) {
        break missingId;
      }

      id = R.id.ads_native_group;
      Group adsNativeGroup = ViewBindings.findChildViewById(rootView, id);
      if (adsNativeGroup == null) {
        break missingId;
      }

      // The root is taken directly instead of through findChildViewById, which searches only below
      // the given view and would not return the view itself. This step cannot fail, so it sets no
      // id.
      ConstraintLayout adsNativeRoot = (ConstraintLayout) rootView;

      id = R.id.ads_no;
      TextView adsNo = ViewBindings.findChildViewById(rootView, id);
      if (adsNo == null) {
        break missingId;
      }

      id = R.id.ads_yes;
      TextView adsYes = ViewBindings.findChildViewById(rootView, id);
      if (adsYes == null) {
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

      // Reached only when all thirteen lookups return non-null. A root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new DialogNativeAdsBinding((ConstraintLayout) rootView, adsButton, adsContentAppName,
          adsContentBg, adsContentBgWhite, adsContentGp, adsContentIcon, adsContentText,
          adsContentText2, adsNativeGroup, adsNativeRoot, adsNo, adsYes, vLineH, vLineV);
    }
    // getResourceName turns the id back into its package:type/name string so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
