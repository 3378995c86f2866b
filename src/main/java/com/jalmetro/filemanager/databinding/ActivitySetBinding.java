/*
 * Binds the views of the activity_set layout to typed, final fields so callers can reach them
 * without repeated findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also take a root that was inflated elsewhere. bind resolves 27
 * required children under the root and throws a NullPointerException if one is absent. When all
 * are found, it hands them and the root to the private constructor, and the fields never change
 * after that.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.view.IosSwitchButton;
import com.youth.banner.Banner;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The public nestedScrollView field refers to
   * this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IosSwitchButton isbSwitchBar;

  @NonNull
  public final IosSwitchButton isbSwitchBattery;

  @NonNull
  public final IosSwitchButton isbSwitchBooster;

  @NonNull
  public final IosSwitchButton isbSwitchCpu;

  @NonNull
  public final IosSwitchButton isbSwitchJunk;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final Layer layer1;

  /**
   * Not found by id: bind fills it by casting the root, so it is the root view itself rather than
   * a child.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvBarRemind;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryRemind;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvBoostRemind;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvCpuRemind;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvJunk;

  @NonNull
  public final TextView tvJunkRemind;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageText;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView version;

  /**
   * Typed only as View, so bind accepts any widget that carries R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private ActivitySetBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull IosSwitchButton isbSwitchBar, @NonNull IosSwitchButton isbSwitchBattery,
      @NonNull IosSwitchButton isbSwitchBooster, @NonNull IosSwitchButton isbSwitchCpu,
      @NonNull IosSwitchButton isbSwitchJunk, @NonNull ImageView ivNotification,
      @NonNull Layer layer1, @NonNull NestedScrollView nestedScrollView, @NonNull TextView title,
      @NonNull TextView tvAbout, @NonNull TextView tvBar, @NonNull TextView tvBarRemind,
      @NonNull TextView tvBattery, @NonNull TextView tvBatteryRemind, @NonNull TextView tvBoost,
      @NonNull TextView tvBoostRemind, @NonNull TextView tvCheckUpdate, @NonNull TextView tvCpu,
      @NonNull TextView tvCpuRemind, @NonNull TextView tvFeedback, @NonNull TextView tvJunk,
      @NonNull TextView tvJunkRemind, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageText, @NonNull TextView tvNotification, @NonNull TextView version,
      @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.isbSwitchBar = isbSwitchBar;
    this.isbSwitchBattery = isbSwitchBattery;
    this.isbSwitchBooster = isbSwitchBooster;
    this.isbSwitchCpu = isbSwitchCpu;
    this.isbSwitchJunk = isbSwitchJunk;
    this.ivNotification = ivNotification;
    this.layer1 = layer1;
    this.nestedScrollView = nestedScrollView;
    this.title = title;
    this.tvAbout = tvAbout;
    this.tvBar = tvBar;
    this.tvBarRemind = tvBarRemind;
    this.tvBattery = tvBattery;
    this.tvBatteryRemind = tvBatteryRemind;
    this.tvBoost = tvBoost;
    this.tvBoostRemind = tvBoostRemind;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCpu = tvCpu;
    this.tvCpuRemind = tvCpuRemind;
    this.tvFeedback = tvFeedback;
    this.tvJunk = tvJunk;
    this.tvJunkRemind = tvJunkRemind;
    this.tvLanguage = tvLanguage;
    this.tvLanguageText = tvLanguageText;
    this.tvNotification = tvNotification;
    this.version = version;
    this.view = view;
  }

  /**
   * Returns the exact view that was passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to turn into
   * LayoutParams and the view is left detached.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and that root is what bind must receive. The parent still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // Passing true requires a non-null parent, because the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView at the top of activity_set. Lookups go through
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is set before each lookup so that, when a break leaves this labelled block, it still
    // holds the id that failed. The return inside the block runs only when no lookup broke out.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails
      // here, on banner, before any cast.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.isb_switch_bar;
      IosSwitchButton isbSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchBar == null) {
        break missingId;
      }

      id = R.id.isb_switch_battery;
      IosSwitchButton isbSwitchBattery = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchBattery == null) {
        break missingId;
      }

      id = R.id.isb_switch_booster;
      IosSwitchButton isbSwitchBooster = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchBooster == null) {
        break missingId;
      }

      id = R.id.isb_switch_cpu;
      IosSwitchButton isbSwitchCpu = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchCpu == null) {
        break missingId;
      }

      id = R.id.isb_switch_junk;
      IosSwitchButton isbSwitchJunk = ViewBindings.findChildViewById(rootView, id);
      if (isbSwitchJunk == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // Layer is a View subclass, so it resolves by id like any other child.
      id = R.id.layer1;
      Layer layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it is not null-checked. A root of another
      // ViewGroup type that holds the first eight ids throws ClassCastException here instead of
      // the NullPointerException below.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // The lookups from here on run only once the cast has shown the root is a NestedScrollView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_remind;
      TextView tvBarRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRemind == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_remind;
      TextView tvBatteryRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryRemind == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_boost_remind;
      TextView tvBoostRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostRemind == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_cpu_remind;
      TextView tvCpuRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuRemind == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_junk;
      TextView tvJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvJunk == null) {
        break missingId;
      }

      id = R.id.tv_junk_remind;
      TextView tvJunkRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkRemind == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_text;
      TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded. The root is passed twice, as rootView and as
      // nestedScrollView.
      return new ActivitySetBinding((NestedScrollView) rootView, banner, isbSwitchBar,
          isbSwitchBattery, isbSwitchBooster, isbSwitchCpu, isbSwitchJunk, ivNotification, layer1,
          nestedScrollView, title, tvAbout, tvBar, tvBarRemind, tvBattery, tvBatteryRemind, tvBoost,
          tvBoostRemind, tvCheckUpdate, tvCpu, tvCpuRemind, tvFeedback, tvJunk, tvJunkRemind,
          tvLanguage, tvLanguageText, tvNotification, version, view);
    }
    // getResourceName turns the number into a full name. If banner is found but isb_switch_bar is
    // not, the message reads "Missing required view with ID: <package>:id/isb_switch_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so nothing here forces callers
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
