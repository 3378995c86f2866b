/*
 * Gives typed access to a color-picker row in a RelativeLayout, pairing an app-defined
 * CircularColorsView with a radio button and a text label. The inflate overloads build the layout
 * and pass its root to bind, which fails unless all three children are present.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.ui.views.CircularColorsView;

public final class ItemColorpickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircularColorsView circularColorsView;

    /**
     * Declared as RadioButton, so the layout's view with id select must be one; a different class
     * there fails at the assignment in bind.
     */
    @NonNull
    public final RadioButton select;

    @NonNull
    public final TextView text;

    private ItemColorpickerBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularColorsView circularColorsView, @NonNull RadioButton select,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.circularColorsView = circularColorsView;
        this.select = select;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorpickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters only. Attaching is done by the branch below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_colorpicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorpickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search, so the break carries the first absent view out of
        // the block. Because circularColorsView is checked first, a layout missing every child
        // reports circularColorsView.
        missingId: {
            id = R.id.circularColorsView;
            CircularColorsView circularColorsView = ViewBindings.findChildViewById(rootView, id);
            if (circularColorsView == null) {
                break missingId;
            }

            id = R.id.select;
            RadioButton select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemColorpickerBinding((RelativeLayout) rootView, circularColorsView, select,
                    text);
        }
        // Converts the numeric id into its "package:id/entry" resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
