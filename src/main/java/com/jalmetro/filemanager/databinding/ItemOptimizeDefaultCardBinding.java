/*
 * Wraps a default optimization card whose ConstraintLayout root exposes no child views, so bind
 * only rejects null and casts the root.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmetro.filemanager.R;

public final class ItemOptimizeDefaultCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemOptimizeDefaultCardBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptimizeDefaultCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the card detached, with no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptimizeDefaultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent lends layout parameters while attach stays false. The add below runs only when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_optimize_default_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptimizeDefaultCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemOptimizeDefaultCardBinding((ConstraintLayout) rootView);
    }
}
