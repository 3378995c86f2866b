/*
 * Carries a listed file's path, mode and listing data across a Parcel.
 */
package com.jalmetro.filemanager.filesystem

import android.os.Parcel
import android.os.Parcelable

/**
 * A listed file: its path and mode plus what the listing read (directory flag, date, size).
 */
class HybridFileParcelable(
    path: String,
    val isDirectory: Boolean,
    val date: Long,
    val size: Long,
    mode: OpenMode = OpenMode.FILE
) : HybridFile(mode, path), Parcelable {

    /**
     * Field order here must match the reads in createFromParcel. mode is written as its ordinal,
     * so reordering OpenMode changes what parceled values mean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(if (isDirectory) 1 else 0)
        parcel.writeLong(date)
        parcel.writeLong(size)
        parcel.writeInt(mode.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HybridFileParcelable> {
            // Arguments are evaluated in order, matching the write order; a null path fails the !!
            // check.
            override fun createFromParcel(parcel: Parcel) = HybridFileParcelable(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                OpenMode.values()[parcel.readInt()]
            )

            override fun newArray(size: Int): Array<HybridFileParcelable?> = arrayOfNulls(size)
        }
    }
}
