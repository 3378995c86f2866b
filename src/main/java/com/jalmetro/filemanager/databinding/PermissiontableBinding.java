/*
 * Holds typed references to the nine permission check boxes of the permissiontable layout, found
 * once when the view is bound. Both inflate overloads end in bind. bind looks each box up by id
 * and throws on the first one absent, so a binding exists only when all nine are present.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

/**
 * Binding for R.layout.permissiontable: read, write and execute check boxes for owner, group and
 * others, all required.
 */
public final class PermissiontableBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it to LinearLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Owner, group and other rows each have read, write and exec boxes; the fields follow that
   * order.
   */
  @NonNull
  public final CheckBox readOwner;

  @NonNull
  public final CheckBox writeOwner;

  @NonNull
  public final CheckBox execOwner;

  @NonNull
  public final CheckBox readGroup;

  @NonNull
  public final CheckBox writeGroup;

  @NonNull
  public final CheckBox execGroup;

  @NonNull
  public final CheckBox readOther;

  @NonNull
  public final CheckBox writeOther;

  @NonNull
  public final CheckBox execOther;

  private PermissiontableBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox readOwner,
      @NonNull CheckBox writeOwner,
      @NonNull CheckBox execOwner,
      @NonNull CheckBox readGroup,
      @NonNull CheckBox writeGroup,
      @NonNull CheckBox execGroup,
      @NonNull CheckBox readOther,
      @NonNull CheckBox writeOther,
      @NonNull CheckBox execOther) {
    this.rootView = rootView;
    this.readOwner = readOwner;
    this.writeOwner = writeOwner;
    this.execOwner = execOwner;
    this.readGroup = readGroup;
    this.writeGroup = writeGroup;
    this.execGroup = execGroup;
    this.readOther = readOther;
    this.writeOther = writeOther;
    this.execOther = execOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissiontableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissiontableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout parameters still come from parent while addView below
    // does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.permissiontable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissiontableBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the block, id still names the
    // view that was not found.
    int id;
    missingId: {
      // Views are checked in this order, owner then group then others, and only the first missing
      // one is reported.
      id = R.id.read_owner;
      CheckBox readOwner = ViewBindings.findChildViewById(rootView, id);
      if (readOwner == null) {
        break missingId;
      }

      id = R.id.write_owner;
      CheckBox writeOwner = ViewBindings.findChildViewById(rootView, id);
      if (writeOwner == null) {
        break missingId;
      }

      id = R.id.exec_owner;
      CheckBox execOwner = ViewBindings.findChildViewById(rootView, id);
      if (execOwner == null) {
        break missingId;
      }

      id = R.id.read_group;
      CheckBox readGroup = ViewBindings.findChildViewById(rootView, id);
      if (readGroup == null) {
        break missingId;
      }

      id = R.id.write_group;
      CheckBox writeGroup = ViewBindings.findChildViewById(rootView, id);
      if (writeGroup == null) {
        break missingId;
      }

      id = R.id.exec_group;
      CheckBox execGroup = ViewBindings.findChildViewById(rootView, id);
      if (execGroup == null) {
        break missingId;
      }

      id = R.id.read_other;
      CheckBox readOther = ViewBindings.findChildViewById(rootView, id);
      if (readOther == null) {
        break missingId;
      }

      id = R.id.write_other;
      CheckBox writeOther = ViewBindings.findChildViewById(rootView, id);
      if (writeOther == null) {
        break missingId;
      }

      id = R.id.exec_other;
      CheckBox execOther = ViewBindings.findChildViewById(rootView, id);
      if (execOther == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new PermissiontableBinding((LinearLayout) rootView, readOwner, writeOwner, execOwner, readGroup,
          writeGroup, execGroup, readOther, writeOther, execOther);
    }
    // Turns the numeric id into its resource name, such as com.jalmetro.filemanager:id/exec_group,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
