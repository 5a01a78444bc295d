/*
 * Stores offline-map records in the OfflineMap table through Room and reads them back; each
 * operation is a suspend-style method that takes a Kotlin Continuation and passes its work to
 * CoroutinesRoom.execute. The constructor prepares three reusable UPDATE/DELETE statements and one
 * insertion adapter, all tied to the single RoomDatabase passed in. Each write acquires one of
 * these, binds its arguments, runs it inside a transaction and then releases it. Reads build a
 * pooled RoomSQLiteQuery, map each cursor row into an OfflineMapEntity, and return rows whose
 * deleted column matches the requested value, highest mapId first. Maps are hidden and restored by
 * changing the deleted column, while deleteOfflineMap removes rows outright by name.
 */
package org.soldenex.soldenex.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.soldenex.soldenex.db.models.OfflineMapEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineMapDao_Impl implements OfflineMapDao {
  // Database that every statement and query in this class is compiled against and run on; write
  // methods open their transactions on it directly.
  private final RoomDatabase __db;

  // Reusable statement that removes every row whose name equals the bound value; deleteOfflineMap
  // acquires it and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineMap;

  // Reusable statement that writes the deleted flag for every row with a given name; the flag is
  // bound to the first placeholder and the name to the second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineMap;

  // Writes the same flag as the name-based statement but is keyed on mapId, so it only touches
  // rows carrying that one id.
  private final SharedSQLiteStatement __preparedStmtOfRestoreOfflineMap;

  // Writes a whole OfflineMapEntity with INSERT OR REPLACE, so a row that would break a uniqueness
  // constraint is removed and replaced instead of failing the insert.
  private final EntityInsertionAdapter<OfflineMapEntity> __insertionAdapterOfOfflineMapEntity;

  public OfflineMapDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteOfflineMap = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineMap WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineMap = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OfflineMap SET deleted = ? WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreOfflineMap = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OfflineMap SET deleted = ? WHERE mapId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfOfflineMapEntity = new EntityInsertionAdapter<OfflineMapEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound mapId of 0 into NULL, so an entity whose mapId is still 0 is
        // written without an explicit id; any other mapId is stored as given.
        return "INSERT OR REPLACE INTO `OfflineMap` (`id`,`name`,`expiration`,`deleted`,`mapId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OfflineMapEntity value) {
        // Nullable string fields are bound as SQL NULL instead of going through bindString, which
        // does not take a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // expiration, deleted and mapId are primitives and are bound directly without a null
        // branch; positions 3 to 5 must keep matching the column order in the INSERT text.
        stmt.bindLong(3, value.getExpiration());
        stmt.bindLong(4, value.getDeleted());
        stmt.bindLong(5, value.getMapId());
      }
    };
  }

  @Override
  public Object getAllOfflineMaps(final Continuation<? super List<OfflineMapEntity>> $completion) {
    // Only rows with deleted = 0 are returned, and ORDER BY mapId DESC puts the largest id first:
    // maps with ids 2, 9 and 4 come back as 9, 4, 2.
    final String _sql = "Select * From OfflineMap WHERE deleted = 0 ORDER BY mapId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without a transaction, so the query is executed on its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMapEntity>>() {
      @Override
      @NonNull
      public List<OfflineMapEntity> call() throws Exception {
        // Column positions are looked up by name once, before the row loop; getColumnIndexOrThrow
        // throws if the result lacks one of these columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          // The list is presized to the row count, and an empty table gives an empty list, not
          // null.
          final List<OfflineMapEntity> _result = new ArrayList<OfflineMapEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMapEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpExpiration;
            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            // mapId is not a constructor argument, so it is set on the entity afterwards from its
            // own column.
            _item = new OfflineMapEntity(_tmpId,_tmpName,_tmpExpiration,_tmpDeleted);
            _item.setMapId(_cursor.getLong(_cursorIndexOfMapId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both happen even if
          // mapping a row throws; the released query must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllDeletedOfflineMaps(final int deleted, final Continuation<? super List<OfflineMapEntity>> $completion) {
    // Uses the same mapping as getAllOfflineMaps but takes the deleted value as a parameter:
    // passing 1 lists maps hidden by updateOfflineMap, and passing 0 gives the same rows as
    // getAllOfflineMaps.
    final String _sql = "Select * From OfflineMap WHERE deleted = ? ORDER BY mapId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound here, before the callable is handed to CoroutinesRoom, so the query is
    // complete when it runs.
    _statement.bindLong(_argIndex, deleted);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineMapEntity>>() {
      @Override
      @NonNull
      public List<OfflineMapEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final List<OfflineMapEntity> _result = new ArrayList<OfflineMapEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineMapEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpExpiration;
            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new OfflineMapEntity(_tmpId,_tmpName,_tmpExpiration,_tmpDeleted);
            _item.setMapId(_cursor.getLong(_cursorIndexOfMapId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Removes rows outright, unlike updateOfflineMap, which only flags them. A null regionName is
  // bound as NULL, and because NULL = NULL is not true in SQL the statement then deletes nothing.
  @Override
  public Object deleteOfflineMap(final String regionName, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom the work is transactional; the callable still opens its own
    // transaction around the statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts; the outer
        // finally returns it for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineMap.acquire();
        int _argIndex = 1;
        if (regionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, regionName);
        }
        try {
          // The delete commits only if setTransactionSuccessful is reached; if executeUpdateDelete
          // throws, that call is skipped and endTransaction rolls the change back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so a failed delete still gives the statement back for
          // reuse.
          __preparedStmtOfDeleteOfflineMap.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets deleted on every row named regionName; with deleted = 1 those maps drop out of
  // getAllOfflineMaps. The flag is bound first and the name second, the same order as the
  // placeholders in the UPDATE text.
  @Override
  public Object updateOfflineMap(final String regionName, final int deleted, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineMap.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deleted);
        _argIndex++;
        // As in deleteOfflineMap, a null name binds NULL and the update matches no row.
        if (regionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, regionName);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateOfflineMap.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes deleted for the rows whose mapId matches; calling it with 0 makes that map show up in
  // getAllOfflineMaps again. The flag is bound before the id, matching the placeholder order.
  @Override
  public Object restoreOfflineMap(final long mapId, final int deleted, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreOfflineMap.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deleted);
        _argIndex++;
        _stmt.bindLong(_argIndex, mapId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRestoreOfflineMap.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts or replaces one map inside its own transaction and returns the row id that
  // insertAndReturnId reports for the written row.
  @Override
  public Object insertOfflineMap(final OfflineMapEntity offlineMapEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOfflineMapEntity.insertAndReturnId(offlineMapEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports that this class needs no type converters supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
