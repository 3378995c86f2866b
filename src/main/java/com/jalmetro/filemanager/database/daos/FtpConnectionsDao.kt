/*
 * Declares Room's access to ftp_connections: read every row, insert, update and delete single
 * entries.
 */
package com.jalmetro.filemanager.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry

@Dao
interface FtpConnectionsDao {
    @Query("SELECT * FROM ftp_connections")
    fun getAll(): MutableList<FtpConnectionEntry>

    /**
     * With REPLACE, inserting an entry whose uid already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFtp(
        ftpConnectionEntry: FtpConnectionEntry
    )

    /**
     * Update and delete match rows by the uid primary key and return how many rows changed, 0 when
     * none matched.
     */
    @Update
    fun updateFtp(
        ftpConnectionEntry: FtpConnectionEntry
    ): Int

    @Delete
    fun deleteFtp(
        ftpConnectionEntry: FtpConnectionEntry
    ): Int

}
