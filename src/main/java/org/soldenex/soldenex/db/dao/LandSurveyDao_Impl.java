/*
 * Carries out each survey and photo operation against SQLite through Room. Inserts go through
 * insertion adapters that bind entity fields to placeholders, updates and deletes reuse shared
 * prepared statements, and reads bind a pooled query, walk a Cursor and rebuild entities field by
 * field. UUID and location columns pass through the two converter fields in both directions. Every
 * suspend call hands a Callable to CoroutinesRoom.execute, which runs it away from the caller's
 * thread; writes and the survey-with-photos reads run inside a transaction. Those two reads first
 * collect survey ids, then fill each survey's photo list with one IN query.
 */
package org.soldenex.soldenex.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.soldenex.soldenex.db.converters.UUIDConverter;
import org.soldenex.soldenex.db.converters.UserLocationConverter;
import org.soldenex.soldenex.db.models.LandSurveyEntity;
import org.soldenex.soldenex.db.models.MetaData;
import org.soldenex.soldenex.db.models.PhotoEntity;
import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos;
import org.soldenex.soldenex.models.UserLocation;

/**
 * Holds one insertion adapter or shared statement per write operation, built once in the
 * constructor and reused on every call, so the SQL of a write is not prepared again each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LandSurveyDao_Impl implements LandSurveyDao {
  // The database every operation runs on; it also supplies the transactions and the executors
  // CoroutinesRoom runs the Callables on.
  private final RoomDatabase __db;

  // Writes one LandSurvey row per call through the INSERT in its createQuery, with values bound by
  // its bind method.
  private final EntityInsertionAdapter<LandSurveyEntity> __insertionAdapterOfLandSurveyEntity;

  // Writes one Photos row per call, flattening the photo's MetaData into its own columns.
  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  // A shared statement hands out one prepared statement at a time; each caller must release it
  // after use so a later acquire can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfMarkLandSurveyAsCompleted;

  private final SharedSQLiteStatement __preparedStmtOfDeletePhoto;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLandSurveyPlotName;

  // Converts a UserLocation to and from the text stored in the gpsCoordinates column.
  private final UserLocationConverter userLocationConverter = new UserLocationConverter();

  // Converts UUIDs to and from the strings stored in the UUID columns; a null string from it is
  // bound as SQL NULL.
  private final UUIDConverter uuidConverter = new UUIDConverter();

  // Only builds the adapters and statements; no SQL reaches the database until one of the methods
  // below runs.
  public LandSurveyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLandSurveyEntity = new EntityInsertionAdapter<LandSurveyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a surveyId of 0 into NULL so SQLite can choose the key for a new row;
        // any other id is written as given, and OR ABORT makes a constraint clash abort the
        // statement and throw.
        return "INSERT OR ABORT INTO `LandSurvey` (`activityId`,`measurementUUID`,`activityUUID`,`sequenceNumber`,`plotName`,`isCompleted`,`surveyId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final LandSurveyEntity value) {
        // Bind indexes follow the column list of the query above, 1 for activityId through 7 for
        // surveyId; reordering one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getActivityId());
        // A null UUID, or one the converter maps to null, is stored as SQL NULL rather than as
        // text.
        final String _tmp = uuidConverter.fromUUID(value.getMeasurementUUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = uuidConverter.fromUUID(value.getActivityUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getSequenceNumber());
        if (value.getPlotName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlotName());
        }
        // Booleans are stored as 1 or 0; reads treat any nonzero value as true.
        final int _tmp_2 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // Bound into the nullif(?, 0) slot, so an entity whose surveyId is 0 gets a key chosen by
        // SQLite.
        stmt.bindLong(7, value.getSurveyId());
      }
    };
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sixteen columns: the photo's own fields at 1 to 7, with photoId in the nullif(?, 0)
        // slot, then the MetaData fields at 8 to 16.
        return "INSERT OR ABORT INTO `Photos` (`surveyId`,`treeMeasurementId`,`photoUUID`,`measurementUUID`,`imagePath`,`imageType`,`photoId`,`timestamp`,`resolution`,`gpsCoordinates`,`gpsAccuracy`,`gpsBearing`,`stepsTaken`,`azimuth`,`cameraOrientation`,`flashLight`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PhotoEntity value) {
        // A photo row may carry NULL in surveyId; such a row is matched by none of the surveyId
        // queries here, since surveyId = ? is never true for NULL.
        if (value.getSurveyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSurveyId());
        }
        if (value.getTreeMeasurementId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTreeMeasurementId());
        }
        final String _tmp = uuidConverter.fromUUID(value.getPhotoUUID());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = uuidConverter.fromUUID(value.getMeasurementUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getImageType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageType());
        }
        // photoId goes through nullif(?, 0), so a photo whose photoId is 0 gets a key chosen by
        // SQLite.
        stmt.bindLong(7, value.getPhotoId());
        // MetaData is flattened into columns 8 to 16; if getMetaData() returned null, the first
        // getter call below would throw a NullPointerException.
        final MetaData _tmpMetaData = value.getMetaData();
        if (_tmpMetaData.getTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpMetaData.getTimestamp());
        }
        if (_tmpMetaData.getResolution() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMetaData.getResolution());
        }
        // The location is stored as converter text, and a null result from the converter becomes
        // SQL NULL.
        final String _tmp_2 = userLocationConverter.fromUserLocation(_tmpMetaData.getGpsCoordinates());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // gpsAccuracy is a primitive float and is always bound, unlike the nullable bearing that
        // follows.
        stmt.bindDouble(11, _tmpMetaData.getGpsAccuracy());
        if (_tmpMetaData.getGpsBearing() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, _tmpMetaData.getGpsBearing());
        }
        if (_tmpMetaData.getStepsTaken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpMetaData.getStepsTaken());
        }
        if (_tmpMetaData.getAzimuth() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpMetaData.getAzimuth());
        }
        if (_tmpMetaData.getCameraOrientation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpMetaData.getCameraOrientation());
        }
        // The flash flag is stored as 1 or 0 in the last column.
        final int _tmp_3 = _tmpMetaData.getFlashLight() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    // Takes only the survey key as its parameter; markLandSurveyAsCompleted binds it on each call.
    this.__preparedStmtOfMarkLandSurveyAsCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LandSurvey SET isCompleted = 1 WHERE surveyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePhoto = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Photos WHERE photoId = ?";
        return _query;
      }
    };
    // Parameter 1 is plotName and parameter 2 is surveyId, in the order they appear in the SQL
    // rather than in the method signature.
    this.__preparedStmtOfUpdateLandSurveyPlotName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LandSurvey SET plotName = ? WHERE surveyId = ?";
        return _query;
      }
    };
  }

  // Returns the new row id. The true argument has CoroutinesRoom run the Callable on Room's
  // transaction executor, and the explicit begin and end calls make the insert commit only when
  // setTransactionSuccessful is reached.
  @Override
  public Object insertLandSurvey(final LandSurveyEntity landSurvey, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back,
          // and the exception reaches the calling coroutine.
          final Long _result = __insertionAdapterOfLandSurveyEntity.insertAndReturnId(landSurvey);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPhoto(final PhotoEntity photo, final Continuation<? super Long> $completion) {
    // Same transaction pattern as insertLandSurvey, applied to one photo row; it returns that
    // row's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPhotoEntity.insertAndReturnId(photo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets isCompleted to 1 for one survey; calling it again, or for an id with no row, is harmless
  // because it only sets the flag.
  @Override
  public Object markLandSurveyAsCompleted(final long surveyId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before binding so this call holds it until the release in the
        // outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkLandSurveyAsCompleted.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, surveyId);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so an unknown surveyId changes nothing and
            // raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement is handed back even when the
          // update or the commit throws.
          __preparedStmtOfMarkLandSurveyAsCompleted.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the survey with this id together with all its photos, or null when no survey has the
  // id; both queries run in one transaction so they see the same data.
  @Override
  public Object getLandSurveyWithPhotosById(final long surveyId, final Continuation<? super LandSurveyWithPhotos> $completion) {
    final String _sql = "SELECT * FROM LandSurvey WHERE surveyId = ?";
    // Takes a pooled query object with one argument slot; it goes back to the pool in the finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    // The signal lets cancellation of the calling coroutine abort the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LandSurveyWithPhotos>() {
      @Override
      @Nullable
      public LandSurveyWithPhotos call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name, so the mapping does not depend on the column order
            // SELECT * returns; a column that is not in the result throws.
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
            final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            // Maps each surveyId in the result to a list that the relation fetch fills; all keys
            // are collected before any entity is built.
            final LongSparseArray<ArrayList<PhotoEntity>> _collectionPhotos = new LongSparseArray<ArrayList<PhotoEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfSurveyId);
              // containsKey keeps a single list per id, even if an id appears in more than one
              // row.
              if (!_collectionPhotos.containsKey(_tmpKey)) {
                _collectionPhotos.put(_tmpKey, new ArrayList<PhotoEntity>());
              }
            }
            // Resets the cursor after the key pass has read every row; the entity pass below
            // starts again from the first row.
            _cursor.moveToPosition(-1);
            // One IN query fills every list. A survey without photos keeps its empty list, so its
            // photo list is empty, not null.
            __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(_collectionPhotos);
            final LandSurveyWithPhotos _result;
            // Only the first row becomes the result; with no matching row the method returns null.
            if (_cursor.moveToFirst()) {
              final LandSurveyEntity _tmpLandSurvey;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final UUID _tmpMeasurementUUID;
              final String _tmp;
              // A NULL column is passed to the converter as null rather than read as text.
              if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMeasurementUUID);
              }
              _tmpMeasurementUUID = uuidConverter.toUUID(_tmp);
              final UUID _tmpActivityUUID;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp_1);
              final int _tmpSequenceNumber;
              _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
              final String _tmpPlotName;
              if (_cursor.isNull(_cursorIndexOfPlotName)) {
                _tmpPlotName = null;
              } else {
                _tmpPlotName = _cursor.getString(_cursorIndexOfPlotName);
              }
              final boolean _tmpIsCompleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
              // Any nonzero isCompleted reads as true, matching the 1 that the insert adapter and
              // markLandSurveyAsCompleted write.
              _tmpIsCompleted = _tmp_2 != 0;
              _tmpLandSurvey = new LandSurveyEntity(_tmpActivityId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpSequenceNumber,_tmpPlotName,_tmpIsCompleted);
              // surveyId is not a constructor argument, so it is set after construction from the
              // same row.
              _tmpLandSurvey.setSurveyId(_cursor.getLong(_cursorIndexOfSurveyId));
              ArrayList<PhotoEntity> _tmpPhotosCollection = null;
              // Looked up with the same surveyId used as the key in the first pass; for example,
              // survey 7 receives the list holding every photo whose surveyId is 7.
              _tmpPhotosCollection = _collectionPhotos.get(_cursor.getLong(_cursorIndexOfSurveyId));
              _result = new LandSurveyWithPhotos(_tmpLandSurvey,_tmpPhotosCollection);
            } else {
              _result = null;
            }
            // Marks the transaction successful so endTransaction commits it; only reads were done
            // inside it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled query are freed whether mapping succeeds or throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like getLandSurveyWithPhotosById but filters on activityId. When several surveys share
  // the activity, photos are fetched for all of them, yet only the first row's survey and photos
  // are returned; with no row the result is null.
  @Override
  public Object getLandSurveyWithPhotosByActivity(final long activityId, final Continuation<? super LandSurveyWithPhotos> $completion) {
    final String _sql = "SELECT * FROM LandSurvey WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LandSurveyWithPhotos>() {
      @Override
      @Nullable
      public LandSurveyWithPhotos call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
            final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            final LongSparseArray<ArrayList<PhotoEntity>> _collectionPhotos = new LongSparseArray<ArrayList<PhotoEntity>>();
            // Collects the surveyId of every matching survey, not just the first one, before the
            // photos are fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfSurveyId);
              if (!_collectionPhotos.containsKey(_tmpKey)) {
                _collectionPhotos.put(_tmpKey, new ArrayList<PhotoEntity>());
              }
            }
            // Rewinds after the key pass so the entity pass can read the first row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(_collectionPhotos);
            final LandSurveyWithPhotos _result;
            // With no survey for the activity the method returns null; otherwise only the first
            // row is built.
            if (_cursor.moveToFirst()) {
              final LandSurveyEntity _tmpLandSurvey;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final UUID _tmpMeasurementUUID;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMeasurementUUID);
              }
              _tmpMeasurementUUID = uuidConverter.toUUID(_tmp);
              final UUID _tmpActivityUUID;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp_1);
              final int _tmpSequenceNumber;
              _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
              final String _tmpPlotName;
              if (_cursor.isNull(_cursorIndexOfPlotName)) {
                _tmpPlotName = null;
              } else {
                _tmpPlotName = _cursor.getString(_cursorIndexOfPlotName);
              }
              final boolean _tmpIsCompleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp_2 != 0;
              _tmpLandSurvey = new LandSurveyEntity(_tmpActivityId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpSequenceNumber,_tmpPlotName,_tmpIsCompleted);
              _tmpLandSurvey.setSurveyId(_cursor.getLong(_cursorIndexOfSurveyId));
              ArrayList<PhotoEntity> _tmpPhotosCollection = null;
              // The photo list comes from the map filled by the IN query, keyed by this row's
              // surveyId.
              _tmpPhotosCollection = _collectionPhotos.get(_cursor.getLong(_cursorIndexOfSurveyId));
              _result = new LandSurveyWithPhotos(_tmpLandSurvey,_tmpPhotosCollection);
            } else {
              _result = null;
            }
            // Nothing was written, so the commit only closes the transaction opened above.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads the first survey with this activityId, without photos, and returns null when none
  // exists.
  @Override
  public Object getLandSurveyByActivity(final long activityId, final Continuation<? super LandSurveyEntity> $completion) {
    final String _sql = "SELECT * FROM LandSurvey WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query without a transaction, since it is a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LandSurveyEntity>() {
      @Override
      @Nullable
      public LandSurveyEntity call() throws Exception {
        // No transaction is opened here, unlike the photo-loading reads that need two consistent
        // queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final LandSurveyEntity _result;
          // Only the first row is mapped; any further surveys with the same activityId are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final UUID _tmpMeasurementUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpActivityUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp_1);
            final int _tmpSequenceNumber;
            _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
            final String _tmpPlotName;
            if (_cursor.isNull(_cursorIndexOfPlotName)) {
              _tmpPlotName = null;
            } else {
              _tmpPlotName = _cursor.getString(_cursorIndexOfPlotName);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_2 != 0;
            _result = new LandSurveyEntity(_tmpActivityId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpSequenceNumber,_tmpPlotName,_tmpIsCompleted);
            // The row's surveyId is copied onto the entity after it is constructed.
            _result.setSurveyId(_cursor.getLong(_cursorIndexOfSurveyId));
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

  // Counts only rows whose imageType is exactly 'soil_photo'; under SQLite's default collation the
  // comparison is case-sensitive.
  @Override
  public Object countLandSurveySoilPhotos(final long surveyId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Photos WHERE surveyId = ? AND imageType = 'soil_photo'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single aggregate query, so it runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one non-null row, so the null branches are never taken for this
          // query, and a survey with no soil photos gives 0.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a cold Flow: the count query runs when the Flow is collected and again each time Room
  // reports a change to Photos, so a photo insert or delete for any survey triggers a re-count.
  @Override
  public Flow<Integer> getNumberOfLandPhotos(final long surveyId) {
    final String _sql = "SELECT COUNT(*) FROM Photos WHERE surveyId = ? AND imageType = 'land_photo'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    // The listed table drives invalidation; changes to a table not in the list would not cause a
    // new count to be emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Photos"}, new Callable<Integer>() {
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
          // The pooled query stays bound across re-runs, so only the cursor is closed after each
          // run.
          _cursor.close();
        }
      }

      // The query object goes back to the pool only when this Callable is garbage collected,
      // because the Flow may run it again after any later change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the photo with this id, with its MetaData rebuilt from the flattened columns, or null
  // when no row has the id.
  @Override
  public Object getPhoto(final long photoId, final Continuation<? super PhotoEntity> $completion) {
    final String _sql = "SELECT * FROM Photos WHERE photoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, photoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoEntity>() {
      @Override
      @Nullable
      public PhotoEntity call() throws Exception {
        // A single-row read, so it runs outside any transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          final int _cursorIndexOfPhotoUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUUID");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfGpsCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsCoordinates");
          final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsAccuracy");
          final int _cursorIndexOfGpsBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBearing");
          final int _cursorIndexOfStepsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsTaken");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfCameraOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraOrientation");
          final int _cursorIndexOfFlashLight = CursorUtil.getColumnIndexOrThrow(_cursor, "flashLight");
          final PhotoEntity _result;
          if (_cursor.moveToFirst()) {
            // Nullable number columns are checked with isNull first, because the primitive getLong
            // result cannot represent NULL.
            final Long _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
            }
            final Long _tmpTreeMeasurementId;
            if (_cursor.isNull(_cursorIndexOfTreeMeasurementId)) {
              _tmpTreeMeasurementId = null;
            } else {
              _tmpTreeMeasurementId = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
            }
            final UUID _tmpPhotoUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotoUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotoUUID);
            }
            _tmpPhotoUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpMeasurementUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp_1);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final UserLocation _tmpGpsCoordinates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGpsCoordinates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGpsCoordinates);
            }
            // The stored location text is turned back into a UserLocation by the same converter
            // the insert used.
            _tmpGpsCoordinates = userLocationConverter.toUserLocation(_tmp_2);
            final float _tmpGpsAccuracy;
            // gpsAccuracy is read without a null check, matching the primitive float the insert
            // always binds.
            _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
            final Float _tmpGpsBearing;
            if (_cursor.isNull(_cursorIndexOfGpsBearing)) {
              _tmpGpsBearing = null;
            } else {
              _tmpGpsBearing = _cursor.getFloat(_cursorIndexOfGpsBearing);
            }
            final String _tmpStepsTaken;
            if (_cursor.isNull(_cursorIndexOfStepsTaken)) {
              _tmpStepsTaken = null;
            } else {
              _tmpStepsTaken = _cursor.getString(_cursorIndexOfStepsTaken);
            }
            final String _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getString(_cursorIndexOfAzimuth);
            }
            final String _tmpCameraOrientation;
            if (_cursor.isNull(_cursorIndexOfCameraOrientation)) {
              _tmpCameraOrientation = null;
            } else {
              _tmpCameraOrientation = _cursor.getString(_cursorIndexOfCameraOrientation);
            }
            final boolean _tmpFlashLight;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFlashLight);
            _tmpFlashLight = _tmp_3 != 0;
            // MetaData is rebuilt from the same columns the insert adapter flattened it into, bind
            // positions 8 to 16.
            final MetaData _tmpMetaData = new MetaData(_tmpTimestamp,_tmpResolution,_tmpGpsCoordinates,_tmpGpsAccuracy,_tmpGpsBearing,_tmpStepsTaken,_tmpAzimuth,_tmpCameraOrientation,_tmpFlashLight);
            _result = new PhotoEntity(_tmpSurveyId,_tmpTreeMeasurementId,_tmpPhotoUUID,_tmpMeasurementUUID,_tmpImagePath,_tmpImageType,_tmpMetaData);
            // photoId is not a constructor argument, so it is set after construction.
            _result.setPhotoId(_cursor.getLong(_cursorIndexOfPhotoId));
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

  // Deletes one Photos row by id inside a transaction; an unknown id changes nothing and raises no
  // error.
  @Override
  public Object deletePhoto(final long photoId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before binding and handed back in the outer finally, as in
        // markLandSurveyAsCompleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhoto.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, photoId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePhoto.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every photo of the survey, whatever its imageType, ordered by photoId from highest to
  // lowest in a single list with no limit.
  @Override
  public Object getLandPhotosInDescendingOrder(final long surveyId, final Continuation<? super List<PhotoEntity>> $completion) {
    final String _sql = "SELECT * FROM Photos WHERE surveyId = ? ORDER BY photoId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhotoEntity>>() {
      @Override
      @NonNull
      public List<PhotoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          final int _cursorIndexOfPhotoUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUUID");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfGpsCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsCoordinates");
          final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsAccuracy");
          final int _cursorIndexOfGpsBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBearing");
          final int _cursorIndexOfStepsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsTaken");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfCameraOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraOrientation");
          final int _cursorIndexOfFlashLight = CursorUtil.getColumnIndexOrThrow(_cursor, "flashLight");
          // Sized from getCount; an empty result gives an empty list, never null.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoEntity _item;
            final Long _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
            }
            final Long _tmpTreeMeasurementId;
            if (_cursor.isNull(_cursorIndexOfTreeMeasurementId)) {
              _tmpTreeMeasurementId = null;
            } else {
              _tmpTreeMeasurementId = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
            }
            final UUID _tmpPhotoUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotoUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotoUUID);
            }
            _tmpPhotoUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpMeasurementUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp_1);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final UserLocation _tmpGpsCoordinates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGpsCoordinates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGpsCoordinates);
            }
            _tmpGpsCoordinates = userLocationConverter.toUserLocation(_tmp_2);
            final float _tmpGpsAccuracy;
            _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
            final Float _tmpGpsBearing;
            if (_cursor.isNull(_cursorIndexOfGpsBearing)) {
              _tmpGpsBearing = null;
            } else {
              _tmpGpsBearing = _cursor.getFloat(_cursorIndexOfGpsBearing);
            }
            final String _tmpStepsTaken;
            if (_cursor.isNull(_cursorIndexOfStepsTaken)) {
              _tmpStepsTaken = null;
            } else {
              _tmpStepsTaken = _cursor.getString(_cursorIndexOfStepsTaken);
            }
            final String _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getString(_cursorIndexOfAzimuth);
            }
            final String _tmpCameraOrientation;
            if (_cursor.isNull(_cursorIndexOfCameraOrientation)) {
              _tmpCameraOrientation = null;
            } else {
              _tmpCameraOrientation = _cursor.getString(_cursorIndexOfCameraOrientation);
            }
            final boolean _tmpFlashLight;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFlashLight);
            _tmpFlashLight = _tmp_3 != 0;
            final MetaData _tmpMetaData = new MetaData(_tmpTimestamp,_tmpResolution,_tmpGpsCoordinates,_tmpGpsAccuracy,_tmpGpsBearing,_tmpStepsTaken,_tmpAzimuth,_tmpCameraOrientation,_tmpFlashLight);
            _item = new PhotoEntity(_tmpSurveyId,_tmpTreeMeasurementId,_tmpPhotoUUID,_tmpMeasurementUUID,_tmpImagePath,_tmpImageType,_tmpMetaData);
            _item.setPhotoId(_cursor.getLong(_cursorIndexOfPhotoId));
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

  // Parameters are bound in SQL order: surveyId, limit, offset. With limit 10 and offset 20, the
  // first 20 photos by ascending photoId are skipped and up to the next 10 are returned; an offset
  // past the end gives an empty list, and in SQLite a negative limit means no upper bound.
  @Override
  public Object getLandSurveyPhotos(final long surveyId, final int limit, final int offset, final Continuation<? super List<PhotoEntity>> $completion) {
    final String _sql = "SELECT * FROM Photos WHERE surveyId = ? ORDER BY photoId LIMIT ? OFFSET ?";
    // Three argument slots, one for each placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    // The signal lets cancellation of the calling coroutine abort the running page query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhotoEntity>>() {
      @Override
      @NonNull
      public List<PhotoEntity> call() throws Exception {
        // A plain read outside a transaction, so consecutive pages can see rows inserted or
        // deleted between calls.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          final int _cursorIndexOfPhotoUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUUID");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfGpsCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsCoordinates");
          final int _cursorIndexOfGpsAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsAccuracy");
          final int _cursorIndexOfGpsBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsBearing");
          final int _cursorIndexOfStepsTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsTaken");
          final int _cursorIndexOfAzimuth = CursorUtil.getColumnIndexOrThrow(_cursor, "azimuth");
          final int _cursorIndexOfCameraOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraOrientation");
          final int _cursorIndexOfFlashLight = CursorUtil.getColumnIndexOrThrow(_cursor, "flashLight");
          // The list holds at most limit items, in ascending photoId order.
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotoEntity _item;
            final Long _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
            }
            final Long _tmpTreeMeasurementId;
            if (_cursor.isNull(_cursorIndexOfTreeMeasurementId)) {
              _tmpTreeMeasurementId = null;
            } else {
              _tmpTreeMeasurementId = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
            }
            final UUID _tmpPhotoUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotoUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotoUUID);
            }
            _tmpPhotoUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpMeasurementUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp_1);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final UserLocation _tmpGpsCoordinates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGpsCoordinates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGpsCoordinates);
            }
            _tmpGpsCoordinates = userLocationConverter.toUserLocation(_tmp_2);
            final float _tmpGpsAccuracy;
            _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
            final Float _tmpGpsBearing;
            if (_cursor.isNull(_cursorIndexOfGpsBearing)) {
              _tmpGpsBearing = null;
            } else {
              _tmpGpsBearing = _cursor.getFloat(_cursorIndexOfGpsBearing);
            }
            final String _tmpStepsTaken;
            if (_cursor.isNull(_cursorIndexOfStepsTaken)) {
              _tmpStepsTaken = null;
            } else {
              _tmpStepsTaken = _cursor.getString(_cursorIndexOfStepsTaken);
            }
            final String _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getString(_cursorIndexOfAzimuth);
            }
            final String _tmpCameraOrientation;
            if (_cursor.isNull(_cursorIndexOfCameraOrientation)) {
              _tmpCameraOrientation = null;
            } else {
              _tmpCameraOrientation = _cursor.getString(_cursorIndexOfCameraOrientation);
            }
            final boolean _tmpFlashLight;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFlashLight);
            _tmpFlashLight = _tmp_3 != 0;
            final MetaData _tmpMetaData = new MetaData(_tmpTimestamp,_tmpResolution,_tmpGpsCoordinates,_tmpGpsAccuracy,_tmpGpsBearing,_tmpStepsTaken,_tmpAzimuth,_tmpCameraOrientation,_tmpFlashLight);
            _item = new PhotoEntity(_tmpSurveyId,_tmpTreeMeasurementId,_tmpPhotoUUID,_tmpMeasurementUUID,_tmpImagePath,_tmpImageType,_tmpMetaData);
            _item.setPhotoId(_cursor.getLong(_cursorIndexOfPhotoId));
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

  // Counts every Photos row with this surveyId, whatever its imageType.
  @Override
  public Object countMeasurementsForLandSurvey(final long surveyId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Photos WHERE surveyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one non-null row, so a survey without photos yields 0, not
          // null.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // surveyId is a boxed Long because the interface declares it nullable; it is bound second
  // because it comes second in the SQL.
  @Override
  public Object updateLandSurveyPlotName(final Long surveyId, final String plotName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired once for this call and handed back in the outer finally after the update
        // commits or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLandSurveyPlotName.acquire();
        int _argIndex = 1;
        // A null plotName stores SQL NULL in the column.
        if (plotName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, plotName);
        }
        _argIndex++;
        if (surveyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, surveyId);
        }
        try {
          __db.beginTransaction();
          try {
            // Changes at most the row whose surveyId matches; the count of changed rows is
            // discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLandSurveyPlotName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Pages surveys by ascending surveyId, without photos. With limit 50 and offset 100, the first
  // 100 surveys are skipped and up to the next 50 are returned.
  @Override
  public Object getLandSurveysPaginated(final int limit, final int offset, final Continuation<? super List<LandSurveyEntity>> $completion) {
    final String _sql = "SELECT * FROM LandSurvey ORDER BY surveyId LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit is bound first and offset second, in their SQL order.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LandSurveyEntity>>() {
      @Override
      @NonNull
      public List<LandSurveyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
          final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          // An offset past the last survey gives an empty list.
          final List<LandSurveyEntity> _result = new ArrayList<LandSurveyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LandSurveyEntity _item;
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final UUID _tmpMeasurementUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpActivityUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp_1);
            final int _tmpSequenceNumber;
            _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
            final String _tmpPlotName;
            if (_cursor.isNull(_cursorIndexOfPlotName)) {
              _tmpPlotName = null;
            } else {
              _tmpPlotName = _cursor.getString(_cursorIndexOfPlotName);
            }
            final boolean _tmpIsCompleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_2 != 0;
            // Each survey is built from its own row, with surveyId set after construction.
            _item = new LandSurveyEntity(_tmpActivityId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpSequenceNumber,_tmpPlotName,_tmpIsCompleted);
            _item.setSurveyId(_cursor.getLong(_cursorIndexOfSurveyId));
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

  // Empty because both converters are created directly as fields here rather than supplied through
  // the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the photos whose surveyId equals its key, using one IN query over
  // all keys. Rows whose surveyId is NULL or not a key are skipped. An empty map returns at once,
  // so no query with an empty IN () is ever built.
  private void __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(
    @NonNull final LongSparseArray<ArrayList<PhotoEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk calls this method again with a smaller map, which then takes the single-query
      // path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Only the columns that are mapped are selected, in a fixed order that the fixed indexes below
    // rely on.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `surveyId`,`treeMeasurementId`,`photoUUID`,`measurementUUID`,`imagePath`,`imageType`,`photoId`,`timestamp`,`resolution`,`gpsCoordinates`,`gpsAccuracy`,`gpsBearing`,`stepsTaken`,`azimuth`,`cameraOrientation`,`flashLight` FROM `Photos` WHERE `surveyId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for example, three surveys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's key order; that order has no effect on which rows IN
    // matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; both callers already run this inside theirs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no surveyId column, the method returns without filling anything, and
      // every survey keeps an empty photo list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "surveyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes match the column order of the explicit SELECT above, so changing that
      // list means renumbering them.
      final int _cursorIndexOfSurveyId = 0;
      final int _cursorIndexOfTreeMeasurementId = 1;
      final int _cursorIndexOfPhotoUUID = 2;
      final int _cursorIndexOfMeasurementUUID = 3;
      final int _cursorIndexOfImagePath = 4;
      final int _cursorIndexOfImageType = 5;
      final int _cursorIndexOfPhotoId = 6;
      final int _cursorIndexOfTimestamp = 7;
      final int _cursorIndexOfResolution = 8;
      final int _cursorIndexOfGpsCoordinates = 9;
      final int _cursorIndexOfGpsAccuracy = 10;
      final int _cursorIndexOfGpsBearing = 11;
      final int _cursorIndexOfStepsTaken = 12;
      final int _cursorIndexOfAzimuth = 13;
      final int _cursorIndexOfCameraOrientation = 14;
      final int _cursorIndexOfFlashLight = 15;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // The key is read as a nullable value so that a NULL surveyId can be told apart from an id
        // of 0.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // A row with a NULL key is left unused.
        if (_tmpKey != null) {
          final ArrayList<PhotoEntity> _tmpRelation = _map.get(_tmpKey);
          // A key that is not in the map leaves the row unused; this cannot happen for keys bound
          // into the IN list.
          if (_tmpRelation != null) {
            final PhotoEntity _item_1;
            final Long _tmpSurveyId;
            if (_cursor.isNull(_cursorIndexOfSurveyId)) {
              _tmpSurveyId = null;
            } else {
              _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
            }
            final Long _tmpTreeMeasurementId;
            if (_cursor.isNull(_cursorIndexOfTreeMeasurementId)) {
              _tmpTreeMeasurementId = null;
            } else {
              _tmpTreeMeasurementId = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
            }
            final UUID _tmpPhotoUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotoUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotoUUID);
            }
            _tmpPhotoUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpMeasurementUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp_1);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImageType;
            if (_cursor.isNull(_cursorIndexOfImageType)) {
              _tmpImageType = null;
            } else {
              _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final UserLocation _tmpGpsCoordinates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGpsCoordinates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGpsCoordinates);
            }
            _tmpGpsCoordinates = userLocationConverter.toUserLocation(_tmp_2);
            final float _tmpGpsAccuracy;
            _tmpGpsAccuracy = _cursor.getFloat(_cursorIndexOfGpsAccuracy);
            final Float _tmpGpsBearing;
            if (_cursor.isNull(_cursorIndexOfGpsBearing)) {
              _tmpGpsBearing = null;
            } else {
              _tmpGpsBearing = _cursor.getFloat(_cursorIndexOfGpsBearing);
            }
            final String _tmpStepsTaken;
            if (_cursor.isNull(_cursorIndexOfStepsTaken)) {
              _tmpStepsTaken = null;
            } else {
              _tmpStepsTaken = _cursor.getString(_cursorIndexOfStepsTaken);
            }
            final String _tmpAzimuth;
            if (_cursor.isNull(_cursorIndexOfAzimuth)) {
              _tmpAzimuth = null;
            } else {
              _tmpAzimuth = _cursor.getString(_cursorIndexOfAzimuth);
            }
            final String _tmpCameraOrientation;
            if (_cursor.isNull(_cursorIndexOfCameraOrientation)) {
              _tmpCameraOrientation = null;
            } else {
              _tmpCameraOrientation = _cursor.getString(_cursorIndexOfCameraOrientation);
            }
            final boolean _tmpFlashLight;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFlashLight);
            _tmpFlashLight = _tmp_3 != 0;
            final MetaData _tmpMetaData = new MetaData(_tmpTimestamp,_tmpResolution,_tmpGpsCoordinates,_tmpGpsAccuracy,_tmpGpsBearing,_tmpStepsTaken,_tmpAzimuth,_tmpCameraOrientation,_tmpFlashLight);
            _item_1 = new PhotoEntity(_tmpSurveyId,_tmpTreeMeasurementId,_tmpPhotoUUID,_tmpMeasurementUUID,_tmpImagePath,_tmpImageType,_tmpMetaData);
            _item_1.setPhotoId(_cursor.getLong(_cursorIndexOfPhotoId));
            // Photos are appended in the order the IN query returns them, since the SQL has no
            // ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the query object acquired above is not handed back to the
      // pool in this method.
      _cursor.close();
    }
}
}
