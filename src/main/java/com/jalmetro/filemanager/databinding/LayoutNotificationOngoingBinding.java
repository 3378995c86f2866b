/*
 * Wraps the views of the ongoing notification layout, whose root is a LinearLayout, in a binding
 * with one final field per child. inflate builds the tree from
 * R.layout.layout_notification_ongoing and calls bind. bind looks up eleven children in a fixed
 * order and throws a NullPointerException naming the first absent one. Five of the children are
 * ImageViews and six are TextViews. The types requested in bind must match the layout's widgets,
 * or the assignment throws ClassCastException.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class LayoutNotificationOngoingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given root to that type in its return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDotAntivirus;

  @NonNull
  public final ImageView imageViewDotBoost;

  @NonNull
  public final ImageView imageViewDotClean;

  @NonNull
  public final ImageView imageViewDotCpu;

  @NonNull
  public final ImageView imageViewDotSaveBattery;

  @NonNull
  public final TextView notBattery;

  @NonNull
  public final TextView notBoost;

  @NonNull
  public final TextView notClean;

  @NonNull
  public final TextView notCpu;

  @NonNull
  public final TextView notSecurity;

  @NonNull
  public final TextView textViewTemperature;

  /**
   * Stores views that bind has already resolved and does no checks itself, so the non-null
   * arguments depend on bind.
   */
  private LayoutNotificationOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDotAntivirus, @NonNull ImageView imageViewDotBoost,
      @NonNull ImageView imageViewDotClean, @NonNull ImageView imageViewDotCpu,
      @NonNull ImageView imageViewDotSaveBattery, @NonNull TextView notBattery,
      @NonNull TextView notBoost, @NonNull TextView notClean, @NonNull TextView notCpu,
      @NonNull TextView notSecurity, @NonNull TextView textViewTemperature) {
    this.rootView = rootView;
    this.imageViewDotAntivirus = imageViewDotAntivirus;
    this.imageViewDotBoost = imageViewDotBoost;
    this.imageViewDotClean = imageViewDotClean;
    this.imageViewDotCpu = imageViewDotCpu;
    this.imageViewDotSaveBattery = imageViewDotSaveBattery;
    this.notBattery = notBattery;
    this.notBoost = notBoost;
    this.notClean = notClean;
    this.notCpu = notCpu;
    this.notSecurity = notSecurity;
    this.textViewTemperature = textViewTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach.
   */
  @NonNull
  public static LayoutNotificationOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching inside inflate would make it return
    // the parent, not the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.layout_notification_ongoing, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the inflated root, not a container holding it. The lookups search below
   * the given view, and the final cast needs a LinearLayout.
   */
  @NonNull
  public static LayoutNotificationOngoingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom, so with both not_cpu and text_view_temperature absent the error
      // names not_cpu.
      id = R.id.image_view_dot_antivirus;
      ImageView imageViewDotAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotAntivirus == null) {
        break missingId;
      }

      id = R.id.image_view_dot_boost;
      ImageView imageViewDotBoost = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotBoost == null) {
        break missingId;
      }

      id = R.id.image_view_dot_clean;
      ImageView imageViewDotClean = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotClean == null) {
        break missingId;
      }

      id = R.id.image_view_dot_cpu;
      ImageView imageViewDotCpu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotCpu == null) {
        break missingId;
      }

      id = R.id.image_view_dot_save_battery;
      ImageView imageViewDotSaveBattery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotSaveBattery == null) {
        break missingId;
      }

      id = R.id.not_battery;
      TextView notBattery = ViewBindings.findChildViewById(rootView, id);
      if (notBattery == null) {
        break missingId;
      }

      id = R.id.not_boost;
      TextView notBoost = ViewBindings.findChildViewById(rootView, id);
      if (notBoost == null) {
        break missingId;
      }

      id = R.id.not_clean;
      TextView notClean = ViewBindings.findChildViewById(rootView, id);
      if (notClean == null) {
        break missingId;
      }

      id = R.id.not_cpu;
      TextView notCpu = ViewBindings.findChildViewById(rootView, id);
      if (notCpu == null) {
        break missingId;
      }

      id = R.id.not_security;
      TextView notSecurity = ViewBindings.findChildViewById(rootView, id);
      if (notSecurity == null) {
        break missingId;
      }

      id = R.id.text_view_temperature;
      TextView textViewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewTemperature == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though all
      // eleven views were found.
      return new LayoutNotificationOngoingBinding((LinearLayout) rootView, imageViewDotAntivirus,
          imageViewDotBoost, imageViewDotClean, imageViewDotCpu, imageViewDotSaveBattery,
          notBattery, notBoost, notClean, notCpu, notSecurity, textViewTemperature);
    }
    // Reached only through a break; id holds the last value assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
