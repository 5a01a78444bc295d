/*
 * Implements AppSessionDao over a Room database holding three tables: AppSessions, UIEventLogs and
 * DataUploadStats, where the two log tables point back to a session through their sessionId
 * column. The constructor prepares one insertion adapter per entity and one reusable statement per
 * fixed update or delete; the suspend methods later borrow these. Each write runs its statement
 * inside a database transaction that is marked successful only after the statement returns, so an
 * exception rolls it back. Reads bind their arguments first, then map cursor rows into entities by
 * column name and release the cursor and query in a finally block. UUID columns go through the
 * single shared uuidConverter in both directions.
 */
package org.soldenex.soldenex.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.soldenex.soldenex.db.converters.UUIDConverter;
import org.soldenex.soldenex.db.models.appsession.AppSessionEntity;
import org.soldenex.soldenex.db.models.appsession.DataUploadStatEntity;
import org.soldenex.soldenex.db.models.appsession.UIEventLogEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSessionDao_Impl implements AppSessionDao {
  // The database every adapter and statement below is bound to; it also supplies beginTransaction,
  // setTransactionSuccessful and endTransaction for each write.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every createAppSession call, so the insert SQL is
  // compiled only once.
  private final EntityInsertionAdapter<AppSessionEntity> __insertionAdapterOfAppSessionEntity;

  // The SharedSQLiteStatement fields hold one compiled UPDATE or DELETE each, borrowed with
  // acquire and handed back with release around every use.
  private final SharedSQLiteStatement __preparedStmtOfSetSessionEndTimeMillis;

  private final SharedSQLiteStatement __preparedStmtOfSetMissingSessionEndTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppSession;

  private final EntityInsertionAdapter<UIEventLogEntity> __insertionAdapterOfUIEventLogEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionUIEventLogs;

  private final EntityInsertionAdapter<DataUploadStatEntity> __insertionAdapterOfDataUploadStatEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionUploadStats;

  // Used by the AppSessionEntity and DataUploadStatEntity bind methods to turn a UUID into the
  // stored string, and by the read methods to turn it back; one instance serves all calls.
  private final UUIDConverter uuidConverter = new UUIDConverter();

  // Only builds the adapters and statements; no SQL runs until a DAO method is called.
  public AppSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSessionEntity = new EntityInsertionAdapter<AppSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The ten placeholders follow the column list in order and are filled by bind below.
        // nullif turns an id of 0 into NULL, so an entity not yet given an id is not written with
        // the literal key 0, while any nonzero id is inserted as given. OR ABORT makes a
        // conflicting row throw, which ends the surrounding transaction unsuccessfully.
        return "INSERT OR ABORT INTO `AppSessions` (`uuid`,`connectedToInternet`,`userId`,`username`,`userPhone`,`appVersion`,`basicDeviceInfo`,`startTimeMillis`,`endTimeMillis`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AppSessionEntity value) {
        // The UUID is converted first and the converter's result decides the branch, so a null
        // string from the converter is stored as SQL NULL rather than as text.
        final String _tmp = uuidConverter.fromUUID(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        final int _tmp_1 = value.getConnectedToInternet() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserPhone());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppVersion());
        }
        if (value.getBasicDeviceInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBasicDeviceInfo());
        }
        // startTimeMillis is a primitive and is always bound, while endTimeMillis is nullable and
        // a null binds NULL, which marks a session that has not ended yet.
        stmt.bindLong(8, value.getStartTimeMillis());
        if (value.getEndTimeMillis() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEndTimeMillis());
        }
        // Bound last to match the nullif(?, 0) slot at the end of the VALUES list.
        stmt.bindLong(10, value.getId());
      }
    };
    // Placeholder 1 is the new end time and placeholder 2 the session id; setSessionEndTimeMillis
    // binds them in that order.
    this.__preparedStmtOfSetSessionEndTimeMillis = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSessions SET endTimeMillis = ? WHERE id = ?";
        return _query;
      }
    };
    // Touches every row whose endTimeMillis is NULL, so all sessions still open at that moment get
    // the same end time in a single statement.
    this.__preparedStmtOfSetMissingSessionEndTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSessions SET endTimeMillis = ? WHERE endTimeMillis IS NULL";
        return _query;
      }
    };
    // Placeholder order is userId, userPhone, username, id, which differs from the column order
    // used by the insert; updateSessionUserInfo binds in this SQL order.
    this.__preparedStmtOfUpdateSessionUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSessions SET userId = ?, userPhone = ?, username = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AppSessions WHERE id = ?";
        return _query;
      }
    };
    // Same pattern as the session adapter: columns bound in list order, and the trailing id goes
    // through nullif so 0 is inserted as NULL.
    this.__insertionAdapterOfUIEventLogEntity = new EntityInsertionAdapter<UIEventLogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `UIEventLogs` (`sessionId`,`timestampMillis`,`eventType`,`uiComponent`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UIEventLogEntity value) {
        // sessionId and timestampMillis are primitives and always bound; eventType and uiComponent
        // may be null and then bind NULL.
        stmt.bindLong(1, value.getSessionId());
        stmt.bindLong(2, value.getTimestampMillis());
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getUiComponent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUiComponent());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSessionUIEventLogs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UIEventLogs WHERE sessionId = ?";
        return _query;
      }
    };
    // Insert adapter for upload statistics, used by createUploadStat; its objectUUID column goes
    // through the same converter as the session uuid.
    this.__insertionAdapterOfDataUploadStatEntity = new EntityInsertionAdapter<DataUploadStatEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `DataUploadStats` (`sessionId`,`objectUUID`,`objectType`,`networkResponseTimeMillis`,`responseCode`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DataUploadStatEntity value) {
        stmt.bindLong(1, value.getSessionId());
        final String _tmp = uuidConverter.fromUUID(value.getObjectUUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjectType());
        }
        // The response time is a primitive long and always bound, whereas responseCode is a
        // nullable string.
        stmt.bindLong(4, value.getNetworkResponseTimeMillis());
        if (value.getResponseCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponseCode());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSessionUploadStats = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DataUploadStats WHERE sessionId = ?";
        return _query;
      }
    };
  }

  // Suspends the caller and returns the key of the new AppSessions row; the true flag asks Room to
  // run the callable in its transaction context instead of on the calling thread.
  @Override
  public Object createAppSession(final AppSessionEntity appSessionEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The insert runs in its own transaction: if insertAndReturnId throws, for example on an
        // OR ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter above and returns the rowid of
          // the inserted row.
          final Long _result = __insertionAdapterOfAppSessionEntity.insertAndReturnId(appSessionEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one end time on the row whose id equals sessionId; a sessionId that matches no row
  // updates nothing and raises no error.
  @Override
  public Object setSessionEndTimeMillis(final long sessionId, final long endTimeMillis, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed and bound before the transaction starts; the outer
        // finally hands it back even when the update or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSessionEndTimeMillis.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, endTimeMillis);
        _argIndex++;
        _stmt.bindLong(_argIndex, sessionId);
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
          __preparedStmtOfSetSessionEndTimeMillis.release(_stmt);
        }
      }
    }, $completion);
  }

  // For example, calling this with 1700 while three rows have NULL end times sets all three to
  // 1700; rows that already had an end time keep it.
  @Override
  public Object setMissingSessionEndTimes(final long endTimeMillis, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetMissingSessionEndTimes.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, endTimeMillis);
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
          __preparedStmtOfSetMissingSessionEndTimes.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites the three user fields of one session at once; passing null for any of them stores
  // NULL and clears that field.
  @Override
  public Object updateSessionUserInfo(final long sessionId, final String userId, final String userPhone, final String username, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionUserInfo.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex++;
        if (userPhone == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userPhone);
        }
        _argIndex++;
        if (username == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, username);
        }
        _argIndex++;
        // The id is the fourth placeholder, after the three user fields, matching the WHERE clause
        // at the end of the SQL.
        _stmt.bindLong(_argIndex, sessionId);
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
          __preparedStmtOfUpdateSessionUserInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads one session by id and resolves to null when no row matches.
  @Override
  public Object getAppSession(final long sessionId, final Continuation<? super AppSessionEntity> $completion) {
    final String _sql = "SELECT * FROM AppSessions WHERE id = ?";
    // The query object is taken from Room's pool and bound on the calling thread before the
    // suspension; the finally block in call returns it to the pool after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // Reads pass this signal and the false flag, so Room runs them outside a transaction and can
    // cancel the query if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppSessionEntity>() {
      @Override
      @Nullable
      public AppSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not by position, so SELECT * stays correct if the
          // table's column order changes; a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConnectedToInternet = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedToInternet");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfBasicDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "basicDeviceInfo");
          final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
          final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final AppSessionEntity _result;
          // Only the first row is mapped; since id is matched exactly, at most one row is
          // expected.
          if (_cursor.moveToFirst()) {
            final UUID _tmpUuid;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUuid);
            }
            // The text column is read as a possibly null string and handed to the converter,
            // mirroring the write path in the insert adapter.
            _tmpUuid = uuidConverter.toUUID(_tmp);
            final boolean _tmpConnectedToInternet;
            final int _tmp_1;
            // Reads back the 1 or 0 written by the adapter; any nonzero value counts as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedToInternet);
            _tmpConnectedToInternet = _tmp_1 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpUserPhone;
            if (_cursor.isNull(_cursorIndexOfUserPhone)) {
              _tmpUserPhone = null;
            } else {
              _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpBasicDeviceInfo;
            if (_cursor.isNull(_cursorIndexOfBasicDeviceInfo)) {
              _tmpBasicDeviceInfo = null;
            } else {
              _tmpBasicDeviceInfo = _cursor.getString(_cursorIndexOfBasicDeviceInfo);
            }
            final long _tmpStartTimeMillis;
            _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
            final Long _tmpEndTimeMillis;
            if (_cursor.isNull(_cursorIndexOfEndTimeMillis)) {
              _tmpEndTimeMillis = null;
            } else {
              _tmpEndTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
            }
            _result = new AppSessionEntity(_tmpUuid,_tmpConnectedToInternet,_tmpUserId,_tmpUsername,_tmpUserPhone,_tmpAppVersion,_tmpBasicDeviceInfo,_tmpStartTimeMillis,_tmpEndTimeMillis);
            // The constructor call above takes no id, so the key is copied from the cursor
            // afterwards; without this line the returned entity would lack its database id.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages through sessions that already have an end time, for instance limit 50 and offset 100
  // returns the 101st to 150th matching rows, or an empty list once the offset passes the last
  // one.
  @Override
  public Object getEndedAppSessionsBatch(final int limit, final int offset, final Continuation<? super List<AppSessionEntity>> $completion) {
    final String _sql = "SELECT * FROM AppSessions WHERE endTimeMillis IS NOT NULL LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppSessionEntity>>() {
      @Override
      @NonNull
      public List<AppSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConnectedToInternet = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedToInternet");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfBasicDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "basicDeviceInfo");
          final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
          final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the cursor's row count, and an empty result yields an empty
          // list, never null.
          final List<AppSessionEntity> _result = new ArrayList<AppSessionEntity>(_cursor.getCount());
          // Each row is mapped with the same steps as getAppSession, including setting the id
          // after construction.
          while (_cursor.moveToNext()) {
            final AppSessionEntity _item;
            final UUID _tmpUuid;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUuid);
            }
            _tmpUuid = uuidConverter.toUUID(_tmp);
            final boolean _tmpConnectedToInternet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectedToInternet);
            _tmpConnectedToInternet = _tmp_1 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpUserPhone;
            if (_cursor.isNull(_cursorIndexOfUserPhone)) {
              _tmpUserPhone = null;
            } else {
              _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpBasicDeviceInfo;
            if (_cursor.isNull(_cursorIndexOfBasicDeviceInfo)) {
              _tmpBasicDeviceInfo = null;
            } else {
              _tmpBasicDeviceInfo = _cursor.getString(_cursorIndexOfBasicDeviceInfo);
            }
            final long _tmpStartTimeMillis;
            _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
            final Long _tmpEndTimeMillis;
            if (_cursor.isNull(_cursorIndexOfEndTimeMillis)) {
              _tmpEndTimeMillis = null;
            } else {
              _tmpEndTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
            }
            _item = new AppSessionEntity(_tmpUuid,_tmpConnectedToInternet,_tmpUserId,_tmpUsername,_tmpUserPhone,_tmpAppVersion,_tmpBasicDeviceInfo,_tmpStartTimeMillis,_tmpEndTimeMillis);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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

  // Deletes one session row by id; this statement names only the AppSessions table, and the UI
  // event logs and upload stats for that session have their own delete methods keyed by sessionId.
  @Override
  public Object deleteAppSession(final long sessionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppSession.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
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
          __preparedStmtOfDeleteAppSession.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one UI event row in its own transaction; unlike createAppSession, the new row's key is
  // not returned to the caller.
  @Override
  public Object createUIEventLog(final UIEventLogEntity uiEventLogEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUIEventLogEntity.insert(uiEventLogEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one page of UI events for a single session, for example sessionId 7 with limit 20 and
  // offset 40 gives that session's 41st to 60th matching rows.
  @Override
  public Object getAppSessionUIEventLogsBatch(final long sessionId, final int limit, final int offset, final Continuation<? super List<UIEventLogEntity>> $completion) {
    // Three placeholders are bound in SQL order: sessionId, then limit, then offset.
    final String _sql = "SELECT * FROM UIEventLogs WHERE sessionId = ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UIEventLogEntity>>() {
      @Override
      @NonNull
      public List<UIEventLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampMillis");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfUiComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "uiComponent");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<UIEventLogEntity> _result = new ArrayList<UIEventLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UIEventLogEntity _item;
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final long _tmpTimestampMillis;
            _tmpTimestampMillis = _cursor.getLong(_cursorIndexOfTimestampMillis);
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpUiComponent;
            if (_cursor.isNull(_cursorIndexOfUiComponent)) {
              _tmpUiComponent = null;
            } else {
              _tmpUiComponent = _cursor.getString(_cursorIndexOfUiComponent);
            }
            // The entity constructor takes the four data columns, and the id is set separately on
            // the next line from the cursor.
            _item = new UIEventLogEntity(_tmpSessionId,_tmpTimestampMillis,_tmpEventType,_tmpUiComponent);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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

  // Removes every UI event row whose sessionId matches, in one transaction; if none match, nothing
  // changes.
  @Override
  public Object deleteSessionUIEventLogs(final long sessionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionUIEventLogs.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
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
          __preparedStmtOfDeleteSessionUIEventLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one upload statistic row through the adapter, rolling back if the insert throws.
  @Override
  public Object createUploadStat(final DataUploadStatEntity uploadStatEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDataUploadStatEntity.insert(uploadStatEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one page of upload statistics for a session, bound as sessionId, limit, offset in that
  // order, like the UI event batch.
  @Override
  public Object getAppSessionDataUploadStatsBatch(final long sessionId, final int limit, final int offset, final Continuation<? super List<DataUploadStatEntity>> $completion) {
    final String _sql = "SELECT * FROM DataUploadStats WHERE sessionId = ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataUploadStatEntity>>() {
      @Override
      @NonNull
      public List<DataUploadStatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfObjectUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "objectUUID");
          final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
          final int _cursorIndexOfNetworkResponseTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "networkResponseTimeMillis");
          final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<DataUploadStatEntity> _result = new ArrayList<DataUploadStatEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataUploadStatEntity _item;
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final UUID _tmpObjectUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfObjectUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfObjectUUID);
            }
            // A NULL objectUUID column is passed to the converter as a null string, the reverse of
            // the write path in the adapter.
            _tmpObjectUUID = uuidConverter.toUUID(_tmp);
            final String _tmpObjectType;
            if (_cursor.isNull(_cursorIndexOfObjectType)) {
              _tmpObjectType = null;
            } else {
              _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
            }
            final long _tmpNetworkResponseTimeMillis;
            _tmpNetworkResponseTimeMillis = _cursor.getLong(_cursorIndexOfNetworkResponseTimeMillis);
            final String _tmpResponseCode;
            if (_cursor.isNull(_cursorIndexOfResponseCode)) {
              _tmpResponseCode = null;
            } else {
              _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
            }
            // As with the other readers, the id is not a constructor argument and is copied from
            // the cursor right after.
            _item = new DataUploadStatEntity(_tmpSessionId,_tmpObjectUUID,_tmpObjectType,_tmpNetworkResponseTimeMillis,_tmpResponseCode);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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

  // Deletes all upload statistic rows for one session in a single transaction, using the shared
  // prepared statement.
  @Override
  public Object deleteSessionUploadStats(final long sessionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionUploadStats.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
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
          __preparedStmtOfDeleteSessionUploadStats.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no type converter is expected from outside; uuidConverter is created
  // inside this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
