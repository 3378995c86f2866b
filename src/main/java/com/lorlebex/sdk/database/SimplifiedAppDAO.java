/*
 * Caches package info JSON per APK file in the simplifiedapp table and caps the table's size with
 * an SQL trigger. open obtains the writable handle and installs the trigger; insert, lookup and
 * count also obtain the handle lazily if database is still null, but only open calls setRowLimit.
 * Entries are keyed by APK path and checked against the file's last-modified time: insert stores
 * the time current at insert, and a lookup finds the row only while the file still reports that
 * same time.
 */
package com.lorlebex.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import java.io.File;

/**
 * The DAO class for accessing the local database of simplified app info, keyed by APK path and last modified time.
 */
public class SimplifiedAppDAO {
    private SimplifiedAppDBHelper dbHelper;
    /**
     * Shared handle; null until open or a lazy first use assigns it.
     */
    private SQLiteDatabase database = null;

    public SimplifiedAppDAO(Context context) {
        if (dbHelper == null) {
            dbHelper = new SimplifiedAppDBHelper(context);
        } else {
            dbHelper.close();
            dbHelper = new SimplifiedAppDBHelper(context);
        }
    }

    public synchronized void open(Context context) {
        if (database != null){
            return;
        }else{
            try{
                database = dbHelper.getWritableDatabase();
                // Runs on every successful open. setRowLimit drops the trigger first, so the
                // cap always equals this value.
                setRowLimit(1000);
            } catch (SQLException e) {
                Log.e("TL", "open SQLException: " + e.getMessage());

                // Reached when setRowLimit fails after the handle was obtained: handle and helper
                // are closed and database reset so a later open starts over.
                if(database != null) {
                    database.close();
                    dbHelper.close();
                    database = null;
                }
            }
        }
    }

    /**
     * Insert a new app in the database
     * @param apkPath       abs path of apk
     * @param pkgInfoJson  json of PkgInfo
     * @return                 the id of the inserted app, or -1
     */
    public long insertSimplifiedApp(final String apkPath, String pkgInfoJson) {
        File file = new File(apkPath);
        // lastModified gives 0 when the file does not exist, so a missing file is stored with time
        // 0.
        String lastUpdated = Long.toString(file.lastModified());
        ContentValues values = new ContentValues();
        values.put(SimplifiedAppDBHelper.COLUMN_APK_PATH, apkPath);
        values.put(SimplifiedAppDBHelper.COLUMN_LAST_UPDATED, lastUpdated);
        values.put(SimplifiedAppDBHelper.COLUMN_PKGINFO, pkgInfoJson);
        long id;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            // apk_path is UNIQUE, so CONFLICT_REPLACE deletes an existing row for the same path
            // and inserts a new one with a fresh _id; the insert also fires the row-limit trigger.
            // The returned row id is -1 on a database error, and the catches below also return -1.
            id = database.insertWithOnConflict(SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteDatabaseLockedException e) {
            Log.e("TL", "insertSimplifiedApp SQLiteDatabaseLockedException: " + e.getMessage());
            return -1;
        } catch (Exception e) {
            Log.e("TL", "insertSimplifiedApp Exception: " + e.getMessage());
            return -1;
        }
        return id;
    }

    public String getPkgInfoFromDB(String apkPath) {
        SQLiteDatabase db;
        File file = new File(apkPath);
        // Must equal the value insertSimplifiedApp stored: if the file's modification time has
        // changed since then, no row matches and null is returned.
        String lastUpdated = Long.toString(file.lastModified());
        Cursor cursor = null;
        try {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
            db = database;

            String where = SimplifiedAppDBHelper.COLUMN_APK_PATH + " = ? AND " + SimplifiedAppDBHelper.COLUMN_LAST_UPDATED + " = ?";
            String[] whereArgs = {apkPath, lastUpdated};
            cursor = db.query(SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME, SimplifiedAppDBHelper.TABLE_COLUMNS, where, whereArgs, null, null, null);
            if (cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(SimplifiedAppDBHelper.COLUMN_PKGINFO));
            } else {
                return null;
            }
        } catch (Exception ex) {
            Log.e("TL", "getPkgInfoFromDB Exception: " + ex.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }


    public long countAllData() {
        if (database == null) {
            // Unlike the other methods this runs outside a try block, so a failure to open or
            // query reaches the caller.
            database = dbHelper.getWritableDatabase();
        }

        return DatabaseUtils.queryNumEntries(database, SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME);
    }

    /**
     * only store the latest <code>count</code> rows into database
     *
     * @param count
     */
    public void setRowLimit(long count) {
        // database must already be set; open assigns it right before calling here.
        database.execSQL("DROP TRIGGER if exists " + SimplifiedAppDBHelper.TRIGGER_SIMPLIFIEDAPP_NAME);
        // Example with count 1000: after an insert brings the table to 1001 rows, the trigger
        // deletes the first 1001 - 1000 = 1 row by ascending _id, the oldest insert. AUTOINCREMENT
        // never reuses ids, so ascending _id is insertion order and a replaced row counts as
        // newest.
        String template = "CREATE TRIGGER if not exists %s AFTER INSERT ON %s WHEN " +
                "(select count(*) from %s) > %s BEGIN DELETE " +
                "FROM %s WHERE %s.%s IN " +
                " (SELECT %s.%s FROM %s ORDER BY %s.%s limit " +
                "(select count(*) -%s from %s )); END";
        String trigger = String.format(template,
                SimplifiedAppDBHelper.TRIGGER_SIMPLIFIEDAPP_NAME,   // trigger name
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,    // after insert
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,    // select count
                String.valueOf(count),
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,    // delete from
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,    // where
                SimplifiedAppDBHelper.COLUMN_ID,  // _id
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,
                SimplifiedAppDBHelper.COLUMN_ID,
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME,
                SimplifiedAppDBHelper.COLUMN_ID,
                String.valueOf(count),
                SimplifiedAppDBHelper.TABLE_SIMPLIFIEDAPP_NAME);
        database.execSQL(trigger);
    }

}
