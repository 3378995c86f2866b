/*
 * Builds the SQLite side of the FTP connections database for Room. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, opens and validates the single ftp_connections
 * table, and hands that callback to the configured SQLite helper factory. The invalidation tracker
 * watches the same table. clearAllTables empties it, and ftpConnectionsDao hands out one lazily
 * built DAO that all callers share.
 */
package com.jalmetro.filemanager.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalmetro.filemanager.database.daos.FtpConnectionsDao;
import com.jalmetro.filemanager.database.daos.FtpConnectionsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of FtpDatabase. The identity hash (md5 of the ftp_connections CREATE
 * statement) is also stored in room_master_table of assets/database/connection.db; both must
 * change together with the entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FtpDatabase_Impl extends FtpDatabase {
  // Created lazily by ftpConnectionsDao; volatile so a DAO built on one thread is seen fully built
  // by the others.
  private volatile FtpConnectionsDao _ftpConnectionsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives the schema version; RoomOpenHelper uses it together with the identity hash
    // below to decide whether to create, migrate or only validate the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only NOT NULL column and the primary key; every other field, numbers and
        // flags included, is stored as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ftp_connections` (`uid` INTEGER NOT NULL, `connection_name` TEXT, `ftp_ftps` TEXT, `username` TEXT, `password` TEXT, `port` TEXT, `share_path` TEXT, `anonymous` TEXT, `timeout` TEXT, `read_only` TEXT, `type1` TEXT, `type2` TEXT, `type3` TEXT, `type4` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row, overwritten by INSERT OR REPLACE, that holds the
        // hash later opens check against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a943ad8f007e0f59760c2e56f851479c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on a destructive migration: the table is dropped, Room then recreates it through
        // createAllTables, and each registered callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `ftp_connections`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be recorded and the invalidation tracker set up before callbacks run,
        // so their queries and observers see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // No FTS tables exist in this schema; the call only clears FTS trigger leftovers before a
        // migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema column by column: name, type, not-null, primary-key position (1 for
        // uid, 0 otherwise) and no default.
        final HashMap<String, TableInfo.Column> _columnsFtpConnections = new HashMap<String, TableInfo.Column>(14);
        _columnsFtpConnections.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("connection_name", new TableInfo.Column("connection_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("ftp_ftps", new TableInfo.Column("ftp_ftps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("share_path", new TableInfo.Column("share_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("anonymous", new TableInfo.Column("anonymous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("timeout", new TableInfo.Column("timeout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("read_only", new TableInfo.Column("read_only", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("type1", new TableInfo.Column("type1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("type2", new TableInfo.Column("type2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("type3", new TableInfo.Column("type3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFtpConnections.put("type4", new TableInfo.Column("type4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFtpConnections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFtpConnections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFtpConnections = new TableInfo("ftp_connections", _columnsFtpConnections, _foreignKeysFtpConnections, _indicesFtpConnections);
        final TableInfo _existingFtpConnections = TableInfo.read(_db, "ftp_connections");
        // Any difference from the table actually in the file, such as a missing column or a
        // changed type, fails validation, and Room refuses to open the database with both
        // descriptions in the message.
        if (! _infoFtpConnections.equals(_existingFtpConnections)) {
          return new RoomOpenHelper.ValidationResult(false, "ftp_connections(com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry).\n"
                  + " Expected:\n" + _infoFtpConnections + "\n"
                  + " Found:\n" + _existingFtpConnections);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a943ad8f007e0f59760c2e56f851479c", "a943ad8f007e0f59760c2e56f851479c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory opens the file named in the configuration and drives this callback on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ftp_connections is watched; observable queries on it are rerun after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ftp_connections");
  }

  @Override
  public void clearAllTables() {
    // Blocking work: calling it on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ftp_connections`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves the WAL into the main file and VACUUM
      // shrinks it. VACUUM cannot run inside a transaction, so it is skipped while an outer one is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check that every type converter the DAO needs was supplied to the builder.
    _typeConvertersMap.put(FtpConnectionsDao.class, FtpConnectionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FtpConnectionsDao ftpConnectionsDao() {
    // Double-checked locking: the unsynchronized read is the fast path, and the second check under
    // the lock keeps two threads from each building a DAO.
    if (_ftpConnectionsDao != null) {
      return _ftpConnectionsDao;
    } else {
      synchronized(this) {
        if(_ftpConnectionsDao == null) {
          _ftpConnectionsDao = new FtpConnectionsDao_Impl(this);
        }
        return _ftpConnectionsDao;
      }
    }
  }
}
