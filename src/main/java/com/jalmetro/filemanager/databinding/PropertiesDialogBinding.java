/*
 * Wraps the properties_dialog layout so callers reach its chart, checkbox, buttons, nested
 * permission table and labelled rows through typed final fields instead of repeated findViewById
 * calls. Both inflate overloads funnel into bind. bind resolves every required child by id in a
 * fixed order and then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Once built, a binding holds no mutable state, and all its fields
 * refer to views inside the single tree returned by getRoot.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.jalmetro.filemanager.R;

public final class PropertiesDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final CheckBox nomediacheckbox;

  @NonNull
  public final AppCompatButton permissionsButton;

  /**
   * Holds a nested binding for the included permission table rather than a view, so the table's
   * views are reached through this object.
   */
  @NonNull
  public final PermissiontableBinding permtable;

  @NonNull
  public final LinearLayout propertiesDialogDate;

  @NonNull
  public final LinearLayout propertiesDialogLocation;

  @NonNull
  public final LinearLayout propertiesDialogMd5;

  @NonNull
  public final LinearLayout propertiesDialogName;

  @NonNull
  public final LinearLayout propertiesDialogSha256;

  @NonNull
  public final LinearLayout propertiesDialogSize;

  @NonNull
  public final AppCompatButton set;

  @NonNull
  public final TextView t10;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleLocation;

  @NonNull
  public final TextView titleMd5;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleSha256;

  @NonNull
  public final TextView titleSize;

  /**
   * Only bind calls this, after checking each argument for null, so the NonNull contract on every
   * field holds for any instance.
   */
  private PropertiesDialogBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull CheckBox nomediacheckbox, @NonNull AppCompatButton permissionsButton,
      @NonNull PermissiontableBinding permtable, @NonNull LinearLayout propertiesDialogDate,
      @NonNull LinearLayout propertiesDialogLocation, @NonNull LinearLayout propertiesDialogMd5,
      @NonNull LinearLayout propertiesDialogName, @NonNull LinearLayout propertiesDialogSha256,
      @NonNull LinearLayout propertiesDialogSize, @NonNull AppCompatButton set,
      @NonNull TextView t10, @NonNull TextView t5, @NonNull TextView t6, @NonNull TextView t7,
      @NonNull TextView t8, @NonNull TextView t9, @NonNull TextView titleDate,
      @NonNull TextView titleLocation, @NonNull TextView titleMd5, @NonNull TextView titleName,
      @NonNull TextView titleSha256, @NonNull TextView titleSize) {
    this.rootView = rootView;
    this.chart = chart;
    this.nomediacheckbox = nomediacheckbox;
    this.permissionsButton = permissionsButton;
    this.permtable = permtable;
    this.propertiesDialogDate = propertiesDialogDate;
    this.propertiesDialogLocation = propertiesDialogLocation;
    this.propertiesDialogMd5 = propertiesDialogMd5;
    this.propertiesDialogName = propertiesDialogName;
    this.propertiesDialogSha256 = propertiesDialogSha256;
    this.propertiesDialogSize = propertiesDialogSize;
    this.set = set;
    this.t10 = t10;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.titleDate = titleDate;
    this.titleLocation = titleLocation;
    this.titleMd5 = titleMd5;
    this.titleName = titleName;
    this.titleSha256 = titleSha256;
    this.titleSize = titleSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no container layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static PropertiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, yet always false for attaching,
    // because attaching inside inflate would make it return the parent instead of the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.properties_dialog, parent, false);
    // A null parent works only with attachToParent false; with true, addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated properties_dialog root: lookups search only its descendants, and
   * the final cast to LinearLayout throws ClassCastException for any other root type.
   */
  @NonNull
  public static PropertiesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the error after the block name the exact view
      // that failed; if a lookup ran before its id assignment, a miss would report the previous
      // id.
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.nomediacheckbox;
      CheckBox nomediacheckbox = ViewBindings.findChildViewById(rootView, id);
      if (nomediacheckbox == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      AppCompatButton permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permtable;
      // Taken as a plain View and wrapped by PermissiontableBinding.bind; the binding that call
      // returns, not this view, is what the permtable field stores.
      View permtable = ViewBindings.findChildViewById(rootView, id);
      if (permtable == null) {
        break missingId;
      }
      PermissiontableBinding permtableBinding = PermissiontableBinding.bind(permtable);

      id = R.id.properties_dialog_date;
      LinearLayout propertiesDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (propertiesDialogDate == null) {
        break missingId;
      }

      id = R.id.properties_dialog_location;
      LinearLayout propertiesDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (propertiesDialogLocation == null) {
        break missingId;
      }

      id = R.id.properties_dialog_md5;
      LinearLayout propertiesDialogMd5 = ViewBindings.findChildViewById(rootView, id);
      if (propertiesDialogMd5 == null) {
        break missingId;
      }

      id = R.id.properties_dialog_name;
      LinearLayout propertiesDialogName = ViewBindings.findChildViewById(rootView, id);
      if (propertiesDialogName == null) {
        break missingId;
      }

      id = R.id.properties_dialog_sha256;
      LinearLayout propertiesDialogSha256 = ViewBindings.findChildViewById(rootView, id);
      if (propertiesDialogSha256 == null) {
        break missingId;
      }

      id = R.id.properties_dialog_size;
      LinearLayout propertiesDialogSize = ViewBindings.findChildViewById(rootView, id);
      if (propertiesDialogSize == null) {
        break missingId;
      }

      id = R.id.set;
      AppCompatButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.t10;
      TextView t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.title_location;
      TextView titleLocation = ViewBindings.findChildViewById(rootView, id);
      if (titleLocation == null) {
        break missingId;
      }

      id = R.id.title_md5;
      TextView titleMd5 = ViewBindings.findChildViewById(rootView, id);
      if (titleMd5 == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_sha256;
      TextView titleSha256 = ViewBindings.findChildViewById(rootView, id);
      if (titleSha256 == null) {
        break missingId;
      }

      id = R.id.title_size;
      TextView titleSize = ViewBindings.findChildViewById(rootView, id);
      if (titleSize == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Argument order must match the constructor's
      // parameter list exactly. Several neighbours share a type (six LinearLayouts, twelve
      // TextViews), so a swap would still compile but wire the wrong view to a field.
      return new PropertiesDialogBinding((LinearLayout) rootView, chart, nomediacheckbox,
          permissionsButton, permtableBinding, propertiesDialogDate, propertiesDialogLocation,
          propertiesDialogMd5, propertiesDialogName, propertiesDialogSha256, propertiesDialogSize,
          set, t10, t5, t6, t7, t8, t9, titleDate, titleLocation, titleMd5, titleName, titleSha256,
          titleSize);
    }
    // Reached only via break, with id holding the first missing view. getResourceName turns it
    // into package:type/entry form, so a missing chart gives the message "Missing required view
    // with ID: <package>:id/chart". getResourceName itself throws Resources.NotFoundException if
    // id names no known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
