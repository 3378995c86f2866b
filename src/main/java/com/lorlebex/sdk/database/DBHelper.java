/*
 * Opens the SQLite file AppInfoDatabase.db through SQLiteOpenHelper at schema version 1. The first
 * time the file is created, onCreate builds both tables: one row per scanned APK with its cloud
 * verdict, and a key/value table of statistics.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app info database used by DataSource: table_appinfo (cloud results per md5) and table_stat.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_FILE_NAME = "AppInfoDatabase.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file and calls onUpgrade
     * when this one is higher.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * No column here is UNIQUE, so the schema itself does not stop several rows from sharing one
     * md5.
     */
    private static final String CREATE_APPINFO_TABLE = "CREATE TABLE IF NOT EXISTS table_appinfo ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 TEXT, package_name TEXT, apk_path TEXT, "
            + "cert_sha1 TEXT, apk_size INTEGER, risk_score INTEGER, risk_category TEXT, virus_name TEXT, "
            + "upload INTEGER, deep_scan INTEGER, version_code INTEGER, version_name TEXT, "
            + "deep_scan_finished INTEGER, source TEXT, vect TEXT)";
    /**
     * stat_field is UNIQUE, so a plain insert of a field that already exists fails unless a
     * conflict strategy such as replace is used.
     */
    private static final String CREATE_STAT_TABLE = "CREATE TABLE IF NOT EXISTS table_stat ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field TEXT UNIQUE, stat_value TEXT)";

    public DBHelper(Context context) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both statements use IF NOT EXISTS, so running them against tables that already exist
        // changes nothing.
        db.execSQL(CREATE_APPINFO_TABLE);
        db.execSQL(CREATE_STAT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
