/*
 * Gives code typed access to the views of R.layout.activity_private_file. Both inflate overloads
 * create the view tree and hand it to bind. bind looks up each required id in a fixed order. It
 * wraps the included drag placeholder in its own nested binding. It builds the object only when
 * every lookup succeeds. The first id that is not found ends binding with a NullPointerException
 * that names it. Each bind call returns a new object over the view tree it was given, and
 * instances share no state.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * set once, so a binding never starts pointing at different views later.
 */
public final class ActivityPrivateFileBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to ConstraintLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This holds the nested binding for the included layout, not the raw view, so the views inside
   * that layout are reached through this field.
   */
  @NonNull
  public final DragPlaceholderBinding dragPlaceholder;

  @NonNull
  public final SpeedDialView fabsMenu;

  @NonNull
  public final SpeedDialOverlayLayout fabsOverlayLayout;

  @NonNull
  public final View groupBackground;

  /**
   * This is a ConstraintLayout Group, so changing its visibility also changes the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivToolsSort;

  @NonNull
  public final CoordinatorLayout mainParent;

  @NonNull
  public final View placeholderDragBottom;

  @NonNull
  public final ImageView tabIndicator1;

  @NonNull
  public final ImageView tabIndicator2;

  /**
   * topGroup and topGroup2 are separate Group helpers, so each one's visibility can be switched
   * independently.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final Group topGroup2;

  @NonNull
  public final TextView tvBotAll;

  @NonNull
  public final TextView tvBotDelete;

  @NonNull
  public final TextView tvBotExport;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvToolsBack;

  @NonNull
  public final TextView tvToolsCount;

  @NonNull
  public final TextView tvToolsFileName;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null here.
   */
  private ActivityPrivateFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull DragPlaceholderBinding dragPlaceholder,
      @NonNull SpeedDialView fabsMenu, @NonNull SpeedDialOverlayLayout fabsOverlayLayout,
      @NonNull View groupBackground, @NonNull Group groupBottom,
      @NonNull LinearLayout indicatorLayout, @NonNull ImageView ivHelp, @NonNull ImageView ivSet,
      @NonNull ImageView ivToolsSort, @NonNull CoordinatorLayout mainParent,
      @NonNull View placeholderDragBottom, @NonNull ImageView tabIndicator1,
      @NonNull ImageView tabIndicator2, @NonNull Group topGroup, @NonNull Group topGroup2,
      @NonNull TextView tvBotAll, @NonNull TextView tvBotDelete, @NonNull TextView tvBotExport,
      @NonNull TextView tvImport, @NonNull TextView tvToolsBack, @NonNull TextView tvToolsCount,
      @NonNull TextView tvToolsFileName) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.dragPlaceholder = dragPlaceholder;
    this.fabsMenu = fabsMenu;
    this.fabsOverlayLayout = fabsOverlayLayout;
    this.groupBackground = groupBackground;
    this.groupBottom = groupBottom;
    this.indicatorLayout = indicatorLayout;
    this.ivHelp = ivHelp;
    this.ivSet = ivSet;
    this.ivToolsSort = ivToolsSort;
    this.mainParent = mainParent;
    this.placeholderDragBottom = placeholderDragBottom;
    this.tabIndicator1 = tabIndicator1;
    this.tabIndicator2 = tabIndicator2;
    this.topGroup = topGroup;
    this.topGroup2 = topGroup2;
    this.tvBotAll = tvBotAll;
    this.tvBotDelete = tvBotDelete;
    this.tvBotExport = tvBotExport;
    this.tvImport = tvImport;
    this.tvToolsBack = tvToolsBack;
    this.tvToolsCount = tvToolsCount;
    this.tvToolsFileName = tvToolsFileName;
  }

  /**
   * This returns the same root on every call; it is the view to attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a container, and the
   * root stays detached.
   */
  @NonNull
  public static ActivityPrivateFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityPrivateFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit that container, but attach is false.
    // That keeps the returned view the inflated root rather than the parent, and the method
    // attaches it itself below.
    View root = inflater.inflate(R.layout.activity_private_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * This accepts any tree whose root is a ConstraintLayout holding these ids, whether inflated
   * here or elsewhere. If the root is another type, the final cast throws ClassCastException, and
   * only after every lookup has passed.
   */
  @NonNull
  public static ActivityPrivateFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first miss, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.content_frame;
      // The local's declared type drives the generic lookup. If the id belongs to a view of
      // another class, a ClassCastException is thrown here instead of breaking out.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drag_placeholder;
      View dragPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dragPlaceholder == null) {
        break missingId;
      }
      // The included view is bound here, before any later id is checked, so whatever
      // DragPlaceholderBinding.bind does happens at this point in the sequence.
      DragPlaceholderBinding bindingDragPlaceholder = DragPlaceholderBinding.bind(dragPlaceholder);

      id = R.id.fabs_menu;
      SpeedDialView fabsMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabsMenu == null) {
        break missingId;
      }

      id = R.id.fabs_overlay_layout;
      SpeedDialOverlayLayout fabsOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabsOverlayLayout == null) {
        break missingId;
      }

      id = R.id.group_background;
      View groupBackground = ViewBindings.findChildViewById(rootView, id);
      if (groupBackground == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_tools_sort;
      ImageView ivToolsSort = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsSort == null) {
        break missingId;
      }

      id = R.id.mainParent;
      CoordinatorLayout mainParent = ViewBindings.findChildViewById(rootView, id);
      if (mainParent == null) {
        break missingId;
      }

      id = R.id.placeholder_drag_bottom;
      View placeholderDragBottom = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDragBottom == null) {
        break missingId;
      }

      id = R.id.tab_indicator1;
      ImageView tabIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator1 == null) {
        break missingId;
      }

      id = R.id.tab_indicator2;
      ImageView tabIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator2 == null) {
        break missingId;
      }

      id = R.id.top_group;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.top_group2;
      Group topGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (topGroup2 == null) {
        break missingId;
      }

      id = R.id.tv_bot_all;
      TextView tvBotAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBotAll == null) {
        break missingId;
      }

      id = R.id.tv_bot_delete;
      TextView tvBotDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBotDelete == null) {
        break missingId;
      }

      id = R.id.tv_bot_export;
      TextView tvBotExport = ViewBindings.findChildViewById(rootView, id);
      if (tvBotExport == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_tools_back;
      TextView tvToolsBack = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsBack == null) {
        break missingId;
      }

      id = R.id.tv_tools_count;
      TextView tvToolsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCount == null) {
        break missingId;
      }

      id = R.id.tv_tools_file_name;
      TextView tvToolsFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsFileName == null) {
        break missingId;
      }

      // This line is reached only when all lookups have found a view, so the constructor receives
      // a complete set.
      return new ActivityPrivateFileBinding((ConstraintLayout) rootView, contentFrame,
          bindingDragPlaceholder, fabsMenu, fabsOverlayLayout, groupBackground, groupBottom,
          indicatorLayout, ivHelp, ivSet, ivToolsSort, mainParent, placeholderDragBottom,
          tabIndicator1, tabIndicator2, topGroup, topGroup2, tvBotAll, tvBotDelete, tvBotExport,
          tvImport, tvToolsBack, tvToolsCount, tvToolsFileName);
    }
    // Example: if tv_import is absent, every lookup before it succeeded and id holds
    // R.id.tv_import. getResourceName then turns that id into its full package:id/tv_import name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
