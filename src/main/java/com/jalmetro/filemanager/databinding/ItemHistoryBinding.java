/*
 * Wraps a one-line history row: a ConstraintLayout root and its tvHistoryText child, found by bind
 * after either inflate overload creates the row.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHistoryText;

    private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHistoryText) {
        this.rootView = rootView;
        this.tvHistoryText = tvHistoryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout parameters only. The add happens below when attachToParent is true
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        // With a single required child, no labeled block is needed: the lookup result is checked
        // directly and the id's resource name goes into the exception.
        int id = R.id.tvHistoryText;
        TextView tvHistoryText = ViewBindings.findChildViewById(rootView, id);
        if (tvHistoryText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemHistoryBinding((ConstraintLayout) rootView, tvHistoryText);
    }
}
