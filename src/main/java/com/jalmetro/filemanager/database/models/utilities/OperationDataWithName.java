package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.ColumnInfo;

/**
 * A path row that also carries a display name (bookmarks).
 */
public class OperationDataWithName extends OperationData {
    @ColumnInfo(name = "name")
    public String name;

    /**
     * The name comes first here. The path is passed on to the base row.
     */
    public OperationDataWithName(String name, String path) {
        super(path);
        this.name = name;
    }
}
