package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

/**
 * Base of the path tables (grid, hidden, history, list): a generated id and a path.
 */
public class OperationData {
    /**
     * A new row keeps _id 0, and Room generates the real id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int _id;

    @ColumnInfo(name = "path")
    public String path;

    public OperationData(String path) {
        this.path = path;
    }
}
