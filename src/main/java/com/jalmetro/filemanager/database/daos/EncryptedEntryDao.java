/*
 * Room data-access interface for the encrypted table, keyed in its queries by path and returning
 * RxJava types for deferred execution.
 */
package com.jalmetro.filemanager.database.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jalmetro.filemanager.database.models.explorer.EncryptedEntry;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface EncryptedEntryDao {
    /**
     * Uses the default ABORT strategy, so a conflicting row makes the Completable end in error.
     */
    @Insert
    Completable insert(EncryptedEntry entry);

    /**
     * Removes every row with this path inside one transaction.
     */
    @Query("DELETE FROM encrypted WHERE path = :path")
    @Transaction
    Completable delete(String path);

    @Query("SELECT * FROM encrypted")
    Single<List<EncryptedEntry>> list();

    /**
     * If no row has this path, the Single ends in error rather than emitting null.
     */
    @Query("SELECT * FROM encrypted WHERE path = :path")
    Single<EncryptedEntry> select(String path);

    /**
     * Finds the row by the entity's primary key and overwrites it.
     */
    @Update
    Completable update(EncryptedEntry encryptedEntry);

}
