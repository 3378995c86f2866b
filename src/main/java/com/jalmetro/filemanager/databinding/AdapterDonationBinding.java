/*
 * Binds the adapter_donation layout, whose root is a ConstraintLayout, to five typed children:
 * three text views and two LinearLayouts. Both inflate overloads build the tree and pass its root
 * to bind. bind builds the binding only if every child exists and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class AdapterDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterDonationPrice;

  /**
   * A LinearLayout found under the root. It is a different view from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout adapterDonationRoot;

  @NonNull
  public final TextView adapterDonationSummary;

  @NonNull
  public final TextView adapterDonationTitle;

  @NonNull
  public final LinearLayout test;

  private AdapterDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterDonationPrice, @NonNull LinearLayout adapterDonationRoot,
      @NonNull TextView adapterDonationSummary, @NonNull TextView adapterDonationTitle,
      @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.adapterDonationPrice = adapterDonationPrice;
    this.adapterDonationRoot = adapterDonationRoot;
    this.adapterDonationSummary = adapterDonationSummary;
    this.adapterDonationTitle = adapterDonationTitle;
    this.test = test;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its LayoutParams type to the root, but attaching is left to addView below
    // so that the inflater returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.adapter_donation, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDonationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves id at the value that failed, so the throw after the block names that view.
    // For example, if the price and root lookups succeed and adapter_donation_summary is absent,
    // the message ends in id/adapter_donation_summary.
    missingId: {
      id = R.id.adapter_donation_price;
      TextView adapterDonationPrice = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationPrice == null) {
        break missingId;
      }

      id = R.id.adapter_donation_root;
      LinearLayout adapterDonationRoot = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationRoot == null) {
        break missingId;
      }

      id = R.id.adapter_donation_summary;
      TextView adapterDonationSummary = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationSummary == null) {
        break missingId;
      }

      id = R.id.adapter_donation_title;
      TextView adapterDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterDonationTitle == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new AdapterDonationBinding((ConstraintLayout) rootView, adapterDonationPrice,
          adapterDonationRoot, adapterDonationSummary, adapterDonationTitle, test);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
