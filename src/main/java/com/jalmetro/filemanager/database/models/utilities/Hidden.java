/*
 * Room entity mapped to the hidden table, built from one path.
 */
package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.Entity;

@Entity(tableName = "hidden")
public class Hidden extends OperationData {

    public Hidden(String path) {
        super(path);
    }
}
