/*
 * Inflates R.layout.dialog_private_file_warn, or takes a view that is already inflated, and binds
 * its four TextViews to public final fields by resource id. Both inflate overloads end in bind.
 * bind looks the views up one by one and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The binding holds no state beyond
 * these view references.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogPrivateFileWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWarnContent;

  @NonNull
  public final TextView tvWarnNo;

  @NonNull
  public final TextView tvWarnOk;

  @NonNull
  public final TextView tvWarnTitle;

  /**
   * Private, so bind is the only way to build one, and every field has already passed its null
   * check.
   */
  private DialogPrivateFileWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWarnContent, @NonNull TextView tvWarnNo, @NonNull TextView tvWarnOk,
      @NonNull TextView tvWarnTitle) {
    this.rootView = rootView;
    this.tvWarnContent = tvWarnContent;
    this.tvWarnNo = tvWarnNo;
    this.tvWarnOk = tvWarnOk;
    this.tvWarnTitle = tvWarnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateFileWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateFileWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the inflater returns the layout's own root, which
    // is what bind needs. A parent, when given, still supplies the LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_private_file_warn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateFileWarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_warn_content;
      TextView tvWarnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnContent == null) {
        break missingId;
      }

      id = R.id.tv_warn_no;
      TextView tvWarnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnNo == null) {
        break missingId;
      }

      id = R.id.tv_warn_ok;
      TextView tvWarnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnOk == null) {
        break missingId;
      }

      id = R.id.tv_warn_title;
      TextView tvWarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      return new DialogPrivateFileWarnBinding((ConstraintLayout) rootView, tvWarnContent, tvWarnNo,
          tvWarnOk, tvWarnTitle);
    }
    // id still holds the lookup that failed. If tv_warn_no is absent, for example, id is
    // R.id.tv_warn_no and getResourceName returns a name ending in id/tv_warn_no; tv_warn_ok and
    // tv_warn_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
