/*
 * Holds one file-list row and derives its kind and icon from the name when it is built. Rows come
 * from raw values or from a HybridFileParcelable, and generateBaseFile turns a row back into one.
 * The Parcelable methods carry every field, the derived ones included, so a reconstructed row is
 * not derived again.
 */
package com.jalmetro.filemanager.adapters.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.filesystem.FileTypes;
import com.jalmetro.filemanager.filesystem.HybridFileParcelable;
import com.jalmetro.filemanager.filesystem.OpenMode;

/**
 * One row of a file list. desc is the full path; filetype is a FileTypes kind. Images and APKs
 * get a thumbnail icon read from the file, every other row the drawable of its kind.
 */
public class LayoutElementParcelable implements Parcelable {
    public final String title;
    public final String desc;
    public final long longSize;
    public final long date;
    public final boolean isDirectory;
    public final boolean isBack;
    public final int filetype;
    public final OpenMode mode;
    public final IconDataParcelable iconData;

    public LayoutElementParcelable(String title, String path, long longSize, long date,
                                   boolean isDirectory, boolean isBack, OpenMode mode) {
        this.title = title;
        this.desc = path;
        this.longSize = longSize;
        this.date = date;
        this.isDirectory = isDirectory;
        this.isBack = isBack;
        this.mode = mode;
        // The kind comes from title, not the full path, and folders are always NOT_KNOWN, so a
        // folder named pics.jpg still gets NOT_KNOWN.
        this.filetype = isDirectory ? FileTypes.NOT_KNOWN : FileTypes.typeOf(title);
        int icon = FileTypes.iconOf(filetype, isDirectory);
        // Only images and APKs load a thumbnail from the file; other rows use icon alone.
        boolean thumb = filetype == FileTypes.IMAGE || filetype == FileTypes.APK;
        this.iconData = new IconDataParcelable(
                thumb ? IconDataParcelable.IMAGE_FROMFILE : IconDataParcelable.IMAGE_RES,
                path, icon, R.drawable.ic_files_loading);
    }

    public LayoutElementParcelable(HybridFileParcelable file) {
        // Rows built from files are never back rows.
        this(file.getName(), file.getPath(), file.getSize(), file.getDate(), file.isDirectory(),
                false, file.getMode());
    }

    public HybridFileParcelable generateBaseFile() {
        // Rebuilds the file from desc; title is not passed on.
        return new HybridFileParcelable(desc, isDirectory, date, longSize, mode);
    }

    /**
     * Reads in writeToParcel's order; filetype and iconData are read back rather than recomputed
     * from title.
     */
    protected LayoutElementParcelable(Parcel in) {
        title = in.readString();
        desc = in.readString();
        longSize = in.readLong();
        date = in.readLong();
        isDirectory = in.readInt() != 0;
        isBack = in.readInt() != 0;
        filetype = in.readInt();
        // mode travels as its ordinal, so both sides must share OpenMode's constant order.
        mode = OpenMode.values()[in.readInt()];
        // iconData nests its own parcel, read with IconDataParcelable's class loader.
        iconData = in.readParcelable(IconDataParcelable.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeLong(longSize);
        dest.writeLong(date);
        dest.writeInt(isDirectory ? 1 : 0);
        dest.writeInt(isBack ? 1 : 0);
        dest.writeInt(filetype);
        dest.writeInt(mode.ordinal());
        dest.writeParcelable(iconData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LayoutElementParcelable> CREATOR = new Creator<LayoutElementParcelable>() {
        @Override
        public LayoutElementParcelable createFromParcel(Parcel in) {
            return new LayoutElementParcelable(in);
        }

        @Override
        public LayoutElementParcelable[] newArray(int size) {
            return new LayoutElementParcelable[size];
        }
    };
}
