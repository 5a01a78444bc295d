/*
 * Implements NotificationsDao on a RoomDatabase to read, insert, delete and mark as read rows of
 * the Notifications table. Each suspend method runs its work through CoroutinesRoom on Room's
 * executor, and getAllNotifications instead returns a Flow that runs its query again whenever the
 * Notifications table changes. The constructor builds three reusable statements tied to the
 * database: the mark-as-read update, the insert and the delete by id. A notification's
 * NotificationData is split into four columns. The title and body maps become strings through
 * StringMapConverter, while clickAction and createdAt are stored as they are; both read methods
 * rebuild it the same way.
 */
package org.soldenex.soldenex.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.soldenex.soldenex.db.converters.StringMapConverter;
import org.soldenex.soldenex.db.models.NotificationData;
import org.soldenex.soldenex.db.models.NotificationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  // Every query and statement runs against this database, and the explicit transaction begin and
  // end calls go through it.
  private final RoomDatabase __db;

  // Created once, acquired for each call to markNotificationAsRead and released after it, so the
  // SQL is compiled only once.
  private final SharedSQLiteStatement __preparedStmtOfMarkNotificationAsRead;

  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  private final EntityDeletionOrUpdateAdapter<NotificationEntity> __deletionAdapterOfNotificationEntity;

  // One converter instance serves both bind and read, so the map strings written by fromMap are
  // read back by toMap in the same format.
  private final StringMapConverter stringMapConverter = new StringMapConverter();

  public NotificationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfMarkNotificationAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only isRead; the id placeholder is bound by markNotificationAsRead.
        final String _query = "UPDATE Notifications SET isRead = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a row whose id already exists fails with a constraint error and the
        // insert throws instead of replacing the row. The column order here fixes bind indices 1
        // to 8 below.
        return "INSERT OR ABORT INTO `Notifications` (`id`,`userId`,`timestamp`,`isRead`,`title`,`body`,`clickAction`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final NotificationEntity value) {
        // A null id is bound as SQL NULL; whether that is accepted depends on the table's
        // constraints.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTimestamp());
        // The boolean is stored as 1 or 0; the read side turns any non-zero value back into true.
        final int _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The NotificationData fields fill columns 5 to 8, so reading must rebuild it from the
        // same four columns.
        final NotificationData _tmpNotificationData = value.getNotificationData();
        // The title map is stored as one string; a null result from the converter leaves the
        // column NULL.
        final String _tmp_1 = stringMapConverter.fromMap(_tmpNotificationData.getTitle());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = stringMapConverter.fromMap(_tmpNotificationData.getBody());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // clickAction and createdAt are text columns bound without any conversion.
        if (_tmpNotificationData.getClickAction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpNotificationData.getClickAction());
        }
        if (_tmpNotificationData.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpNotificationData.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on id only, so the other fields of the entity passed in have no effect.
        return "DELETE FROM `Notifications` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final NotificationEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object countUnreadNotifications(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one non-null row, so the null branches below are not taken,
    // and the result is 0 when nothing is unread.
    final String _sql = "SELECT COUNT(*) FROM Notifications WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally means both happen on every
          // exit, including exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<NotificationEntity>> getAllNotifications() {
    final String _sql = "SELECT * FROM Notifications ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing Notifications makes the Flow run call() again after any write to that table, each
    // time emitting the full list newest first.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Notifications"}, new Callable<List<NotificationEntity>>() {
      @Override
      @Nullable
      public List<NotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickAction");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is sized from the row count up front.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Map<String, String> _tmpTitle;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
            }
            // A NULL title column reaches toMap as null; what comes back then depends on the
            // converter.
            _tmpTitle = stringMapConverter.toMap(_tmp_1);
            final Map<String, String> _tmpBody;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBody);
            }
            _tmpBody = stringMapConverter.toMap(_tmp_2);
            final String _tmpClickAction;
            if (_cursor.isNull(_cursorIndexOfClickAction)) {
              _tmpClickAction = null;
            } else {
              _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // NotificationData is rebuilt from the same four columns that bind wrote it into.
            final NotificationData _tmpNotificationData = new NotificationData(_tmpTitle,_tmpBody,_tmpClickAction,_tmpCreatedAt);
            _item = new NotificationEntity(_tmpId,_tmpUserId,_tmpTimestamp,_tmpIsRead,_tmpNotificationData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is not released after each run, because the Flow runs it again on every
      // change; it is freed only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getNotification(final String id, final Continuation<? super NotificationEntity> $completion) {
    final String _sql = "SELECT * FROM Notifications WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and "id = NULL" matches no row in SQL, so the method then
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotificationEntity>() {
      @Override
      @Nullable
      public NotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickAction");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final NotificationEntity _result;
          // Only the first row is read, even if the cursor holds more.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final Map<String, String> _tmpTitle;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = stringMapConverter.toMap(_tmp_1);
            final Map<String, String> _tmpBody;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBody);
            }
            _tmpBody = stringMapConverter.toMap(_tmp_2);
            final String _tmpClickAction;
            if (_cursor.isNull(_cursorIndexOfClickAction)) {
              _tmpClickAction = null;
            } else {
              _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final NotificationData _tmpNotificationData = new NotificationData(_tmpTitle,_tmpBody,_tmpClickAction,_tmpCreatedAt);
            _result = new NotificationEntity(_tmpId,_tmpUserId,_tmpTimestamp,_tmpIsRead,_tmpNotificationData);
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

  @Override
  public Object markNotificationAsRead(final String id, final Continuation<? super Unit> $completion) {
    // The true argument runs this write inside Room's transaction handling for the database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins and is handed back in
        // the outer finally, even if beginning the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNotificationAsRead.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // The transaction commits only if the update returned; an exception skips this line,
            // so endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkNotificationAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAndReturnNotification(final String id, final Continuation<? super NotificationEntity> $completion) {
    // The interface's default body runs inside withTransaction, so all the reads and writes it
    // makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NotificationsDao.DefaultImpls.updateAndReturnNotification(NotificationsDao_Impl.this, id, __cont), $completion);
  }

  @Override
  public Object insertNotification(final NotificationEntity notification, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the new row's rowid; a duplicate id throws here because of
          // OR ABORT, and the transaction is rolled back.
          final Long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(notification);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotification(final NotificationEntity notification, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and runs the delete; if no row matches, nothing changes
          // and no error is raised.
          __deletionAdapterOfNotificationEntity.handle(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list means no converters are supplied from outside; this class builds its own
    // StringMapConverter.
    return Collections.emptyList();
  }
}
