/*
 * Holds typed references to the views of the activity_antivirus_scan layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both routes end in bind, which resolves
 * every required child id and only then builds the object through the private constructor. Because
 * construction happens only after each lookup succeeds, every public field is non-null once an
 * instance exists. A layout missing any of the listed ids fails at bind time rather than later at
 * first use.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmetro.filemanager.R;

public final class ActivityAntivirusScanBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerAntivirus;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewBgBottomFlaw;

  @NonNull
  public final ImageView imageViewBgBottomPrivacy;

  @NonNull
  public final ImageView imageViewBgBottomVirus;

  @NonNull
  public final ImageView imageViewIconFlaw;

  @NonNull
  public final ImageView imageViewIconPrivacy;

  @NonNull
  public final ImageView imageViewIconVirus;

  @NonNull
  public final LottieAnimationView lottieAntivirus;

  @NonNull
  public final TextView textViewFlaw;

  @NonNull
  public final TextView textViewLabelPercentage;

  @NonNull
  public final TextView textViewPrivacy;

  @NonNull
  public final TextView textViewScanning;

  @NonNull
  public final TextView textViewVirus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv100;

  /**
   * Private so that instances come only from bind, after every view has been found. It stores the
   * references as given and does no checks of its own.
   */
  private ActivityAntivirusScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerAntivirus, @NonNull Guideline guideline,
      @NonNull ImageView imageViewBgBottomFlaw, @NonNull ImageView imageViewBgBottomPrivacy,
      @NonNull ImageView imageViewBgBottomVirus, @NonNull ImageView imageViewIconFlaw,
      @NonNull ImageView imageViewIconPrivacy, @NonNull ImageView imageViewIconVirus,
      @NonNull LottieAnimationView lottieAntivirus, @NonNull TextView textViewFlaw,
      @NonNull TextView textViewLabelPercentage, @NonNull TextView textViewPrivacy,
      @NonNull TextView textViewScanning, @NonNull TextView textViewVirus, @NonNull TextView title,
      @NonNull TextView tv100) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAntivirus = bannerAntivirus;
    this.guideline = guideline;
    this.imageViewBgBottomFlaw = imageViewBgBottomFlaw;
    this.imageViewBgBottomPrivacy = imageViewBgBottomPrivacy;
    this.imageViewBgBottomVirus = imageViewBgBottomVirus;
    this.imageViewIconFlaw = imageViewIconFlaw;
    this.imageViewIconPrivacy = imageViewIconPrivacy;
    this.imageViewIconVirus = imageViewIconVirus;
    this.lottieAntivirus = lottieAntivirus;
    this.textViewFlaw = textViewFlaw;
    this.textViewLabelPercentage = textViewLabelPercentage;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewScanning = textViewScanning;
    this.textViewVirus = textViewVirus;
    this.title = title;
    this.tv100 = tv100;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntivirusScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntivirusScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. Attaching, when asked for, is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_antivirus_scan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntivirusScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared variable before searching. A failed lookup breaks out
    // of this labelled block and skips the return, so afterwards id still names the first view
    // that was not found.
    missingId: {
      id = R.id.back;
      // findChildViewById looks the id up below rootView and yields null when nothing matches,
      // which takes the break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_antivirus;
      FrameLayout bannerAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (bannerAntivirus == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view_bg_bottom_flaw;
      ImageView imageViewBgBottomFlaw = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgBottomFlaw == null) {
        break missingId;
      }

      id = R.id.image_view_bg_bottom_privacy;
      ImageView imageViewBgBottomPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgBottomPrivacy == null) {
        break missingId;
      }

      id = R.id.image_view_bg_bottom_virus;
      ImageView imageViewBgBottomVirus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgBottomVirus == null) {
        break missingId;
      }

      id = R.id.image_view_icon_flaw;
      ImageView imageViewIconFlaw = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconFlaw == null) {
        break missingId;
      }

      id = R.id.image_view_icon_privacy;
      ImageView imageViewIconPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconPrivacy == null) {
        break missingId;
      }

      id = R.id.image_view_icon_virus;
      ImageView imageViewIconVirus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconVirus == null) {
        break missingId;
      }

      id = R.id.lottie_antivirus;
      LottieAnimationView lottieAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (lottieAntivirus == null) {
        break missingId;
      }

      id = R.id.text_view_flaw;
      TextView textViewFlaw = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlaw == null) {
        break missingId;
      }

      id = R.id.text_view_label_percentage;
      TextView textViewLabelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPercentage == null) {
        break missingId;
      }

      id = R.id.text_view_privacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.text_view_scanning;
      TextView textViewScanning = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanning == null) {
        break missingId;
      }

      id = R.id.text_view_virus;
      TextView textViewVirus = ViewBindings.findChildViewById(rootView, id);
      if (textViewVirus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast is the only check made on the
      // root's own type.
      return new ActivityAntivirusScanBinding((ConstraintLayout) rootView, back, bannerAntivirus,
          guideline, imageViewBgBottomFlaw, imageViewBgBottomPrivacy, imageViewBgBottomVirus,
          imageViewIconFlaw, imageViewIconPrivacy, imageViewIconVirus, lottieAntivirus, textViewFlaw,
          textViewLabelPercentage, textViewPrivacy, textViewScanning, textViewVirus, title, tv100);
    }
    // Example: if back and banner_antivirus are found but guideline is not, id holds
    // R.id.guideline here. getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a returned null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
