/*
 * Implements the ActivityDao contract on a Room RoomDatabase for the Activity, ActivityJSON and
 * UploadQueue tables, plus one paged read of Photos. Writes go through insertion adapters and
 * shared single-statement updates that the constructor sets up, and each runs in its own
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind arguments, walk the cursor and rebuild
 * entities through five converter fields that every method shares. Relation reads such as
 * getActivityJsonAndEntities first collect keys in one cursor pass, then call one of two private
 * fetch helpers that load the related rows with a single IN query into a LongSparseArray, which
 * the second pass reads. Results come back as suspending values, as Flows that query again when
 * named tables change, or as PagingSources.
 */
package org.soldenex.soldenex.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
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
import kotlinx.coroutines.flow.Flow;

import org.soldenex.soldenex.db.LimitOffsetPagingSource;
import org.soldenex.soldenex.db.converters.ActivityDTOConverter;
import org.soldenex.soldenex.db.converters.MapConverter;
import org.soldenex.soldenex.db.converters.PlotBufferDTOConverter;
import org.soldenex.soldenex.db.converters.UUIDConverter;
import org.soldenex.soldenex.db.converters.UserLocationConverter;
import org.soldenex.soldenex.db.models.ActivityEntity;
import org.soldenex.soldenex.db.models.ActivityJsonEntity;
import org.soldenex.soldenex.db.models.ActivityTemplate;
import org.soldenex.soldenex.db.models.ActivityTemplateConfiguration;
import org.soldenex.soldenex.db.models.MetaData;
import org.soldenex.soldenex.db.models.PhotoEntity;
import org.soldenex.soldenex.db.models.UploadQueueEntity;
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson;
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity;
import org.soldenex.soldenex.models.UserLocation;
import org.soldenex.soldenex.network.models.ActivityDTO;
import org.soldenex.soldenex.network.models.PlotBufferDTO;

/**
 * Every public method below takes one of a few fixed shapes. In one, a shared statement is
 * acquired, bound, executed inside a transaction and released. In the other, a pooled query is
 * acquired, read row by row into entities and released once its cursor is closed. Nothing here
 * derives SQL text, bind positions or column lookups from one another. Adding or renaming an
 * entity column therefore means editing the insert SQL, its bind indexes, each name lookup and the
 * fixed index tables in the relation helpers together, or reads and writes will disagree.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  // The single database that every adapter, shared statement, pooled query, Flow and transaction
  // in this class runs against. It is assigned once in the constructor and never replaced, so all
  // methods share one connection pool, one invalidation tracker and one transaction state. A
  // nested call made from inside withTransaction therefore sees the outer transaction and joins
  // it.
  private final RoomDatabase __db;

  // Inserts whole ActivityEntity rows through one reusable compiled statement. Room's insertion
  // adapter acquires and releases that statement itself on each insert, so callers here only wrap
  // the call in a transaction. Concurrent inserts do not block one another: if the shared copy is
  // busy, a fresh statement is compiled for that call.
  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  // Each SharedSQLiteStatement field holds one reusable statement for a fixed UPDATE or DELETE. A
  // caller must acquire it, bind every placeholder, execute it and release it in a finally block.
  // If release were skipped, the shared copy would stay marked busy, and every later acquire would
  // compile a new statement instead of reusing the cached one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteActivityEntity;

  private final SharedSQLiteStatement __preparedStmtOfMarkActivityAsCompleted;

  private final SharedSQLiteStatement __preparedStmtOfMarkActivityInProgress;

  private final SharedSQLiteStatement __preparedStmtOfSetActivityEndDate;

  private final EntityInsertionAdapter<ActivityJsonEntity> __insertionAdapterOfActivityJsonEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteActivity;

  private final SharedSQLiteStatement __preparedStmtOfMarkActivityJsonAsDeleted;

  // Writes UploadQueue rows with conflict-ignore semantics. The insertUploadQueueEntity path calls
  // insert rather than insertAndReturnId on it, so the caller never learns whether a row was
  // actually added or skipped because of a clash.
  private final EntityInsertionAdapter<UploadQueueEntity> __insertionAdapterOfUploadQueueEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromUploadQueue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityJsonInUploadQueue;

  private final SharedSQLiteStatement __preparedStmtOfMarkQueueEntityAsUploaded;

  private final SharedSQLiteStatement __preparedStmtOfSetActivityStartDate;

  private final SharedSQLiteStatement __preparedStmtOfMarkQueueEntityAsForUpload;

  private final SharedSQLiteStatement __preparedStmtOfMarkActivityEntityInconsistenciesResolved;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActivityMeasurementCount;

  // Increments retryCount by arithmetic inside SQLite, so no prior read into Java is needed. Two
  // calls that run one after the other add exactly two, and no Java-side copy of the counter can
  // go stale between a read and a write.
  private final SharedSQLiteStatement __preparedStmtOfIncrementUploadQueueItemRetryCount;

  // Converts the ActivityDTO stored in ActivityJSON.dto to and from text. The ActivityJSON insert
  // binder, every ActivityJSON reader and the relation helper that loads json rows all go through
  // this one instance, so the stored format stays consistent across writes and reads.
  private final ActivityDTOConverter activityDTOConverter = new ActivityDTOConverter();

  // Converts an activity's title and description maps to and from their stored text. The Activity
  // insert binder and all eleven Activity row mappers in this class use it, so a format change in
  // the converter affects both directions at once.
  private final MapConverter mapConverter = new MapConverter();

  // Converts the plot buffer of an ActivityJSON row to and from text. On reads, a NULL column
  // reaches the converter as a Java null, and the converter alone decides what object, if any,
  // comes back.
  private final PlotBufferDTOConverter plotBufferDTOConverter = new PlotBufferDTOConverter();

  // Used only by getPhotosPaginated, where it turns the gpsCoordinates text of a Photos row into
  // the UserLocation that is placed in the photo's MetaData.
  private final UserLocationConverter userLocationConverter = new UserLocationConverter();

  // Handles activityUUID for the Activity binder and readers, and photoUUID and measurementUUID
  // for the photo reader. Every UUID stored or read by this class passes through this one
  // converter, so all UUID columns share one text form.
  private final UUIDConverter uuidConverter = new UUIDConverter();

  // Builds every insertion adapter and shared statement up front and supplies each with its SQL
  // through createQuery. Compiling is deferred: Room compiles a statement the first time it is
  // acquired. Constructing the DAO therefore does no database work, and a syntax error in one
  // statement only surfaces when the method that uses it first runs.
  public ActivityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this insert only, leaving earlier work
        // in the enclosing transaction untouched until that transaction ends. The nullif(?, 0) on
        // the activityId placeholder turns a bound 0 into NULL so that SQLite picks the key
        // itself. An entity with activityId 0 gets a newly assigned id, while one carrying 42 is
        // stored as 42 and aborts if 42 is already taken.
        return "INSERT OR ABORT INTO `Activity` (`jsonId`,`activityUUID`,`dueDate`,`inProgress`,`isComplete`,`title`,`description`,`type`,`status`,`isAdhoc`,`startDate`,`endDate`,`syncDate`,`measurementCount`,`inconsistenciesResolved`,`activityId`,`templateRemoteId`,`activityType`,`code`,`preQuestionnaireId`,`postQuestionnaireId`,`measurementType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ActivityEntity value) {
        // Placeholders are filled by position, so indexes 1 through 22 must follow the column list
        // in the SQL exactly. A swapped pair would silently store values in the wrong columns.
        // jsonId is a primitive long and is always bound, never NULL.
        stmt.bindLong(1, value.getJsonId());
        // The UUID is turned into text by the converter before binding. A null result, whether
        // from a null UUID or from the converter, is stored as SQL NULL rather than as the text
        // "null", and the readers hand that NULL back to the converter as null.
        final String _tmp = uuidConverter.fromUUID(value.getActivityUUID());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDueDate());
        }
        // Boolean fields are stored as 1 or 0. The readers treat any non-zero integer as true, so
        // a value written by other code as 2 would still read back as true.
        final int _tmp_1 = value.getInProgress() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // Title and description maps are stored as the converter's string form. If the converter
        // returns null, the column is set to NULL, and readers pass that null straight back into
        // toMap.
        final String _tmp_3 = mapConverter.fromMap(value.getTitle());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = mapConverter.fromMap(value.getDescription());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        final int _tmp_5 = value.isAdhoc() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        if (value.getStartDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndDate());
        }
        if (value.getSyncDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSyncDate());
        }
        // measurementCount is a nullable Integer, so an unknown count is stored as NULL rather
        // than 0. Readers keep that difference: NULL reads back as null and a stored 0 reads back
        // as 0.
        if (value.getMeasurementCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMeasurementCount());
        }
        // inconsistenciesResolved has three states: null is stored as NULL, true as 1 and false as
        // 0. countUnresolvedCompletedActivities depends on this, because its IS NOT 1 test counts
        // both the NULL rows and the 0 rows as unresolved.
        final Integer _tmp_6 = value.getInconsistenciesResolved() == null ? null : (value.getInconsistenciesResolved() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        // Bound as a plain long. The nullif in the SQL, not this call, decides that a value of 0
        // means a new key should be assigned, so callers signal a fresh activity by leaving
        // activityId at 0.
        stmt.bindLong(16, value.getActivityId());
        // The template's fields are flattened into columns 17 to 22 of the same Activity row;
        // there is no separate template table. The template object is dereferenced without a null
        // check, so an entity must carry a non-null template to be inserted.
        final ActivityTemplate _tmpTemplate = value.getTemplate();
        if (_tmpTemplate.getTemplateRemoteId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpTemplate.getTemplateRemoteId());
        }
        if (_tmpTemplate.getActivityType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpTemplate.getActivityType());
        }
        if (_tmpTemplate.getCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmpTemplate.getCode());
        }
        if (_tmpTemplate.getPreQuestionnaireId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmpTemplate.getPreQuestionnaireId());
        }
        if (_tmpTemplate.getPostQuestionnaireId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmpTemplate.getPostQuestionnaireId());
        }
        // A missing configuration and a configuration whose measurementType is null are both
        // stored as NULL in column 22. On reading, NULL always yields a null configuration, so a
        // configuration holding a null measurementType comes back as no configuration at all.
        final ActivityTemplateConfiguration _tmpTemplateConfiguration = _tmpTemplate.getTemplateConfiguration();
        if (_tmpTemplateConfiguration != null) {
          if (_tmpTemplateConfiguration.getMeasurementType() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpTemplateConfiguration.getMeasurementType());
          }
        } else {
          stmt.bindNull(22);
        }
      }
    };
    // Removes the single Activity row whose activityId matches; deleteActivityEntity uses it. The
    // statement touches only the Activity table, so UploadQueue rows for that activity and the
    // ActivityJSON row it points at are not removed by it.
    this.__preparedStmtOfDeleteActivityEntity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Activity WHERE activityId = ?";
        return _query;
      }
    };
    // Sets only isComplete. inProgress keeps whatever it held, so an activity that was started
    // still reads inProgress = 1 after completion. This is why the unfinished counts and the
    // unfinished paging query also require isComplete = 0.
    this.__preparedStmtOfMarkActivityAsCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Activity SET isComplete = 1 WHERE activityId = ?";
        return _query;
      }
    };
    // Reopens an activity by clearing isComplete and setting inProgress in one statement. The row
    // then matches both conditions used by countUnfinishedActivities,
    // countUnfinishedActivitiesByType and getAllUnfinishedActivitiesPaged.
    this.__preparedStmtOfMarkActivityInProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Activity SET isComplete = 0, inProgress = 1 WHERE activityId = ?";
        return _query;
      }
    };
    // Writes the end date and marks the activity complete in the same statement, so the two fields
    // cannot be seen half-updated. The date placeholder comes first and the id second, and
    // setActivityEndDate binds them in that order.
    this.__preparedStmtOfSetActivityEndDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Activity SET endDate = ?, isComplete = 1 WHERE activityId = ?";
        return _query;
      }
    };
    // Writes ActivityJSON rows. Activity.jsonId refers to these rows: the joins and both relation
    // helpers match jsonId against ActivityJSON.id.
    this.__insertionAdapterOfActivityJsonEntity = new EntityInsertionAdapter<ActivityJsonEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key and then inserts the new one, so
        // insertOrUpdateActivityJson acts as an upsert by replacement, not an in-place update.
        // There is no nullif on id, unlike the other two inserts, so an id of 0 is stored as 0
        // rather than being assigned.
        return "INSERT OR REPLACE INTO `ActivityJSON` (`id`,`dto`,`projectName`,`isDeleted`,`plotBuffer`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ActivityJsonEntity value) {
        // The id is taken from the entity as-is, and the remaining four fields follow in column
        // order. Bind positions must match the column list in createQuery.
        stmt.bindLong(1, value.getId());
        final String _tmp = activityDTOConverter.fromDTO(value.getDto());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectName());
        }
        // isDeleted is a soft-delete flag stored as 1 or 0. markActivityJsonAsDeleted sets it
        // without removing the row, and only the adhoc survey queries filter on it.
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The plot buffer is stored as converter text, or as NULL when the converter yields null
        // for the given value.
        final String _tmp_2 = plotBufferDTOConverter.fromPlotBufferDTO(value.getPlotBuffer());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    // Hard-deletes the ActivityJSON row with this id, through deleteActivity. The statement itself
    // touches only ActivityJSON. Any Activity row still pointing at that id is then paired with a
    // null json by getActivityEntityAndJson, and is left out of the inner-join reads.
    this.__preparedStmtOfDeleteActivity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ActivityJSON WHERE id = ?";
        return _query;
      }
    };
    // Soft delete: the row stays and keeps its id. getAllAdhocTreeSurveys, searchTreeSurveys,
    // getAdhocLandSurveys and getActivityJsonEntitiesPaginated filter on isDeleted = 0 and stop
    // returning it. searchPlots, getActivityJsonEntities, getAllAssignedPlannedActivityPlots and
    // the relation reads apply no such filter and still include it.
    this.__preparedStmtOfMarkActivityJsonAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ActivityJSON SET isDeleted = 1 WHERE id = ?";
        return _query;
      }
    };
    // OR IGNORE skips, without an error, any row that would break a unique constraint. The nullif
    // on the last placeholder turns an id of 0 into NULL so SQLite assigns the key. An entity
    // built with id 0 therefore always receives a fresh id, and one with an explicit id that
    // already exists is dropped.
    this.__insertionAdapterOfUploadQueueEntity = new EntityInsertionAdapter<UploadQueueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `UploadQueue` (`activityId`,`uploadJson`,`dataBytes`,`type`,`forUpload`,`retryCount`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UploadQueueEntity value) {
        // activityId, dataBytes, forUpload and retryCount are primitives and always bound. Only
        // uploadJson and type can end up as NULL.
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
        final int _tmp = value.getForUpload() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getRetryCount());
        stmt.bindLong(7, value.getId());
      }
    };
    // Drops every queue row of one activity in a single statement, whatever its type, forUpload
    // flag or retry count.
    this.__preparedStmtOfDeleteFromUploadQueue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UploadQueue WHERE activityId = ?";
        return _query;
      }
    };
    // Rewrites uploadJson on every queue row matching both activityId and type. If several rows
    // match, all of them receive the same text; if none match, nothing changes and no row is
    // created.
    this.__preparedStmtOfUpdateActivityJsonInUploadQueue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UploadQueue SET uploadJson = ? WHERE activityId = ? AND type = ?";
        return _query;
      }
    };
    // Marks an upload done by deleting its queue row. Both activityId and id must match: queue row
    // 12 owned by activity 3 is removed by the pair (3, 12), while (4, 12) deletes nothing.
    this.__preparedStmtOfMarkQueueEntityAsUploaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UploadQueue WHERE activityId = ? AND id = ?";
        return _query;
      }
    };
    // Sets only startDate. Unlike the end-date statement, it leaves isComplete and inProgress as
    // they were.
    this.__preparedStmtOfSetActivityStartDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Activity SET startDate = ? WHERE activityId = ?";
        return _query;
      }
    };
    // Sets forUpload on one queue row, addressed by the row's own id. While its retryCount is
    // below 3, this is what makes the row eligible for getFailedUploadsToRetry.
    this.__preparedStmtOfMarkQueueEntityAsForUpload = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UploadQueue SET forUpload = 1 WHERE id = ?";
        return _query;
      }
    };
    // Besides recording that inconsistencies are resolved, this also forces isComplete to 1. An
    // activity reopened by markActivityInProgress becomes complete again, and it drops out of
    // countUnresolvedCompletedActivities.
    this.__preparedStmtOfMarkActivityEntityInconsistenciesResolved = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Activity SET isComplete = 1, inconsistenciesResolved = 1 WHERE activityId = ?";
        return _query;
      }
    };
    // Stores the measurement count and marks the activity complete in one update. count is bound
    // first and activityId second, matching the placeholder order.
    this.__preparedStmtOfUpdateActivityMeasurementCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Activity SET isComplete = 1, measurementCount = ? WHERE activityId = ?";
        return _query;
      }
    };
    // retryCount + 1 is evaluated inside SQLite for the matching row. Example: a row at 2 becomes
    // 3 after one call and from then on fails the retryCount < 3 test in getFailedUploadsToRetry.
    this.__preparedStmtOfIncrementUploadQueueItemRetryCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UploadQueue SET retryCount = retryCount + 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one activity in its own transaction. The caller is resumed with the rowid SQLite
  // reports for the new row, or with the exception if OR ABORT rejected it.
  @Override
  public Object insertActivity(final ActivityEntity activity, final Continuation<? super Long> $completion) {
    // Passing true makes Room run the callable on its transaction dispatcher. The callable still
    // begins its own transaction, so the insert is either committed or rolled back as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the new row's rowid. On a constraint clash it throws
          // instead, setTransactionSuccessful is skipped, and endTransaction in the finally block
          // rolls back; the exception then propagates to the suspending caller.
          final Long _result = __insertionAdapterOfActivityEntity.insertAndReturnId(activity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one Activity row by its id. Deleting an id that does not exist changes no rows and
  // raises no error.
  @Override
  public Object deleteActivityEntity(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally returns it even if the delete or the transaction throws, so the next caller can
        // reuse the compiled copy instead of compiling a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActivityEntity.acquire();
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
          __preparedStmtOfDeleteActivityEntity.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every Activity row into a list inside a transaction. An empty table gives an empty list,
  // never null, and the rows come in whatever order SQLite scans them.
  @Override
  public Object getActivities(final Continuation<? super List<ActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM Activity";
    // Queries come from Room's pool of RoomSQLiteQuery objects, acquired for a given argument
    // count, here zero. Each must be released once its cursor is done so it can go back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running SQLite query be cancelled when the calling coroutine is
    // cancelled, rather than reading to the end for a result nobody will use.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the callable on Room's transaction dispatcher. Together with
    // beginTransaction below, the read executes inside a database transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      @NonNull
      public List<ActivityEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException rather than reading the wrong field. Because the
            // query is SELECT *, columns added to the table later do not disturb these lookups.
            final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
            final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
            final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
            final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            // The list is sized to the cursor's row count before filling, so it never has to grow
            // during the loop.
            final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityEntity _item;
              final long _tmpJsonId;
              _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
              final UUID _tmpActivityUUID;
              final String _tmp;
              // Nullable text columns are checked with isNull first; getString is called only on
              // non-NULL values, and a NULL column becomes a Java null that is handed to the
              // converter.
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp);
              final String _tmpDueDate;
              if (_cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
              }
              final boolean _tmpInProgress;
              final int _tmp_1;
              // Flags are read as ints, and any non-zero value counts as true: a stored 1 or 2
              // both give true, and only 0 gives false.
              _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp_1 != 0;
              final boolean _tmpIsComplete;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_2 != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
              }
              // The converter receives the raw column text, or null for a NULL column, and
              // produces the map the entity stores as its title.
              _tmpTitle = mapConverter.toMap(_tmp_3);
              final Map<String, Object> _tmpDescription;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpDescription = mapConverter.toMap(_tmp_4);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final boolean _tmpIsAdhoc;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
              _tmpIsAdhoc = _tmp_5 != 0;
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
              }
              final Integer _tmpMeasurementCount;
              if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
                _tmpMeasurementCount = null;
              } else {
                // measurementCount is boxed, so NULL stays null rather than being read as 0. A
                // stored count of 0 still reads back as 0.
                _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
              }
              final Boolean _tmpInconsistenciesResolved;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
              }
              // Three-valued read that mirrors the binder: NULL gives null, 0 gives false, and any
              // other value gives true.
              _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
              final Long _tmpTemplateRemoteId;
              if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
                _tmpTemplateRemoteId = null;
              } else {
                _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final Integer _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              }
              final Long _tmpPreQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
                _tmpPreQuestionnaireId = null;
              } else {
                _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
              }
              final Long _tmpPostQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
                _tmpPostQuestionnaireId = null;
              } else {
                _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
              }
              final ActivityTemplateConfiguration _tmpTemplateConfiguration;
              // A configuration object is built only when measurementType holds a value. Example:
              // a row whose measurementType is NULL yields an ActivityTemplate whose configuration
              // is null, while a row holding a type yields a configuration wrapping that text.
              if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
                final String _tmpMeasurementType;
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                  _tmpMeasurementType = null;
                } else {
                  _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
              } else {
                _tmpTemplateConfiguration = null;
              }
              // The five template columns and the optional configuration are reassembled into an
              // ActivityTemplate, which reverses the flattening that the insert binder performs
              // into columns 17 to 22.
              final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
              // activityId is not among the constructor arguments, so it is assigned through the
              // setter right after construction; every Activity mapper in this class repeats this
              // step.
              _item = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
              _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
              _result.add(_item);
            }
            // Marking the transaction successful before returning lets endTransaction commit. If
            // mapping any row throws, this line is skipped and the transaction ends without being
            // committed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released in this finally, on success and
            // on failure alike, before the outer finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the same rows with the same mapping as getActivities, but runs with false and without
  // beginTransaction, so the read uses Room's query dispatcher and holds no transaction while it
  // reads.
  @Override
  public Object getActivitiesSync(final Continuation<? super List<ActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM Activity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      @NonNull
      public List<ActivityEntity> call() throws Exception {
        // The cursor is opened directly with no surrounding transaction. The single query still
        // sees one consistent set of rows, because SQLite reads a statement's results from one
        // snapshot.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
          final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
          final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            final long _tmpJsonId;
            _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
            final UUID _tmpActivityUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final boolean _tmpInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_1 != 0;
            final boolean _tmpIsComplete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_2 != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_3);
            final Map<String, Object> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_4);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsAdhoc;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
            _tmpIsAdhoc = _tmp_5 != 0;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
            }
            final Integer _tmpMeasurementCount;
            if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
              _tmpMeasurementCount = null;
            } else {
              _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
            }
            final Boolean _tmpInconsistenciesResolved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
            }
            _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
            final Long _tmpTemplateRemoteId;
            if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
              _tmpTemplateRemoteId = null;
            } else {
              _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final Long _tmpPreQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
              _tmpPreQuestionnaireId = null;
            } else {
              _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
            }
            final Long _tmpPostQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
              _tmpPostQuestionnaireId = null;
            } else {
              _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
            }
            final ActivityTemplateConfiguration _tmpTemplateConfiguration;
            if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
            } else {
              _tmpTemplateConfiguration = null;
            }
            final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
            _item = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
            _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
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

  // Returns the first activity with this jsonId that is not yet complete, or null when there is
  // none. LIMIT 1 without ORDER BY leaves it to SQLite which row is picked when several incomplete
  // activities share a jsonId.
  @Override
  public Object getPlannedActivityByJsonId(final long jsonId, final Continuation<? super ActivityEntity> $completion) {
    final String _sql = "SELECT * FROM Activity WHERE jsonId = ? AND isComplete = 0 LIMIT 1";
    // One placeholder, so the pooled query is acquired for one argument, and jsonId is bound at
    // index 1 before the callable is handed to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jsonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs with false: a single-row read on the query dispatcher with no transaction, since
    // nothing here needs to stay consistent across several queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActivityEntity>() {
      @Override
      @Nullable
      public ActivityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
          final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
          final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final ActivityEntity _result;
          // moveToFirst returns false on an empty result, which is the only way the null branch
          // below is reached; with LIMIT 1 there is never more than one row to map.
          if (_cursor.moveToFirst()) {
            final long _tmpJsonId;
            _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
            final UUID _tmpActivityUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final boolean _tmpInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_1 != 0;
            final boolean _tmpIsComplete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_2 != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_3);
            final Map<String, Object> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_4);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsAdhoc;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
            _tmpIsAdhoc = _tmp_5 != 0;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
            }
            final Integer _tmpMeasurementCount;
            if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
              _tmpMeasurementCount = null;
            } else {
              _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
            }
            final Boolean _tmpInconsistenciesResolved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
            }
            _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
            final Long _tmpTemplateRemoteId;
            if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
              _tmpTemplateRemoteId = null;
            } else {
              _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final Long _tmpPreQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
              _tmpPreQuestionnaireId = null;
            } else {
              _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
            }
            final Long _tmpPostQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
              _tmpPostQuestionnaireId = null;
            } else {
              _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
            }
            final ActivityTemplateConfiguration _tmpTemplateConfiguration;
            if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
            } else {
              _tmpTemplateConfiguration = null;
            }
            final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
            _result = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
            _result.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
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

  // Looks up one activity by its id. The result is null when no row has that id, and LIMIT 1 stops
  // the scan after the first match.
  @Override
  public Object getActivityEntity(final long activityId, final Continuation<? super ActivityEntity> $completion) {
    final String _sql = "SELECT * FROM Activity WHERE activityId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActivityEntity>() {
      @Override
      @Nullable
      public ActivityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
          final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
          final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final ActivityEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpJsonId;
            _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
            final UUID _tmpActivityUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final boolean _tmpInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_1 != 0;
            final boolean _tmpIsComplete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_2 != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_3);
            final Map<String, Object> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_4);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsAdhoc;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
            _tmpIsAdhoc = _tmp_5 != 0;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
            }
            final Integer _tmpMeasurementCount;
            if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
              _tmpMeasurementCount = null;
            } else {
              _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
            }
            final Boolean _tmpInconsistenciesResolved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
            }
            _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
            final Long _tmpTemplateRemoteId;
            if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
              _tmpTemplateRemoteId = null;
            } else {
              _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final Long _tmpPreQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
              _tmpPreQuestionnaireId = null;
            } else {
              _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
            }
            final Long _tmpPostQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
              _tmpPostQuestionnaireId = null;
            } else {
              _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
            }
            final ActivityTemplateConfiguration _tmpTemplateConfiguration;
            if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
            } else {
              _tmpTemplateConfiguration = null;
            }
            final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
            _result = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
            _result.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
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

  // Works like getPlannedActivityByJsonId without the isComplete filter, so a finished activity
  // can be returned. The parameter is compared with the jsonId column, and with several matches
  // the row picked is left to SQLite.
  @Override
  public Object getActivityEntityByRemoteId(final long jsonId, final Continuation<? super ActivityEntity> $completion) {
    final String _sql = "SELECT * FROM Activity WHERE jsonId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jsonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ActivityEntity>() {
      @Override
      @Nullable
      public ActivityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
          final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
          final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final ActivityEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpJsonId;
            _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
            final UUID _tmpActivityUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final boolean _tmpInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_1 != 0;
            final boolean _tmpIsComplete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_2 != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_3);
            final Map<String, Object> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_4);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsAdhoc;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
            _tmpIsAdhoc = _tmp_5 != 0;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
            }
            final Integer _tmpMeasurementCount;
            if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
              _tmpMeasurementCount = null;
            } else {
              _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
            }
            final Boolean _tmpInconsistenciesResolved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
            }
            _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
            final Long _tmpTemplateRemoteId;
            if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
              _tmpTemplateRemoteId = null;
            } else {
              _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final Long _tmpPreQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
              _tmpPreQuestionnaireId = null;
            } else {
              _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
            }
            final Long _tmpPostQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
              _tmpPostQuestionnaireId = null;
            } else {
              _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
            }
            final ActivityTemplateConfiguration _tmpTemplateConfiguration;
            if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
            } else {
              _tmpTemplateConfiguration = null;
            }
            final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
            _result = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
            _result.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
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

  // Returns every activity sharing one jsonId, in no defined order. An unmatched jsonId yields an
  // empty list rather than null.
  @Override
  public Object getActivityEntitiesByRemoteId(final long jsonId, final Continuation<? super List<ActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM Activity WHERE jsonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jsonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      @NonNull
      public List<ActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
          final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
          final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
          final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
          final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
          final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            final long _tmpJsonId;
            _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
            final UUID _tmpActivityUUID;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
            }
            _tmpActivityUUID = uuidConverter.toUUID(_tmp);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final boolean _tmpInProgress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
            _tmpInProgress = _tmp_1 != 0;
            final boolean _tmpIsComplete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_2 != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_3);
            final Map<String, Object> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_4);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmpIsAdhoc;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
            _tmpIsAdhoc = _tmp_5 != 0;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpSyncDate;
            if (_cursor.isNull(_cursorIndexOfSyncDate)) {
              _tmpSyncDate = null;
            } else {
              _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
            }
            final Integer _tmpMeasurementCount;
            if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
              _tmpMeasurementCount = null;
            } else {
              _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
            }
            final Boolean _tmpInconsistenciesResolved;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
            }
            _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
            final Long _tmpTemplateRemoteId;
            if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
              _tmpTemplateRemoteId = null;
            } else {
              _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
            }
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            final Integer _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            }
            final Long _tmpPreQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
              _tmpPreQuestionnaireId = null;
            } else {
              _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
            }
            final Long _tmpPostQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
              _tmpPostQuestionnaireId = null;
            } else {
              _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
            }
            final ActivityTemplateConfiguration _tmpTemplateConfiguration;
            if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
              final String _tmpMeasurementType;
              if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                _tmpMeasurementType = null;
              } else {
                _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
              }
              _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
            } else {
              _tmpTemplateConfiguration = null;
            }
            final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
            _item = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
            _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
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

  // Lists every activity with isComplete = 1. Rows completed through markActivityAsCompleted,
  // setActivityEndDate, updateActivityMeasurementCount or
  // markActivityEntityInconsistenciesResolved all appear here, whatever their inProgress value.
  @Override
  public Object getAllCompletedActivities(final Continuation<? super List<ActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM Activity WHERE isComplete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      @NonNull
      public List<ActivityEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
            final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
            final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
            final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityEntity _item;
              final long _tmpJsonId;
              _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
              final UUID _tmpActivityUUID;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp);
              final String _tmpDueDate;
              if (_cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
              }
              final boolean _tmpInProgress;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp_1 != 0;
              final boolean _tmpIsComplete;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_2 != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpTitle = mapConverter.toMap(_tmp_3);
              final Map<String, Object> _tmpDescription;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpDescription = mapConverter.toMap(_tmp_4);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final boolean _tmpIsAdhoc;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
              _tmpIsAdhoc = _tmp_5 != 0;
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
              }
              final Integer _tmpMeasurementCount;
              if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
                _tmpMeasurementCount = null;
              } else {
                _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
              }
              final Boolean _tmpInconsistenciesResolved;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
              }
              _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
              final Long _tmpTemplateRemoteId;
              if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
                _tmpTemplateRemoteId = null;
              } else {
                _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final Integer _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              }
              final Long _tmpPreQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
                _tmpPreQuestionnaireId = null;
              } else {
                _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
              }
              final Long _tmpPostQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
                _tmpPostQuestionnaireId = null;
              } else {
                _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
              }
              final ActivityTemplateConfiguration _tmpTemplateConfiguration;
              if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
                final String _tmpMeasurementType;
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                  _tmpMeasurementType = null;
                } else {
                  _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
              } else {
                _tmpTemplateConfiguration = null;
              }
              final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
              _item = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
              _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
              _result.add(_item);
            }
            // As in getActivities, commit happens only after every row has been mapped, so a
            // converter exception on any row discards the whole list instead of returning part of
            // it.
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

  // Counts activities that were started and not finished. Both flags must hold, so an inserted
  // activity with inProgress 0 is not counted, and neither is a completed one that still has
  // inProgress 1.
  @Override
  public Object countUnfinishedActivities(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Activity WHERE isComplete = 0 AND inProgress = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) always returns exactly one non-NULL row, so the value read here is the
            // count itself, and 0 when nothing matches.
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

  // Counts rows with isComplete = 1; countUnresolvedCompletedActivities narrows this same set to
  // those not yet marked resolved.
  @Override
  public Object countCompletedActivities(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Activity WHERE isComplete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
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

  // IS NOT 1 is true for NULL as well as for 0, whereas != 1 would drop NULL rows, because a
  // comparison with NULL is never true. Example: three completed rows holding NULL, 0 and 1 give a
  // count of 2.
  @Override
  public Object countUnresolvedCompletedActivities(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Activity WHERE isComplete = 1 AND inconsistenciesResolved IS NOT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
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

  // Counts started, unfinished activities whose template activityType equals type. COUNT(DISTINCT
  // a.activityId) counts each activityId once within the single table scanned.
  @Override
  public Object countUnfinishedActivitiesByType(final String type, final Continuation<? super Integer> $completion) {
    final String _sql = "\n        SELECT COUNT(DISTINCT a.activityId) \n        FROM Activity a\n        WHERE a.activityType = ? AND a.isComplete = 0 AND a.inProgress = 1\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and activityType = NULL is never true in SQL, so the result is 0
    // rather than a count of the rows that have no type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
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

  // Returns one page of completed activities, latest startDate first. Example: pageSize 20 with
  // offset 40 skips the first 40 rows and returns rows 41 to 60 of that order.
  @Override
  public Object getCompletedActivitiesByPage(final int pageSize, final int offset, final Continuation<? super List<ActivityEntity>> $completion) {
    // startDate is text, so DESC compares strings character by character. Rows with NULL startDate
    // sort last, because SQLite treats NULL as smaller than any other value.
    final String _sql = "SELECT * FROM Activity WHERE isComplete = 1 ORDER BY startDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // pageSize fills LIMIT and offset fills OFFSET, in that order. SQLite treats a negative LIMIT
    // as no limit, and an offset past the last row gives an empty list.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      @NonNull
      public List<ActivityEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
            final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
            final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
            final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityEntity _item;
              final long _tmpJsonId;
              _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
              final UUID _tmpActivityUUID;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp);
              final String _tmpDueDate;
              if (_cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
              }
              final boolean _tmpInProgress;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp_1 != 0;
              final boolean _tmpIsComplete;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_2 != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpTitle = mapConverter.toMap(_tmp_3);
              final Map<String, Object> _tmpDescription;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpDescription = mapConverter.toMap(_tmp_4);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final boolean _tmpIsAdhoc;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
              _tmpIsAdhoc = _tmp_5 != 0;
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
              }
              final Integer _tmpMeasurementCount;
              if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
                _tmpMeasurementCount = null;
              } else {
                _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
              }
              final Boolean _tmpInconsistenciesResolved;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
              }
              _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
              final Long _tmpTemplateRemoteId;
              if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
                _tmpTemplateRemoteId = null;
              } else {
                _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final Integer _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              }
              final Long _tmpPreQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
                _tmpPreQuestionnaireId = null;
              } else {
                _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
              }
              final Long _tmpPostQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
                _tmpPostQuestionnaireId = null;
              } else {
                _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
              }
              final ActivityTemplateConfiguration _tmpTemplateConfiguration;
              if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
                final String _tmpMeasurementType;
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                  _tmpMeasurementType = null;
                } else {
                  _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
              } else {
                _tmpTemplateConfiguration = null;
              }
              final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
              _item = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
              _item.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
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
    }, $completion);
  }

  // Marks one activity complete. An unknown id changes no rows and raises no error, and inProgress
  // is left as it was.
  @Override
  public Object markActivityAsCompleted(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActivityAsCompleted.acquire();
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
          __preparedStmtOfMarkActivityAsCompleted.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reopens one activity so that it counts as unfinished again. Its startDate, endDate and
  // measurementCount are left unchanged.
  @Override
  public Object markActivityInProgress(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActivityInProgress.acquire();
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
          __preparedStmtOfMarkActivityInProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores an end date and completes the activity in a single update, so no reader sees one change
  // without the other.
  @Override
  public Object setActivityEndDate(final long activityId, final String date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActivityEndDate.acquire();
        int _argIndex = 1;
        // A null date binds NULL, which clears endDate while still setting isComplete to 1.
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, date);
        }
        _argIndex++;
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
          __preparedStmtOfSetActivityEndDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default body for this method inside RoomDatabaseKt.withTransaction, so
  // every DAO call that body makes shares one transaction and is committed or rolled back
  // together. Those inner calls find a transaction already open and run inside it instead of
  // starting their own.
  @Override
  public Object setActivityEndDateAndMarkAsCompleted(final long activityId, final String date, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ActivityDao.DefaultImpls.setActivityEndDateAndMarkAsCompleted(ActivityDao_Impl.this, activityId, date, __cont), $completion);
  }

  // Upserts one ActivityJSON row and returns its rowid. Because of OR REPLACE, an existing row
  // with the same id is deleted and re-inserted rather than updated in place.
  @Override
  public Object insertOrUpdateActivityJson(final ActivityJsonEntity json, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfActivityJsonEntity.insertAndReturnId(json);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard-deletes the ActivityJSON row whose id equals the argument; deleting an Activity row
  // instead is done by deleteActivityEntity. An unknown id removes nothing.
  @Override
  public Object deleteActivity(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActivity.acquire();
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
          __preparedStmtOfDeleteActivity.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads one ActivityJSON row by id, or null when none exists, inside a transaction although it
  // issues only a single query.
  @Override
  public Object getActivityJson(final long jsonId, final Continuation<? super ActivityJsonEntity> $completion) {
    final String _sql = "SELECT * FROM ActivityJSON WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jsonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ActivityJsonEntity>() {
      @Override
      @Nullable
      public ActivityJsonEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            final ActivityJsonEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              // The dto text is parsed by the converter; a NULL dto reaches the converter as null,
              // and the converter alone decides the result.
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _result = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
            } else {
              _result = null;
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
    }, $completion);
  }

  // Returns a Flow that emits every ActivityJSON row paired with an Activity that points at it,
  // and emits again after writes to either table. Json rows with no Activity are still listed,
  // paired with null.
  @Override
  public Flow<List<ActivityJsonAndEntity>> getActivityJsonAndEntities() {
    final String _sql = "SELECT * FROM ActivityJSON";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are observed because the pairs depend on Activity too: a write to Activity
    // alone re-runs the callable. Passing true runs each emission inside a transaction, so the
    // main query and the relation fetch read the same data.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"ActivityJSON","Activity"}, new Callable<List<ActivityJsonAndEntity>>() {
      @Override
      @Nullable
      public List<ActivityJsonAndEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // true lets Room copy the cursor into memory when that is needed, since this reader
          // walks the rows twice: once to collect keys and once to build items.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            // First pass: each ActivityJSON id becomes a key with a null value. LongSparseArray
            // keys are unique, so repeated ids collapse into one key and are fetched once.
            final LongSparseArray<ActivityEntity> _collectionActivityEntity = new LongSparseArray<ActivityEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionActivityEntity.put(_tmpKey, null);
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again from the
            // top.
            _cursor.moveToPosition(-1);
            // The helper fills the map in place: each key with a matching Activity gets that
            // entity, and every other key keeps null.
            __fetchRelationshipActivityAsorgSoldenexSoldenexDbModelsActivityEntity(_collectionActivityEntity);
            final List<ActivityJsonAndEntity> _result = new ArrayList<ActivityJsonAndEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityJsonAndEntity _item;
              final ActivityJsonEntity _tmpJsonEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _tmpJsonEntity = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
              ActivityEntity _tmpActivityEntity = null;
              // The entity is looked up by this row's id. A json row with no Activity gets null.
              // If several Activity rows share that jsonId, the helper keeps whichever one its IN
              // query returned last, and each pair carries only that one.
              _tmpActivityEntity = _collectionActivityEntity.get(_cursor.getLong(_cursorIndexOfId));
              _item = new ActivityJsonAndEntity(_tmpJsonEntity,_tmpActivityEntity);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is bound once and reused every time the Flow re-runs, so it is released
      // only when this callable is garbage-collected, not after each emission; only the cursor is
      // closed per run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits at most two one-time ActivityJSON rows, latest dto startDate first, each paired with its
  // Activity or null, and emits again after writes to either table.
  @Override
  public Flow<List<ActivityJsonAndEntity>> getNextTwoOneTimeActivities() {
    // json_extract reads fields out of the dto text. Ties on startDate fall back to the higher id,
    // so the order is fixed even when dates match. A dto with no frequency gives NULL and fails
    // the equality test, so such rows are excluded.
    final String _sql = "SELECT * FROM ActivityJSON WHERE json_extract(dto, '$.frequency') = 'onetime' ORDER BY json_extract(dto, '$.startDate') DESC, id DESC LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"ActivityJSON","Activity"}, new Callable<List<ActivityJsonAndEntity>>() {
      @Override
      @Nullable
      public List<ActivityJsonAndEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            final LongSparseArray<ActivityEntity> _collectionActivityEntity = new LongSparseArray<ActivityEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionActivityEntity.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipActivityAsorgSoldenexSoldenexDbModelsActivityEntity(_collectionActivityEntity);
            final List<ActivityJsonAndEntity> _result = new ArrayList<ActivityJsonAndEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityJsonAndEntity _item;
              final ActivityJsonEntity _tmpJsonEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _tmpJsonEntity = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
              ActivityEntity _tmpActivityEntity = null;
              _tmpActivityEntity = _collectionActivityEntity.get(_cursor.getLong(_cursorIndexOfId));
              _item = new ActivityJsonAndEntity(_tmpJsonEntity,_tmpActivityEntity);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the activity with this id together with its ActivityJSON row. Keys are collected from
  // every matching row, but only the first row becomes the result, which is null when the id is
  // unknown.
  @Override
  public Object getActivityEntityAndJson(final long activityId, final Continuation<? super ActivityEntityAndJson> $completion) {
    final String _sql = "SELECT * FROM Activity WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ActivityEntityAndJson>() {
      @Override
      @Nullable
      public ActivityEntityAndJson call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
            final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
            final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
            final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            // First pass over the Activity rows collects their jsonId values as keys, each mapped
            // to null until the helper fills it.
            final LongSparseArray<ActivityJsonEntity> _collectionJson = new LongSparseArray<ActivityJsonEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfJsonId);
              _collectionJson.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipActivityJSONAsorgSoldenexSoldenexDbModelsActivityJsonEntity(_collectionJson);
            final ActivityEntityAndJson _result;
            // Because the earlier loops left the cursor past the last row, moveToFirst is used
            // here to jump back to row one; with no rows it returns false and the result is null.
            if (_cursor.moveToFirst()) {
              final ActivityEntity _tmpEntity;
              final long _tmpJsonId;
              _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
              final UUID _tmpActivityUUID;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp);
              final String _tmpDueDate;
              if (_cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
              }
              final boolean _tmpInProgress;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp_1 != 0;
              final boolean _tmpIsComplete;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_2 != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpTitle = mapConverter.toMap(_tmp_3);
              final Map<String, Object> _tmpDescription;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpDescription = mapConverter.toMap(_tmp_4);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final boolean _tmpIsAdhoc;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
              _tmpIsAdhoc = _tmp_5 != 0;
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
              }
              final Integer _tmpMeasurementCount;
              if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
                _tmpMeasurementCount = null;
              } else {
                _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
              }
              final Boolean _tmpInconsistenciesResolved;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
              }
              _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
              final Long _tmpTemplateRemoteId;
              if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
                _tmpTemplateRemoteId = null;
              } else {
                _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final Integer _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              }
              final Long _tmpPreQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
                _tmpPreQuestionnaireId = null;
              } else {
                _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
              }
              final Long _tmpPostQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
                _tmpPostQuestionnaireId = null;
              } else {
                _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
              }
              final ActivityTemplateConfiguration _tmpTemplateConfiguration;
              if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
                final String _tmpMeasurementType;
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                  _tmpMeasurementType = null;
                } else {
                  _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
              } else {
                _tmpTemplateConfiguration = null;
              }
              final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
              _tmpEntity = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
              _tmpEntity.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
              ActivityJsonEntity _tmpJson = null;
              // The json is looked up by this row's jsonId; it is null when no ActivityJSON row
              // has that id, for example after deleteActivity removed it.
              _tmpJson = _collectionJson.get(_cursor.getLong(_cursorIndexOfJsonId));
              _result = new ActivityEntityAndJson(_tmpEntity,_tmpJson);
            } else {
              _result = null;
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
    }, $completion);
  }

  // Reads all ActivityJSON rows with no transaction and no isDeleted filter, so soft-deleted rows
  // are included. The order is SQLite's scan order.
  @Override
  public Object getActivityJsonEntities(final Continuation<? super List<ActivityJsonEntity>> $completion) {
    final String _sql = "SELECT * FROM ActivityJSON";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
          final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityJsonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ActivityDTO _tmpDto;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDto)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDto);
            }
            _tmpDto = activityDTOConverter.toDTO(_tmp);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final PlotBufferDTO _tmpPlotBuffer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
            }
            _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
            _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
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

  // Lists every queue row for one activity and upload type, in no defined order, inside a
  // transaction. An activity with no such rows gives an empty list.
  @Override
  public Object findMeasurementsInUploadQueueByActivityId(final long activityId, final String uploadType, final Continuation<? super List<UploadQueueEntity>> $completion) {
    final String _sql = "SELECT * FROM UploadQueue WHERE activityId = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex++;
    // A null uploadType binds NULL, and type = NULL never matches, so the list is empty rather
    // than listing rows with no type.
    if (uploadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UploadQueueEntity>>() {
      @Override
      @NonNull
      public List<UploadQueueEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
            final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<UploadQueueEntity> _result = new ArrayList<UploadQueueEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UploadQueueEntity _item;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final String _tmpUploadJson;
              if (_cursor.isNull(_cursorIndexOfUploadJson)) {
                _tmpUploadJson = null;
              } else {
                _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
              }
              final int _tmpDataBytes;
              _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpForUpload;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfForUpload);
              _tmpForUpload = _tmp != 0;
              final int _tmpRetryCount;
              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
              _item = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
              // The queue row's id is not a constructor argument, so it is set after construction;
              // callers pass it to markQueueEntityAsUploaded, markQueueEntityAsForUpload and
              // incrementUploadQueueItemRetryCount.
              _item.setId(_cursor.getLong(_cursorIndexOfId));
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
    }, $completion);
  }

  // Soft-deletes one ActivityJSON row by id. Calling it twice is harmless, since the flag is
  // simply set to 1 again.
  @Override
  public Object markActivityJsonAsDeleted(final long jsonId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActivityJsonAsDeleted.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, jsonId);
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
          __preparedStmtOfMarkActivityJsonAsDeleted.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns one queue row for the activity and type, or null. With several matches, the one
  // returned is left to SQLite because there is no ORDER BY.
  @Override
  public Object findUploadQueueItemByActivityId(final long activityId, final String uploadType, final Continuation<? super UploadQueueEntity> $completion) {
    final String _sql = "SELECT * FROM UploadQueue WHERE activityId = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex++;
    if (uploadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UploadQueueEntity>() {
      @Override
      @Nullable
      public UploadQueueEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
            final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final UploadQueueEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final String _tmpUploadJson;
              if (_cursor.isNull(_cursorIndexOfUploadJson)) {
                _tmpUploadJson = null;
              } else {
                _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
              }
              final int _tmpDataBytes;
              _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpForUpload;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfForUpload);
              _tmpForUpload = _tmp != 0;
              final int _tmpRetryCount;
              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
              _result = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
              _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
              _result = null;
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
    }, $completion);
  }

  // Queues one upload row. A row clashing on a unique constraint is silently skipped because of OR
  // IGNORE, and the caller receives Unit either way.
  @Override
  public Object insertUploadQueueEntity(final UploadQueueEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert, unlike insertAndReturnId, discards the new rowid, so a caller that needs the
          // assigned id must read the row back, for example with getExistingEntry.
          __insertionAdapterOfUploadQueueEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists one-time ActivityJSON rows whose date window contains today, inside a transaction and
  // with no isDeleted filter.
  @Override
  public Object getAllAssignedPlannedActivityPlots(final Continuation<? super List<ActivityJsonEntity>> $completion) {
    // The dto must hold a startDate on or before today and either no endDate or one on or after
    // today; date('now') is the current date in UTC. Example: a start of yesterday and an end of
    // tomorrow pass, a start of tomorrow fails, and a start of yesterday with no endDate passes.
    // An unparsable date gives NULL and fails its comparison.
    final String _sql = "\n        SELECT aj.* \n        FROM ActivityJSON aj\n        WHERE json_extract(aj.dto, '$.frequency') = 'onetime'\n        AND (json_extract(aj.dto, '$.startDate') IS NOT NULL AND date(json_extract(aj.dto, '$.startDate')) <= date('now'))\n        AND (json_extract(aj.dto, '$.endDate') IS NULL OR date(json_extract(aj.dto, '$.endDate')) >= date('now'))\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityJsonEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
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
    }, $completion);
  }

  // Lists adhoc tree surveys that are not soft-deleted, sorted by their dto title in ascending
  // order, which follows SQLite's default binary collation.
  @Override
  public Object getAllAdhocTreeSurveys(final Continuation<? super List<ActivityJsonEntity>> $completion) {
    final String _sql = "\n        SELECT aj.*\n        FROM ActivityJSON aj\n        WHERE json_extract(aj.dto, '$.frequency') = 'adhoc' AND json_extract(aj.dto, '$.subtype') = 'tree' AND aj.isDeleted = 0\n        ORDER BY json_extract(aj.dto, '$.title') ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityJsonEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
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
    }, $completion);
  }

  // Searches one-time rows for a title containing query anywhere, sorted by title. SQLite's LIKE
  // ignores case for ASCII letters, so "oak" matches "Oak Plot". A % or _ inside query acts as a
  // wildcard as well.
  @Override
  public Object searchPlots(final String query, final Continuation<? super List<ActivityJsonEntity>> $completion) {
    final String _sql = "\n        SELECT * FROM ActivityJSON\n        WHERE json_extract(dto, '$.frequency') = 'onetime' AND json_extract(dto, '$.title') LIKE '%' || ? || '%'\n        ORDER BY json_extract(dto, '$.title') ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query turns the whole pattern into NULL, so LIKE matches nothing and the list is
    // empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs with false and no transaction, as the search issues a single query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
          final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityJsonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ActivityDTO _tmpDto;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDto)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDto);
            }
            _tmpDto = activityDTOConverter.toDTO(_tmp);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final PlotBufferDTO _tmpPlotBuffer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
            }
            _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
            _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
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

  // The same substring title search as searchPlots, restricted to adhoc tree surveys that are not
  // soft-deleted, with no transaction.
  @Override
  public Object searchTreeSurveys(final String query, final Continuation<? super List<ActivityJsonEntity>> $completion) {
    final String _sql = "\n        SELECT * FROM ActivityJSON\n        WHERE json_extract(dto, '$.frequency') = 'adhoc' AND json_extract(dto, '$.subtype') = 'tree' AND isDeleted = 0\n        AND json_extract(dto, '$.title') LIKE '%' || ? || '%'\n        ORDER BY json_extract(dto, '$.title') ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
          final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityJsonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ActivityDTO _tmpDto;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDto)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDto);
            }
            _tmpDto = activityDTOConverter.toDTO(_tmp);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final PlotBufferDTO _tmpPlotBuffer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
            }
            _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
            _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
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

  // Takes up to batchSize queue rows with no ORDER BY, so which rows form a batch is left to
  // SQLite. A batchSize of 0 returns an empty list and a negative value returns every row.
  @Override
  public Object getUploadQueueBatch(final int batchSize, final Continuation<? super List<UploadQueueEntity>> $completion) {
    final String _sql = "SELECT * FROM UploadQueue LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, batchSize);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UploadQueueEntity>>() {
      @Override
      @NonNull
      public List<UploadQueueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
          final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<UploadQueueEntity> _result = new ArrayList<UploadQueueEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UploadQueueEntity _item;
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final String _tmpUploadJson;
            if (_cursor.isNull(_cursorIndexOfUploadJson)) {
              _tmpUploadJson = null;
            } else {
              _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
            }
            final int _tmpDataBytes;
            _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpForUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForUpload);
            _tmpForUpload = _tmp != 0;
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            _item = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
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

  // Finds a queue row of the given type whose uploadJson contains uuid as a substring, or returns
  // null. The match is purely textual: any JSON holding that string anywhere qualifies, whether in
  // a field meant for it or elsewhere.
  @Override
  public Object checkIfItemIsInUploadQueue(final String uuid, final String type, final Continuation<? super UploadQueueEntity> $completion) {
    final String _sql = "SELECT * FROM UploadQueue WHERE uploadJson LIKE '%' || ? || '%' AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uuid makes the LIKE pattern NULL, so no row matches and null is returned; a null type
    // fails the equality test the same way.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex++;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UploadQueueEntity>() {
      @Override
      @Nullable
      public UploadQueueEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
          final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final UploadQueueEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final String _tmpUploadJson;
            if (_cursor.isNull(_cursorIndexOfUploadJson)) {
              _tmpUploadJson = null;
            } else {
              _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
            }
            final int _tmpDataBytes;
            _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpForUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForUpload);
            _tmpForUpload = _tmp != 0;
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            _result = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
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

  // Removes all queue rows of one activity in a transaction. An activity with no queued rows is a
  // harmless no-op.
  @Override
  public Object deleteFromUploadQueue(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromUploadQueue.acquire();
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
          __preparedStmtOfDeleteFromUploadQueue.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts queue rows for a type and activity. type is bound before activityId because it comes
  // first in the WHERE clause; a null type gives 0.
  @Override
  public Object countUploadQueueEntryByTypeAndActivity(final String type, final long activityId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM UploadQueue WHERE type = ? AND activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, activityId);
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

  // Replaces the uploadJson of every queue row for this activity and type. The parameter named
  // activityType is compared with the queue's type column, and a null value for it matches no row.
  @Override
  public Object updateActivityJsonInUploadQueue(final String newUploadJson, final long activityId, final String activityType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityJsonInUploadQueue.acquire();
        int _argIndex = 1;
        if (newUploadJson == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newUploadJson);
        }
        _argIndex++;
        _stmt.bindLong(_argIndex, activityId);
        _argIndex++;
        if (activityType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityType);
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
          __preparedStmtOfUpdateActivityJsonInUploadQueue.release(_stmt);
        }
      }
    }, $completion);
  }

  // A Flow of the queue size that emits again after any write to UploadQueue;
  // uploadQueueHasItemsToSync returns the same number once instead.
  @Override
  public Flow<Integer> getNumberOfItemsToSync() {
    final String _sql = "SELECT COUNT(*) FROM UploadQueue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs each emission as a plain read with no transaction, which is enough for a
    // single COUNT.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"UploadQueue"}, new Callable<Integer>() {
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every activity whose jsonId has a matching ActivityJSON row, each paired with that
  // row. The inner join drops activities with no json row, and running the join and the relation
  // fetch in one transaction keeps both reading the same rows.
  @Override
  public Object getActivitiesAndJson(final Continuation<? super List<ActivityEntityAndJson>> $completion) {
    // Only Activity columns are selected. The ActivityJSON fields are loaded afterwards by the
    // relation helper, not from this join, which serves only to filter.
    final String _sql = "SELECT a.* FROM Activity a INNER JOIN ActivityJSON aj ON a.jsonId = aj.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityEntityAndJson>>() {
      @Override
      @NonNull
      public List<ActivityEntityAndJson> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
            final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
            final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
            final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
            final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
            final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
            final LongSparseArray<ActivityJsonEntity> _collectionJson = new LongSparseArray<ActivityJsonEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfJsonId);
              _collectionJson.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipActivityJSONAsorgSoldenexSoldenexDbModelsActivityJsonEntity(_collectionJson);
            final List<ActivityEntityAndJson> _result = new ArrayList<ActivityEntityAndJson>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityEntityAndJson _item;
              final ActivityEntity _tmpEntity;
              final long _tmpJsonId;
              _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
              final UUID _tmpActivityUUID;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
              }
              _tmpActivityUUID = uuidConverter.toUUID(_tmp);
              final String _tmpDueDate;
              if (_cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
              }
              final boolean _tmpInProgress;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
              _tmpInProgress = _tmp_1 != 0;
              final boolean _tmpIsComplete;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp_2 != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpTitle = mapConverter.toMap(_tmp_3);
              final Map<String, Object> _tmpDescription;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpDescription = mapConverter.toMap(_tmp_4);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final boolean _tmpIsAdhoc;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
              _tmpIsAdhoc = _tmp_5 != 0;
              final String _tmpStartDate;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpEndDate;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
              }
              final Integer _tmpMeasurementCount;
              if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
                _tmpMeasurementCount = null;
              } else {
                _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
              }
              final Boolean _tmpInconsistenciesResolved;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
              }
              _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
              final Long _tmpTemplateRemoteId;
              if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
                _tmpTemplateRemoteId = null;
              } else {
                _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
              }
              final String _tmpActivityType;
              if (_cursor.isNull(_cursorIndexOfActivityType)) {
                _tmpActivityType = null;
              } else {
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
              }
              final Integer _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getInt(_cursorIndexOfCode);
              }
              final Long _tmpPreQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
                _tmpPreQuestionnaireId = null;
              } else {
                _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
              }
              final Long _tmpPostQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
                _tmpPostQuestionnaireId = null;
              } else {
                _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
              }
              final ActivityTemplateConfiguration _tmpTemplateConfiguration;
              if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
                final String _tmpMeasurementType;
                if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
                  _tmpMeasurementType = null;
                } else {
                  _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
                }
                _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
              } else {
                _tmpTemplateConfiguration = null;
              }
              final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
              _tmpEntity = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
              _tmpEntity.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
              ActivityJsonEntity _tmpJson = null;
              _tmpJson = _collectionJson.get(_cursor.getLong(_cursorIndexOfJsonId));
              _item = new ActivityEntityAndJson(_tmpEntity,_tmpJson);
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
    }, $completion);
  }

  // Sums LENGTH over every uploadJson. SUM over no rows is NULL, so COALESCE turns an empty queue
  // into 0. LENGTH of text counts characters: rows of 120 and 80 characters give 200, and rows
  // whose uploadJson is NULL add nothing.
  @Override
  public Object getTotalBytesToUploadInQueue(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COALESCE(SUM(LENGTH(uploadJson)), 0) FROM UploadQueue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Long _result;
            if (_cursor.moveToFirst()) {
              final Long _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              _result = _tmp;
            } else {
              _result = null;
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
    }, $completion);
  }

  // Exact-match lookup of a queue row by activity, type and full uploadJson text. It returns null
  // when no identical row exists, and a single differing character means no match.
  @Override
  public Object getExistingEntry(final long activityId, final String type, final String uploadJson, final Continuation<? super UploadQueueEntity> $completion) {
    final String _sql = "SELECT * FROM UploadQueue WHERE activityId = ? AND type = ? AND uploadJson = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    _argIndex++;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    // A null uploadJson binds NULL, and uploadJson = NULL never matches, so rows stored with NULL
    // json cannot be found through this method.
    if (uploadJson == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadJson);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UploadQueueEntity>() {
      @Override
      @Nullable
      public UploadQueueEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
            final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final UploadQueueEntity _result;
            if (_cursor.moveToFirst()) {
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final String _tmpUploadJson;
              if (_cursor.isNull(_cursorIndexOfUploadJson)) {
                _tmpUploadJson = null;
              } else {
                _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
              }
              final int _tmpDataBytes;
              _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpForUpload;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfForUpload);
              _tmpForUpload = _tmp != 0;
              final int _tmpRetryCount;
              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
              _result = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
              _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
              _result = null;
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
    }, $completion);
  }

  // Runs the interface's default body for this method inside one withTransaction block, so every
  // lookup and write that the body makes through this DAO shares one transaction and is committed
  // or rolled back together.
  @Override
  public Object insertUploadQueueEntityIfNotExists(final UploadQueueEntity entity, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ActivityDao.DefaultImpls.insertUploadQueueEntityIfNotExists(ActivityDao_Impl.this, entity, __cont), $completion);
  }

  // Returns queue rows flagged forUpload that have fewer than three recorded attempts. A row
  // reaching retryCount 3 through incrementUploadQueueItemRetryCount is no longer returned, though
  // it stays in the table and still counts in getNumberOfItemsToSync.
  @Override
  public Object getFailedUploadsToRetry(final Continuation<? super List<UploadQueueEntity>> $completion) {
    final String _sql = "SELECT * FROM UploadQueue WHERE forUpload = 1 AND retryCount < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UploadQueueEntity>>() {
      @Override
      @NonNull
      public List<UploadQueueEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
            final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<UploadQueueEntity> _result = new ArrayList<UploadQueueEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UploadQueueEntity _item;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final String _tmpUploadJson;
              if (_cursor.isNull(_cursorIndexOfUploadJson)) {
                _tmpUploadJson = null;
              } else {
                _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
              }
              final int _tmpDataBytes;
              _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpForUpload;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfForUpload);
              _tmpForUpload = _tmp != 0;
              final int _tmpRetryCount;
              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
              _item = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
              _item.setId(_cursor.getLong(_cursorIndexOfId));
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
    }, $completion);
  }

  // Deletes one delivered queue row, but only if it belongs to this activity. The counts and the
  // size Flow drop by one when a row is actually removed.
  @Override
  public Object markQueueEntityAsUploaded(final long activityId, final long queueItemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkQueueEntityAsUploaded.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, activityId);
        _argIndex++;
        _stmt.bindLong(_argIndex, queueItemId);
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
          __preparedStmtOfMarkQueueEntityAsUploaded.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores a start date; a null date binds NULL and clears it. getCompletedActivitiesByPage orders
  // by this column.
  @Override
  public Object setActivityStartDate(final long activityId, final String date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActivityStartDate.acquire();
        int _argIndex = 1;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, date);
        }
        _argIndex++;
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
          __preparedStmtOfSetActivityStartDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets forUpload on one queue row, addressed by its own id. An unknown id changes nothing.
  @Override
  public Object markQueueEntityAsForUpload(final long queueItemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkQueueEntityAsForUpload.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, queueItemId);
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
          __preparedStmtOfMarkQueueEntityAsForUpload.release(_stmt);
        }
      }
    }, $completion);
  }

  // Records resolution and completion together for one activity, in one update inside one
  // transaction.
  @Override
  public Object markActivityEntityInconsistenciesResolved(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActivityEntityInconsistenciesResolved.acquire();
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
          __preparedStmtOfMarkActivityEntityInconsistenciesResolved.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes a count and completes the activity. The count is bound as given, so negative or zero
  // values are stored unchanged.
  @Override
  public Object updateActivityMeasurementCount(final long activityId, final int count, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivityMeasurementCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex++;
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
          __preparedStmtOfUpdateActivityMeasurementCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // COUNT(*) > 0 yields one row holding 1 or 0, read as true or false. A missing id therefore
  // gives false, not null.
  @Override
  public Object activityExists(final long id, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT COUNT(*) > 0 FROM Activity WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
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

  // A Flow of adhoc land surveys that are not soft-deleted, emitted again after any ActivityJSON
  // write. Rows come in no defined order, and each emission runs without a transaction.
  @Override
  public Flow<List<ActivityJsonEntity>> getAdhocLandSurveys() {
    final String _sql = "SELECT * FROM ActivityJSON WHERE json_extract(dto, '$.frequency') = 'adhoc' AND isDeleted = 0 AND json_extract(dto, '$.subtype') = 'land'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ActivityJSON"}, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @Nullable
      public List<ActivityJsonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
          final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityJsonEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ActivityDTO _tmpDto;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDto)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDto);
            }
            _tmpDto = activityDTOConverter.toDTO(_tmp);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final PlotBufferDTO _tmpPlotBuffer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
            }
            _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
            _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through the same adhoc land surveys as getAdhocLandSurveys. Without ORDER BY, LIMIT and
  // OFFSET apply to SQLite's scan order. Example: limit 10 with offset 10 returns the 11th to 20th
  // rows of that order.
  @Override
  public Object getActivityJsonEntitiesPaginated(final int limit, final int offset, final Continuation<? super List<ActivityJsonEntity>> $completion) {
    final String _sql = "SELECT * FROM ActivityJSON WHERE json_extract(dto, '$.frequency') = 'adhoc' AND isDeleted = 0 AND json_extract(dto, '$.subtype') = 'land' LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityJsonEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            final List<ActivityJsonEntity> _result = new ArrayList<ActivityJsonEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityJsonEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _item = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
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
    }, $completion);
  }

  // A PagingSource over started, unfinished activities joined to their json rows, newest
  // activityId first.
  @Override
  public PagingSource<Integer, ActivityEntityAndJson> getAllUnfinishedActivitiesPaged() {
    // SELECT aj.*, a.* returns the columns of both tables; their names do not overlap, so the name
    // lookups below resolve to the Activity columns. The json object is not read from these
    // columns but loaded again by the relation helper.
    final String _sql = "\n        SELECT aj.*, a.*\n        FROM Activity a\n        INNER JOIN ActivityJSON aj ON a.jsonId = aj.id\n        WHERE a.isComplete = 0\n        AND a.inProgress = 1 ORDER BY a.activityId DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement, the database and both table names are handed to this package's
    // LimitOffsetPagingSource; convertRows is the part defined here, and it maps whatever cursor
    // it receives into items.
    return new LimitOffsetPagingSource<ActivityEntityAndJson>(_statement, __db, "Activity", "ActivityJSON") {
      @Override
      @NonNull
      protected List<ActivityEntityAndJson> convertRows(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
        final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
        final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
        final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
        final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
        final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
        final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
        final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
        final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
        final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
        final LongSparseArray<ActivityJsonEntity> _collectionJson = new LongSparseArray<ActivityJsonEntity>();
        // The first pass reads from the cursor's current position to its end, collecting jsonId
        // keys. After the rewind, the second pass rebuilds each row and pairs it with the json the
        // helper loaded.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfJsonId);
          _collectionJson.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipActivityJSONAsorgSoldenexSoldenexDbModelsActivityJsonEntity(_collectionJson);
        final List<ActivityEntityAndJson> _result = new ArrayList<ActivityEntityAndJson>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ActivityEntityAndJson _item;
          final ActivityEntity _tmpEntity;
          final long _tmpJsonId;
          _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
          final UUID _tmpActivityUUID;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
          }
          _tmpActivityUUID = uuidConverter.toUUID(_tmp);
          final String _tmpDueDate;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmpDueDate = null;
          } else {
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
          }
          final boolean _tmpInProgress;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
          _tmpInProgress = _tmp_1 != 0;
          final boolean _tmpIsComplete;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_2 != 0;
          final Map<String, Object> _tmpTitle;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpTitle = mapConverter.toMap(_tmp_3);
          final Map<String, Object> _tmpDescription;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpDescription = mapConverter.toMap(_tmp_4);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final boolean _tmpIsAdhoc;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
          _tmpIsAdhoc = _tmp_5 != 0;
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpSyncDate;
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSyncDate = null;
          } else {
            _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
          }
          final Integer _tmpMeasurementCount;
          if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
            _tmpMeasurementCount = null;
          } else {
            _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
          }
          final Boolean _tmpInconsistenciesResolved;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
          }
          _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
          final Long _tmpTemplateRemoteId;
          if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
            _tmpTemplateRemoteId = null;
          } else {
            _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final Integer _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
          }
          final Long _tmpPreQuestionnaireId;
          if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
            _tmpPreQuestionnaireId = null;
          } else {
            _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
          }
          final Long _tmpPostQuestionnaireId;
          if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
            _tmpPostQuestionnaireId = null;
          } else {
            _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
          }
          final ActivityTemplateConfiguration _tmpTemplateConfiguration;
          if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
          } else {
            _tmpTemplateConfiguration = null;
          }
          final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
          _tmpEntity = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
          _tmpEntity.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
          ActivityJsonEntity _tmpJson = null;
          _tmpJson = _collectionJson.get(_cursor.getLong(_cursorIndexOfJsonId));
          _item = new ActivityEntityAndJson(_tmpEntity,_tmpJson);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // A PagingSource over activities joined to their json rows, newest activityId first, mapped the
  // same way as getAllUnfinishedActivitiesPaged.
  @Override
  public PagingSource<Integer, ActivityEntityAndJson> getAllActivitiesPaged() {
    // isComplete != 3 keeps every row whose flag is 0 or 1, the only values this class writes
    // there, so every joined row written through this class passes the filter.
    final String _sql = "\n        SELECT aj.*, a.*\n        FROM Activity a\n        INNER JOIN ActivityJSON aj ON a.jsonId = aj.id\n        WHERE a.isComplete != 3 ORDER BY a.activityId DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<ActivityEntityAndJson>(_statement, __db, "Activity", "ActivityJSON") {
      @Override
      @NonNull
      protected List<ActivityEntityAndJson> convertRows(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfJsonId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonId");
        final int _cursorIndexOfActivityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityUUID");
        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
        final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
        final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsAdhoc = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdhoc");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDate");
        final int _cursorIndexOfMeasurementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementCount");
        final int _cursorIndexOfInconsistenciesResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "inconsistenciesResolved");
        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
        final int _cursorIndexOfTemplateRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateRemoteId");
        final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfPreQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "preQuestionnaireId");
        final int _cursorIndexOfPostQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "postQuestionnaireId");
        final int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementType");
        final LongSparseArray<ActivityJsonEntity> _collectionJson = new LongSparseArray<ActivityJsonEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfJsonId);
          _collectionJson.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipActivityJSONAsorgSoldenexSoldenexDbModelsActivityJsonEntity(_collectionJson);
        final List<ActivityEntityAndJson> _result = new ArrayList<ActivityEntityAndJson>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ActivityEntityAndJson _item;
          final ActivityEntity _tmpEntity;
          final long _tmpJsonId;
          _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
          final UUID _tmpActivityUUID;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
          }
          _tmpActivityUUID = uuidConverter.toUUID(_tmp);
          final String _tmpDueDate;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmpDueDate = null;
          } else {
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
          }
          final boolean _tmpInProgress;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
          _tmpInProgress = _tmp_1 != 0;
          final boolean _tmpIsComplete;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_2 != 0;
          final Map<String, Object> _tmpTitle;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpTitle = mapConverter.toMap(_tmp_3);
          final Map<String, Object> _tmpDescription;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpDescription = mapConverter.toMap(_tmp_4);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final boolean _tmpIsAdhoc;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
          _tmpIsAdhoc = _tmp_5 != 0;
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpSyncDate;
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSyncDate = null;
          } else {
            _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
          }
          final Integer _tmpMeasurementCount;
          if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
            _tmpMeasurementCount = null;
          } else {
            _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
          }
          final Boolean _tmpInconsistenciesResolved;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
          }
          _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
          final Long _tmpTemplateRemoteId;
          if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
            _tmpTemplateRemoteId = null;
          } else {
            _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final Integer _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
          }
          final Long _tmpPreQuestionnaireId;
          if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
            _tmpPreQuestionnaireId = null;
          } else {
            _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
          }
          final Long _tmpPostQuestionnaireId;
          if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
            _tmpPostQuestionnaireId = null;
          } else {
            _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
          }
          final ActivityTemplateConfiguration _tmpTemplateConfiguration;
          if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
          } else {
            _tmpTemplateConfiguration = null;
          }
          final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
          _tmpEntity = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
          _tmpEntity.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
          ActivityJsonEntity _tmpJson = null;
          _tmpJson = _collectionJson.get(_cursor.getLong(_cursorIndexOfJsonId));
          _item = new ActivityEntityAndJson(_tmpEntity,_tmpJson);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns a page of ActivityJSON rows, each paired with an Activity that points at it or with
  // null when there is none. With no ORDER BY, pages follow SQLite's row order.
  @Override
  public Object getActivityJsonAndEntitiesPaginated(final int limit, final int offset, final Continuation<? super List<ActivityJsonAndEntity>> $completion) {
    final String _sql = "SELECT * FROM ActivityJSON LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ActivityJsonAndEntity>>() {
      @Override
      @NonNull
      public List<ActivityJsonAndEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // true allows the cursor to be copied into memory, because the key pass and the build
          // pass both walk it.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDto = CursorUtil.getColumnIndexOrThrow(_cursor, "dto");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPlotBuffer = CursorUtil.getColumnIndexOrThrow(_cursor, "plotBuffer");
            final LongSparseArray<ActivityEntity> _collectionActivityEntity = new LongSparseArray<ActivityEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionActivityEntity.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipActivityAsorgSoldenexSoldenexDbModelsActivityEntity(_collectionActivityEntity);
            final List<ActivityJsonAndEntity> _result = new ArrayList<ActivityJsonAndEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ActivityJsonAndEntity _item;
              final ActivityJsonEntity _tmpJsonEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ActivityDTO _tmpDto;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDto)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDto);
              }
              _tmpDto = activityDTOConverter.toDTO(_tmp);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
              final PlotBufferDTO _tmpPlotBuffer;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
              }
              _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
              _tmpJsonEntity = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
              ActivityEntity _tmpActivityEntity = null;
              _tmpActivityEntity = _collectionActivityEntity.get(_cursor.getLong(_cursorIndexOfId));
              _item = new ActivityJsonAndEntity(_tmpJsonEntity,_tmpActivityEntity);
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
    }, $completion);
  }

  // Returns a page of queue rows in SQLite's scan order. Example: limit 50 with offset 100 returns
  // rows 101 to 150 of that order.
  @Override
  public Object getUploadQueuePaginated(final int limit, final int offset, final Continuation<? super List<UploadQueueEntity>> $completion) {
    final String _sql = "SELECT * FROM UploadQueue LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<UploadQueueEntity>>() {
      @Override
      @NonNull
      public List<UploadQueueEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfUploadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadJson");
            final int _cursorIndexOfDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "dataBytes");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfForUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "forUpload");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<UploadQueueEntity> _result = new ArrayList<UploadQueueEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UploadQueueEntity _item;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final String _tmpUploadJson;
              if (_cursor.isNull(_cursorIndexOfUploadJson)) {
                _tmpUploadJson = null;
              } else {
                _tmpUploadJson = _cursor.getString(_cursorIndexOfUploadJson);
              }
              final int _tmpDataBytes;
              _tmpDataBytes = _cursor.getInt(_cursorIndexOfDataBytes);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpForUpload;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfForUpload);
              _tmpForUpload = _tmp != 0;
              final int _tmpRetryCount;
              _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
              _item = new UploadQueueEntity(_tmpActivityId,_tmpUploadJson,_tmpDataBytes,_tmpType,_tmpForUpload,_tmpRetryCount);
              _item.setId(_cursor.getLong(_cursorIndexOfId));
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
    }, $completion);
  }

  // Reads Photos rows ordered by photoId, so pages keep a stable order as long as ids do not
  // change; this is the only access to Photos in this class.
  @Override
  public Object getPhotosPaginated(final int limit, final int offset, final Continuation<? super List<PhotoEntity>> $completion) {
    final String _sql = "SELECT * FROM Photos ORDER BY photoId LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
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
            // gpsAccuracy is a primitive float read without a null check, whereas gpsBearing is
            // boxed and keeps NULL as null.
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
            // The nine metadata columns are grouped into one MetaData object before the
            // PhotoEntity is built; photoId is set afterwards because it is not a constructor
            // argument.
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

  // Returns the current queue size once. A non-zero value means rows are still waiting, including
  // rows that getFailedUploadsToRetry no longer returns.
  @Override
  public Object uploadQueueHasItemsToSync(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM UploadQueue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Adds one to retryCount for one queue row. An unknown id changes nothing, and repeated calls
  // keep adding with no upper bound.
  @Override
  public Object incrementUploadQueueItemRetryCount(final long queueItemId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementUploadQueueItemRetryCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, queueItemId);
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
          __preparedStmtOfIncrementUploadQueueItemRetryCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because every converter this class uses is created as one of its own
  // fields; none has to be supplied to the database from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each key of _map with the Activity row whose jsonId equals it. Callers load the keys
  // with null values first; keys with no matching row stay null. The three
  // ActivityJSON-to-Activity readers use it inside their own transaction.
  private void __fetchRelationshipActivityAsorgSoldenexSoldenexDbModelsActivityEntity(
    @NonNull final LongSparseArray<ActivityEntity> _map) {
    // With no keys there is nothing to fetch, and no IN () list with zero placeholders is ever
    // built.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Room splits the keys into chunks of at most the bind limit, calls this method on each
      // chunk's map, and copies every chunk's results back into _map.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipActivityAsorgSoldenexSoldenexDbModelsActivityEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, so the fixed indexes below are valid: position 0 holds jsonId
    // and position 21 holds measurementType.
    _stringBuilder.append("SELECT `jsonId`,`activityUUID`,`dueDate`,`inProgress`,`isComplete`,`title`,`description`,`type`,`status`,`isAdhoc`,`startDate`,`endDate`,`syncDate`,`measurementCount`,`inconsistenciesResolved`,`activityId`,`templateRemoteId`,`activityType`,`code`,`preQuestionnaireId`,`postQuestionnaireId`,`measurementType` FROM `Activity` WHERE `jsonId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key, and no other arguments come before them, so the argument count is
    // just the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order. Example: keys 5 and 7 produce IN (?,?), with 5 at index 1
    // and 7 at index 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it is missing, the method returns and every key keeps
      // its null value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "jsonId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions replace name lookups here because the SELECT above lists the columns in
      // this exact order.
      final int _cursorIndexOfJsonId = 0;
      final int _cursorIndexOfActivityUUID = 1;
      final int _cursorIndexOfDueDate = 2;
      final int _cursorIndexOfInProgress = 3;
      final int _cursorIndexOfIsComplete = 4;
      final int _cursorIndexOfTitle = 5;
      final int _cursorIndexOfDescription = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfStatus = 8;
      final int _cursorIndexOfIsAdhoc = 9;
      final int _cursorIndexOfStartDate = 10;
      final int _cursorIndexOfEndDate = 11;
      final int _cursorIndexOfSyncDate = 12;
      final int _cursorIndexOfMeasurementCount = 13;
      final int _cursorIndexOfInconsistenciesResolved = 14;
      final int _cursorIndexOfActivityId = 15;
      final int _cursorIndexOfTemplateRemoteId = 16;
      final int _cursorIndexOfActivityType = 17;
      final int _cursorIndexOfCode = 18;
      final int _cursorIndexOfPreQuestionnaireId = 19;
      final int _cursorIndexOfPostQuestionnaireId = 20;
      final int _cursorIndexOfMeasurementType = 21;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose jsonId was requested are mapped, and IN guarantees that, so the check
        // always passes for rows this query returns.
        if (_map.containsKey(_tmpKey)) {
          final ActivityEntity _item_1;
          final long _tmpJsonId;
          _tmpJsonId = _cursor.getLong(_cursorIndexOfJsonId);
          final UUID _tmpActivityUUID;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfActivityUUID)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfActivityUUID);
          }
          _tmpActivityUUID = uuidConverter.toUUID(_tmp);
          final String _tmpDueDate;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmpDueDate = null;
          } else {
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
          }
          final boolean _tmpInProgress;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfInProgress);
          _tmpInProgress = _tmp_1 != 0;
          final boolean _tmpIsComplete;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_2 != 0;
          final Map<String, Object> _tmpTitle;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpTitle = mapConverter.toMap(_tmp_3);
          final Map<String, Object> _tmpDescription;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpDescription = mapConverter.toMap(_tmp_4);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final boolean _tmpIsAdhoc;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdhoc);
          _tmpIsAdhoc = _tmp_5 != 0;
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpSyncDate;
          if (_cursor.isNull(_cursorIndexOfSyncDate)) {
            _tmpSyncDate = null;
          } else {
            _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
          }
          final Integer _tmpMeasurementCount;
          if (_cursor.isNull(_cursorIndexOfMeasurementCount)) {
            _tmpMeasurementCount = null;
          } else {
            _tmpMeasurementCount = _cursor.getInt(_cursorIndexOfMeasurementCount);
          }
          final Boolean _tmpInconsistenciesResolved;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfInconsistenciesResolved)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfInconsistenciesResolved);
          }
          _tmpInconsistenciesResolved = _tmp_6 == null ? null : _tmp_6 != 0;
          final Long _tmpTemplateRemoteId;
          if (_cursor.isNull(_cursorIndexOfTemplateRemoteId)) {
            _tmpTemplateRemoteId = null;
          } else {
            _tmpTemplateRemoteId = _cursor.getLong(_cursorIndexOfTemplateRemoteId);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final Integer _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
          }
          final Long _tmpPreQuestionnaireId;
          if (_cursor.isNull(_cursorIndexOfPreQuestionnaireId)) {
            _tmpPreQuestionnaireId = null;
          } else {
            _tmpPreQuestionnaireId = _cursor.getLong(_cursorIndexOfPreQuestionnaireId);
          }
          final Long _tmpPostQuestionnaireId;
          if (_cursor.isNull(_cursorIndexOfPostQuestionnaireId)) {
            _tmpPostQuestionnaireId = null;
          } else {
            _tmpPostQuestionnaireId = _cursor.getLong(_cursorIndexOfPostQuestionnaireId);
          }
          final ActivityTemplateConfiguration _tmpTemplateConfiguration;
          if (!(_cursor.isNull(_cursorIndexOfMeasurementType))) {
            final String _tmpMeasurementType;
            if (_cursor.isNull(_cursorIndexOfMeasurementType)) {
              _tmpMeasurementType = null;
            } else {
              _tmpMeasurementType = _cursor.getString(_cursorIndexOfMeasurementType);
            }
            _tmpTemplateConfiguration = new ActivityTemplateConfiguration(_tmpMeasurementType);
          } else {
            _tmpTemplateConfiguration = null;
          }
          final ActivityTemplate _tmpTemplate = new ActivityTemplate(_tmpTemplateRemoteId,_tmpActivityType,_tmpCode,_tmpPreQuestionnaireId,_tmpPostQuestionnaireId,_tmpTemplateConfiguration);
          _item_1 = new ActivityEntity(_tmpJsonId,_tmpActivityUUID,_tmpDueDate,_tmpInProgress,_tmpIsComplete,_tmpTitle,_tmpDescription,_tmpType,_tmpStatus,_tmpIsAdhoc,_tmpStartDate,_tmpEndDate,_tmpSyncDate,_tmpMeasurementCount,_tmpInconsistenciesResolved,_tmpTemplate);
          _item_1.setActivityId(_cursor.getLong(_cursorIndexOfActivityId));
          // put replaces the null placeholder, or an earlier row with the same jsonId, with this
          // entity, so when several activities share a jsonId the last row returned is the one
          // kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
}

  // Mirror of the Activity helper for the other direction: fills each key of _map with the
  // ActivityJSON row of that id and leaves null where none exists. It is used by
  // getActivityEntityAndJson, getActivitiesAndJson and both paging sources.
  private void __fetchRelationshipActivityJSONAsorgSoldenexSoldenexDbModelsActivityJsonEntity(
    @NonNull final LongSparseArray<ActivityJsonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipActivityJSONAsorgSoldenexSoldenexDbModelsActivityJsonEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes indexes 0 to 4 below as id, dto, projectName, isDeleted and
    // plotBuffer.
    _stringBuilder.append("SELECT `id`,`dto`,`projectName`,`isDeleted`,`plotBuffer` FROM `ActivityJSON` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Each key becomes one bound argument, in map order, starting at index 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the id column is missing, the method returns early and every entry stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDto = 1;
      final int _cursorIndexOfProjectName = 2;
      final int _cursorIndexOfIsDeleted = 3;
      final int _cursorIndexOfPlotBuffer = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // ids returned by the IN query are matched against the requested keys; every matching row
        // is converted and stored under its id.
        if (_map.containsKey(_tmpKey)) {
          final ActivityJsonEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final ActivityDTO _tmpDto;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDto)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDto);
          }
          _tmpDto = activityDTOConverter.toDTO(_tmp);
          final String _tmpProjectName;
          if (_cursor.isNull(_cursorIndexOfProjectName)) {
            _tmpProjectName = null;
          } else {
            _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
          }
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final PlotBufferDTO _tmpPlotBuffer;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPlotBuffer)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPlotBuffer);
          }
          _tmpPlotBuffer = plotBufferDTOConverter.toPlotBufferDTO(_tmp_2);
          _item_1 = new ActivityJsonEntity(_tmpId,_tmpDto,_tmpProjectName,_tmpIsDeleted,_tmpPlotBuffer);
          // Each put overwrites the key's null placeholder, so after the loop the only entries
          // still null are ids with no ActivityJSON row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
}
}
