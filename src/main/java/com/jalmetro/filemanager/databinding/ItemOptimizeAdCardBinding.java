/*
 * Wraps an ad-card slot whose FrameLayout root has no required children, so bind only checks and
 * casts the view it is given.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmetro.filemanager.R;

public final class ItemOptimizeAdCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView and getRoot, giving callers a public field for the
     * container.
     */
    @NonNull
    public final FrameLayout root;

    private ItemOptimizeAdCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptimizeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptimizeAdCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_optimize_ad_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptimizeAdCardBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is where a null view is rejected, with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-FrameLayout root throws ClassCastException here.
        FrameLayout root = (FrameLayout) rootView;

        return new ItemOptimizeAdCardBinding((FrameLayout) rootView, root);
    }
}
