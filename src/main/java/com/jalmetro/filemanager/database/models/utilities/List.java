/*
 * Room entity for the list table; code that also uses java.util.List must qualify one of them.
 */
package com.jalmetro.filemanager.database.models.utilities;

import androidx.room.Entity;

@Entity(tableName = "list")
public class List extends OperationData {

    public List(String path) {
        super(path);
    }
}
