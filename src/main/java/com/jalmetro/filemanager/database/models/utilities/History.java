/*
 * Room entity mapped to the history table, built from one path.
 */
package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.Entity;

@Entity(tableName = "history")
public class History extends OperationData {

    public History(String path) {
        super(path);
    }
}
