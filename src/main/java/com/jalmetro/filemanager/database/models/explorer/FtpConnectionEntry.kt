/*
 * Room entity for one row of ftp_connections that can also travel between Android components as a
 * Parcelable. Every column except the integer uid is a nullable string. writeToParcel and
 * Creator.createFromParcel move the fields in one fixed order, so the two must always change
 * together.
 */
package com.jalmetro.filemanager.database.models.explorer

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This class stores the connection name, protocol, credentials and settings of
 * an FTP connection
 *
 */
@Entity(tableName = "ftp_connections")
class FtpConnectionEntry(
    @PrimaryKey val uid: Int,
    @ColumnInfo(name = "connection_name") val connection_name: String?,
    @ColumnInfo(name = "ftp_ftps") val ftp_ftps: String?,
    @ColumnInfo(name = "username") var username: String?,
    @ColumnInfo(name = "password") var password: String?,
    @ColumnInfo(name = "port") val port: String?,
    @ColumnInfo(name = "share_path") var share_path: String?,
    @ColumnInfo(name = "anonymous") var anonymous: String?,
    @ColumnInfo(name = "timeout") val timeout: String?,
    @ColumnInfo(name = "read_only") val read_only: String?,
    @ColumnInfo(name = "type1") val type1: String?,
    @ColumnInfo(name = "type2") val type2: String?,
    @ColumnInfo(name = "type3") val type3: String?,
    @ColumnInfo(name = "type4") val type4: String?
) : Parcelable {

    /**
     * Nothing here writes file descriptors, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes uid first, then the thirteen strings in constructor order; createFromParcel reads
     * them back by position, so adding, removing or reordering a field here without the same
     * change there shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uid)
        out.writeString(connection_name)
        out.writeString(ftp_ftps)
        out.writeString(username)
        out.writeString(password)
        out.writeString(port)
        out.writeString(share_path)
        out.writeString(anonymous)
        out.writeString(timeout)
        out.writeString(read_only)
        out.writeString(type1)
        out.writeString(type2)
        out.writeString(type3)
        out.writeString(type4)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android looks up to
         * rebuild a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FtpConnectionEntry> = Creator()
    }

    class Creator : Parcelable.Creator<FtpConnectionEntry> {
        override fun createFromParcel(parcel: Parcel): FtpConnectionEntry {
            // Arguments are read in the order writeToParcel wrote them: readInt for uid, then one
            // readString per string column, with nulls kept as null.
            return FtpConnectionEntry(
                parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FtpConnectionEntry?> {
            return arrayOfNulls(size)
        }
    }

}
