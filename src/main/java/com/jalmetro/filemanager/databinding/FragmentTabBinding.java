/*
 * Binds the views of the fragment_tab layout to typed fields, so callers can reach them without
 * doing their own lookups. Both inflate overloads produce a root view and hand it to bind. bind
 * finds each required child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. Four of the fields hold nested bindings
 * built from included sub-layouts, so their views sit one level deeper, as in
 * fileBuildInclude.ivHome. An instance exists only once bind has found every view, and its fields
 * are final from then on.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.DisablableViewPager;

public final class FragmentTabBinding implements ViewBinding {
  /**
   * Same object as mainParent. It is the view that was passed to bind, cast to ConstraintLayout,
   * and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding rather than a view. bind builds it from the drag_placeholder child, so
   * that layout's views are fields of this object.
   */
  @NonNull
  public final DragPlaceholderBinding dragPlaceholder;

  /**
   * Its root is the file_build_include child. IncludeFileBuildBinding.bind requires that child to
   * be a ConstraintLayout containing ivHome, ivOther, ivSort, ivView and tvStorageType.
   */
  @NonNull
  public final IncludeFileBuildBinding fileBuildInclude;

  @NonNull
  public final ImageView ivSearchRoot;

  @NonNull
  public final ImageView ivSetRoot;

  /**
   * Refers to the root itself, not to a separate child. It is filled by a cast in bind, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainParent;

  @NonNull
  public final DisablableViewPager pager;

  @NonNull
  public final LayoutAppbarBinding pathLayout;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final View placeholderDragLeft;

  @NonNull
  public final View placeholderDragRight;

  @NonNull
  public final ImageView realSearch;

  @NonNull
  public final ImageView realSet;

  @NonNull
  public final ConstraintLayout realTopTitle;

  @NonNull
  public final LayoutSearchBinding searchInclude;

  @NonNull
  public final TextView tvCleanUp;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind passes in only
   * views it has already checked are non-null.
   */
  private FragmentTabBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar actionBar,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DragPlaceholderBinding dragPlaceholder,
      @NonNull IncludeFileBuildBinding fileBuildInclude, @NonNull ImageView ivSearchRoot,
      @NonNull ImageView ivSetRoot, @NonNull ConstraintLayout mainParent,
      @NonNull DisablableViewPager pager, @NonNull LayoutAppbarBinding pathLayout,
      @NonNull PieChart pieChart, @NonNull View placeholderDragLeft,
      @NonNull View placeholderDragRight, @NonNull ImageView realSearch, @NonNull ImageView realSet,
      @NonNull ConstraintLayout realTopTitle, @NonNull LayoutSearchBinding searchInclude,
      @NonNull TextView tvCleanUp, @NonNull TextView tvStorage, @NonNull TextView tvStorageSize,
      @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dragPlaceholder = dragPlaceholder;
    this.fileBuildInclude = fileBuildInclude;
    this.ivSearchRoot = ivSearchRoot;
    this.ivSetRoot = ivSetRoot;
    this.mainParent = mainParent;
    this.pager = pager;
    this.pathLayout = pathLayout;
    this.pieChart = pieChart;
    this.placeholderDragLeft = placeholderDragLeft;
    this.placeholderDragRight = placeholderDragRight;
    this.realSearch = realSearch;
    this.realSet = realSet;
    this.realTopTitle = realTopTitle;
    this.searchInclude = searchInclude;
    this.tvCleanUp = tvCleanUp;
    this.tvStorage = tvStorage;
    this.tvStorageSize = tvStorageSize;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attaching, so the parent only supplies the root's
    // layout params. The root is then attached by addView below, which means a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the lookup that failed. Lookups run top to bottom, so the first absent view
    // is the one reported. For example, if both pager and tv_title are absent, the message names
    // pager and the later lookups never run.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches only the children of rootView and never matches rootView
      // itself. That is why the root is taken by a cast further down instead of by a lookup.
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.drag_placeholder;
      View dragPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dragPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found. If it throws, the remaining
      // lookups in this block do not run.
      DragPlaceholderBinding binding_dragPlaceholder = DragPlaceholderBinding.bind(dragPlaceholder);

      id = R.id.file_build_include;
      View fileBuildInclude = ViewBindings.findChildViewById(rootView, id);
      if (fileBuildInclude == null) {
        break missingId;
      }
      // IncludeFileBuildBinding.bind casts this child to ConstraintLayout and looks up its five
      // views. A wrong child type or a missing inner view therefore fails inside that call, not at
      // the throw at the end of this method.
      IncludeFileBuildBinding binding_fileBuildInclude = IncludeFileBuildBinding.bind(fileBuildInclude);

      id = R.id.iv_search_root;
      ImageView ivSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRoot == null) {
        break missingId;
      }

      id = R.id.iv_set_root;
      ImageView ivSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSetRoot == null) {
        break missingId;
      }

      // This cast happens partway through the sequence. If rootView is not a ConstraintLayout, a
      // ClassCastException is thrown here even though the earlier lookups succeeded.
      ConstraintLayout mainParent = (ConstraintLayout) rootView;

      id = R.id.pager;
      DisablableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.path_layout;
      View pathLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathLayout == null) {
        break missingId;
      }
      // Same pattern as the other includes: the found path_layout child becomes the root of its
      // own binding, which is stored in place of the raw view.
      LayoutAppbarBinding binding_pathLayout = LayoutAppbarBinding.bind(pathLayout);

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.placeholder_drag_left;
      View placeholderDragLeft = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDragLeft == null) {
        break missingId;
      }

      id = R.id.placeholder_drag_right;
      View placeholderDragRight = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDragRight == null) {
        break missingId;
      }

      id = R.id.real_search;
      ImageView realSearch = ViewBindings.findChildViewById(rootView, id);
      if (realSearch == null) {
        break missingId;
      }

      id = R.id.real_set;
      ImageView realSet = ViewBindings.findChildViewById(rootView, id);
      if (realSet == null) {
        break missingId;
      }

      id = R.id.real_top_title;
      ConstraintLayout realTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTopTitle == null) {
        break missingId;
      }

      id = R.id.search_include;
      View searchInclude = ViewBindings.findChildViewById(rootView, id);
      if (searchInclude == null) {
        break missingId;
      }
      // The search_include child is wrapped the same way. Its inner views are reached through
      // searchInclude, not through fields of this class.
      LayoutSearchBinding binding_searchInclude = LayoutSearchBinding.bind(searchInclude);

      id = R.id.tvCleanUp;
      TextView tvCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanUp == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tvStorageSize;
      TextView tvStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and mainParent end up as the same
      // object.
      return new FragmentTabBinding((ConstraintLayout) rootView, actionBar, appbarLayout,
          collapsingToolbarLayout, coordinatorLayout, binding_dragPlaceholder,
          binding_fileBuildInclude, ivSearchRoot, ivSetRoot, mainParent, pager, binding_pathLayout,
          pieChart, placeholderDragLeft, placeholderDragRight, realSearch, realSet, realTopTitle,
          binding_searchInclude, tvCleanUp, tvStorage, tvStorageSize, tvTitle, vTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, such as package:id/pager, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
