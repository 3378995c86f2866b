/*
 * Room entity for the bookmarks table, whose unique bookmarks_idx index allows only one row per
 * name and path pair.
 */
package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "bookmarks", indices = {@Index(value = {"name", "path"}, unique = true, name = "bookmarks_idx")})
public class Bookmark extends OperationDataWithName {

    public Bookmark(String name, String path) {
        super(name, path);
    }
}
