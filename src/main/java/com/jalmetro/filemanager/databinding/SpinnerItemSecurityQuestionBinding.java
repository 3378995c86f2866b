/*
 * Wraps the spinner_item_security_question layout, whose whole content is a single TextView root,
 * so the binding holds no child fields and getRoot() is its only accessor. The inflate overloads
 * inflate the layout and pass the root to bind, which checks it for null and casts it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmetro.filemanager.R;

/** @noinspection unused*/
public final class SpinnerItemSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemSecurityQuestionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSecurityQuestionBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView for a null root; a non-null
    // root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemSecurityQuestionBinding((TextView) rootView);
  }
}
