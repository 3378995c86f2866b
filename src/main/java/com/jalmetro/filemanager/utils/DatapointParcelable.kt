/*
 * An immutable snapshot of a task's progress, including file counts, bytes done, speed and whether
 * it moves and has completed, that can be passed through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order and with the same
 * types. Booleans travel as ints, 1 or 0. buildDatapointParcelable makes the starting snapshot
 * with zero progress and speed.
 */
package com.jalmetro.filemanager.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Status of the processing of the task or the source files of the task.
 */
data class DatapointParcelable(
    val name: String?,
    val amountOfSourceFiles: Int,
    val sourceProgress: Int,

    val totalSize: Long,
    val byteProgress: Long,
    val speedRaw: Long,

    val move: Boolean,
    val completed: Boolean
): Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DatapointParcelable> {
            override fun createFromParcel(parcel: Parcel): DatapointParcelable {
                return DatapointParcelable(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DatapointParcelable?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Starting state for a task: for 3 files of 1048576 bytes, sourceProgress, byteProgress
         * and speedRaw are 0 and completed is false.
         */
        fun buildDatapointParcelable(
            firstSourceFileName: String?,
            amountOfSourceFiles: Int,
            totalSize: Long,
            move: Boolean
        ) = DatapointParcelable(
            firstSourceFileName,
            amountOfSourceFiles,
            0,
            totalSize,
            0L,
            0L,
            move,
            false
        )

    }

    /**
     * Adding or reordering a field means changing createFromParcel identically, or every later
     * field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(amountOfSourceFiles)
        parcel.writeInt(sourceProgress)
        parcel.writeLong(totalSize)
        parcel.writeLong(byteProgress)
        parcel.writeLong(speedRaw)
        parcel.writeInt(if (move) 1 else 0)
        parcel.writeInt(if (completed) 1 else 0)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

}
