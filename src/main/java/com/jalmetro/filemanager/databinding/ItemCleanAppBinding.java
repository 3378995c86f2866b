/*
 * Gives typed access to an app-cleaning row: an icon, a name, a garbage-size label and a
 * suggestion label inside a ConstraintLayout. bind locates the four children by id and reuses the
 * root view as cardView. The inflate overloads only produce a root and pass it to bind.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ItemCleanAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appGarbageSize;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    /**
     * Same object as the value returned by getRoot, so changes through either reference affect one
     * view.
     */
    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final TextView suggestLabel;

    private ItemCleanAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appGarbageSize, @NonNull ImageView appIcon, @NonNull TextView appName,
            @NonNull ConstraintLayout cardView, @NonNull TextView suggestLabel) {
        this.rootView = rootView;
        this.appGarbageSize = appGarbageSize;
        this.appIcon = appIcon;
        this.appName = appName;
        this.cardView = cardView;
        this.suggestLabel = suggestLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCleanAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCleanAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters, but attaching stays false here. The attach, when
        // requested, happens on the next line and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_clean_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCleanAppBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing child breaks out with id still holding its resource id. So the lookup order
        // app_garbage_size, app_icon, app_name, suggest_label decides which one the error names
        // when several are absent.
        missingId: {
            id = R.id.app_garbage_size;
            TextView appGarbageSize = ViewBindings.findChildViewById(rootView, id);
            if (appGarbageSize == null) {
                break missingId;
            }

            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // cardView is the root itself rather than a searched child, since the child search
            // covers only the root's descendants. The cast fails with ClassCastException if the
            // root is not a ConstraintLayout, before suggest_label is searched.
            ConstraintLayout cardView = (ConstraintLayout) rootView;

            id = R.id.suggest_label;
            TextView suggestLabel = ViewBindings.findChildViewById(rootView, id);
            if (suggestLabel == null) {
                break missingId;
            }

            return new ItemCleanAppBinding((ConstraintLayout) rootView, appGarbageSize, appIcon,
                    appName, cardView, suggestLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
