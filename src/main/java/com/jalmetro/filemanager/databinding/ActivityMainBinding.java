/*
 * Binds the activity_main layout to three typed fields: a BottomNavigationView and two
 * FrameLayouts under a ConstraintLayout root. inflate loads the layout with attaching left to the
 * caller's flag and then calls bind. bind looks each child up by id, stops at the first one
 * missing, and throws a NullPointerException naming it; otherwise it builds the binding with all
 * fields non-null.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmetro.filemanager.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout layoutBannerHome;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout layoutBannerHome) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.contentFrame = contentFrame;
    this.layoutBannerHome = layoutBannerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent is used only for layout params, and the manual
    // add below keeps the returned root the layout's own root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Layout ids here use underscores, such as bottom_navigation_view, and map to camel-case
      // fields such as bottomNavigationView.
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layout_banner_home;
      FrameLayout layoutBannerHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerHome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, contentFrame,
          layoutBannerHome);
    }
    // If bottom_navigation_view and content_frame exist but layout_banner_home does not, id is
    // R.id.layout_banner_home and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
