/*
 * Gives code typed access to the views of R.layout.activity_question, whose root is a LinearLayout
 * rather than a ConstraintLayout. The inflate overloads create the tree and pass it to bind. bind
 * looks up each required view in order: a scroll view, three spinners, three editable answer
 * fields and several text views. It returns a new binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first absent id. Instances share no state.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance. Every field is final
 * and never reassigned.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout here, so bind's cast requires this layout's top view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Each spinner is a separate field and is looked up separately. A missing spinner2 stops binding
   * even if spinner1 was found.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textViewConfirm;

  /**
   * These fields are EditText despite their prefix, so their text can be read and edited.
   */
  @NonNull
  public final EditText tvQuestAnswer1;

  @NonNull
  public final EditText tvQuestAnswer2;

  @NonNull
  public final EditText tvQuestAnswer3;

  @NonNull
  public final TextView tvQuestBack;

  @NonNull
  public final TextView tvQuestTip;

  @NonNull
  public final TextView tvQuestTitle;

  @NonNull
  public final TextView tvSecurity1;

  @NonNull
  public final TextView tvSecurity2;

  @NonNull
  public final TextView tvSecurity3;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull TextView textViewConfirm,
      @NonNull EditText tvQuestAnswer1, @NonNull EditText tvQuestAnswer2,
      @NonNull EditText tvQuestAnswer3, @NonNull TextView tvQuestBack,
      @NonNull TextView tvQuestTip, @NonNull TextView tvQuestTitle, @NonNull TextView tvSecurity1,
      @NonNull TextView tvSecurity2, @NonNull TextView tvSecurity3) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textViewConfirm = textViewConfirm;
    this.tvQuestAnswer1 = tvQuestAnswer1;
    this.tvQuestAnswer2 = tvQuestAnswer2;
    this.tvQuestAnswer3 = tvQuestAnswer3;
    this.tvQuestBack = tvQuestBack;
    this.tvQuestTip = tvQuestTip;
    this.tvQuestTitle = tvQuestTitle;
    this.tvSecurity1 = tvSecurity1;
    this.tvSecurity2 = tvSecurity2;
    this.tvSecurity3 = tvSecurity3;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The attach flag is false so that the inflated
    // root, not the parent, is returned. A true attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * If the root is not a LinearLayout, the cast on return throws ClassCastException, after every
   * lookup has already succeeded.
   */
  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the written order and stop at the first miss, so only one missing id appears
    // in the error.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.tvQuestAnswer1;
      // Assigning the result to EditText makes the lookup cast to that class. A plain view of
      // another type under this id throws ClassCastException instead of breaking out.
      EditText tvQuestAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestAnswer1 == null) {
        break missingId;
      }

      id = R.id.tvQuestAnswer2;
      EditText tvQuestAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestAnswer2 == null) {
        break missingId;
      }

      id = R.id.tvQuestAnswer3;
      EditText tvQuestAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestAnswer3 == null) {
        break missingId;
      }

      id = R.id.tvQuestBack;
      TextView tvQuestBack = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestBack == null) {
        break missingId;
      }

      id = R.id.tvQuestTip;
      TextView tvQuestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestTip == null) {
        break missingId;
      }

      id = R.id.tvQuestTitle;
      TextView tvQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestTitle == null) {
        break missingId;
      }

      id = R.id.tv_security1;
      TextView tvSecurity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity1 == null) {
        break missingId;
      }

      id = R.id.tv_security2;
      TextView tvSecurity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity2 == null) {
        break missingId;
      }

      id = R.id.tv_security3;
      TextView tvSecurity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity3 == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeed.
      return new ActivityQuestionBinding((LinearLayout) rootView, nestedScrollView, spinner1,
          spinner2, spinner3, textViewConfirm, tvQuestAnswer1, tvQuestAnswer2, tvQuestAnswer3,
          tvQuestBack, tvQuestTip, tvQuestTitle, tvSecurity1, tvSecurity2, tvSecurity3);
    }
    // Example: if spinner3 is missing, nestedScrollView, spinner1 and spinner2 were found. id
    // holds R.id.spinner3, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so a caller never holds a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
