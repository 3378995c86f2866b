/*
 * Binds the seven required views of the activity_feedback layout, two EditTexts and five
 * TextViews, to typed final fields. inflate builds the tree unattached, may add it to a parent,
 * and hands the root to bind. bind looks up each id in turn and either returns a full binding or
 * throws, naming the first id it did not find.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedbackSend;

  @NonNull
  public final TextView tvNum;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull EditText etDescription, @NonNull EditText etEmail, @NonNull TextView tvDescription,
      @NonNull TextView tvEmail, @NonNull TextView tvFeedbackSend, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.back = back;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvFeedbackSend = tvFeedbackSend;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Pass a parent to the other overload when one is known, because a null parent leaves the root
    // without layout parameters from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Inflation above never attaches; this addView does, and it needs parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // back is a TextView, so a view of another type under this id throws ClassCastException at
      // this assignment rather than yielding null.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFeedbackSend;
      TextView tvFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSend == null) {
        break missingId;
      }

      // Unlike the other fields, tvNum does not share its id's name; it receives the view found
      // under tv_zjsxgd.
      id = R.id.tv_zjsxgd;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the NullPointerException below.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, back, etDescription, etEmail,
          tvDescription, tvEmail, tvFeedbackSend, tvNum);
    }
    // The message names the id as "package:id/entry", for example
    // "com.jalmetro.filemanager:id/tv_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
