/*
 * Binds the activity_ftp_list layout to typed fields for its add button, its RecyclerView and its
 * title. The inflate methods load the layout and hand the root to bind, which checks that each
 * required child exists before building the object. The root ConstraintLayout is exposed both by
 * getRoot and by clFtpList, which bind fills by casting the root.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityFtpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFtpList;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final RecyclerView rvFtpList;

  @NonNull
  public final TextView tvFtpListTitle;

  private ActivityFtpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFtpList, @NonNull ImageButton ibAdd,
      @NonNull RecyclerView rvFtpList, @NonNull TextView tvFtpListTitle) {
    this.rootView = rootView;
    this.clFtpList = clFtpList;
    this.ibAdd = ibAdd;
    this.rvFtpList = rvFtpList;
    this.tvFtpListTitle = tvFtpListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_ftp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtpListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a failed check leaves the block knowing which view was
    // absent.
    missingId: {
      // The root doubles as this field, so no id lookup is needed and the ClassCastException on a
      // non-ConstraintLayout root comes before any child check.
      ConstraintLayout clFtpList = (ConstraintLayout) rootView;

      id = R.id.ibAdd;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.rvFtpList;
      RecyclerView rvFtpList = ViewBindings.findChildViewById(rootView, id);
      if (rvFtpList == null) {
        break missingId;
      }

      id = R.id.tvFtpListTitle;
      TextView tvFtpListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpListTitle == null) {
        break missingId;
      }

      // Reached only after ibAdd, rvFtpList and tvFtpListTitle were all found.
      return new ActivityFtpListBinding((ConstraintLayout) rootView, clFtpList, ibAdd, rvFtpList,
          tvFtpListTitle);
    }
    // For example, if ibAdd exists but rvFtpList does not, id is R.id.rvFtpList and its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
