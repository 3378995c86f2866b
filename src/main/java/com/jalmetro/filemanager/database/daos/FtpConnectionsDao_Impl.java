/*
 * Maps FtpConnectionEntry objects to and from rows of the ftp_connections table. The constructor
 * builds one statement adapter per kind of write, each pairing an SQL template with a bind method
 * that copies entity fields into numbered placeholders. insertFtp, deleteFtp and updateFtp each
 * run one adapter inside its own transaction, and getAll rebuilds entities from a cursor by column
 * name. Every method blocks the calling thread. Delete and update both locate a row only by its
 * uid column.
 */
package com.jalmetro.filemanager.database.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmetro.filemanager.database.models.explorer.FtpConnectionEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings raised by the Room adapter and cursor APIs used
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FtpConnectionsDao_Impl implements FtpConnectionsDao {
  // The one database that every adapter, query and transaction call in this class runs against.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: a row that conflicts on a constrained column is
  // deleted and replaced by the new values instead of failing. insertFtp goes through this one.
  private final EntityInsertionAdapter<FtpConnectionEntry> __insertionAdapterOfFtpConnectionEntry;

  // Binds exactly like the adapter above but uses INSERT OR ABORT, so a conflicting row makes the
  // insert throw instead of replacing it.
  private final EntityInsertionAdapter<FtpConnectionEntry> __insertionAdapterOfFtpConnectionEntry_1;

  // Delete adapter that binds only uid; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<FtpConnectionEntry> __deletionAdapterOfFtpConnectionEntry;

  // Update adapter that rewrites all fourteen columns of the row whose uid matches.
  private final EntityDeletionOrUpdateAdapter<FtpConnectionEntry> __updateAdapterOfFtpConnectionEntry;

  public FtpConnectionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter supplies its SQL through createQuery and fills the statement through bind
    // before each execution, so the two must agree on placeholder count and order.
    this.__insertionAdapterOfFtpConnectionEntry = new EntityInsertionAdapter<FtpConnectionEntry>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers: uid is 1, connection_name 2, and so on up
        // to type4 at 14. The bind method below must use the same numbers.
        return "INSERT OR REPLACE INTO `ftp_connections` (`uid`,`connection_name`,`ftp_ftps`,`username`,`password`,`port`,`share_path`,`anonymous`,`timeout`,`read_only`,`type1`,`type2`,`type3`,`type4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpConnectionEntry value) {
        // uid is a primitive int bound as a long, so it is never NULL; every other field is a
        // String that may be null.
        stmt.bindLong(1, value.getUid());
        // Each nullable String is checked so that a null field becomes SQL NULL instead of being
        // passed to bindString; getAll turns NULL back into null, so null values survive a round
        // trip.
        if (value.getConnection_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnection_name());
        }
        if (value.getFtp_ftps() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFtp_ftps());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        // Port is stored as text exactly as given, for example "21" becomes '21', with no numeric
        // conversion here; timeout is handled the same way.
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPort());
        }
        if (value.getShare_path() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_path());
        }
        // Flag-like fields such as anonymous and read_only are also stored as plain strings, not
        // as integers or booleans.
        if (value.getAnonymous() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnonymous());
        }
        if (value.getTimeout() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeout());
        }
        if (value.getRead_only() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRead_only());
        }
        if (value.getType1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType1());
        }
        if (value.getType2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType2());
        }
        if (value.getType3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType3());
        }
        if (value.getType4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType4());
        }
      }
    };
    // Apart from the conflict clause, this bind is identical to the OR REPLACE adapter. A column
    // added or reordered must be changed in both insert adapters and in the update adapter.
    this.__insertionAdapterOfFtpConnectionEntry_1 = new EntityInsertionAdapter<FtpConnectionEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ftp_connections` (`uid`,`connection_name`,`ftp_ftps`,`username`,`password`,`port`,`share_path`,`anonymous`,`timeout`,`read_only`,`type1`,`type2`,`type3`,`type4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpConnectionEntry value) {
        stmt.bindLong(1, value.getUid());
        if (value.getConnection_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnection_name());
        }
        if (value.getFtp_ftps() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFtp_ftps());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPort());
        }
        if (value.getShare_path() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_path());
        }
        if (value.getAnonymous() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnonymous());
        }
        if (value.getTimeout() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeout());
        }
        if (value.getRead_only() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRead_only());
        }
        if (value.getType1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType1());
        }
        if (value.getType2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType2());
        }
        if (value.getType3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType3());
        }
        if (value.getType4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType4());
        }
      }
    };
    this.__deletionAdapterOfFtpConnectionEntry = new EntityDeletionOrUpdateAdapter<FtpConnectionEntry>(__db) {
      @Override
      public String createQuery() {
        // For example, an entry with uid 5 deletes the row with uid 5 whatever its other fields
        // hold; handle reports how many rows were removed.
        return "DELETE FROM `ftp_connections` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpConnectionEntry value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfFtpConnectionEntry = new EntityDeletionOrUpdateAdapter<FtpConnectionEntry>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: fourteen SET values followed by the uid again for the WHERE
        // clause. OR ABORT makes a constraint violation throw and leaves the row as it was.
        return "UPDATE OR ABORT `ftp_connections` SET `uid` = ?,`connection_name` = ?,`ftp_ftps` = ?,`username` = ?,`password` = ?,`port` = ?,`share_path` = ?,`anonymous` = ?,`timeout` = ?,`read_only` = ?,`type1` = ?,`type2` = ?,`type3` = ?,`type4` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FtpConnectionEntry value) {
        // Positions 1 to 14 repeat the insert binding, so uid is also written into its own SET
        // slot.
        stmt.bindLong(1, value.getUid());
        if (value.getConnection_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnection_name());
        }
        if (value.getFtp_ftps() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFtp_ftps());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getPort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPort());
        }
        if (value.getShare_path() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShare_path());
        }
        if (value.getAnonymous() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnonymous());
        }
        if (value.getTimeout() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeout());
        }
        if (value.getRead_only() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRead_only());
        }
        if (value.getType1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType1());
        }
        if (value.getType2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType2());
        }
        if (value.getType3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType3());
        }
        if (value.getType4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType4());
        }
        // Placeholder 15 comes from the same getter as placeholder 1, so an update can never move
        // a row to a new uid. An entity whose uid is absent from the table changes nothing and
        // yields 0.
        stmt.bindLong(15, value.getUid());
      }
    };
  }

  // Writes one row through the OR REPLACE adapter, so saving an entry whose uid already exists
  // overwrites that row. No row id is returned.
  @Override
  public void insertFtp(final FtpConnectionEntry users) {
    // Fails at once if a suspending transaction is active, because this blocking call must not run
    // inside one.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single write, so a failure inside the adapter leaves the table
    // untouched.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFtpConnectionEntry.insert(users);
      // Reached only if insert did not throw. Without this mark, endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs: it commits if the transaction was marked successful and rolls back otherwise,
      // and any exception still reaches the caller.
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, which is 0 when no row has the entry's uid.
  @Override
  public int deleteFtp(final FtpConnectionEntry entry) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 so that a failed handle, which throws, never returns a stale count; on success
    // it holds the row count reported by handle.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFtpConnectionEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // Returns the number of rows updated, with the same transaction and rollback pattern as
  // deleteFtp.
  @Override
  public int updateFtp(final FtpConnectionEntry entry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfFtpConnectionEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // Returns every row as a new list, empty for an empty table and never null. The query has no
  // ORDER BY, so row order is whatever SQLite yields.
  @Override
  public List<FtpConnectionEntry> getAll() {
    final String _sql = "SELECT * FROM ftp_connections";
    // Acquired with 0 arguments because the SQL has no placeholders. The statement is pooled and
    // must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false asks for the cursor as-is, without copying it, and null gives no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter. A missing column throws IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_name");
      final int _cursorIndexOfFtpFtps = CursorUtil.getColumnIndexOrThrow(_cursor, "ftp_ftps");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfSharePath = CursorUtil.getColumnIndexOrThrow(_cursor, "share_path");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
      final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "read_only");
      final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "type1");
      final int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "type2");
      final int _cursorIndexOfType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "type3");
      final int _cursorIndexOfType4 = CursorUtil.getColumnIndexOrThrow(_cursor, "type4");
      // Sized to the row count so that filling the list never has to grow it.
      final List<FtpConnectionEntry> _result = new ArrayList<FtpConnectionEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpUid;
        // uid is read straight with getInt; it is the only column that is not checked for NULL.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpConnection_name;
        // Each text column is tested with isNull so that a NULL cell yields a null field rather
        // than a string.
        if (_cursor.isNull(_cursorIndexOfConnectionName)) {
          _tmpConnection_name = null;
        } else {
          _tmpConnection_name = _cursor.getString(_cursorIndexOfConnectionName);
        }
        final String _tmpFtp_ftps;
        if (_cursor.isNull(_cursorIndexOfFtpFtps)) {
          _tmpFtp_ftps = null;
        } else {
          _tmpFtp_ftps = _cursor.getString(_cursorIndexOfFtpFtps);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        final String _tmpShare_path;
        if (_cursor.isNull(_cursorIndexOfSharePath)) {
          _tmpShare_path = null;
        } else {
          _tmpShare_path = _cursor.getString(_cursorIndexOfSharePath);
        }
        final String _tmpAnonymous;
        if (_cursor.isNull(_cursorIndexOfAnonymous)) {
          _tmpAnonymous = null;
        } else {
          _tmpAnonymous = _cursor.getString(_cursorIndexOfAnonymous);
        }
        final String _tmpTimeout;
        if (_cursor.isNull(_cursorIndexOfTimeout)) {
          _tmpTimeout = null;
        } else {
          _tmpTimeout = _cursor.getString(_cursorIndexOfTimeout);
        }
        final String _tmpRead_only;
        if (_cursor.isNull(_cursorIndexOfReadOnly)) {
          _tmpRead_only = null;
        } else {
          _tmpRead_only = _cursor.getString(_cursorIndexOfReadOnly);
        }
        final String _tmpType1;
        if (_cursor.isNull(_cursorIndexOfType1)) {
          _tmpType1 = null;
        } else {
          _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        }
        final String _tmpType2;
        if (_cursor.isNull(_cursorIndexOfType2)) {
          _tmpType2 = null;
        } else {
          _tmpType2 = _cursor.getString(_cursorIndexOfType2);
        }
        final String _tmpType3;
        if (_cursor.isNull(_cursorIndexOfType3)) {
          _tmpType3 = null;
        } else {
          _tmpType3 = _cursor.getString(_cursorIndexOfType3);
        }
        final String _tmpType4;
        if (_cursor.isNull(_cursorIndexOfType4)) {
          _tmpType4 = null;
        } else {
          _tmpType4 = _cursor.getString(_cursorIndexOfType4);
        }
        // The arguments must follow the FtpConnectionEntry constructor's parameter order. Since
        // thirteen of them are Strings, a swap would compile and silently put values in the wrong
        // fields.
        _result.add(new FtpConnectionEntry(_tmpUid,_tmpConnection_name,_tmpFtp_ftps,_tmpUsername,_tmpPassword,_tmpPort,_tmpShare_path,_tmpAnonymous,_tmpTimeout,_tmpRead_only,_tmpType1,_tmpType2,_tmpType3,_tmpType4));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int or a String, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
