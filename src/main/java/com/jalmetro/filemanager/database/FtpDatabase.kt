/*
 * Room database holding only the ftp_connections table, handed out as one lazily built instance
 * per process through the synchronized get operator. The first call seeds the database file from a
 * bundled asset, and later calls return that same instance.
 */
package com.jalmetro.filemanager.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalmetro.filemanager.database.daos.FtpConnectionsDao
import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry

@Database(entities = [FtpConnectionEntry::class], exportSchema = false, version = 1)
abstract class FtpDatabase : RoomDatabase() {
    abstract fun ftpConnectionsDao(): FtpConnectionsDao?

    companion object {
        private var INSTANCE: FtpDatabase? = null
        @Synchronized
        operator fun get(context: Context): FtpDatabase {
            if (INSTANCE == null) {
                // The application context is used so the cached instance does not keep an activity
                // alive.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    FtpDatabase::class.java, "PapayaFtp"
                )
                    .createFromAsset("database/connection.db")
                    .build()
            }
            return INSTANCE!!
        }
    }
}
