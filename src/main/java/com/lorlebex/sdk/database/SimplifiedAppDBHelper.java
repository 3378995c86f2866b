/*
 * Creates and opens the simplifiedapp table in its own database file through SQLiteOpenHelper.
 * onCreate runs the CREATE statement when the file is first created; the column, table and trigger
 * name constants are shared with SimplifiedAppDAO, which builds its queries and trigger from them.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local SQLite storage for simplified app info.
 */
public class SimplifiedAppDBHelper extends SQLiteOpenHelper{
    // for simplifiedapp TABLE_NAME
    public static final String COLUMN_ID = "_id"; // "_id" best practice on android
    public static final String COLUMN_APK_PATH = "apk_path";
    public static final String COLUMN_LAST_UPDATED = "last_updated";
    public static final String COLUMN_PKGINFO = "pkginfo";
    public static final String[] TABLE_COLUMNS = { COLUMN_ID, COLUMN_APK_PATH, COLUMN_LAST_UPDATED, COLUMN_PKGINFO };
    public static final String TABLE_SIMPLIFIEDAPP_NAME = "simplifiedapp";
    public static final String TRIGGER_SIMPLIFIEDAPP_NAME = "delete_app_info";

    private static final int DATABASE_VERSION = 1;

    // the actual file on disk containing this DB
    private static final String DATABASE_FILE_NAME = "LargeAppDatabase.db";
    /**
     * UNIQUE on apk_path allows one row per path, which the DAO's replace-on-conflict insert
     * relies on; AUTOINCREMENT keeps _id rising so the DAO's trigger can treat the lowest ids as
     * the oldest rows. last_updated holds the modification time as decimal text and is compared as
     * text.
     */
    private static final String CREATE_SIMPLIFIEDAPP_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_SIMPLIFIEDAPP_NAME + " ( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_APK_PATH + " TEXT UNIQUE, " + COLUMN_LAST_UPDATED + " TEXT, " + COLUMN_PKGINFO + " TEXT)";

    public SimplifiedAppDBHelper(Context context){
        this(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
    }

    public SimplifiedAppDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, DATABASE_FILE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SIMPLIFIEDAPP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
