/*
 * Runs batch UPDATEs on table_appinfo, matching rows by md5, through one writable SQLite handle
 * obtained from DBHelper. Each batch method opens the handle lazily if open has not run, compiles
 * its statement once, executes it for every list element inside a single transaction, and marks
 * the transaction successful only after the loop, so any exception rolls back every row of that
 * call. The handle kept in database is shared by open and both batch methods and is not closed
 * after a successful open.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

public class DataSource {
	private DBHelper dbHelper;
	/**
	 * Null until open or a batch method obtains the handle; after that the same handle is reused.
	 */
	private SQLiteDatabase database = null;
	
	private String[] appInfoColumns = {"_id", "md5", "package_name", "apk_path", "cert_sha1", "apk_size",
			"risk_score", "risk_category", "virus_name", "upload", "deep_scan", "version_code",
			"version_name", "deep_scan_finished", "source", "vect" };
	private String [] statColumns = {"_id", "stat_field", "stat_value"};

	
	public DataSource(Context context) {
		if (dbHelper == null) {
			dbHelper = new DBHelper(context);
		} else {
			dbHelper.close();
			dbHelper = new DBHelper(context);
		}
	}
	

	public synchronized void open(Context context) {
		if (database != null){
			return;
		}else{
			try{
				// On SQLException database stays null, so the next open or batch call tries again.
				database = dbHelper.getWritableDatabase();
			} catch (SQLException e) {
				Log.e("TL", "open SQLException: " + e.getMessage());

				if(database != null) {
					database.close();
					dbHelper.close();
					database = null;
				}
			}
		}
	}
	
	/**
	 * Safely ends the transaction on the given database
	 */
	private synchronized void endTransactionSafely(SQLiteDatabase db) {
		// endTransaction throws when no transaction is active, as when getWritableDatabase failed
		// before beginTransaction; swallowing it here keeps the finally block from replacing the
		// error already logged.
		try {
			if (db != null) {
				db.endTransaction();
			}
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Updates cloud scan result for all AppInfo objects in a list
	 * @param list
	 */
	public void batchUpdateCloudScanResult(List<AppInfo> list){
		String sql = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, upload = ?, deep_scan = ? WHERE md5 = ?;";
		SQLiteDatabase db;
		try{
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			db = database;
			db.beginTransaction();
			SQLiteStatement statement = db.compileStatement(sql);
			for(AppInfo appInfo : list) {
				String md5 = appInfo.getMd5();
				// A null or empty md5 skips the binds but still executes: with bindings cleared
				// every parameter is NULL, and WHERE md5 = NULL matches no row.
				if (!Utility.isNullOrEmpty(md5)){
					statement.bindLong(1, appInfo.getScore());
					statement.bindString(2, appInfo.getVirusName() != null ? appInfo.getVirusName() : "");
					statement.bindLong(3, appInfo.getUpload()); 
					statement.bindLong(4, appInfo.getDeepScan());
					statement.bindString(5, md5);
				}
				statement.execute();
				statement.clearBindings();
			}
			statement.close();
			db.setTransactionSuccessful();
		} catch (Exception e){
			Log.e("TL", "batchUpdateCloudScanResult Exception: " + e.getMessage());
		} finally {
			endTransactionSafely(database);
		}
	}
	
	
	/**
	 * update cloud scan upload result for list
	 * @param list
	 */
	public void updateUploadResult(List<AppInfo> list){
		String sql = "UPDATE table_appinfo SET upload = ? WHERE md5 = ?;";
		SQLiteDatabase db;
		try{
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			db = database;
			db.beginTransaction();
			SQLiteStatement statement = db.compileStatement(sql);
			for(AppInfo appInfo : list) {
				String md5 = appInfo.getMd5();
				if (!Utility.isNullOrEmpty(md5)){
					statement.bindLong(1, appInfo.getUpload());
					statement.bindString(2, md5);
				}
				statement.execute();
				statement.clearBindings();
			}
			statement.close();
			db.setTransactionSuccessful();
		} catch (Exception e){
			Log.e("TL", "updateUploadResult Exception: " + e.getMessage());
		} finally {
			endTransactionSafely(database);
		}	
	}
}
