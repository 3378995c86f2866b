/*
 * Room data-access interface for the bookmarks table; each method returns an RxJava type, and the
 * SQL runs only when a caller subscribes.
 */
package com.jalmetro.filemanager.database.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalmetro.filemanager.database.models.utilities.Bookmark;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface BookmarkEntryDao {
    /**
     * With IGNORE, a bookmark that clashes with an existing key is skipped and the Completable
     * still completes.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(Bookmark bookmark);

    /**
     * Only rows where both name and path match are removed.
     */
    @Query("DELETE FROM bookmarks WHERE name = :name AND path = :path")
    Completable deleteByNameAndPath(String name, String path);

    @Query("SELECT * FROM bookmarks")
    Single<List<Bookmark>> list();
}
