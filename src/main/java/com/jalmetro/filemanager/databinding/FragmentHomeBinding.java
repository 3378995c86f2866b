/*
 * Binds the fragment_home layout: a LinearLayout root holding a large tree of image, text, list
 * and plain views, plus an included layout that gets its own binding. inflate builds the tree and
 * passes it to bind, which looks up every required child by id in a fixed order and checks each
 * result before constructing the binding. The first missing id ends the lookups and raises an
 * exception naming it. All fields are final and set only by the private constructor, so a binding
 * never changes after bind returns it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.view.SegmentedProgressBar;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout root is kept private so callers reach it through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpc2;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as plain View, so bind accepts any widget class that carries this id; the same holds for
   * flowBottom, vTop and the four vCenter fields.
   */
  @NonNull
  public final View cleanBg;

  @NonNull
  public final View flowBottom;

  /**
   * Holds a binding for the included layout rather than the included view, so its children are
   * reached as this binding's own fields and its root through getRoot on it.
   */
  @NonNull
  public final LayoutCustomAdViewBinding includeNativeHome;

  @NonNull
  public final ImageView ivAntivirus;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBooster;

  @NonNull
  public final ImageView ivCpu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared with the app's own SegmentedProgressBar class, so the layout must place that class,
   * or a subclass of it, at this id for bind to succeed.
   */
  @NonNull
  public final SegmentedProgressBar pieChart;

  @NonNull
  public final RecyclerView rvMidea;

  @NonNull
  public final TextView tvAntivirusTextDown;

  @NonNull
  public final TextView tvAntivirusTextTop;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBatteryLow;

  @NonNull
  public final TextView tvBatteryTextDown;

  @NonNull
  public final TextView tvBatteryTextTop;

  @NonNull
  public final TextView tvBoosterTextDown;

  @NonNull
  public final TextView tvBoosterTextTop;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCpuTextDown;

  @NonNull
  public final TextView tvCpuTextTop;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvLeftStorage;

  @NonNull
  public final TextView tvMange;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvQuickAccess;

  @NonNull
  public final TextView tvQuickApp;

  @NonNull
  public final TextView tvQuickAudio;

  @NonNull
  public final TextView tvQuickDoc;

  @NonNull
  public final TextView tvQuickDownload;

  @NonNull
  public final TextView tvQuickImage;

  @NonNull
  public final TextView tvQuickVideo;

  @NonNull
  public final TextView tvRecentMidea;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vCenterLeftDown;

  @NonNull
  public final View vCenterLeftUp;

  @NonNull
  public final View vCenterRightDown;

  @NonNull
  public final View vCenterRightUp;

  /**
   * Unlike the plain View fields that share the v prefix, this one is a TextView, so the layout
   * must put a TextView at this id and text can be set on it directly.
   */
  @NonNull
  public final TextView vNoRecent;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must stay in step with the call in bind whenever views are added or removed.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpc2,
      @NonNull ConstraintLayout clRoot, @NonNull View cleanBg, @NonNull View flowBottom,
      @NonNull LayoutCustomAdViewBinding includeNativeHome, @NonNull ImageView ivAntivirus,
      @NonNull ImageView ivBattery, @NonNull ImageView ivBooster, @NonNull ImageView ivCpu,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSet,
      @NonNull NestedScrollView nestedScrollView, @NonNull SegmentedProgressBar pieChart,
      @NonNull RecyclerView rvMidea, @NonNull TextView tvAntivirusTextDown,
      @NonNull TextView tvAntivirusTextTop, @NonNull TextView tvApp, @NonNull TextView tvAudio,
      @NonNull TextView tvBatteryLow, @NonNull TextView tvBatteryTextDown,
      @NonNull TextView tvBatteryTextTop, @NonNull TextView tvBoosterTextDown,
      @NonNull TextView tvBoosterTextTop, @NonNull TextView tvClean,
      @NonNull TextView tvCpuTextDown, @NonNull TextView tvCpuTextTop, @NonNull TextView tvDoc,
      @NonNull TextView tvLeftStorage, @NonNull TextView tvMange, @NonNull TextView tvPhoneName,
      @NonNull TextView tvPhoto, @NonNull TextView tvQuickAccess, @NonNull TextView tvQuickApp,
      @NonNull TextView tvQuickAudio, @NonNull TextView tvQuickDoc,
      @NonNull TextView tvQuickDownload, @NonNull TextView tvQuickImage,
      @NonNull TextView tvQuickVideo, @NonNull TextView tvRecentMidea,
      @NonNull TextView tvStorageSize, @NonNull TextView tvTitle, @NonNull TextView tvVideo,
      @NonNull View vCenterLeftDown, @NonNull View vCenterLeftUp, @NonNull View vCenterRightDown,
      @NonNull View vCenterRightUp, @NonNull TextView vNoRecent, @NonNull View vTop) {
    this.rootView = rootView;
    this.bottomSpc2 = bottomSpc2;
    this.clRoot = clRoot;
    this.cleanBg = cleanBg;
    this.flowBottom = flowBottom;
    this.includeNativeHome = includeNativeHome;
    this.ivAntivirus = ivAntivirus;
    this.ivBattery = ivBattery;
    this.ivBooster = ivBooster;
    this.ivCpu = ivCpu;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.nestedScrollView = nestedScrollView;
    this.pieChart = pieChart;
    this.rvMidea = rvMidea;
    this.tvAntivirusTextDown = tvAntivirusTextDown;
    this.tvAntivirusTextTop = tvAntivirusTextTop;
    this.tvApp = tvApp;
    this.tvAudio = tvAudio;
    this.tvBatteryLow = tvBatteryLow;
    this.tvBatteryTextDown = tvBatteryTextDown;
    this.tvBatteryTextTop = tvBatteryTextTop;
    this.tvBoosterTextDown = tvBoosterTextDown;
    this.tvBoosterTextTop = tvBoosterTextTop;
    this.tvClean = tvClean;
    this.tvCpuTextDown = tvCpuTextDown;
    this.tvCpuTextTop = tvCpuTextTop;
    this.tvDoc = tvDoc;
    this.tvLeftStorage = tvLeftStorage;
    this.tvMange = tvMange;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoto = tvPhoto;
    this.tvQuickAccess = tvQuickAccess;
    this.tvQuickApp = tvQuickApp;
    this.tvQuickAudio = tvQuickAudio;
    this.tvQuickDoc = tvQuickDoc;
    this.tvQuickDownload = tvQuickDownload;
    this.tvQuickImage = tvQuickImage;
    this.tvQuickVideo = tvQuickVideo;
    this.tvRecentMidea = tvRecentMidea;
    this.tvStorageSize = tvStorageSize;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.vCenterLeftDown = vCenterLeftDown;
    this.vCenterLeftUp = vCenterLeftUp;
    this.vCenterRightDown = vCenterRightDown;
    this.vCenterRightUp = vCenterRightUp;
    this.vNoRecent = vNoRecent;
    this.vTop = vTop;
  }

  /**
   * Returns the same LinearLayout object that bind received, not a child of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. The add
    // happens before bind, so if a child is missing the exception is thrown after the root has
    // already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can be
    // turned into a resource name below.
    int id;
    // Each lookup sets id first and then searches; a null result breaks out of this block,
    // skipping every later lookup and the constructor. For example, if tvApp is absent, every id
    // up to tvAntivirusTextTop was found, id equals R.id.tvApp, and the exception names tvApp.
    missingId: {
      id = R.id.bottomSpc2;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view of the wrong class with this id throws ClassCastException here, not the
      // missing-view exception.
      Space bottomSpc2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpc2 == null) {
        break missingId;
      }

      id = R.id.clRoot;
      // The search covers the views below the root, so clRoot and the views nested inside it are
      // found by the same call; the root itself is not matched against the id.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cleanBg;
      View cleanBg = ViewBindings.findChildViewById(rootView, id);
      if (cleanBg == null) {
        break missingId;
      }

      id = R.id.flowBottom;
      View flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.includeNativeHome;
      // The included layout is found by the id given on its include, fetched as a plain View, and
      // then handed to the included layout's own bind.
      View includeNativeHome = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeHome == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so anything thrown by the included
      // binding's bind surfaces ahead of the checks on later ids.
      LayoutCustomAdViewBinding binding_includeNativeHome = LayoutCustomAdViewBinding.bind(includeNativeHome);

      id = R.id.ivAntivirus;
      ImageView ivAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (ivAntivirus == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBooster;
      ImageView ivBooster = ViewBindings.findChildViewById(rootView, id);
      if (ivBooster == null) {
        break missingId;
      }

      id = R.id.ivCpu;
      ImageView ivCpu = ViewBindings.findChildViewById(rootView, id);
      if (ivCpu == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pieChart;
      SegmentedProgressBar pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvMidea;
      RecyclerView rvMidea = ViewBindings.findChildViewById(rootView, id);
      if (rvMidea == null) {
        break missingId;
      }

      id = R.id.tvAntivirusTextDown;
      TextView tvAntivirusTextDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAntivirusTextDown == null) {
        break missingId;
      }

      id = R.id.tvAntivirusTextTop;
      TextView tvAntivirusTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAntivirusTextTop == null) {
        break missingId;
      }

      id = R.id.tvApp;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvBatteryLow;
      TextView tvBatteryLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLow == null) {
        break missingId;
      }

      id = R.id.tvBatteryTextDown;
      TextView tvBatteryTextDown = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTextDown == null) {
        break missingId;
      }

      id = R.id.tvBatteryTextTop;
      TextView tvBatteryTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTextTop == null) {
        break missingId;
      }

      id = R.id.tvBoosterTextDown;
      TextView tvBoosterTextDown = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosterTextDown == null) {
        break missingId;
      }

      id = R.id.tvBoosterTextTop;
      TextView tvBoosterTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosterTextTop == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvCpuTextDown;
      TextView tvCpuTextDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTextDown == null) {
        break missingId;
      }

      id = R.id.tvCpuTextTop;
      TextView tvCpuTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTextTop == null) {
        break missingId;
      }

      id = R.id.tvDoc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tvLeftStorage;
      TextView tvLeftStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStorage == null) {
        break missingId;
      }

      id = R.id.tvMange;
      TextView tvMange = ViewBindings.findChildViewById(rootView, id);
      if (tvMange == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvQuickAccess;
      TextView tvQuickAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAccess == null) {
        break missingId;
      }

      id = R.id.tvQuickApp;
      TextView tvQuickApp = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickApp == null) {
        break missingId;
      }

      id = R.id.tvQuickAudio;
      TextView tvQuickAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAudio == null) {
        break missingId;
      }

      id = R.id.tvQuickDoc;
      TextView tvQuickDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDoc == null) {
        break missingId;
      }

      id = R.id.tvQuickDownload;
      TextView tvQuickDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownload == null) {
        break missingId;
      }

      id = R.id.tvQuickImage;
      TextView tvQuickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickImage == null) {
        break missingId;
      }

      id = R.id.tvQuickVideo;
      TextView tvQuickVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickVideo == null) {
        break missingId;
      }

      id = R.id.tvRecentMidea;
      TextView tvRecentMidea = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMidea == null) {
        break missingId;
      }

      id = R.id.tvStorageSize;
      TextView tvStorageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.vCenterLeftDown;
      View vCenterLeftDown = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLeftDown == null) {
        break missingId;
      }

      id = R.id.vCenterLeftUp;
      View vCenterLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLeftUp == null) {
        break missingId;
      }

      id = R.id.vCenterRightDown;
      View vCenterRightDown = ViewBindings.findChildViewById(rootView, id);
      if (vCenterRightDown == null) {
        break missingId;
      }

      id = R.id.vCenterRightUp;
      View vCenterRightUp = ViewBindings.findChildViewById(rootView, id);
      if (vCenterRightUp == null) {
        break missingId;
      }

      id = R.id.vNoRecent;
      TextView vNoRecent = ViewBindings.findChildViewById(rootView, id);
      if (vNoRecent == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; a view from another layout
      // fails here with ClassCastException, even after every lookup has passed. Many arguments
      // share the type TextView or View, so a swapped pair would still compile and would bind the
      // wrong views without any error.
      return new FragmentHomeBinding((LinearLayout) rootView, bottomSpc2, clRoot, cleanBg,
          flowBottom, binding_includeNativeHome, ivAntivirus, ivBattery, ivBooster, ivCpu, ivSearch,
          ivSet, nestedScrollView, pieChart, rvMidea, tvAntivirusTextDown, tvAntivirusTextTop,
          tvApp, tvAudio, tvBatteryLow, tvBatteryTextDown, tvBatteryTextTop, tvBoosterTextDown,
          tvBoosterTextTop, tvClean, tvCpuTextDown, tvCpuTextTop, tvDoc, tvLeftStorage, tvMange,
          tvPhoneName, tvPhoto, tvQuickAccess, tvQuickApp, tvQuickAudio, tvQuickDoc,
          tvQuickDownload, tvQuickImage, tvQuickVideo, tvRecentMidea, tvStorageSize, tvTitle,
          tvVideo, vCenterLeftDown, vCenterLeftUp, vCenterRightDown, vCenterRightUp, vNoRecent,
          vTop);
    }
    // getResourceName gives the full name, for example "com.jalmetro.filemanager:id/tvTitle", so the
    // message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers that want to handle a missing view must
    // catch that type. It is raised only after every earlier lookup in the sequence succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
