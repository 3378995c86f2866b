/*
 * Room data-access interface for the grid table, storing paths and returning RxJava types.
 */
package com.jalmetro.filemanager.database.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.jalmetro.filemanager.database.models.utilities.Grid;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface GridEntryDao {
    /**
     * The default ABORT strategy makes a conflicting row end the Completable in error.
     */
    @Insert
    Completable insert(Grid grid);

    @Query("DELETE FROM grid WHERE path = :path")
    Completable deleteByPath(String path);

    /**
     * Reads only the path column, so the callers get plain strings instead of Grid objects.
     */
    @Query("SELECT path FROM grid")
    Single<List<String>> listPaths();
}
