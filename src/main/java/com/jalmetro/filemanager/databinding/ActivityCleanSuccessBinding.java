/*
 * Holds the root and four child views of the activity_clean_success layout: a back image, a banner
 * container, a Lottie animation view and a text view. Both inflate overloads end in bind. bind
 * looks the four ids up in order and builds the binding only when each one is found; otherwise it
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmetro.filemanager.R;

public final class ActivityCleanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bannerCleanAn;

  @NonNull
  public final LottieAnimationView lottieClean;

  @NonNull
  public final TextView textViewCurrentGarbageSize;

  /**
   * Private and unchecked. Callers get instances through bind, which guarantees that none of these
   * arguments is null.
   */
  private ActivityCleanSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout bannerCleanAn, @NonNull LottieAnimationView lottieClean,
      @NonNull TextView textViewCurrentGarbageSize) {
    this.rootView = rootView;
    this.back = back;
    this.bannerCleanAn = bannerCleanAn;
    this.lottieClean = lottieClean;
    this.textViewCurrentGarbageSize = textViewCurrentGarbageSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the inflater from adding the view itself, so the
    // separate addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_clean_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single exit for failures. Any null lookup breaks here and falls
    // through to the throw with id still set.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_cleanan;
      FrameLayout bannerCleanAn = ViewBindings.findChildViewById(rootView, id);
      if (bannerCleanAn == null) {
        break missingId;
      }

      id = R.id.lottie_clean;
      LottieAnimationView lottieClean = ViewBindings.findChildViewById(rootView, id);
      if (lottieClean == null) {
        break missingId;
      }

      id = R.id.textViewCurrentGarbageSize;
      TextView textViewCurrentGarbageSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentGarbageSize == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast. So a root that is not a ConstraintLayout
      // fails here, even after all four children were found.
      return new ActivityCleanSuccessBinding((ConstraintLayout) rootView, back, bannerCleanAn,
          lottieClean, textViewCurrentGarbageSize);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the id's
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
