/*
 * Gives typed access to a custom optimization card in a ConstraintLayout with a clean button, an
 * icon, a body text and a title. Either inflate overload inflates the card and delegates to bind.
 * bind resolves the four children by id and refuses to build an instance if any is absent.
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

public final class ItemOptimizeCustomCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so whatever view carries btnClean must be a TextView or subclass for bind
     * to succeed.
     */
    @NonNull
    public final TextView btnClean;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final TextView cardTitle;

    private ItemOptimizeCustomCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnClean, @NonNull ImageView cardIcon, @NonNull TextView cardText,
            @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.btnClean = btnClean;
        this.cardIcon = cardIcon;
        this.cardText = cardText;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptimizeCustomCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached card with no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptimizeCustomCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout parameters while attach stays false. Adding the card is left to
        // the branch below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_optimize_custom_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptimizeCustomCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run btnClean, cardIcon, cardText, cardTitle, and id keeps the first one missing
        // when the block is broken out of. For example, a card lacking cardIcon and cardTitle
        // reports cardIcon.
        missingId: {
            id = R.id.btnClean;
            TextView btnClean = ViewBindings.findChildViewById(rootView, id);
            if (btnClean == null) {
                break missingId;
            }

            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.cardText;
            TextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            // All four children were found at this point; a root of any type other than
            // ConstraintLayout still fails here with ClassCastException.
            return new ItemOptimizeCustomCardBinding((ConstraintLayout) rootView, btnClean,
                    cardIcon, cardText, cardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
