/*
 * Binds the processparent layout to typed references. The FrameLayout root holds a card, a delete
 * button, a LineChart from the charting library, an image and six text views, five of them the
 * app's ThemedTextView. inflate builds the tree from the resource and passes it to bind, which
 * resolves each child by id and hands them all to the private constructor. bind stops at the first
 * child it cannot find and throws, so a returned binding always has all ten children set.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.ThemedTextView;

public final class ProcessparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LineChart progressChart;

  @NonNull
  public final ImageView progressImage;

  /**
   * Five text fields use ThemedTextView while textViewProgressType is a plain TextView. These
   * types must match the views in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ThemedTextView textViewProgressBytes;

  @NonNull
  public final ThemedTextView textViewProgressFile;

  @NonNull
  public final ThemedTextView textViewProgressFileName;

  @NonNull
  public final ThemedTextView textViewProgressSpeed;

  @NonNull
  public final ThemedTextView textViewProgressTimer;

  @NonNull
  public final TextView textViewProgressType;

  /**
   * Private, so instances come only from bind, with every view already checked.
   */
  private ProcessparentBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageButton deleteButton, @NonNull LineChart progressChart,
      @NonNull ImageView progressImage, @NonNull ThemedTextView textViewProgressBytes,
      @NonNull ThemedTextView textViewProgressFile, @NonNull ThemedTextView textViewProgressFileName,
      @NonNull ThemedTextView textViewProgressSpeed, @NonNull ThemedTextView textViewProgressTimer,
      @NonNull TextView textViewProgressType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteButton = deleteButton;
    this.progressChart = progressChart;
    this.progressImage = progressImage;
    this.textViewProgressBytes = textViewProgressBytes;
    this.textViewProgressFile = textViewProgressFile;
    this.textViewProgressFileName = textViewProgressFileName;
    this.textViewProgressSpeed = textViewProgressSpeed;
    this.textViewProgressTimer = textViewProgressTimer;
    this.textViewProgressType = textViewProgressType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessparentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.processparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessparentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go in a fixed order and stop at the first null. For example, if the card view is
    // found but delete_button is not, id stays R.id.delete_button and the chart, image and text
    // views are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.progress_chart;
      // The chart is found like any other view by its id alone, but the layout must hold a
      // LineChart there for the assignment to succeed.
      LineChart progressChart = ViewBindings.findChildViewById(rootView, id);
      if (progressChart == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.textView_progress_bytes;
      ThemedTextView textViewProgressBytes = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressBytes == null) {
        break missingId;
      }

      id = R.id.textView_progress_file;
      ThemedTextView textViewProgressFile = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressFile == null) {
        break missingId;
      }

      id = R.id.textView_progress_file_name;
      ThemedTextView textViewProgressFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressFileName == null) {
        break missingId;
      }

      id = R.id.textView_progress_speed;
      ThemedTextView textViewProgressSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressSpeed == null) {
        break missingId;
      }

      id = R.id.textView_progress_timer;
      ThemedTextView textViewProgressTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressTimer == null) {
        break missingId;
      }

      id = R.id.textView_progress_type;
      TextView textViewProgressType = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressType == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException even
      // after all ten lookups succeed.
      return new ProcessparentBinding((FrameLayout) rootView, cardView, deleteButton, progressChart,
          progressImage, textViewProgressBytes, textViewProgressFile, textViewProgressFileName,
          textViewProgressSpeed, textViewProgressTimer, textViewProgressType);
    }
    // id holds the first missing child's id, turned into a package:id/entry name. Throwing here
    // means the caller never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
