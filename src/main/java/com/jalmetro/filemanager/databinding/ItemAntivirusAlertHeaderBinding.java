/*
 * Gives typed access to an alert-header row laid out as a LinearLayout with one image and two text
 * views. Either inflate overload builds the layout and hands it to bind, or a caller passes an
 * already-inflated view to bind directly. Both routes end in one fully populated instance or an
 * exception, so no field is ever left null.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ItemAntivirusAlertHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView textViewTotalCount;

    @NonNull
    public final TextView textViewVirusCount;

    private ItemAntivirusAlertHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull TextView textViewTotalCount, @NonNull TextView textViewVirusCount) {
        this.rootView = rootView;
        this.iv = iv;
        this.textViewTotalCount = textViewTotalCount;
        this.textViewVirusCount = textViewVirusCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAntivirusAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAntivirusAlertHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in the inflater call, so the add below is the only attach. The
        // parent still supplies layout parameters, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_antivirus_alert_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAntivirusAlertHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step overwrites id before its lookup, so a break leaves id naming the first absent
        // view. For example, if iv is found but textViewTotalCount is not, the error names
        // textViewTotalCount and textViewVirusCount is never searched.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.textViewTotalCount;
            TextView textViewTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalCount == null) {
                break missingId;
            }

            id = R.id.textViewVirusCount;
            TextView textViewVirusCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewVirusCount == null) {
                break missingId;
            }

            // Reached only when all three children exist; the root itself must be a LinearLayout
            // or this cast throws ClassCastException.
            return new ItemAntivirusAlertHeaderBinding((LinearLayout) rootView, iv,
                    textViewTotalCount, textViewVirusCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
