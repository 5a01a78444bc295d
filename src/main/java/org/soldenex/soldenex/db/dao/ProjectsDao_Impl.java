/*
 * Saves projects and their go/no-go zones in the ProjectEntity and GoNoGoZoneEntity tables and
 * reads them back, with each method a suspend-style call run through CoroutinesRoom.execute. Two
 * insertion adapters write the entities, using OrganizationConverter and GoNoGoZoneConverter to
 * turn the organization and zone objects into strings on the way in. Reads turn those strings back
 * through the same converter instances. Zones are tied to a project only by their projectID
 * column, and the zone reads come in plain, paginated and per-project paginated forms, plus a
 * per-project count. Project lookups return a single entity, or null when nothing matches.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.soldenex.soldenex.db.converters.GoNoGoZoneConverter;
import org.soldenex.soldenex.db.converters.OrganizationConverter;
import org.soldenex.soldenex.db.models.GoNoGoZoneEntity;
import org.soldenex.soldenex.db.models.GoNoGoZoneModel;
import org.soldenex.soldenex.db.models.ProjectEntity;
import org.soldenex.soldenex.models.Organization;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectsDao_Impl implements ProjectsDao {
  // Database that both adapters and every query in this class use.
  private final RoomDatabase __db;

  // Writes projects with INSERT OR ABORT: an insert that breaks a constraint aborts the statement
  // and throws, and existing rows are left unchanged.
  private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity;

  // Writes zones under the same abort-on-conflict rule; the zone object is stored as the string
  // that GoNoGoZoneConverter produces.
  private final EntityInsertionAdapter<GoNoGoZoneEntity> __insertionAdapterOfGoNoGoZoneEntity;

  // One converter instance each for zones and organizations, shared by the adapters and all reads,
  // so a value is written and read back through the same pair of methods.
  private final GoNoGoZoneConverter goNoGoZoneConverter = new GoNoGoZoneConverter();

  private final OrganizationConverter organizationConverter = new OrganizationConverter();

  public ProjectsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectEntity = new EntityInsertionAdapter<ProjectEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the offline-map insert, there is no nullif here: an id of 0 is stored as the
        // value 0.
        return "INSERT OR ABORT INTO `ProjectEntity` (`id`,`name`,`projectStatus`,`organization`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProjectEntity value) {
        // id is a primitive and is bound as given; name and projectStatus are nullable and fall
        // back to NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProjectStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectStatus());
        }
        // The organization object is turned into a string first; if the converter returns null,
        // the column is written as NULL.
        final String _tmp = organizationConverter.fromOrganization(value.getOrganization());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfGoNoGoZoneEntity = new EntityInsertionAdapter<GoNoGoZoneEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `GoNoGoZoneEntity` (`id`,`projectID`,`zone`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GoNoGoZoneEntity value) {
        // projectID is the only column the per-project zone queries filter on, so it must hold the
        // owning project's id for those queries to find the zone.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProjectID());
        // The converted zone string goes to column 3; a null result from the converter is written
        // as NULL.
        final String _tmp = goNoGoZoneConverter.fromGoNoGoZone(value.getZone());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  // Inserts one project inside its own transaction and returns the row id from insertAndReturnId.
  // A constraint violation throws out of the callable, and the transaction is rolled back.
  @Override
  public Object insertProjectEntity(final ProjectEntity projectEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfProjectEntity.insertAndReturnId(projectEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one zone and returns its row id under the same transaction and abort rules as
  // insertProjectEntity.
  @Override
  public Object insertGoNoGoZone(final GoNoGoZoneEntity goNoGoZoneEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGoNoGoZoneEntity.insertAndReturnId(goNoGoZoneEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up a project by exact id. Only the first row of the result is read, and the method
  // returns null when no row has that id.
  @Override
  public Object getProjectEntity(final long projectId, final Continuation<? super ProjectEntity> $completion) {
    final String _sql = "SELECT * FROM ProjectEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProjectEntity>() {
      @Override
      @Nullable
      public ProjectEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProjectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatus");
          final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
          final ProjectEntity _result;
          // moveToFirst returns false on an empty result, which is the only path that yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProjectStatus;
            if (_cursor.isNull(_cursorIndexOfProjectStatus)) {
              _tmpProjectStatus = null;
            } else {
              _tmpProjectStatus = _cursor.getString(_cursorIndexOfProjectStatus);
            }
            // The organization column is read as a string, with NULL becoming null, and then
            // passed through toOrganization; what that returns for null depends on the converter.
            final Organization _tmpOrganization;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrganization)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrganization);
            }
            _tmpOrganization = organizationConverter.toOrganization(_tmp);
            _result = new ProjectEntity(_tmpId,_tmpName,_tmpProjectStatus,_tmpOrganization);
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

  // Searches by substring: the argument is wrapped in % wildcards, so "east" matches a stored name
  // "Northeast Field". SQLite's LIKE ignores ASCII case by default, and any % or _ inside
  // projectName also acts as a wildcard. LIMIT 1 without ORDER BY returns one match, with no
  // defined choice among several. A null projectName makes the whole pattern NULL, which matches
  // nothing, so the result is null.
  @Override
  public Object getProjectEntityByProjectName(final String projectName, final Continuation<? super ProjectEntity> $completion) {
    final String _sql = "SELECT * FROM ProjectEntity WHERE name LIKE '%' || ? || '%' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProjectEntity>() {
      @Override
      @Nullable
      public ProjectEntity call() throws Exception {
        // The result has at most one row because of LIMIT 1, so a single moveToFirst is enough.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProjectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "projectStatus");
          final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
          final ProjectEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProjectStatus;
            if (_cursor.isNull(_cursorIndexOfProjectStatus)) {
              _tmpProjectStatus = null;
            } else {
              _tmpProjectStatus = _cursor.getString(_cursorIndexOfProjectStatus);
            }
            final Organization _tmpOrganization;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOrganization)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrganization);
            }
            _tmpOrganization = organizationConverter.toOrganization(_tmp);
            _result = new ProjectEntity(_tmpId,_tmpName,_tmpProjectStatus,_tmpOrganization);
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

  // Returns at most limit zones of one project after skipping offset of them: limit 20 and offset
  // 40 give the 41st to 60th matching rows in SQLite's scan order. With no ORDER BY, that order is
  // not specified, so callers get no ordering guarantee from one page to the next. In SQLite a
  // negative limit means no limit.
  @Override
  public Object getGoNoGoZonesByProjectIdPaginated(final long projectId, final int limit, final int offset, final Continuation<? super List<GoNoGoZoneEntity>> $completion) {
    final String _sql = "SELECT * FROM GoNoGoZoneEntity WHERE projectID = ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Parameters are bound in placeholder order: projectId, then limit, then offset.
    _statement.bindLong(_argIndex, projectId);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoNoGoZoneEntity>>() {
      @Override
      @NonNull
      public List<GoNoGoZoneEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final List<GoNoGoZoneEntity> _result = new ArrayList<GoNoGoZoneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoNoGoZoneEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpProjectID;
            // projectID is read with getInt to match the int constructor argument of
            // GoNoGoZoneEntity.
            _tmpProjectID = _cursor.getInt(_cursorIndexOfProjectID);
            final GoNoGoZoneModel _tmpZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfZone);
            }
            // The zone string is passed to toGoNoGoZone even when the column was NULL and the
            // string is null.
            _tmpZone = goNoGoZoneConverter.toGoNoGoZone(_tmp);
            _item = new GoNoGoZoneEntity(_tmpId,_tmpProjectID,_tmpZone);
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

  // Loads every zone of every project into one list, which is empty rather than null when the
  // table has no rows.
  @Override
  public Object getGoNoGoZones(final Continuation<? super List<GoNoGoZoneEntity>> $completion) {
    final String _sql = "SELECT * FROM GoNoGoZoneEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoNoGoZoneEntity>>() {
      @Override
      @NonNull
      public List<GoNoGoZoneEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final List<GoNoGoZoneEntity> _result = new ArrayList<GoNoGoZoneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoNoGoZoneEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpProjectID;
            _tmpProjectID = _cursor.getInt(_cursorIndexOfProjectID);
            final GoNoGoZoneModel _tmpZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfZone);
            }
            _tmpZone = goNoGoZoneConverter.toGoNoGoZone(_tmp);
            _item = new GoNoGoZoneEntity(_tmpId,_tmpProjectID,_tmpZone);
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

  // Pages across all zones in every project, binding limit first and offset second; like the
  // per-project variant, it has no ORDER BY, so the row order is not defined.
  @Override
  public Object getGoNoGoZonesPaginated(final int limit, final int offset, final Continuation<? super List<GoNoGoZoneEntity>> $completion) {
    final String _sql = "SELECT * FROM GoNoGoZoneEntity LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GoNoGoZoneEntity>>() {
      @Override
      @NonNull
      public List<GoNoGoZoneEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectID = CursorUtil.getColumnIndexOrThrow(_cursor, "projectID");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final List<GoNoGoZoneEntity> _result = new ArrayList<GoNoGoZoneEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GoNoGoZoneEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpProjectID;
            _tmpProjectID = _cursor.getInt(_cursorIndexOfProjectID);
            final GoNoGoZoneModel _tmpZone;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfZone);
            }
            _tmpZone = goNoGoZoneConverter.toGoNoGoZone(_tmp);
            _item = new GoNoGoZoneEntity(_tmpId,_tmpProjectID,_tmpZone);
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

  // COUNT(*) always returns exactly one row, so a project with no zones gives 0. The null branches
  // below only cover an empty cursor or a NULL value.
  @Override
  public Object countGoNoGoZonesByProjectId(final long projectId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM GoNoGoZoneEntity WHERE projectID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column the query selects.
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
          _cursor.close();
          _statement.release();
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
