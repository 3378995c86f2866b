/*
 * Room entity mapped to the grid table, built from one path.
 */
package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.Entity;

@Entity(tableName = "grid")
public class Grid extends OperationData {

    public Grid(String path) {
        super(path);
    }
}
