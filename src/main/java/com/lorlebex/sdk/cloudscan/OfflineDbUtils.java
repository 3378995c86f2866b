/*
 * Manages two offline database files under the app's files directory, one in a malware folder and
 * one in a whitelist folder. updateLocalDb reads the ldb and bc sections of the settings reply and
 * starts a DbDownloadThread for each. Each thread calls downloadLocalDb to fetch the file, check
 * its MD5 and swap it in. getDbFile reports the current file's base name. getDbVersion does the
 * same but falls back to a built-in name, after clearing the folder, when no .bin file is found.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.util.Log;

import com.lorlebex.sdk.ngsescan.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OfflineDbUtils {


	/**
	 * 
	 * @param context
	 * @param isLocalDbScan --true or false .
	 * @return Db version info 
	 */
	public static String getDbVersion(Context context, boolean isLocalDbScan) {
		// Strips the extension from the built-in name, so "v1_bc_1562114162.bin" becomes
		// "v1_bc_1562114162", the same form getDbFile returns.
		String	defaultVersion = isLocalDbScan ? "v1_ldb_1562114162.bin" : "v1_bc_1562114162.bin";
		defaultVersion = defaultVersion.split("\\.")[0];
		try {
			String dbFilename = getDbFile(context, isLocalDbScan);
			if(dbFilename != null) {
				return dbFilename;
			} else {
				// With no .bin file present, every file in the folder, such as a leftover .temp,
				// is deleted before the fallback is reported.
				String dbDirName = getDbDir(context, isLocalDbScan);
				File dbDir = new File(dbDirName);
				if(dbDir.exists()) {
					File[] dbDirFiles = dbDir.listFiles();
					for (File dbFile : dbDirFiles) {
						dbFile.delete();
					}
				}
				
				return defaultVersion;
			}
		} catch (Exception e) {
			// Any failure, for example listFiles returning null, also gives the fallback.
			return defaultVersion;
		}
	}

	/**
	 * The ldb section goes to the malware folder (isLocalDb true) and bc to the whitelist folder.
	 * A section without url or md5 throws JSONException, which is logged; if ldb throws, the bc
	 * section is never reached. Each download runs on its own thread, so this method returns
	 * before they finish.
	 */
	public void updateLocalDb(Context context, String responseJson) {
		
		try {
			JSONObject jsonResult = new org.json.JSONObject(responseJson);
			if(jsonResult.isNull("ldb") && jsonResult.isNull("bc")) {
				return;
			}
			
			JSONObject ldbJson = jsonResult.optJSONObject("ldb");
			if(ldbJson!=null) {
				String ldbUrl = ldbJson.getString("url");
				String ldbMd5 = ldbJson.getString("md5");
				DbDownloadThread ldbDownloadThread = new DbDownloadThread(context, ldbUrl, ldbMd5, true);
				ldbDownloadThread.start();
			}
			
			JSONObject bcJson = jsonResult.optJSONObject("bc");
			if(bcJson!=null) {
				String bcUrl = bcJson.getString("url");
				String bcMd5 = bcJson.getString("md5");
				DbDownloadThread bcDownloadThread = new DbDownloadThread(context, bcUrl, bcMd5, false);
				bcDownloadThread.start();
			}
		} catch (Exception e) {
			Log.e("TL", "updateLocalDb Exception: " + e.getMessage());
		}
	}

	/**
	 * The file name is the text after the last '/' of dbUrl, so a/b/db.bin gives db.bin. The body
	 * goes to name.temp and is kept only when its MD5 matches dbMd5 ignoring case. Then every
	 * other file in the folder, including the previous database, is deleted and the temp file is
	 * renamed; the rename result is returned. A mismatch deletes the temp file and, like a non-200
	 * status, returns false.
	 */
	public static boolean downloadLocalDb(Context context, String dbUrl, String dbMd5, boolean isLocalDb) throws IOException {
		URL url = new URL(dbUrl);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
		int retCode = urlConnection.getResponseCode();
		
		if(retCode == HttpURLConnection.HTTP_OK) {
			String[] urlSegArray = dbUrl.split("\\/");
			String dbFilename = urlSegArray[urlSegArray.length-1];
			File dbFile = getDbPath(context, dbFilename, isLocalDb);
			File tempFile = new File(dbFile.getAbsolutePath() + ".temp");
			InputStream inputStream = urlConnection.getInputStream();
			FileUtils.writeFile(tempFile, inputStream);
			String dbMd5Value = FileUtils.MD5(tempFile, 8192);
			if(dbMd5Value.equalsIgnoreCase(dbMd5)) {
				//remove older && rename
				for (File oldFile : dbFile.getParentFile().listFiles()) {
					if(!oldFile.equals(tempFile)) {
						oldFile.delete();
					}
				}
				return tempFile.renameTo(dbFile);
			}
			tempFile.delete();
		}
			
		return false;
	}
	
	public static File getDbPath(Context context, String dbFilename, boolean isLocalDb) {
		
		String dbDirPath = getDbDir(context, isLocalDb);
		File dbDir = new File(dbDirPath);
		
		return new File(dbDir, dbFilename);
	}
	
	public static String getDbDir(Context context, boolean isLocalDb) {
		String dbDirPath = isLocalDb ? "malware":"whitelist";
		String basePath = context.getFilesDir().getAbsolutePath();
		File dbDir = new File(basePath, dbDirPath);
		
		return dbDir.getAbsolutePath();
	}
	
	/**
	 * Returns the part before the dot of the first file whose name has exactly one dot and a bin
	 * extension in any case, or null if there is none. A name like db.bin.temp splits into three
	 * parts and is skipped. listFiles gives no fixed order when several files match.
	 */
	public static String getDbFile(Context context, boolean isLocalDb) {
		String dbDirName = getDbDir(context, isLocalDb);
		File dbDir = new File(dbDirName);
		
		if(dbDir != null && dbDir.listFiles() != null && dbDir.listFiles().length > 0) {
			File[] dbDirFiles = dbDir.listFiles();
			
			for (File dbFile : dbDirFiles) {
				String[] filenameArray = dbFile.getName().split("\\.");
				if(filenameArray.length == 2 && filenameArray[1].equalsIgnoreCase("bin")) {
					return filenameArray[0];
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Non-static inner class, so instances must be created through an OfflineDbUtils object, as
	 * updateLocalDb does.
	 */
	final class DbDownloadThread extends Thread {
		private Context context;
		private String url;
		private String md5;
		private boolean local;
		
		public DbDownloadThread(Context context, String url, String md5, boolean isLocalDb) {
			this.context = context;
			this.url = url;
			this.md5 = md5;
			this.local = isLocalDb;
		}
		
		/**
		 * IOExceptions are dropped, and the download's boolean result is not used.
		 */
		@Override
		public final void run() {
			try {
				OfflineDbUtils.downloadLocalDb(context, url, md5, local);
			} catch (IOException e) {
				
			}
		}
	}
}
