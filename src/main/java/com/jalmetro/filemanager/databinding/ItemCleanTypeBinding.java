/*
 * Gives typed access to a cleaning-category row in a ConstraintLayout: a radio button, name and
 * size texts, and two image views for scan status and an up/down arrow. bind finds the five
 * children by id and reuses the root as layoutFunTypeContainer. The inflate overloads only create
 * that root and forward it to bind. Every field is final and set once in the private constructor,
 * so an instance never holds a partial set of views.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ItemCleanTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton cleanCheck;

    @NonNull
    public final TextView funName;

    @NonNull
    public final TextView garbageSize;

    /**
     * Refers to the same view as getRoot, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout layoutFunTypeContainer;

    @NonNull
    public final ImageView scanStatus;

    @NonNull
    public final ImageView upDownArrow;

    private ItemCleanTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton cleanCheck, @NonNull TextView funName,
            @NonNull TextView garbageSize, @NonNull ConstraintLayout layoutFunTypeContainer,
            @NonNull ImageView scanStatus, @NonNull ImageView upDownArrow) {
        this.rootView = rootView;
        this.cleanCheck = cleanCheck;
        this.funName = funName;
        this.garbageSize = garbageSize;
        this.layoutFunTypeContainer = layoutFunTypeContainer;
        this.scanStatus = scanStatus;
        this.upDownArrow = upDownArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so the view is added only by the branch below
        // and only when attachToParent is true. A null parent in that case makes addView fail.
        View root = inflater.inflate(R.layout.item_clean_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run clean_check, fun_name, garbage_size, scan_status, up_down_arrow, and a break
        // leaves id on the first one missing. So if only scan_status and up_down_arrow are absent,
        // the message names scan_status.
        missingId: {
            id = R.id.clean_check;
            RadioButton cleanCheck = ViewBindings.findChildViewById(rootView, id);
            if (cleanCheck == null) {
                break missingId;
            }

            id = R.id.fun_name;
            TextView funName = ViewBindings.findChildViewById(rootView, id);
            if (funName == null) {
                break missingId;
            }

            id = R.id.garbage_size;
            TextView garbageSize = ViewBindings.findChildViewById(rootView, id);
            if (garbageSize == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, since the child search does not match
            // the root itself. A root of another type throws ClassCastException here.
            ConstraintLayout layoutFunTypeContainer = (ConstraintLayout) rootView;

            id = R.id.scan_status;
            ImageView scanStatus = ViewBindings.findChildViewById(rootView, id);
            if (scanStatus == null) {
                break missingId;
            }

            id = R.id.up_down_arrow;
            ImageView upDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (upDownArrow == null) {
                break missingId;
            }

            return new ItemCleanTypeBinding((ConstraintLayout) rootView, cleanCheck, funName,
                    garbageSize, layoutFunTypeContainer, scanStatus, upDownArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
