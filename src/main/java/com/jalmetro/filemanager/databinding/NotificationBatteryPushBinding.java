/*
 * Exposes the twenty-one views of the notification_battery_push layout as typed fields: three
 * ImageViews, three LinearLayouts, fourteen TextViews and the RelativeLayout root itself. The
 * inflate overloads build the tree from the layout resource and pass it to bind. bind checks
 * twenty ids in a fixed order and either returns a binding with every field set or throws naming
 * the first id it could not find. The root field is not looked up: it is the root view cast to
 * RelativeLayout, so it and getRoot refer to the same object.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class NotificationBatteryPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivPushSmallIcon;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLsft;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Not found by id but taken from the root view itself, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvBatteryText;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvChargingPct;

  @NonNull
  public final TextView tvChargingTime;

  @NonNull
  public final TextView tvEndPct;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvPowerConsuming;

  /**
   * Typed as ImageView although other tv-prefixed fields here are TextViews, so callers must treat
   * it as an image, not set text on it.
   */
  @NonNull
  public final ImageView tvPushCancel;

  @NonNull
  public final TextView tvPushTitle;

  @NonNull
  public final TextView tvStartPct;

  @NonNull
  public final TextView tvStartTime;

  private NotificationBatteryPushBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoticeIcon, @NonNull ImageView ivPushSmallIcon,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llLsft, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout root, @NonNull TextView textViewTips, @NonNull TextView tvAppCount,
      @NonNull TextView tvBatteryText, @NonNull TextView tvButton, @NonNull TextView tvChargingPct,
      @NonNull TextView tvChargingTime, @NonNull TextView tvEndPct, @NonNull TextView tvEndTime,
      @NonNull TextView tvGood, @NonNull TextView tvHealth, @NonNull TextView tvPowerConsuming,
      @NonNull ImageView tvPushCancel, @NonNull TextView tvPushTitle, @NonNull TextView tvStartPct,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivPushSmallIcon = ivPushSmallIcon;
    this.llLeft = llLeft;
    this.llLsft = llLsft;
    this.llRoot = llRoot;
    this.root = root;
    this.textViewTips = textViewTips;
    this.tvAppCount = tvAppCount;
    this.tvBatteryText = tvBatteryText;
    this.tvButton = tvButton;
    this.tvChargingPct = tvChargingPct;
    this.tvChargingTime = tvChargingTime;
    this.tvEndPct = tvEndPct;
    this.tvEndTime = tvEndTime;
    this.tvGood = tvGood;
    this.tvHealth = tvHealth;
    this.tvPowerConsuming = tvPowerConsuming;
    this.tvPushCancel = tvPushCancel;
    this.tvPushTitle = tvPushTitle;
    this.tvStartPct = tvStartPct;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBatteryPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBatteryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.notification_battery_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBatteryPushBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was missing; for
    // example, if the first ten lookups succeed and tv_charging_time is absent, the rest are
    // skipped and the exception names R.id.tv_charging_time.
    missingId: {
      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.ivPushSmallIcon;
      ImageView ivPushSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSmallIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_lsft;
      LinearLayout llLsft = ViewBindings.findChildViewById(rootView, id);
      if (llLsft == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast runs in the middle of the lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException before the later ids are checked. id is left unchanged because
      // this step has no null case.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.textViewTips;
      TextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.tv_app_count;
      TextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tv_battery_text;
      TextView tvBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryText == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_charging_pct;
      TextView tvChargingPct = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPct == null) {
        break missingId;
      }

      id = R.id.tv_charging_time;
      TextView tvChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingTime == null) {
        break missingId;
      }

      id = R.id.tv_end_pct;
      TextView tvEndPct = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPct == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_power_consuming;
      TextView tvPowerConsuming = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsuming == null) {
        break missingId;
      }

      id = R.id.tvPushCancel;
      ImageView tvPushCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCancel == null) {
        break missingId;
      }

      id = R.id.tvPushTitle;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_pct;
      TextView tvStartPct = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPct == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; rootView and root are passed in as the
      // same object.
      return new NotificationBatteryPushBinding((RelativeLayout) rootView, ivNoticeIcon,
          ivPushSmallIcon, llLeft, llLsft, llRoot, root, textViewTips, tvAppCount, tvBatteryText,
          tvButton, tvChargingPct, tvChargingTime, tvEndPct, tvEndTime, tvGood, tvHealth,
          tvPowerConsuming, tvPushCancel, tvPushTitle, tvStartPct, tvStartTime);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be read
    // from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
