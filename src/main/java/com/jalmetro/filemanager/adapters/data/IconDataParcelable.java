/*
 * Carries one row's icon choice across parcels: type says whether to draw the fixed drawable or a
 * thumbnail built from path. RecyclerPreloadModelProvider builds the Glide request from it.
 * isImageBroken is the one field that can change after construction.
 */
package com.jalmetro.filemanager.adapters.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

/**
 * The icon of a list row: the drawable for its kind (image), the drawable shown while a thumbnail
 * loads (loadingImage) and, for IMAGE_FROMFILE, the file whose thumbnail is drawn (path).
 */
public class IconDataParcelable implements Parcelable {
    /**
     * Values of type; RecyclerPreloadModelProvider loads from path only for IMAGE_FROMFILE.
     */
    public static final int IMAGE_RES = 0;
    public static final int IMAGE_FROMFILE = 1;

    public final int type;
    public final String path;
    @DrawableRes public final int image;
    @DrawableRes public final int loadingImage;
    /**
     * Starts false and is copied through parcels, so a reconstructed icon keeps the flag.
     */
    private boolean isImageBroken = false;

    public IconDataParcelable(int type, String path, @DrawableRes int image, @DrawableRes int loadingImage) {
        this.type = type;
        this.path = path;
        this.image = image;
        this.loadingImage = loadingImage;
    }

    public boolean isImageBroken() {
        return isImageBroken;
    }

    public void setImageBroken(boolean imageBroken) {
        isImageBroken = imageBroken;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; isImageBroken travels as an
     * int, 1 for true and 0 for false.
     */
    protected IconDataParcelable(Parcel in) {
        type = in.readInt();
        path = in.readString();
        image = in.readInt();
        loadingImage = in.readInt();
        isImageBroken = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeInt(image);
        dest.writeInt(loadingImage);
        dest.writeInt(isImageBroken ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconDataParcelable> CREATOR = new Creator<IconDataParcelable>() {
        @Override
        public IconDataParcelable createFromParcel(Parcel in) {
            return new IconDataParcelable(in);
        }

        @Override
        public IconDataParcelable[] newArray(int size) {
            return new IconDataParcelable[size];
        }
    };
}
