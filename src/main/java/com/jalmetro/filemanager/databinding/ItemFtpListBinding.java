/*
 * Gives typed access to an FTP list row in a ConstraintLayout holding an image, name and address
 * texts, and an ImageButton for a menu. bind resolves the four children by id. Both inflate
 * overloads just inflate the row and delegate to bind, so every path shares the same checks.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class ItemFtpListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemFtpAddress;

    @NonNull
    public final ImageView itemFtpImage;

    /**
     * Typed as ImageButton, so the view found under item_ftp_menu must be one or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ImageButton itemFtpMenu;

    @NonNull
    public final TextView itemFtpName;

    private ItemFtpListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemFtpAddress, @NonNull ImageView itemFtpImage,
            @NonNull ImageButton itemFtpMenu, @NonNull TextView itemFtpName) {
        this.rootView = rootView;
        this.itemFtpAddress = itemFtpAddress;
        this.itemFtpImage = itemFtpImage;
        this.itemFtpMenu = itemFtpMenu;
        this.itemFtpName = itemFtpName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFtpListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFtpListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the row that parent's layout parameters while
        // deferring the add to the branch below. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_ftp_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFtpListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go address, image, menu, name, and a break leaves id on the first one not found.
        // For instance, a row missing only item_ftp_name passes three checks and then reports
        // item_ftp_name.
        missingId: {
            id = R.id.item_ftp_address;
            TextView itemFtpAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemFtpAddress == null) {
                break missingId;
            }

            id = R.id.item_ftp_image;
            ImageView itemFtpImage = ViewBindings.findChildViewById(rootView, id);
            if (itemFtpImage == null) {
                break missingId;
            }

            id = R.id.item_ftp_menu;
            ImageButton itemFtpMenu = ViewBindings.findChildViewById(rootView, id);
            if (itemFtpMenu == null) {
                break missingId;
            }

            id = R.id.item_ftp_name;
            TextView itemFtpName = ViewBindings.findChildViewById(rootView, id);
            if (itemFtpName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though all four children were found.
            return new ItemFtpListBinding((ConstraintLayout) rootView, itemFtpAddress, itemFtpImage,
                    itemFtpMenu, itemFtpName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
