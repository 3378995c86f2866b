/*
 * Room row of the encrypted table, one per encrypted file.
 */
package com.jalmetro.filemanager.database.models.explorer;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An encrypted file's path and the password it was encrypted with.
 */
@Entity(tableName = "encrypted")
public class EncryptedEntry {
    /**
     * Left at 0 by the constructor, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int id;

    @ColumnInfo(name = "path")
    public String path;

    @ColumnInfo(name = "password")
    public String password;

    public EncryptedEntry(String path, String password) {
        this.path = path;
        this.password = password;
    }
}
