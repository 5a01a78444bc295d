/*
 * Stores and reads tree measurements (TMEntity), photos, forest inventories, tree species and
 * upload-queue rows through a single RoomDatabase. Most writes go through insertion adapters or
 * shared prepared statements built once in the constructor, and each runs inside a transaction on
 * Room's coroutine executor. Reads acquire a pooled RoomSQLiteQuery and bind its arguments on the
 * caller's thread. The cursor is then mapped back into entities inside a Callable that
 * CoroutinesRoom.execute schedules. The UUID, location and map converter fields are shared by
 * every bind and read path, so stored text has to round-trip through them. Photos attached to
 * measurements are loaded in a second query, keyed by treeMeasurementId, through the two private
 * fetch helpers at the end.
 */
package org.soldenex.soldenex.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.soldenex.soldenex.db.converters.MapConverter;
import org.soldenex.soldenex.db.converters.UUIDConverter;
import org.soldenex.soldenex.db.converters.UserLocationConverter;
import org.soldenex.soldenex.db.models.ForestInventoryEntity;
import org.soldenex.soldenex.db.models.MetaData;
import org.soldenex.soldenex.db.models.PhotoEntity;
import org.soldenex.soldenex.db.models.TMEntity;
import org.soldenex.soldenex.db.models.TreeSpecieEntity;
import org.soldenex.soldenex.db.models.UploadQueueEntity;
import org.soldenex.soldenex.db.models.relations.TMAndPhoto;
import org.soldenex.soldenex.db.models.relations.TMWithPhotos;
import org.soldenex.soldenex.models.UserLocation;

/**
 * Each public method takes a Continuation as its last parameter and returns Object, which is the
 * calling convention Kotlin coroutines use when seen from Java. The returned value is either the
 * finished result or a suspension marker produced by CoroutinesRoom.execute or
 * RoomDatabaseKt.withTransaction, and the continuation later receives the real result. The
 * warnings suppressed here cover the raw and deprecated library calls used throughout the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementDao_Impl implements MeasurementDao {
  // Every adapter, shared statement and query in this class is bound to this one database, and
  // beginTransaction/endTransaction are called on it directly. Code that already holds a
  // transaction on the same database therefore nests these calls inside that transaction instead
  // of opening a separate one.
  private final RoomDatabase __db;

  // Reused for every TMEntity insert. Its INSERT OR IGNORE leaves an existing row untouched when
  // the new row collides on a key or unique column, and insertAndReturnId then yields -1 instead
  // of a row id. Callers can check for -1 to detect that case.
  private final EntityInsertionAdapter<TMEntity> __insertionAdapterOfTMEntity;

  // Reused for every photo insert. Like the measurement adapter it uses INSERT OR IGNORE, so a
  // photo that collides with an existing row is dropped without raising an error. The public
  // insertTreePhoto then returns Unit with no sign that this happened.
  private final EntityInsertionAdapter<PhotoEntity> __insertionAdapterOfPhotoEntity;

  // Reused for inventory inserts. It uses INSERT OR REPLACE, so a conflicting inventory row is
  // deleted and rewritten rather than kept, which lets an insert also update an existing
  // inventory.
  private final EntityInsertionAdapter<ForestInventoryEntity> __insertionAdapterOfForestInventoryEntity;

  // Reused for species inserts. INSERT OR REPLACE means writing a species whose id already exists
  // overwrites that row in full, including its converted trivialName text.
  private final EntityInsertionAdapter<TreeSpecieEntity> __insertionAdapterOfTreeSpecieEntity;

  // Reused for queue inserts, both single items and whole lists. INSERT OR IGNORE means a
  // colliding queue item is skipped on its own, and the other items in the same batch are still
  // written.
  private final EntityInsertionAdapter<UploadQueueEntity> __insertionAdapterOfUploadQueueEntity;

  // Shared statements are compiled once. acquire hands out the cached statement, or a fresh one if
  // the cached one is in use, and release must follow every acquire so the cached statement can be
  // handed out again. Each public method using one pairs the calls in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateForestInventoryStatus;

  // Shared DELETE keyed on forestInventoryId, which clears every TMEntity row of one inventory in
  // a single statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInventoryMeasurements;

  // Shared DELETE of ForestInventoryEntity rows by their key. It is bound with a single long per
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIncompleteInventory;

  // Shared DELETE of TMEntity rows by activityId. It can remove many measurements at once because
  // activityId is not the measurement key.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTreeMeasurement;

  // Shared DELETE of ForestInventoryEntity rows by activityId. It is the inventory-side
  // counterpart of the measurement delete above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForestInventory;

  // Turns UUIDs into the text stored in the measurementUUID, activityUUID and photoUUID columns,
  // and turns that text back into UUIDs. Queries that match on those columns must compare against
  // the same text form, as getTreePhoto does by converting its argument first.
  private final UUIDConverter uuidConverter = new UUIDConverter();

  // Converts a photo's UserLocation to and from the text kept in the gpsCoordinates column. The
  // bind and read code both check for a null converted value, so a missing location is stored as
  // SQL NULL.
  private final UserLocationConverter userLocationConverter = new UserLocationConverter();

  // Converts a species' trivialName map to and from a single text column. This is the only
  // Map-typed column handled here, and it appears only in the species insert and the two species
  // reads.
  private final MapConverter mapConverter = new MapConverter();

  // Builds every insertion adapter and shared statement up front against the given database. No
  // SQL runs at this point, because each createQuery is only called when its statement is first
  // compiled on acquire. Constructing the DAO is therefore cheap and does not touch the database
  // file.
  public MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTMEntity = new EntityInsertionAdapter<TMEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order in this query fixes the bind indexes 1 to 21 used below. The key
        // treeMeasurementId comes last and is wrapped in nullif(?, 0), so an entity whose id is
        // still 0 is inserted with NULL, which SQLite fills in for an integer primary key. An id
        // such as 57 is written as 57, and if that row exists the insert is ignored.
        return "INSERT OR IGNORE INTO `TMEntity` (`activityId`,`forestInventoryId`,`measurementUUID`,`activityUUID`,`treeDiameter`,`specie`,`manualSpecies`,`duration`,`measurementType`,`treePolygon`,`cardPolygon`,`carbonDioxide`,`manualDiameter`,`stages`,`treeHealth`,`manualHeightMm`,`comment`,`roiCircleFractions`,`isTreeReplanted`,`isTreeSpotWeeded`,`treeMeasurementId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TMEntity value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getActivityId());
        }
        if (value.getForestInventoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getForestInventoryId());
        }
        // The null check is on the converted text, not on the UUID itself. Whatever the converter
        // returns as null is stored as SQL NULL, and every read path passes that NULL back through
        // toUUID.
        final String _tmp = uuidConverter.fromUUID(value.getMeasurementUUID());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = uuidConverter.fromUUID(value.getActivityUUID());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // treeDiameter is a boxed Double, so an unset diameter stays NULL in the table rather than
        // becoming 0.0. The readers check isNull before getDouble to keep that distinction.
        if (value.getTreeDiameter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTreeDiameter());
        }
        if (value.getSpecie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpecie());
        }
        if (value.getManualSpecies() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getManualSpecies());
        }
        // duration is a boxed Long and is stored as an integer. A null duration becomes NULL, and
        // the read code returns null for it rather than 0.
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        if (value.getMeasurementType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeasurementType());
        }
        if (value.getTreePolygon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTreePolygon());
        }
        if (value.getCardPolygon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCardPolygon());
        }
        // carbonDioxide and manualDiameter are bound as text, not as numbers. Any numeric parsing
        // or comparison has to happen after they are read back as Strings.
        if (value.getCarbonDioxide() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCarbonDioxide());
        }
        if (value.getManualDiameter() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getManualDiameter());
        }
        if (value.getStages() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStages());
        }
        if (value.getTreeHealth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTreeHealth());
        }
        // manualHeightMm is an Integer widened to a long for binding. The readers use getInt, and
        // since every value written comes from an Integer, it fits back into that range.
        if (value.getManualHeightMm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getManualHeightMm());
        }
        if (value.getComment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComment());
        }
        if (value.getRoiCircleFractions() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRoiCircleFractions());
        }
        // Despite the is-prefix, this value is a String and is stored as text exactly as given,
        // not as the 0/1 used for real booleans such as flashLight and isActive.
        if (value.isTreeReplanted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.isTreeReplanted());
        }
        if (value.isTreeSpotWeeded() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.isTreeSpotWeeded());
        }
        // The primitive id is always bound, never NULL. Binding 0 relies on the nullif wrapper in
        // the SQL to turn it into NULL, so the database can assign the key.
        stmt.bindLong(21, value.getTreeMeasurementId());
      }
    };
    this.__insertionAdapterOfPhotoEntity = new EntityInsertionAdapter<PhotoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Sixteen columns: the seven PhotoEntity fields followed by the nine MetaData fields,
        // flattened into the same Photos table. photoId is the nullif-wrapped key at position 7,
        // so a new PhotoEntity whose photoId is 0 gets a key assigned on insert.
        return "INSERT OR IGNORE INTO `Photos` (`surveyId`,`treeMeasurementId`,`photoUUID`,`measurementUUID`,`imagePath`,`imageType`,`photoId`,`timestamp`,`resolution`,`gpsCoordinates`,`gpsAccuracy`,`gpsBearing`,`stepsTaken`,`azimuth`,`cameraOrientation`,`flashLight`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PhotoEntity value) {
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
        stmt.bindLong(7, value.getPhotoId());
        // getMetaData is dereferenced without a null check, so a PhotoEntity passed to insert must
        // carry a MetaData object. Its fields fill bind positions 8 to 16 in the same order the
        // readers rebuild it.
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
        // The location is serialised into one text column. A null result from the converter is
        // stored as NULL, and readers hand that NULL back to toUserLocation.
        final String _tmp_2 = userLocationConverter.fromUserLocation(_tmpMetaData.getGpsCoordinates());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // gpsAccuracy is a primitive float, so it is always bound as a number and never as NULL.
        // gpsBearing, bound just below, is a boxed Float and may be NULL.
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
        // The boolean is stored as 1 for true and 0 for false. Readers treat any non-zero value as
        // true, so a stored 2 would also read back as true.
        final int _tmp_3 = _tmpMetaData.getFlashLight() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
      }
    };
    this.__insertionAdapterOfForestInventoryEntity = new EntityInsertionAdapter<ForestInventoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a key or unique column and writes
        // this one in its place. Re-inserting an inventory with an existing forestInventoryId
        // therefore overwrites its activityId and status. With an id of 0, nullif produces NULL
        // and a new row is created instead.
        return "INSERT OR REPLACE INTO `ForestInventoryEntity` (`activityId`,`status`,`forestInventoryId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ForestInventoryEntity value) {
        // All three values are primitives, so none of them can be stored as NULL. The readers rely
        // on this and read activityId and status without null checks.
        stmt.bindLong(1, value.getActivityId());
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getForestInventoryId());
      }
    };
    this.__insertionAdapterOfTreeSpecieEntity = new EntityInsertionAdapter<TreeSpecieEntity>(__db) {
      @Override
      protected String createQuery() {
        // Species ids are bound directly without nullif, so an id of 0 is stored as 0 rather than
        // being replaced by a generated key. INSERT OR REPLACE makes a second insert with the same
        // id overwrite the first.
        return "INSERT OR REPLACE INTO `TreeSpecieEntity` (`id`,`code`,`isActive`,`version`,`latinName`,`trivialName`,`iconURL`,`agbBiomassFormula`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TreeSpecieEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        // isActive is stored as 1 or 0. The species readers convert it back with a non-zero test.
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // version is a primitive double, so it is always bound as a number and never as NULL.
        stmt.bindDouble(4, value.getVersion());
        if (value.getLatinName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatinName());
        }
        // trivialName goes through mapConverter into one text column. A null converted value is
        // stored as NULL, and toMap receives that NULL on read.
        final String _tmp_1 = mapConverter.fromMap(value.getTrivialName());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getIconURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconURL());
        }
        if (value.getAgbBiomassFormula() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAgbBiomassFormula());
        }
      }
    };
    this.__insertionAdapterOfUploadQueueEntity = new EntityInsertionAdapter<UploadQueueEntity>(__db) {
      @Override
      protected String createQuery() {
        // id is the nullif-wrapped key, so a queued item created with id 0 gets a fresh key.
        // INSERT OR IGNORE skips any item that collides on a key or unique column without aborting
        // the rest of the batch.
        return "INSERT OR IGNORE INTO `UploadQueue` (`activityId`,`uploadJson`,`dataBytes`,`type`,`forUpload`,`retryCount`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadQueueEntity value) {
        // activityId, dataBytes and retryCount are primitives and are always bound as integers.
        // The queue count query below filters on activityId together with type.
        stmt.bindLong(1, value.getActivityId());
        if (value.getUploadJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUploadJson());
        }
        stmt.bindLong(3, value.getDataBytes());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // forUpload is stored as 1 or 0. No query in this class filters on it.
        final int _tmp = value.getForUpload() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getRetryCount());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateForestInventoryStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds status at index 1 and forestInventoryId at index 2. updateForestInventoryStatus
        // binds its arguments in exactly that order, so swapping the placeholders would need both
        // places changed together.
        final String _query = "UPDATE ForestInventoryEntity SET status=? WHERE forestInventoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInventoryMeasurements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on forestInventoryId, not activityId. Measurements whose forestInventoryId is
        // NULL are never removed by it, because NULL = ? is not true in SQL.
        final String _query = "DELETE FROM TMEntity WHERE forestInventoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncompleteInventory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the inventory row by its key. The query itself does not check status, so it
        // deletes the row whatever its status is.
        final String _query = "DELETE FROM ForestInventoryEntity WHERE forestInventoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTreeMeasurement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every TMEntity of the activity in one statement. With three measurements
        // recorded under activityId 9, all three rows go.
        final String _query = "DELETE FROM TMEntity WHERE activityId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForestInventory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes inventory rows by activityId, which can be more than one row if several
        // inventories share the same activity.
        final String _query = "DELETE FROM ForestInventoryEntity WHERE activityId=?";
        return _query;
      }
    };
  }

  // The single insert is wrapped in its own transaction and runs on Room's transaction executor.
  // If the database is already inside a transaction on the calling thread, CoroutinesRoom.execute
  // runs the Callable directly instead. The continuation receives the new row id, or -1 when
  // INSERT OR IGNORE skipped a conflicting row.
  @Override
  public Object insertTreeMeasurement(final TMEntity tree,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction is paired with endTransaction in the finally block. Only the
        // setTransactionSuccessful call after a completed insert makes the commit happen, so an
        // exception thrown by bind or insert rolls back and propagates to the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTMEntity.insertAndReturnId(tree);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts one photo in a transaction and returns Unit. A photo skipped by INSERT OR IGNORE
  // therefore cannot be told apart from one that was stored. A caller that needs the stored row
  // has to read it back, for example with getTreePhoto.
  @Override
  public Object insertTreePhoto(final PhotoEntity photo, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPhotoEntity.insert(photo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns the row id of the written inventory. Under INSERT OR REPLACE a conflict does not give
  // -1: the old row is replaced and the id of the new row is returned.
  @Override
  public Object insertForestInventory(final ForestInventoryEntity forestInventoryEntity,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfForestInventoryEntity.insertAndReturnId(forestInventoryEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Writes or overwrites one species and returns the row id SQLite reports for it. The species id
  // itself is taken from the entity as given.
  @Override
  public Object insertTreeSpecie(final TreeSpecieEntity treeSpecie,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTreeSpecieEntity.insertAndReturnId(treeSpecie);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts the whole list in one transaction, so if binding any item throws, none of the list is
  // kept. An empty list commits an empty transaction and writes nothing. Items that collide on a
  // key are skipped one by one under INSERT OR IGNORE.
  @Override
  public Object batchInsertMeasurementsIntoUploadQueue(final List<UploadQueueEntity> measurements,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert on a list acquires the adapter's statement once, then binds and executes it
          // once for each element before releasing it.
          __insertionAdapterOfUploadQueueEntity.insert(measurements);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the body supplied by MeasurementDao.DefaultImpls inside withTransaction, passing this DAO
  // in. The measurement and photo writes made there through this DAO's own methods join that one
  // transaction, so they commit or roll back together.
  @Override
  public Object insertTreeMeasurementAndPhoto(final TMEntity treeMeasurement,
      final PhotoEntity photo, final Continuation<? super Unit> p2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MeasurementDao.DefaultImpls.insertTreeMeasurementAndPhoto(MeasurementDao_Impl.this, treeMeasurement, photo, __cont), p2);
  }

  // Delegates to the body supplied by MeasurementDao.DefaultImpls with the same activityId, limit
  // and offset. Running it inside withTransaction lets any several reads it makes see one
  // consistent state of the tables.
  @Override
  public Object getTreeMeasurementAndPhotoList(final long activityId, final int limit,
      final int offset, final Continuation<? super List<TMAndPhoto>> p3) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MeasurementDao.DefaultImpls.getTreeMeasurementAndPhotoList(MeasurementDao_Impl.this, activityId, limit, offset, __cont), p3);
  }

  // Arguments are bound before the transaction opens. If no row has that forestInventoryId,
  // executeUpdateDelete changes zero rows and the call still completes normally with Unit.
  @Override
  public Object updateForestInventoryStatus(final long inventoryId, final int status,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired per call and released in the outer finally, after
        // endTransaction. It therefore returns to the shared slot even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForestInventoryStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, inventoryId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which this method discards.
            // Callers cannot learn here whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateForestInventoryStatus.release(_stmt);
        }
      }
    }, p2);
  }

  // Clears the measurements of one inventory by forestInventoryId in a single committed
  // transaction. If nothing matches, it finishes without error.
  @Override
  public Object deleteInventoryMeasurements(final long inventoryId,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released in the outer finally, mirroring
        // updateForestInventoryStatus. Release must run after endTransaction so it happens on
        // every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInventoryMeasurements.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, inventoryId);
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
          __preparedStmtOfDeleteInventoryMeasurements.release(_stmt);
        }
      }
    }, p1);
  }

  // Deletes one inventory by forestInventoryId. Whether the row's status marks it incomplete is
  // not checked by this query, so any inventory with that key is removed.
  @Override
  public Object deleteIncompleteInventory(final long inventoryId,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIncompleteInventory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, inventoryId);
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
          __preparedStmtOfDeleteIncompleteInventory.release(_stmt);
        }
      }
    }, p1);
  }

  // Takes an activityId and clears its TMEntity rows. deleteForestInventory does the same for
  // ForestInventoryEntity rows. Neither calls the other, so a caller wanting both tables cleared
  // has to invoke each.
  @Override
  public Object deleteTreeMeasurement(final long activityId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTreeMeasurement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, activityId);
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
          __preparedStmtOfDeleteTreeMeasurement.release(_stmt);
        }
      }
    }, p1);
  }

  // Removes inventory rows by activityId in one transaction. If nothing matches, the result is
  // still Unit.
  @Override
  public Object deleteForestInventory(final long activityId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForestInventory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, activityId);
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
          __preparedStmtOfDeleteForestInventory.release(_stmt);
        }
      }
    }, p1);
  }

  // Compares the raw string against the stored measurementUUID text, so the argument must be in
  // the form uuidConverter.fromUUID writes. A null argument binds NULL, which matches no row and
  // yields 0.
  @Override
  public Object countMeasurementUUID(final String measurementUUID,
      final Continuation<? super Integer> p1) {
    final String _sql = "SELECT COUNT(*) from TMEntity WHERE measurementUUID=?";
    // acquire takes a pooled query sized for one argument. It is bound here, outside the Callable,
    // and released in the Callable's finally, after which the pool may hand the same object to
    // another query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (measurementUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, measurementUUID);
    }
    // Cancelling the calling coroutine fires this signal. The signal aborts the SQLite query if it
    // is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always produces exactly one non-null row, so this returns the number of matches,
          // or 0 when there are none. The null branches only guard the general single-value read
          // pattern.
          if(_cursor.moveToFirst()) {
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
    }, p1);
  }

  // Returns up to four of the newest measurements of one inventory, newest first by descending
  // treeMeasurementId. An inventory with two measurements yields a two-element list, and one with
  // none yields an empty list, never null.
  @Override
  public Object getLastFourTreeMeasurements(final long inventoryId,
      final Continuation<? super List<TMEntity>> p1) {
    final String _sql = "SELECT * FROM TMEntity WHERE forestInventoryId=? ORDER BY treeMeasurementId DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inventoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMEntity>>() {
      @Override
      public List<TMEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop. getColumnIndexOrThrow fails
          // immediately if the table lacks any of these columns, instead of misreading data.
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          // getCount sizes the list and also makes the cursor count all rows before the loop
          // begins.
          final List<TMEntity> _result = new ArrayList<TMEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TMEntity _item;
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
            final UUID _tmpMeasurementUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            // The nullable text is handed to toUUID even when it is null, so the converter decides
            // what a NULL column becomes.
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp);
            final UUID _tmpActivityUUID;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp_1);
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            // Read with getInt. Values always enter through an Integer in the insert adapter, so
            // they fit this range.
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            // The constructor takes the twenty non-key columns in table order. The key is not a
            // constructor argument and is set through its setter on the next line.
            _item = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            // The key is read without a null check. An Android cursor returns 0 from getLong when
            // the column is NULL.
            _item.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns one page of an activity's measurements. With limit 10 and offset 20, the first 20
  // matching rows are skipped and at most the next 10 are returned. With no ORDER BY, pages follow
  // SQLite's scan order, and in SQLite a negative limit means no upper bound.
  @Override
  public Object getTreeMeasurementsByActivityId(final long activityId, final int limit,
      final int offset, final Continuation<? super List<TMEntity>> p3) {
    final String _sql = "SELECT * FROM TMEntity WHERE activityId =? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // The int limit and offset are bound as longs in placeholder order: activityId first, then
    // limit, then offset.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMEntity>>() {
      @Override
      public List<TMEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          // An activity with no measurements gives an empty list rather than null. The offset is
          // applied by SQLite, so nothing beyond the page is copied.
          final List<TMEntity> _result = new ArrayList<TMEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TMEntity _item;
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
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
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            _item = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            _item.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  // Returns only the first matching photo, or null when there is none. With several photos for one
  // measurement, which comes first follows SQLite's scan order, because the query has no ORDER BY.
  @Override
  public Object getPhotoByTreeMeasurementId(final long treeMeasurementId,
      final Continuation<? super PhotoEntity> p1) {
    final String _sql = "SELECT * FROM Photos WHERE treeMeasurementId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, treeMeasurementId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This read looks up column indexes by name, because SELECT * leaves column order to the
          // table definition. The relation helpers below list their columns explicitly and can use
          // fixed positions instead.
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
          if(_cursor.moveToFirst()) {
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
            // gpsAccuracy is read as a primitive float without a null check, so a NULL would come
            // back as 0.0.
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
            // flashLight is rebuilt from the stored integer, with 0 meaning false and any other
            // value meaning true.
            final boolean _tmpFlashLight;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFlashLight);
            _tmpFlashLight = _tmp_3 != 0;
            // The nine flattened columns are reassembled into one MetaData in the same order the
            // insert adapter splits them. The PhotoEntity is then built around it.
            final MetaData _tmpMetaData = new MetaData(_tmpTimestamp,_tmpResolution,_tmpGpsCoordinates,_tmpGpsAccuracy,_tmpGpsBearing,_tmpStepsTaken,_tmpAzimuth,_tmpCameraOrientation,_tmpFlashLight);
            _result = new PhotoEntity(_tmpSurveyId,_tmpTreeMeasurementId,_tmpPhotoUUID,_tmpMeasurementUUID,_tmpImagePath,_tmpImageType,_tmpMetaData);
            // photoId is not a constructor argument and is set afterwards. This mirrors the
            // treeMeasurementId handling in the measurement readers.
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
    }, p1);
  }

  // Counts non-null measurementUUID values for the activity, so duplicate UUIDs count each time:
  // A, A and NULL give 2. Unlike the other counts, it runs inside its own transaction on the
  // transaction executor.
  @Override
  public Object getTreeMeasurementActivityCount(final long activityId,
      final Continuation<? super Integer> p1) {
    final String _sql = "SELECT COUNT(measurementUUID) FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The transaction wraps a read only. Commit or rollback changes no data, but
        // endTransaction still has to run, which the outer finally guarantees.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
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
            // Marked successful before returning. The inner finally closes the cursor and releases
            // the query, then the outer finally ends the transaction.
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
    }, p1);
  }

  // Loads every measurement of one inventory in full, with no limit and no ordering. An unknown
  // inventory id yields an empty list.
  @Override
  public Object getTreeMeasurements(final long inventoryId,
      final Continuation<? super List<TMEntity>> p1) {
    final String _sql = "SELECT * FROM TMEntity WHERE forestInventoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inventoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMEntity>>() {
      @Override
      public List<TMEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          // The whole result is held in memory, so for a large inventory the list size equals the
          // inventory's row count.
          final List<TMEntity> _result = new ArrayList<TMEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TMEntity _item;
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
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
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            _item = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            _item.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Loads the entire TMEntity table at once. The query has no arguments, so the pooled query is
  // acquired with a count of zero and nothing is bound.
  @Override
  public Object getAllTreeMeasurements(final Continuation<? super List<TMEntity>> p1) {
    final String _sql = "SELECT * FROM TMEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMEntity>>() {
      @Override
      public List<TMEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          // The list is sized from the full table count. An empty table gives an empty list.
          final List<TMEntity> _result = new ArrayList<TMEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TMEntity _item;
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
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
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            _item = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            _item.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Pages across all measurements of every activity. With limit 50 and offset 100, rows 101 to 150
  // of the unfiltered scan are returned.
  @Override
  public Object getTreeMeasurementsPaginated(final int limit, final int offset,
      final Continuation<? super List<TMEntity>> p2) {
    final String _sql = "SELECT * FROM TMEntity LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // Binding order follows the placeholders: the limit first, then the offset.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMEntity>>() {
      @Override
      public List<TMEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          final List<TMEntity> _result = new ArrayList<TMEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TMEntity _item;
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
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
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            _item = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            _item.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // Looks up an inventory by its key and returns null when it is absent.
  @Override
  public Object getForestInventory(final long inventoryId,
      final Continuation<? super ForestInventoryEntity> p1) {
    final String _sql = "SELECT * FROM ForestInventoryEntity WHERE forestInventoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inventoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ForestInventoryEntity>() {
      @Override
      public ForestInventoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final ForestInventoryEntity _result;
          if(_cursor.moveToFirst()) {
            // activityId and status are read as primitives, so a NULL in either comes back as 0,
            // matching the primitive fields the entity holds.
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // The entity is built from activityId and status only. The key is applied through
            // setForestInventoryId on the next line.
            _result = new ForestInventoryEntity(_tmpActivityId,_tmpStatus);
            _result.setForestInventoryId(_cursor.getLong(_cursorIndexOfForestInventoryId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Picks the first inventory of the activity whose status is 0. That is the only status value
  // this query treats as a match, and LIMIT 1 makes the result a single row or null.
  @Override
  public Object getIncompleteForestInventoryByActivityId(final long id,
      final Continuation<? super ForestInventoryEntity> p1) {
    // With two status-0 inventories under one activity, only whichever SQLite reaches first is
    // returned, since there is no ORDER BY.
    final String _sql = "SELECT * FROM ForestInventoryEntity WHERE status=0 AND activityId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ForestInventoryEntity>() {
      @Override
      public ForestInventoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final ForestInventoryEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new ForestInventoryEntity(_tmpActivityId,_tmpStatus);
            _result.setForestInventoryId(_cursor.getLong(_cursorIndexOfForestInventoryId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Counts distinct non-null measurementUUID values for the activity. Rows holding A, A, B and
  // NULL count as 2, and an activity with no rows gives 0.
  @Override
  public Object countTreeMeasurementsForActivity(final long activityId,
      final Continuation<? super Integer> p1) {
    final String _sql = "SELECT COUNT(DISTINCT(measurementUUID)) FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, p1);
  }

  // Counts distinct non-null measurementUUID values in TMEntity for the activity. The Photos table
  // is not part of this query.
  @Override
  public Object countTreeMeasurementsPhotosForActivity(final long activityId,
      final Continuation<? super Integer> p1) {
    final String _sql = "SELECT COUNT(DISTINCT(measurementUUID)) FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, p1);
  }

  // Returns every species row, whether or not it is active. An empty table gives an empty list.
  @Override
  public Object getTreeSpecies(final Continuation<? super List<TreeSpecieEntity>> p1) {
    final String _sql = "SELECT * FROM TreeSpecieEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TreeSpecieEntity>>() {
      @Override
      public List<TreeSpecieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
          final int _cursorIndexOfTrivialName = CursorUtil.getColumnIndexOrThrow(_cursor, "trivialName");
          final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
          final int _cursorIndexOfAgbBiomassFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "agbBiomassFormula");
          final List<TreeSpecieEntity> _result = new ArrayList<TreeSpecieEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TreeSpecieEntity _item;
            final int _tmpId;
            // The id is read as an int even though the insert binds it as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            // isActive is rebuilt from the stored 1 or 0 with a non-zero test.
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final double _tmpVersion;
            _tmpVersion = _cursor.getDouble(_cursorIndexOfVersion);
            final String _tmpLatinName;
            if (_cursor.isNull(_cursorIndexOfLatinName)) {
              _tmpLatinName = null;
            } else {
              _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
            }
            final Map<String, Object> _tmpTrivialName;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrivialName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrivialName);
            }
            // The stored text, or null, is handed to mapConverter.toMap, which decides what an
            // absent trivialName becomes.
            _tmpTrivialName = mapConverter.toMap(_tmp_1);
            final String _tmpIconURL;
            if (_cursor.isNull(_cursorIndexOfIconURL)) {
              _tmpIconURL = null;
            } else {
              _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
            }
            final String _tmpAgbBiomassFormula;
            if (_cursor.isNull(_cursorIndexOfAgbBiomassFormula)) {
              _tmpAgbBiomassFormula = null;
            } else {
              _tmpAgbBiomassFormula = _cursor.getString(_cursorIndexOfAgbBiomassFormula);
            }
            _item = new TreeSpecieEntity(_tmpId,_tmpCode,_tmpIsActive,_tmpVersion,_tmpLatinName,_tmpTrivialName,_tmpIconURL,_tmpAgbBiomassFormula);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns only species whose biomass formula has text once surrounding spaces are trimmed. NULL
  // formulas and formulas made only of spaces are excluded.
  @Override
  public Object getSpeciesHavingBiomassFormula(
      final Continuation<? super List<TreeSpecieEntity>> p1) {
    // SQLite's TRIM with one argument strips spaces only. A formula of three spaces is excluded,
    // while one holding only a tab would still pass the filter.
    final String _sql = "SELECT * FROM TreeSpecieEntity WHERE agbBiomassFormula IS NOT NULL AND TRIM(agbBiomassFormula) <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TreeSpecieEntity>>() {
      @Override
      public List<TreeSpecieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
          final int _cursorIndexOfTrivialName = CursorUtil.getColumnIndexOrThrow(_cursor, "trivialName");
          final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
          final int _cursorIndexOfAgbBiomassFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "agbBiomassFormula");
          final List<TreeSpecieEntity> _result = new ArrayList<TreeSpecieEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TreeSpecieEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final double _tmpVersion;
            _tmpVersion = _cursor.getDouble(_cursorIndexOfVersion);
            final String _tmpLatinName;
            if (_cursor.isNull(_cursorIndexOfLatinName)) {
              _tmpLatinName = null;
            } else {
              _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
            }
            final Map<String, Object> _tmpTrivialName;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrivialName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrivialName);
            }
            _tmpTrivialName = mapConverter.toMap(_tmp_1);
            final String _tmpIconURL;
            if (_cursor.isNull(_cursorIndexOfIconURL)) {
              _tmpIconURL = null;
            } else {
              _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
            }
            final String _tmpAgbBiomassFormula;
            if (_cursor.isNull(_cursorIndexOfAgbBiomassFormula)) {
              _tmpAgbBiomassFormula = null;
            } else {
              _tmpAgbBiomassFormula = _cursor.getString(_cursorIndexOfAgbBiomassFormula);
            }
            _item = new TreeSpecieEntity(_tmpId,_tmpCode,_tmpIsActive,_tmpVersion,_tmpLatinName,_tmpTrivialName,_tmpIconURL,_tmpAgbBiomassFormula);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the first inventory row for the activity, or null. If several inventories share the
  // activity, the others are not returned.
  @Override
  public Object getForestInventoryByActivity(final long activityId,
      final Continuation<? super ForestInventoryEntity> p1) {
    final String _sql = "SELECT * FROM ForestInventoryEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ForestInventoryEntity>() {
      @Override
      public ForestInventoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final ForestInventoryEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new ForestInventoryEntity(_tmpActivityId,_tmpStatus);
            _result.setForestInventoryId(_cursor.getLong(_cursorIndexOfForestInventoryId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns every inventory, with its key set after construction. An empty table gives an empty
  // list.
  @Override
  public Object getForestInventories(
      final Continuation<? super List<ForestInventoryEntity>> p1) {
    final String _sql = "SELECT * FROM ForestInventoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ForestInventoryEntity>>() {
      @Override
      public List<ForestInventoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final List<ForestInventoryEntity> _result = new ArrayList<ForestInventoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForestInventoryEntity _item;
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new ForestInventoryEntity(_tmpActivityId,_tmpStatus);
            _item.setForestInventoryId(_cursor.getLong(_cursorIndexOfForestInventoryId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the first measurement of the activity together with all photos whose treeMeasurementId
  // equals its key, or null when the activity has no measurements. The cursor is read twice: once
  // to collect keys, then to build the result. Everything runs in one transaction so the photo
  // query sees the same data as the measurement query.
  @Override
  public Object getTMWithPhotos(final long activityId,
      final Continuation<? super TMWithPhotos> p1) {
    final String _sql = "SELECT * FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag selects the transaction executor. The explicit beginTransaction below holds
    // both the measurement query and the photo query in one transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<TMWithPhotos>() {
      @Override
      public TMWithPhotos call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is walked twice with another query between the passes. Passing true lets
          // DBUtil copy it into memory when it spans more than one cursor window.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
            final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
            final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
            final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
            final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
            final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
            final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
            final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
            final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
            final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
            final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
            final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
            final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
            // Maps each treeMeasurementId to a list that the fetch helper fills. Seeding every key
            // with an empty list means a measurement without photos gets an empty list, not null.
            final LongSparseArray<ArrayList<PhotoEntity>> _collectionPhotos = new LongSparseArray<ArrayList<PhotoEntity>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
              // The containsKey check keeps the list already created if the same key appears on
              // more than one row.
              if (!_collectionPhotos.containsKey(_tmpKey)) {
                _collectionPhotos.put(_tmpKey, new ArrayList<PhotoEntity>());
              }
            }
            // Rewinds to before the first row so the second pass can start from the beginning
            // after the photo query has run.
            _cursor.moveToPosition(-1);
            // Runs the photo query for all collected keys and fills the seeded lists in place. The
            // lists are not replaced, so the map still holds the same list objects afterwards.
            __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(_collectionPhotos);
            final TMWithPhotos _result;
            // Only the first row is turned into a result, even though the first pass collected
            // keys for every row.
            if(_cursor.moveToFirst()) {
              final TMEntity _tmpTm;
              final Long _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              }
              final Long _tmpForestInventoryId;
              if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
                _tmpForestInventoryId = null;
              } else {
                _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
              }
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
              final Double _tmpTreeDiameter;
              if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
                _tmpTreeDiameter = null;
              } else {
                _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
              }
              final String _tmpSpecie;
              if (_cursor.isNull(_cursorIndexOfSpecie)) {
                _tmpSpecie = null;
              } else {
                _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
              }
              final String _tmpManualSpecies;
              if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
                _tmpManualSpecies = null;
              } else {
                _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
              }
              final Long _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              }
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              final String _tmpTreePolygon;
              if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
                _tmpTreePolygon = null;
              } else {
                _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
              }
              final String _tmpCardPolygon;
              if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
                _tmpCardPolygon = null;
              } else {
                _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
              }
              final String _tmpCarbonDioxide;
              if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
                _tmpCarbonDioxide = null;
              } else {
                _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
              }
              final String _tmpManualDiameter;
              if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
                _tmpManualDiameter = null;
              } else {
                _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
              }
              final String _tmpStages;
              if (_cursor.isNull(_cursorIndexOfStages)) {
                _tmpStages = null;
              } else {
                _tmpStages = _cursor.getString(_cursorIndexOfStages);
              }
              final String _tmpTreeHealth;
              if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
                _tmpTreeHealth = null;
              } else {
                _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
              }
              final Integer _tmpManualHeightMm;
              if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
                _tmpManualHeightMm = null;
              } else {
                _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmpRoiCircleFractions;
              if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
                _tmpRoiCircleFractions = null;
              } else {
                _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
              }
              final String _tmpTreeReplanted;
              if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
                _tmpTreeReplanted = null;
              } else {
                _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
              }
              final String _tmpTreeSpotWeeded;
              if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
                _tmpTreeSpotWeeded = null;
              } else {
                _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
              }
              _tmpTm = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
              _tmpTm.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
              ArrayList<PhotoEntity> _tmpPhotosCollection = null;
              // The list is looked up by the measurement's key. Because every key from the cursor
              // was seeded, the lookup gives a list, which may be empty.
              _tmpPhotosCollection = _collectionPhotos.get(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
              _result = new TMWithPhotos(_tmpTm,_tmpPhotosCollection);
            } else {
              _result = null;
            }
            // Marked successful before returning. The cursor close and query release in the inner
            // finally run before the outer finally ends the transaction.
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
    }, p1);
  }

  // Returns every measurement of the activity, each paired with at most one photo matched on
  // treeMeasurementId. A measurement without a photo is paired with null.
  @Override
  public Object getTMAndPhotoList(final long activityId,
      final Continuation<? super List<TMAndPhoto>> p1) {
    final String _sql = "SELECT * FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TMAndPhoto>>() {
      @Override
      public List<TMAndPhoto> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
            final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
            final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
            final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
            final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
            final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
            final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
            final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
            final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
            final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
            final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
            final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
            final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
            // Unlike the list relation, each key maps to a single PhotoEntity, seeded with null
            // and replaced when a matching photo row is found.
            final LongSparseArray<PhotoEntity> _collectionPhotos = new LongSparseArray<PhotoEntity>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
              // Every key is seeded with null, so the fetch helper's containsKey check accepts
              // photos only for measurements in this result.
              _collectionPhotos.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Fills the null slots in place. When one measurement has several photos, the helper
            // keeps whichever it reads last.
            __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity_1(_collectionPhotos);
            final List<TMAndPhoto> _result = new ArrayList<TMAndPhoto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TMAndPhoto _item;
              final TMEntity _tmpTm;
              final Long _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              }
              final Long _tmpForestInventoryId;
              if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
                _tmpForestInventoryId = null;
              } else {
                _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
              }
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
              final Double _tmpTreeDiameter;
              if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
                _tmpTreeDiameter = null;
              } else {
                _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
              }
              final String _tmpSpecie;
              if (_cursor.isNull(_cursorIndexOfSpecie)) {
                _tmpSpecie = null;
              } else {
                _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
              }
              final String _tmpManualSpecies;
              if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
                _tmpManualSpecies = null;
              } else {
                _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
              }
              final Long _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              }
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              final String _tmpTreePolygon;
              if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
                _tmpTreePolygon = null;
              } else {
                _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
              }
              final String _tmpCardPolygon;
              if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
                _tmpCardPolygon = null;
              } else {
                _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
              }
              final String _tmpCarbonDioxide;
              if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
                _tmpCarbonDioxide = null;
              } else {
                _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
              }
              final String _tmpManualDiameter;
              if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
                _tmpManualDiameter = null;
              } else {
                _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
              }
              final String _tmpStages;
              if (_cursor.isNull(_cursorIndexOfStages)) {
                _tmpStages = null;
              } else {
                _tmpStages = _cursor.getString(_cursorIndexOfStages);
              }
              final String _tmpTreeHealth;
              if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
                _tmpTreeHealth = null;
              } else {
                _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
              }
              final Integer _tmpManualHeightMm;
              if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
                _tmpManualHeightMm = null;
              } else {
                _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmpRoiCircleFractions;
              if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
                _tmpRoiCircleFractions = null;
              } else {
                _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
              }
              final String _tmpTreeReplanted;
              if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
                _tmpTreeReplanted = null;
              } else {
                _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
              }
              final String _tmpTreeSpotWeeded;
              if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
                _tmpTreeSpotWeeded = null;
              } else {
                _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
              }
              _tmpTm = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
              _tmpTm.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
              PhotoEntity _tmpPhotos = null;
              // May be null here when no photo matched the measurement's key.
              _tmpPhotos = _collectionPhotos.get(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
              _item = new TMAndPhoto(_tmpTm,_tmpPhotos);
              _result.add(_item);
            }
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
    }, p1);
  }

  // Returns every measurement of the activity, each with all of its photos. This is the list form
  // of getTMWithPhotos, using the same two-pass cursor and seeded-list map.
  @Override
  public Object getTMsWithPhotos(final long activityId,
      final Continuation<? super List<TMWithPhotos>> p1) {
    final String _sql = "SELECT * FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TMWithPhotos>>() {
      @Override
      public List<TMWithPhotos> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
            final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
            final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
            final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
            final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
            final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
            final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
            final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
            final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
            final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
            final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
            final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
            final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
            // Each key is seeded with an empty ArrayList that the fetch helper appends to, so a
            // measurement without photos ends up with an empty list.
            final LongSparseArray<ArrayList<PhotoEntity>> _collectionPhotos = new LongSparseArray<ArrayList<PhotoEntity>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
              if (!_collectionPhotos.containsKey(_tmpKey)) {
                _collectionPhotos.put(_tmpKey, new ArrayList<PhotoEntity>());
              }
            }
            // Rewinds before the photo query so the second loop starts again at the first
            // measurement.
            _cursor.moveToPosition(-1);
            __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(_collectionPhotos);
            final List<TMWithPhotos> _result = new ArrayList<TMWithPhotos>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TMWithPhotos _item;
              final TMEntity _tmpTm;
              final Long _tmpActivityId;
              if (_cursor.isNull(_cursorIndexOfActivityId)) {
                _tmpActivityId = null;
              } else {
                _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              }
              final Long _tmpForestInventoryId;
              if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
                _tmpForestInventoryId = null;
              } else {
                _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
              }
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
              final Double _tmpTreeDiameter;
              if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
                _tmpTreeDiameter = null;
              } else {
                _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
              }
              final String _tmpSpecie;
              if (_cursor.isNull(_cursorIndexOfSpecie)) {
                _tmpSpecie = null;
              } else {
                _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
              }
              final String _tmpManualSpecies;
              if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
                _tmpManualSpecies = null;
              } else {
                _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
              }
              final Long _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              }
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              final String _tmpTreePolygon;
              if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
                _tmpTreePolygon = null;
              } else {
                _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
              }
              final String _tmpCardPolygon;
              if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
                _tmpCardPolygon = null;
              } else {
                _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
              }
              final String _tmpCarbonDioxide;
              if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
                _tmpCarbonDioxide = null;
              } else {
                _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
              }
              final String _tmpManualDiameter;
              if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
                _tmpManualDiameter = null;
              } else {
                _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
              }
              final String _tmpStages;
              if (_cursor.isNull(_cursorIndexOfStages)) {
                _tmpStages = null;
              } else {
                _tmpStages = _cursor.getString(_cursorIndexOfStages);
              }
              final String _tmpTreeHealth;
              if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
                _tmpTreeHealth = null;
              } else {
                _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
              }
              final Integer _tmpManualHeightMm;
              if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
                _tmpManualHeightMm = null;
              } else {
                _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmpRoiCircleFractions;
              if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
                _tmpRoiCircleFractions = null;
              } else {
                _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
              }
              final String _tmpTreeReplanted;
              if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
                _tmpTreeReplanted = null;
              } else {
                _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
              }
              final String _tmpTreeSpotWeeded;
              if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
                _tmpTreeSpotWeeded = null;
              } else {
                _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
              }
              _tmpTm = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
              _tmpTm.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
              ArrayList<PhotoEntity> _tmpPhotosCollection = null;
              // Lists were seeded for every key in the cursor, so each measurement receives a
              // list, possibly empty.
              _tmpPhotosCollection = _collectionPhotos.get(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
              _item = new TMWithPhotos(_tmpTm,_tmpPhotosCollection);
              _result.add(_item);
            }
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
    }, p1);
  }

  // Returns the first measurement of the activity, or null. Other measurements under the same
  // activityId are not returned.
  @Override
  public Object getTreeMeasurementByActivityId(final long activityId,
      final Continuation<? super TMEntity> p1) {
    final String _sql = "SELECT * FROM TMEntity WHERE activityId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TMEntity>() {
      @Override
      public TMEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          final TMEntity _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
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
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            _result = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            _result.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Counts distinct non-null uploadJson texts queued for one activity and type, so two queue rows
  // with identical JSON count once. A null type binds NULL, matches nothing and gives 0.
  @Override
  public Object countMeasurementsInUploadQueueByActivity(final long activityId,
      final String measurementType, final Continuation<? super Integer> p2) {
    // DISTINCT applies to uploadJson only. Rows differing only in dataBytes or retryCount but
    // sharing the same JSON still count as one.
    final String _sql = "SELECT COUNT(DISTINCT uploadJson) FROM UploadQueue WHERE activityId=? AND type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex = 2;
    if (measurementType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, measurementType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
    }, p2);
  }

  // Same result shape as getTMAndPhotoList but paged. It runs without a transaction and on the
  // query executor, so the photo lookup is a second query issued after the page has been read.
  @Override
  public Object getPaginatedTMAndPhotos(final long activityId, final int pageSize, final int offset,
      final Continuation<? super List<TMAndPhoto>> p3) {
    final String _sql = "SELECT * FROM TMEntity WHERE activityId=? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TMAndPhoto>>() {
      @Override
      public List<TMAndPhoto> call() throws Exception {
        // true lets the page cursor be copied into memory if it spans more than one window, since
        // it is walked twice around the photo query.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfForestInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "forestInventoryId");
          final int _cursorIndexOfMeasurementUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUUID");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfTreeDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "treeDiameter");
          final int _cursorIndexOfSpecie = CursorUtil.getColumnIndexOrThrow(_cursor, "specie");
          final int _cursorIndexOfManualSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "manualSpecies");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final int _cursorIndexOfTreePolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "treePolygon");
          final int _cursorIndexOfCardPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPolygon");
          final int _cursorIndexOfCarbonDioxide = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonDioxide");
          final int _cursorIndexOfManualDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "manualDiameter");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfTreeHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "treeHealth");
          final int _cursorIndexOfManualHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHeightMm");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfRoiCircleFractions = CursorUtil.getColumnIndexOrThrow(_cursor, "roiCircleFractions");
          final int _cursorIndexOfTreeReplanted = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeReplanted");
          final int _cursorIndexOfTreeSpotWeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTreeSpotWeeded");
          final int _cursorIndexOfTreeMeasurementId = CursorUtil.getColumnIndexOrThrow(_cursor, "treeMeasurementId");
          final LongSparseArray<PhotoEntity> _collectionPhotos = new LongSparseArray<PhotoEntity>();
          while(_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfTreeMeasurementId);
            // Only keys on this page are seeded, so the photo query binds at most as many keys as
            // the page size.
            _collectionPhotos.put(_tmpKey, null);
          }
          _cursor.moveToPosition(-1);
          // With a page size of 20, this binds up to 20 keys in one IN clause, well below the
          // chunking threshold inside the helper.
          __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity_1(_collectionPhotos);
          final List<TMAndPhoto> _result = new ArrayList<TMAndPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TMAndPhoto _item;
            final TMEntity _tmpTm;
            final Long _tmpActivityId;
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _tmpActivityId = null;
            } else {
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            }
            final Long _tmpForestInventoryId;
            if (_cursor.isNull(_cursorIndexOfForestInventoryId)) {
              _tmpForestInventoryId = null;
            } else {
              _tmpForestInventoryId = _cursor.getLong(_cursorIndexOfForestInventoryId);
            }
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
            final Double _tmpTreeDiameter;
            if (_cursor.isNull(_cursorIndexOfTreeDiameter)) {
              _tmpTreeDiameter = null;
            } else {
              _tmpTreeDiameter = _cursor.getDouble(_cursorIndexOfTreeDiameter);
            }
            final String _tmpSpecie;
            if (_cursor.isNull(_cursorIndexOfSpecie)) {
              _tmpSpecie = null;
            } else {
              _tmpSpecie = _cursor.getString(_cursorIndexOfSpecie);
            }
            final String _tmpManualSpecies;
            if (_cursor.isNull(_cursorIndexOfManualSpecies)) {
              _tmpManualSpecies = null;
            } else {
              _tmpManualSpecies = _cursor.getString(_cursorIndexOfManualSpecies);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            final String _tmpTreePolygon;
            if (_cursor.isNull(_cursorIndexOfTreePolygon)) {
              _tmpTreePolygon = null;
            } else {
              _tmpTreePolygon = _cursor.getString(_cursorIndexOfTreePolygon);
            }
            final String _tmpCardPolygon;
            if (_cursor.isNull(_cursorIndexOfCardPolygon)) {
              _tmpCardPolygon = null;
            } else {
              _tmpCardPolygon = _cursor.getString(_cursorIndexOfCardPolygon);
            }
            final String _tmpCarbonDioxide;
            if (_cursor.isNull(_cursorIndexOfCarbonDioxide)) {
              _tmpCarbonDioxide = null;
            } else {
              _tmpCarbonDioxide = _cursor.getString(_cursorIndexOfCarbonDioxide);
            }
            final String _tmpManualDiameter;
            if (_cursor.isNull(_cursorIndexOfManualDiameter)) {
              _tmpManualDiameter = null;
            } else {
              _tmpManualDiameter = _cursor.getString(_cursorIndexOfManualDiameter);
            }
            final String _tmpStages;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmpStages = null;
            } else {
              _tmpStages = _cursor.getString(_cursorIndexOfStages);
            }
            final String _tmpTreeHealth;
            if (_cursor.isNull(_cursorIndexOfTreeHealth)) {
              _tmpTreeHealth = null;
            } else {
              _tmpTreeHealth = _cursor.getString(_cursorIndexOfTreeHealth);
            }
            final Integer _tmpManualHeightMm;
            if (_cursor.isNull(_cursorIndexOfManualHeightMm)) {
              _tmpManualHeightMm = null;
            } else {
              _tmpManualHeightMm = _cursor.getInt(_cursorIndexOfManualHeightMm);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpRoiCircleFractions;
            if (_cursor.isNull(_cursorIndexOfRoiCircleFractions)) {
              _tmpRoiCircleFractions = null;
            } else {
              _tmpRoiCircleFractions = _cursor.getString(_cursorIndexOfRoiCircleFractions);
            }
            final String _tmpTreeReplanted;
            if (_cursor.isNull(_cursorIndexOfTreeReplanted)) {
              _tmpTreeReplanted = null;
            } else {
              _tmpTreeReplanted = _cursor.getString(_cursorIndexOfTreeReplanted);
            }
            final String _tmpTreeSpotWeeded;
            if (_cursor.isNull(_cursorIndexOfTreeSpotWeeded)) {
              _tmpTreeSpotWeeded = null;
            } else {
              _tmpTreeSpotWeeded = _cursor.getString(_cursorIndexOfTreeSpotWeeded);
            }
            _tmpTm = new TMEntity(_tmpActivityId,_tmpForestInventoryId,_tmpMeasurementUUID,_tmpActivityUUID,_tmpTreeDiameter,_tmpSpecie,_tmpManualSpecies,_tmpDuration,_tmpMeasurementType,_tmpTreePolygon,_tmpCardPolygon,_tmpCarbonDioxide,_tmpManualDiameter,_tmpStages,_tmpTreeHealth,_tmpManualHeightMm,_tmpComment,_tmpRoiCircleFractions,_tmpTreeReplanted,_tmpTreeSpotWeeded);
            _tmpTm.setTreeMeasurementId(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            PhotoEntity _tmpPhotos = null;
            _tmpPhotos = _collectionPhotos.get(_cursor.getLong(_cursorIndexOfTreeMeasurementId));
            _item = new TMAndPhoto(_tmpTm,_tmpPhotos);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  // Pages photos by surveyId, a link separate from treeMeasurementId. Photos with a NULL surveyId
  // never match, and with no ORDER BY pages follow SQLite's scan order.
  @Override
  public Object getPaginatedLandSurveyPhotos(final long surveyId, final int pageSize,
      final int offset, final Continuation<? super List<PhotoEntity>> p3) {
    final String _sql = "SELECT * FROM Photos WHERE surveyId=? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surveyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhotoEntity>>() {
      @Override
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
          final List<PhotoEntity> _result = new ArrayList<PhotoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Each photo is rebuilt with its MetaData exactly as in getPhotoByTreeMeasurementId,
            // and photoId is set last.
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
    }, p3);
  }

  // Matches photos on the measurement UUID rather than the numeric id. The argument is converted
  // with the same uuidConverter used on insert so the stored and bound texts agree. A null
  // converted value binds NULL and the method returns null.
  @Override
  public Object getTreePhoto(final UUID uuid, final Continuation<? super PhotoEntity> p1) {
    final String _sql = "SELECT * FROM Photos WHERE measurementUUID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converting here, instead of taking a String like countMeasurementUUID, keeps the bound text
    // in the exact form the insert adapter writes.
    final String _tmp = uuidConverter.fromUUID(uuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoEntity>() {
      @Override
      public PhotoEntity call() throws Exception {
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
          if(_cursor.moveToFirst()) {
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhotoUUID)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhotoUUID);
            }
            _tmpPhotoUUID = uuidConverter.toUUID(_tmp_1);
            final UUID _tmpMeasurementUUID;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeasurementUUID)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeasurementUUID);
            }
            _tmpMeasurementUUID = uuidConverter.toUUID(_tmp_2);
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
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGpsCoordinates)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsCoordinates);
            }
            _tmpGpsCoordinates = userLocationConverter.toUserLocation(_tmp_3);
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFlashLight);
            _tmpFlashLight = _tmp_4 != 0;
            final MetaData _tmpMetaData = new MetaData(_tmpTimestamp,_tmpResolution,_tmpGpsCoordinates,_tmpGpsAccuracy,_tmpGpsBearing,_tmpStepsTaken,_tmpAzimuth,_tmpCameraOrientation,_tmpFlashLight);
            _result = new PhotoEntity(_tmpSurveyId,_tmpTreeMeasurementId,_tmpPhotoUUID,_tmpMeasurementUUID,_tmpImagePath,_tmpImageType,_tmpMetaData);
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
    }, p1);
  }

  // Fills each pre-seeded list in _map with the photos whose treeMeasurementId equals that key,
  // using one SELECT with an IN clause. Every key must already have a list, because rows for keys
  // without one are skipped. The helper runs inside the caller's Callable, on its thread and
  // inside its transaction when one is open.
  private void __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(
      @NonNull final LongSparseArray<ArrayList<PhotoEntity>> _map) {
    // An empty map returns before building SQL, since an IN clause with no placeholders would not
    // be valid.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of RoomDatabase.MAX_BIND_PARAMETER_CNT, so for example 2500
      // keys become calls with 999, 999 and 502. Passing true puts the original lists into each
      // chunk, so filling a chunk fills the caller's lists directly.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions 0 to 15 used below, so the loop can read by
    // index instead of looking columns up by name.
    _stringBuilder.append("SELECT `surveyId`,`treeMeasurementId`,`photoUUID`,`measurementUUID`,`imagePath`,`imageType`,`photoId`,`timestamp`,`resolution`,`gpsCoordinates`,`gpsAccuracy`,`gpsBearing`,`stepsTaken`,`azimuth`,`cameraOrientation`,`flashLight` FROM `Photos` WHERE `treeMeasurementId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key: three keys give "?,?,?" inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the SQL has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's key order, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No cancellation signal is passed. The query is cancelled only through whatever governs the
    // enclosing Callable.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result had no treeMeasurementId column, the method returns early and the lists stay
      // as seeded, empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treeMeasurementId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT list above and must change with it.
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
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // Photo rows with a NULL treeMeasurementId cannot belong to any measurement and are
        // skipped.
        if (_tmpKey != null) {
          // A null list means the key was not requested in this call, so the row is ignored.
          final ArrayList<PhotoEntity> _tmpRelation = _map.get(_tmpKey);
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
            // Appends in cursor order, so each list holds its photos in the order SQLite returned
            // them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Sets each key in _map to a photo whose treeMeasurementId matches. Keys with no photo stay
  // null. When several photos share a key, each later row overwrites the earlier one, so the last
  // one read is kept.
  private void __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity_1(
      @NonNull final LongSparseArray<PhotoEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false seeds each chunk's keys with null. After each chunk is fetched, its values are
      // copied back into _map, because here values are replaced rather than mutated in place.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipPhotosAsorgSoldenexSoldenexDbModelsPhotoEntity_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Same explicit column list as the list helper, so the fixed positions below line up
    // identically.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `surveyId`,`treeMeasurementId`,`photoUUID`,`measurementUUID`,`imagePath`,`imageType`,`photoId`,`timestamp`,`resolution`,`gpsCoordinates`,`gpsAccuracy`,`gpsBearing`,`stepsTaken`,`azimuth`,`cameraOrientation`,`flashLight` FROM `Photos` WHERE `treeMeasurementId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treeMeasurementId");
      // A missing key column returns early and leaves every value null.
      if (_itemKeyIndex == -1) {
        return;
      }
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
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // containsKey restricts writes to keys the caller seeded. A returned photo for any other
        // key would be ignored.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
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
          // put replaces the value for the key. With photos 4 and 9 both linked to measurement 12,
          // whichever row comes second is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // An empty list means this DAO needs no type converters supplied from outside when the database
  // is built. The three converters it uses are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
