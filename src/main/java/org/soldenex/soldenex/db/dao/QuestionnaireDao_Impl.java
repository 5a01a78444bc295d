/*
 * Stores questionnaires with their pages, options, page-option links, photos and typed user
 * answers in Room tables, and reads them back either as flat entities or as nested relation
 * objects. The constructor builds one insertion adapter per table and five reusable UPDATE
 * statements. MapConverter turns the header, description and title maps into strings on write and
 * back into maps on read. Nested reads follow one pattern: query the parent rows, collect their
 * keys in a LongSparseArray, run one IN query per child table through the private
 * __fetchRelationship methods, then walk the parent cursor again and attach each key's children.
 * Pages link to questionnaires by questionnaireId, while options, photos and user inputs link to
 * pages by pageId.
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
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.soldenex.soldenex.db.converters.MapConverter;
import org.soldenex.soldenex.db.models.OptionEntity;
import org.soldenex.soldenex.db.models.PageEntity;
import org.soldenex.soldenex.db.models.QuestionPhotoEntity;
import org.soldenex.soldenex.db.models.QuestionnaireEntity;
import org.soldenex.soldenex.db.models.UserInputEntity;
import org.soldenex.soldenex.db.models.relations.PageOptionCrossRef;
import org.soldenex.soldenex.db.models.relations.PageOptionInput;
import org.soldenex.soldenex.db.models.relations.PageWithOptions;
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPages;
import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireDao_Impl implements QuestionnaireDao {
  // Database that all adapters, shared statements and queries in this class use.
  private final RoomDatabase __db;

  // Inserts into Questionnaire; questionnaireId goes through nullif, so a value of 0 is written as
  // NULL.
  private final EntityInsertionAdapter<QuestionnaireEntity> __insertionAdapterOfQuestionnaireEntity;

  // Sets isCompleted to the literal 1 for a single questionnaireId, so only the id needs binding.
  private final SharedSQLiteStatement __preparedStmtOfMarkQuestionnaireAsCompleted;

  // Inserts pages with INSERT OR ABORT; pageId and questionnaireId are written as given, or as
  // NULL when the boxed value is null.
  private final EntityInsertionAdapter<PageEntity> __insertionAdapterOfPageEntity;

  // Inserts options with INSERT OR ABORT; the option's page is recorded in its pageId column.
  private final EntityInsertionAdapter<OptionEntity> __insertionAdapterOfOptionEntity;

  // Writes isSelected, as 0 or 1, for one optionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOption;

  // Inserts one link row between a page and an option; both ids are primitives, so neither can be
  // NULL.
  private final EntityInsertionAdapter<PageOptionCrossRef> __insertionAdapterOfPageOptionCrossRef;

  // Inserts one QuestionPhoto row; the page it belongs to is recorded in pageId.
  private final EntityInsertionAdapter<QuestionPhotoEntity> __insertionAdapterOfQuestionPhotoEntity;

  // Inserts one UserInput row; the page it belongs to is recorded in pageId.
  private final EntityInsertionAdapter<UserInputEntity> __insertionAdapterOfUserInputEntity;

  // Replaces photoPath on every QuestionPhoto row of a page, because it matches on pageId rather
  // than on a photo id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionPhoto;

  // Replaces userResponse on every UserInput row of a page, matching on pageId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserInput;

  // One converter is shared by every adapter and reader, so a map written through fromMap is read
  // back through the matching toMap.
  private final MapConverter mapConverter = new MapConverter();

  public QuestionnaireDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireEntity = new EntityInsertionAdapter<QuestionnaireEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // questionnaireId is listed last and wrapped in nullif(?, 0): an unsaved id of 0 becomes
        // NULL, and any other id is inserted as given and aborts the insert if it conflicts.
        return "INSERT OR ABORT INTO `Questionnaire` (`activityId`,`questionnaireRemoteId`,`projectId`,`type`,`isCompleted`,`questionnaireId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final QuestionnaireEntity value) {
        stmt.bindLong(1, value.getActivityId());
        stmt.bindLong(2, value.getQuestionnaireRemoteId());
        stmt.bindLong(3, value.getProjectId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // Booleans are stored as integers, true as 1 and false as 0; readers in this class turn
        // any non-zero value back into true.
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getQuestionnaireId());
      }
    };
    this.__preparedStmtOfMarkQuestionnaireAsCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Questionnaire SET isCompleted = 1 WHERE questionnaireId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPageEntity = new EntityInsertionAdapter<PageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Here pageId is an ordinary bound column with no nullif, so a page written with pageId 0
        // is stored with 0.
        return "INSERT OR ABORT INTO `Page` (`pageId`,`questionnaireId`,`pageType`,`questionCode`,`header`,`description`,`mandatory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PageEntity value) {
        // Boxed Long ids are checked for null before bindLong, because unboxing a null Long would
        // throw a NullPointerException.
        if (value.getPageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPageId());
        }
        if (value.getQuestionnaireId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionnaireId());
        }
        if (value.getPageType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageType());
        }
        if (value.getQuestionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionCode());
        }
        // header and description are maps serialized by fromMap; if the converter returns null,
        // the column gets NULL.
        final String _tmp = mapConverter.fromMap(value.getHeader());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = mapConverter.fromMap(value.getDescription());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // mandatory is a non-null boolean, stored as 1 or 0.
        final int _tmp_2 = value.getMandatory() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__insertionAdapterOfOptionEntity = new EntityInsertionAdapter<OptionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Option` (`optionId`,`pageId`,`code`,`isSelected`,`title`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final OptionEntity value) {
        // A null optionId is bound as NULL; the INSERT has no nullif on this column.
        if (value.getOptionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOptionId());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPageId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // isSelected is stored as 1 or 0; getPageAnswers later picks out only the rows holding 1.
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The title map is serialized the same way as page headers.
        final String _tmp_1 = mapConverter.fromMap(value.getTitle());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfUpdateOption = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE `Option` SET isSelected = ? WHERE optionId = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPageOptionCrossRef = new EntityInsertionAdapter<PageOptionCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `PageOptionCrossRef` (`pageId`,`optionId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PageOptionCrossRef value) {
        // Link rows carry only the two ids, in the column order pageId then optionId.
        stmt.bindLong(1, value.getPageId());
        stmt.bindLong(2, value.getOptionId());
      }
    };
    this.__insertionAdapterOfQuestionPhotoEntity = new EntityInsertionAdapter<QuestionPhotoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `QuestionPhoto` (`pageId`,`questionnaireId`,`photoPath`,`description`,`isMandatory`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final QuestionPhotoEntity value) {
        // A photo row without a pageId gets NULL there, and the pageId-based queries and updates
        // in this class will never match it.
        if (value.getPageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPageId());
        }
        if (value.getQuestionnaireId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionnaireId());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoPath());
        }
        // The photo description map is serialized by fromMap, with NULL written when the result is
        // null.
        final String _tmp = mapConverter.fromMap(value.getDescription());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = value.isMandatory() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfUserInputEntity = new EntityInsertionAdapter<UserInputEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `UserInput` (`inputId`,`pageId`,`questionnaireId`,`userResponse`,`description`,`isMandatory`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UserInputEntity value) {
        // inputId is bound when set and written as NULL otherwise.
        if (value.getInputId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getInputId());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPageId());
        }
        if (value.getQuestionnaireId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQuestionnaireId());
        }
        // The response text is stored as a plain string; updateUserInput later overwrites it by
        // pageId.
        if (value.getUserResponse() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserResponse());
        }
        final String _tmp = mapConverter.fromMap(value.getDescription());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1 = value.isMandatory() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdateQuestionPhoto = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because this matches by pageId, every photo row of that page receives the same new path.
        final String _query = "UPDATE QuestionPhoto SET photoPath = ? WHERE pageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserInput = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because this matches by pageId, every input row of that page receives the same new
        // response.
        final String _query = "UPDATE UserInput SET userResponse = ? WHERE pageId = ?";
        return _query;
      }
    };
  }

  // Inserts one questionnaire inside its own transaction and returns the row id that
  // insertAndReturnId reports. A constraint violation throws, and the transaction is rolled back.
  @Override
  public Object insertQuestionnaire(final QuestionnaireEntity questionnaire, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfQuestionnaireEntity.insertAndReturnId(questionnaire);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Marks one questionnaire as completed; only the id is bound because the 1 is fixed in the SQL.
  // An id with no row updates nothing and raises no error.
  @Override
  public Object markQuestionnaireAsCompleted(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction, and released in the
        // outer finally, so a failed update still returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkQuestionnaireAsCompleted.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          // The change commits only if setTransactionSuccessful runs; an exception from
          // executeUpdateDelete skips it, and endTransaction rolls back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkQuestionnaireAsCompleted.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one page inside its own transaction and returns its row id; a conflict throws and
  // rolls back.
  @Override
  public Object insertPage(final PageEntity page, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPageEntity.insertAndReturnId(page);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one option inside its own transaction and returns its row id; a conflict throws and
  // rolls back.
  @Override
  public Object insertOption(final OptionEntity option, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfOptionEntity.insertAndReturnId(option);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Turns the flag into 1 or 0 and binds it to the first placeholder, with the option id second.
  // Only options stored with 1 are later returned by getPageAnswers.
  @Override
  public Object updateOption(final long id, final boolean isSelected, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOption.acquire();
        int _argIndex = 1;
        final int _tmp = isSelected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex++;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateOption.release(_stmt);
        }
      }
    }, $completion);
  }

  // Uses insert rather than insertAndReturnId, so no id comes back; a link that breaks a
  // constraint throws and the transaction rolls back.
  @Override
  public Object insertIntoPageOptionCrossRef(final PageOptionCrossRef crossRef, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPageOptionCrossRef.insert(crossRef);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Builds one questionnaire with its pages and each page's options. The parent query runs first
  // and its questionnaireIds are collected. Pages, and through them options, are then fetched in
  // bulk. Only the first parent row becomes the result, and the method returns null when no
  // questionnaire has this id.
  @Override
  public Object getQuestionnaire(final long questionnaireId, final Continuation<? super QuestionnaireWithPagesAndOptions> $completion) {
    final String _sql = "SELECT * FROM Questionnaire WHERE questionnaireId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true marks the work as transactional, and the callable opens a transaction so the parent row
    // and the child queries read the same committed data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<QuestionnaireWithPagesAndOptions>() {
      @Override
      @Nullable
      public QuestionnaireWithPagesAndOptions call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is read in two passes, first to collect keys and then to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfQuestionnaireRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireRemoteId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
            // Each questionnaireId gets an empty list before fetching, so a questionnaire without
            // pages ends up with an empty list, not null.
            final LongSparseArray<ArrayList<PageWithOptions>> _collectionPages = new LongSparseArray<ArrayList<PageWithOptions>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              // containsKey keeps a repeated id from replacing a list that already exists.
              if (!_collectionPages.containsKey(_tmpKey)) {
                _collectionPages.put(_tmpKey, new ArrayList<PageWithOptions>());
              }
            }
            // The first pass left the cursor past the last row; moving to -1 makes the next
            // moveToFirst or moveToNext start again at row one.
            _cursor.moveToPosition(-1);
            // Fills the empty lists in place. It must run before the result is built, because
            // those same list objects are handed to the result.
            __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsRelationsPageWithOptions(_collectionPages);
            final QuestionnaireWithPagesAndOptions _result;
            if (_cursor.moveToFirst()) {
              final QuestionnaireEntity _tmpQuestionnaire;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final long _tmpQuestionnaireRemoteId;
              _tmpQuestionnaireRemoteId = _cursor.getLong(_cursorIndexOfQuestionnaireRemoteId);
              final long _tmpProjectId;
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              // Any non-zero stored value counts as completed.
              _tmpIsCompleted = _tmp != 0;
              _tmpQuestionnaire = new QuestionnaireEntity(_tmpActivityId,_tmpQuestionnaireRemoteId,_tmpProjectId,_tmpType,_tmpIsCompleted);
              // questionnaireId is not a constructor argument, so it is set afterwards from its
              // column.
              _tmpQuestionnaire.setQuestionnaireId(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              ArrayList<PageWithOptions> _tmpPagesCollection = null;
              // Looks up the filled list with the same questionnaireId used as its key in the
              // first pass.
              _tmpPagesCollection = _collectionPages.get(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              _result = new QuestionnaireWithPagesAndOptions(_tmpQuestionnaire,_tmpPagesCollection);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built, so endTransaction commits;
            // any exception above skips this line and rolls back instead.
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

  // Inserts one photo row inside its own transaction; no id is returned, and a conflict throws and
  // rolls back.
  @Override
  public Object insertQuestionPhoto(final QuestionPhotoEntity questionPhotoEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuestionPhotoEntity.insert(questionPhotoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one user input inside its own transaction and returns its row id; a conflict throws
  // and rolls back.
  @Override
  public Object insertUserInput(final UserInputEntity userInput, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserInputEntity.insertAndReturnId(userInput);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the flat page entities of one questionnaire, without options, read outside any
  // transaction; the list is empty when none match.
  @Override
  public Object getQuestionnairePages(final long questionnaireId, final Continuation<? super List<PageEntity>> $completion) {
    final String _sql = "SELECT * FROM Page WHERE questionnaireId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PageEntity>>() {
      @Override
      @NonNull
      public List<PageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
          final List<PageEntity> _result = new ArrayList<PageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PageEntity _item;
            // pageId and questionnaireId are boxed Longs, so a NULL column stays null instead of
            // becoming 0.
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            final Map<String, Object> _tmpHeader;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHeader);
            }
            // header and description go through toMap even when the column was NULL and the string
            // is null.
            _tmpHeader = mapConverter.toMap(_tmp);
            final Map<String, Object> _tmpDescription;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_1);
            final boolean _tmpMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
            // Any non-zero value means the page is mandatory.
            _tmpMandatory = _tmp_2 != 0;
            _item = new PageEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPageType,_tmpQuestionCode,_tmpHeader,_tmpDescription,_tmpMandatory);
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

  // Returns every photo row of a page, in the order SQLite scans them, outside any transaction.
  @Override
  public Object getQuestionPhotos(final long pageId, final Continuation<? super List<QuestionPhotoEntity>> $completion) {
    final String _sql = "SELECT * FROM QuestionPhoto WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionPhotoEntity>>() {
      @Override
      @NonNull
      public List<QuestionPhotoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
          final List<QuestionPhotoEntity> _result = new ArrayList<QuestionPhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionPhotoEntity _item;
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            // The stored description string is turned back into a map through the shared
            // converter.
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _item = new QuestionPhotoEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPhotoPath,_tmpDescription,_tmpIsMandatory);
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

  // Returns the userResponse of the first matching row only. A page with no row and a row whose
  // response is NULL both give null, so the result cannot tell them apart. With several rows for
  // one page, which one comes first is not defined, since there is no ORDER BY.
  @Override
  public Object getUserInput(final long pageId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT userResponse FROM UserInput WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Column 0 is the only column selected, so it is read by position.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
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

  // Returns the photoPath of the first QuestionPhoto row for the page, or null when there is no
  // row or the path is NULL; with several rows, which one comes first is not defined.
  @Override
  public Object getQuestionPhoto(final long pageId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT photoPath FROM QuestionPhoto WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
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

  // imagePath is bound to the first placeholder and pageId to the second, the reverse of the
  // parameter order. A null pageId binds NULL, which matches no row, so nothing changes. A null
  // imagePath clears photoPath on every photo row of that page.
  @Override
  public Object updateQuestionPhoto(final Long pageId, final String imagePath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction, and released in the outer
        // finally whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionPhoto.acquire();
        int _argIndex = 1;
        if (imagePath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imagePath);
        }
        _argIndex++;
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, pageId);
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
          __preparedStmtOfUpdateQuestionPhoto.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces the response on every input row of the page, binding response first and pageId
  // second. A null pageId matches nothing, and a null response stores NULL.
  @Override
  public Object updateUserInput(final Long pageId, final String response, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction, and released in the outer
        // finally whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserInput.acquire();
        int _argIndex = 1;
        if (response == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, response);
        }
        _argIndex++;
        if (pageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, pageId);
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
          __preparedStmtOfUpdateUserInput.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every option whose pageId matches, selected or not. The read runs inside a transaction
  // that commits with no changes once the list is built.
  @Override
  public Object getPageOptions(final long id, final Continuation<? super List<OptionEntity>> $completion) {
    final String _sql = "SELECT * FROM `Option` WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<OptionEntity>>() {
      @Override
      @NonNull
      public List<OptionEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // Even inside a transaction this is a single-pass read, so the copy flag is false here.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final List<OptionEntity> _result = new ArrayList<OptionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionEntity _item;
              final Long _tmpOptionId;
              if (_cursor.isNull(_cursorIndexOfOptionId)) {
                _tmpOptionId = null;
              } else {
                _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
              }
              final Long _tmpPageId;
              if (_cursor.isNull(_cursorIndexOfPageId)) {
                _tmpPageId = null;
              } else {
                _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
              }
              // The title column is turned back into a map; a NULL column reaches toMap as null.
              _tmpTitle = mapConverter.toMap(_tmp_1);
              _item = new OptionEntity(_tmpOptionId,_tmpPageId,_tmpCode,_tmpIsSelected,_tmpTitle);
              _result.add(_item);
            }
            // Committed only after every row is mapped; an exception while mapping skips this and
            // ends the transaction without success.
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

  // Applies the same mapping as getPageOptions, limited to options stored with isSelected = 1, so
  // every returned entity has isSelected true. For a page whose options A, B and C hold 1, 0 and
  // 1, the result is A and C.
  @Override
  public Object getPageAnswers(final long pageId, final Continuation<? super List<OptionEntity>> $completion) {
    final String _sql = "SELECT * FROM `Option` WHERE pageId = ? AND isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<OptionEntity>>() {
      @Override
      @NonNull
      public List<OptionEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final List<OptionEntity> _result = new ArrayList<OptionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OptionEntity _item;
              final Long _tmpOptionId;
              if (_cursor.isNull(_cursorIndexOfOptionId)) {
                _tmpOptionId = null;
              } else {
                _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
              }
              final Long _tmpPageId;
              if (_cursor.isNull(_cursorIndexOfPageId)) {
                _tmpPageId = null;
              } else {
                _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              final Map<String, Object> _tmpTitle;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpTitle = mapConverter.toMap(_tmp_1);
              _item = new OptionEntity(_tmpOptionId,_tmpPageId,_tmpCode,_tmpIsSelected,_tmpTitle);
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

  // Returns every questionnaire of an activity, each with its flat page list and without options.
  // Unlike getQuestionnaire, every parent row becomes an item, and the list is empty when the
  // activity has none.
  @Override
  public Object getQuestionnaireByActivityId(final long activityId, final Continuation<? super List<QuestionnaireWithPages>> $completion) {
    final String _sql = "SELECT * FROM Questionnaire WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<QuestionnaireWithPages>>() {
      @Override
      @NonNull
      public List<QuestionnaireWithPages> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfQuestionnaireRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireRemoteId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
            // An empty page list is created for each questionnaireId, so questionnaires without
            // pages keep an empty list after the fetch.
            final LongSparseArray<ArrayList<PageEntity>> _collectionPages = new LongSparseArray<ArrayList<PageEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              if (!_collectionPages.containsKey(_tmpKey)) {
                _collectionPages.put(_tmpKey, new ArrayList<PageEntity>());
              }
            }
            // Rewinds the cursor after the key pass so the build loop below starts at the first
            // row again.
            _cursor.moveToPosition(-1);
            // Fills the lists with PageEntity rows only; options are not loaded on this path.
            __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsPageEntity(_collectionPages);
            final List<QuestionnaireWithPages> _result = new ArrayList<QuestionnaireWithPages>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final QuestionnaireWithPages _item;
              final QuestionnaireEntity _tmpQuestionnaire;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final long _tmpQuestionnaireRemoteId;
              _tmpQuestionnaireRemoteId = _cursor.getLong(_cursorIndexOfQuestionnaireRemoteId);
              final long _tmpProjectId;
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              _tmpQuestionnaire = new QuestionnaireEntity(_tmpActivityId,_tmpQuestionnaireRemoteId,_tmpProjectId,_tmpType,_tmpIsCompleted);
              _tmpQuestionnaire.setQuestionnaireId(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              ArrayList<PageEntity> _tmpPagesCollection = null;
              // Each item receives the list filled under its own questionnaireId.
              _tmpPagesCollection = _collectionPages.get(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              _item = new QuestionnaireWithPages(_tmpQuestionnaire,_tmpPagesCollection);
              _result.add(_item);
            }
            // The transaction commits once every item is built, so parents and pages come from the
            // same state.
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

  // Returns every user input of a questionnaire, matched on the UserInput table's own
  // questionnaireId column rather than through pages, outside any transaction.
  @Override
  public Object getQuestionnaireAnswers(final long questionnaireId, final Continuation<? super List<UserInputEntity>> $completion) {
    final String _sql = "SELECT * FROM UserInput WHERE questionnaireId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInputEntity>>() {
      @Override
      @NonNull
      public List<UserInputEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfUserResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "userResponse");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
          final List<UserInputEntity> _result = new ArrayList<UserInputEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInputEntity _item;
            final Long _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getLong(_cursorIndexOfInputId);
            }
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpUserResponse;
            if (_cursor.isNull(_cursorIndexOfUserResponse)) {
              _tmpUserResponse = null;
            } else {
              _tmpUserResponse = _cursor.getString(_cursorIndexOfUserResponse);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            // The description column is turned back into a map through the shared converter.
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _item = new UserInputEntity(_tmpInputId,_tmpPageId,_tmpQuestionnaireId,_tmpUserResponse,_tmpDescription,_tmpIsMandatory);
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

  // Single-questionnaire form of getQuestionnaireByActivityId: pages without options, taken from
  // the first parent row only, and null when the id has no row.
  @Override
  public Object getQuestionnaireWithPages(final long questionnaireId, final Continuation<? super QuestionnaireWithPages> $completion) {
    final String _sql = "SELECT * FROM Questionnaire WHERE questionnaireId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<QuestionnaireWithPages>() {
      @Override
      @Nullable
      public QuestionnaireWithPages call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfQuestionnaireRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireRemoteId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
            // One empty list per questionnaireId, filled in place by the page fetch below.
            final LongSparseArray<ArrayList<PageEntity>> _collectionPages = new LongSparseArray<ArrayList<PageEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              if (!_collectionPages.containsKey(_tmpKey)) {
                _collectionPages.put(_tmpKey, new ArrayList<PageEntity>());
              }
            }
            // Rewinds after the key pass so moveToFirst reads the first row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsPageEntity(_collectionPages);
            final QuestionnaireWithPages _result;
            if (_cursor.moveToFirst()) {
              final QuestionnaireEntity _tmpQuestionnaire;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final long _tmpQuestionnaireRemoteId;
              _tmpQuestionnaireRemoteId = _cursor.getLong(_cursorIndexOfQuestionnaireRemoteId);
              final long _tmpProjectId;
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              _tmpQuestionnaire = new QuestionnaireEntity(_tmpActivityId,_tmpQuestionnaireRemoteId,_tmpProjectId,_tmpType,_tmpIsCompleted);
              _tmpQuestionnaire.setQuestionnaireId(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              ArrayList<PageEntity> _tmpPagesCollection = null;
              // Reads the filled page list for this questionnaire's id; a questionnaire without
              // pages gets the empty list created in the first pass.
              _tmpPagesCollection = _collectionPages.get(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              _result = new QuestionnaireWithPages(_tmpQuestionnaire,_tmpPagesCollection);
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

  // Returns every questionnaire of an activity with its pages and their options, ordered by
  // questionnaireId descending: ids 3, 7 and 5 come back as 7, 5, 3. The order comes from the
  // parent query alone; the sparse-array lookups do not change it.
  @Override
  public Object getQuestionnaireWithPagesAndOptions(final long activityId, final Continuation<? super List<QuestionnaireWithPagesAndOptions>> $completion) {
    final String _sql = "SELECT * FROM Questionnaire WHERE activityId = ? ORDER BY questionnaireId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<QuestionnaireWithPagesAndOptions>>() {
      @Override
      @NonNull
      public List<QuestionnaireWithPagesAndOptions> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfQuestionnaireRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireRemoteId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
            final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
            // Keys are questionnaireIds; each maps to a list of PageWithOptions that the nested
            // fetch fills, including each page's options.
            final LongSparseArray<ArrayList<PageWithOptions>> _collectionPages = new LongSparseArray<ArrayList<PageWithOptions>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              if (!_collectionPages.containsKey(_tmpKey)) {
                _collectionPages.put(_tmpKey, new ArrayList<PageWithOptions>());
              }
            }
            // Rewinds after the key pass so the build loop walks the rows again in the query's
            // descending order.
            _cursor.moveToPosition(-1);
            // The nested fetch runs two levels of IN queries, pages and then options, before any
            // item is built.
            __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsRelationsPageWithOptions(_collectionPages);
            final List<QuestionnaireWithPagesAndOptions> _result = new ArrayList<QuestionnaireWithPagesAndOptions>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final QuestionnaireWithPagesAndOptions _item;
              final QuestionnaireEntity _tmpQuestionnaire;
              final long _tmpActivityId;
              _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
              final long _tmpQuestionnaireRemoteId;
              _tmpQuestionnaireRemoteId = _cursor.getLong(_cursorIndexOfQuestionnaireRemoteId);
              final long _tmpProjectId;
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final boolean _tmpIsCompleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp != 0;
              _tmpQuestionnaire = new QuestionnaireEntity(_tmpActivityId,_tmpQuestionnaireRemoteId,_tmpProjectId,_tmpType,_tmpIsCompleted);
              _tmpQuestionnaire.setQuestionnaireId(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              ArrayList<PageWithOptions> _tmpPagesCollection = null;
              _tmpPagesCollection = _collectionPages.get(_cursor.getLong(_cursorIndexOfQuestionnaireId));
              _item = new QuestionnaireWithPagesAndOptions(_tmpQuestionnaire,_tmpPagesCollection);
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

  // Pages rows across all questionnaires, binding limit first and offset second; with no ORDER BY,
  // the order from page to page is not defined.
  @Override
  public Object getPages(final int limit, final int offset, final Continuation<? super List<PageEntity>> $completion) {
    final String _sql = "SELECT * FROM Page LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PageEntity>>() {
      @Override
      @NonNull
      public List<PageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
          final List<PageEntity> _result = new ArrayList<PageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PageEntity _item;
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            final Map<String, Object> _tmpHeader;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHeader);
            }
            _tmpHeader = mapConverter.toMap(_tmp);
            final Map<String, Object> _tmpDescription;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_1);
            final boolean _tmpMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
            _tmpMandatory = _tmp_2 != 0;
            _item = new PageEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPageType,_tmpQuestionCode,_tmpHeader,_tmpDescription,_tmpMandatory);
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

  // Pages UserInput rows across all questionnaires by limit and offset, with no defined order and
  // outside any transaction.
  @Override
  public Object getUserInputsPaginated(final int limit, final int offset, final Continuation<? super List<UserInputEntity>> $completion) {
    final String _sql = "SELECT * FROM UserInput LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInputEntity>>() {
      @Override
      @NonNull
      public List<UserInputEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfUserResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "userResponse");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
          final List<UserInputEntity> _result = new ArrayList<UserInputEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInputEntity _item;
            final Long _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getLong(_cursorIndexOfInputId);
            }
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpUserResponse;
            if (_cursor.isNull(_cursorIndexOfUserResponse)) {
              _tmpUserResponse = null;
            } else {
              _tmpUserResponse = _cursor.getString(_cursorIndexOfUserResponse);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _item = new UserInputEntity(_tmpInputId,_tmpPageId,_tmpQuestionnaireId,_tmpUserResponse,_tmpDescription,_tmpIsMandatory);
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

  // Pages Option rows across all pages by limit and offset, with no defined order and outside any
  // transaction.
  @Override
  public Object getOptionsPaginated(final int limit, final int offset, final Continuation<? super List<OptionEntity>> $completion) {
    final String _sql = "SELECT * FROM `Option` LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OptionEntity>>() {
      @Override
      @NonNull
      public List<OptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<OptionEntity> _result = new ArrayList<OptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OptionEntity _item;
            final Long _tmpOptionId;
            if (_cursor.isNull(_cursorIndexOfOptionId)) {
              _tmpOptionId = null;
            } else {
              _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
            }
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_1);
            _item = new OptionEntity(_tmpOptionId,_tmpPageId,_tmpCode,_tmpIsSelected,_tmpTitle);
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

  // Pages the link rows by limit and offset, read inside a transaction. Both ids are read as
  // primitive longs, so a NULL column would come back as 0.
  @Override
  public Object getPageOptionCrossRefs(final int limit, final int offset, final Continuation<? super List<PageOptionCrossRef>> $completion) {
    final String _sql = "SELECT * FROM PageOptionCrossRef LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PageOptionCrossRef>>() {
      @Override
      @NonNull
      public List<PageOptionCrossRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
            final List<PageOptionCrossRef> _result = new ArrayList<PageOptionCrossRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PageOptionCrossRef _item;
              final long _tmpPageId;
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              final long _tmpOptionId;
              _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
              // Each link is rebuilt from its two ids in the order pageId, optionId.
              _item = new PageOptionCrossRef(_tmpPageId,_tmpOptionId);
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

  // Loads a page together with its options, its photo and its user input. Each Page row with this
  // pageId becomes one PageOptionInput, and the list is empty when there is no such page.
  @Override
  public Object getPageOptionInputByPageId(final long pageId, final Continuation<? super List<PageOptionInput>> $completion) {
    final String _sql = "SELECT * FROM Page WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PageOptionInput>>() {
      @Override
      @NonNull
      public List<PageOptionInput> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
            final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
            final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
            // Options are collected as a list per page, while the photo and the input are a single
            // entity per page; all three maps are keyed by pageId.
            final LongSparseArray<ArrayList<OptionEntity>> _collectionOptions = new LongSparseArray<ArrayList<OptionEntity>>();
            final LongSparseArray<QuestionPhotoEntity> _collectionQuestionPhoto = new LongSparseArray<QuestionPhotoEntity>();
            final LongSparseArray<UserInputEntity> _collectionUserInput = new LongSparseArray<UserInputEntity>();
            while (_cursor.moveToNext()) {
              // Rows with a NULL pageId add no keys; when the result is built they get an empty
              // option list and a null photo and input.
              if (!_cursor.isNull(_cursorIndexOfPageId)) {
                final long _tmpKey_options;
                _tmpKey_options = _cursor.getLong(_cursorIndexOfPageId);
                if (!_collectionOptions.containsKey(_tmpKey_options)) {
                  _collectionOptions.put(_tmpKey_options, new ArrayList<OptionEntity>());
                }
              }
              if (!_cursor.isNull(_cursorIndexOfPageId)) {
                final long _tmpKey_questionPhoto;
                _tmpKey_questionPhoto = _cursor.getLong(_cursorIndexOfPageId);
                // Photo and input keys are seeded with null; a page with no matching row keeps
                // null after the fetch.
                _collectionQuestionPhoto.put(_tmpKey_questionPhoto, null);
              }
              if (!_cursor.isNull(_cursorIndexOfPageId)) {
                final long _tmpKey_userInput;
                _tmpKey_userInput = _cursor.getLong(_cursorIndexOfPageId);
                _collectionUserInput.put(_tmpKey_userInput, null);
              }
            }
            // Rewinds after the key pass so the build loop starts again at the first row.
            _cursor.moveToPosition(-1);
            // The three fetches are independent; each runs its own IN query and fills only its own
            // map.
            __fetchRelationshipOptionAsorgSoldenexSoldenexDbModelsOptionEntity(_collectionOptions);
            __fetchRelationshipQuestionPhotoAsorgSoldenexSoldenexDbModelsQuestionPhotoEntity(_collectionQuestionPhoto);
            __fetchRelationshipUserInputAsorgSoldenexSoldenexDbModelsUserInputEntity(_collectionUserInput);
            // Sized to the parent row count, one PageOptionInput per Page row.
            final List<PageOptionInput> _result = new ArrayList<PageOptionInput>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PageOptionInput _item;
              final PageEntity _tmpPage;
              final Long _tmpPageId;
              if (_cursor.isNull(_cursorIndexOfPageId)) {
                _tmpPageId = null;
              } else {
                _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
              }
              final Long _tmpQuestionnaireId;
              if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
                _tmpQuestionnaireId = null;
              } else {
                _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
              }
              final String _tmpPageType;
              if (_cursor.isNull(_cursorIndexOfPageType)) {
                _tmpPageType = null;
              } else {
                _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
              }
              final String _tmpQuestionCode;
              if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
                _tmpQuestionCode = null;
              } else {
                _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
              }
              final Map<String, Object> _tmpHeader;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHeader)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHeader);
              }
              _tmpHeader = mapConverter.toMap(_tmp);
              final Map<String, Object> _tmpDescription;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpDescription = mapConverter.toMap(_tmp_1);
              final boolean _tmpMandatory;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
              _tmpMandatory = _tmp_2 != 0;
              _tmpPage = new PageEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPageType,_tmpQuestionCode,_tmpHeader,_tmpDescription,_tmpMandatory);
              ArrayList<OptionEntity> _tmpOptionsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfPageId)) {
                // For a non-null pageId this returns the list seeded in the first pass, which is
                // empty if the page has no options.
                _tmpOptionsCollection = _collectionOptions.get(_cursor.getLong(_cursorIndexOfPageId));
              } else {
                // A page with a NULL pageId was never keyed, so it gets a fresh empty list instead
                // of a lookup.
                _tmpOptionsCollection = new ArrayList<OptionEntity>();
              }
              QuestionPhotoEntity _tmpQuestionPhoto = null;
              if (!_cursor.isNull(_cursorIndexOfPageId)) {
                // Stays null when the page has no photo row, because the key was seeded with null.
                _tmpQuestionPhoto = _collectionQuestionPhoto.get(_cursor.getLong(_cursorIndexOfPageId));
              }
              UserInputEntity _tmpUserInput = null;
              if (!_cursor.isNull(_cursorIndexOfPageId)) {
                // Stays null when the page has no input row.
                _tmpUserInput = _collectionUserInput.get(_cursor.getLong(_cursorIndexOfPageId));
              }
              _item = new PageOptionInput(_tmpPage,_tmpOptionsCollection,_tmpQuestionPhoto,_tmpUserInput);
              _result.add(_item);
            }
            // Commits after all items are built, so the page and its three kinds of children come
            // from one consistent state.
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

  // Pages Questionnaire rows by limit and offset, without relations, ordering or a transaction.
  @Override
  public Object getQuestionnairesPaginated(final int limit, final int offset, final Continuation<? super List<QuestionnaireEntity>> $completion) {
    final String _sql = "SELECT * FROM Questionnaire LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionnaireEntity>>() {
      @Override
      @NonNull
      public List<QuestionnaireEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfQuestionnaireRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireRemoteId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final List<QuestionnaireEntity> _result = new ArrayList<QuestionnaireEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionnaireEntity _item;
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final long _tmpQuestionnaireRemoteId;
            _tmpQuestionnaireRemoteId = _cursor.getLong(_cursorIndexOfQuestionnaireRemoteId);
            final long _tmpProjectId;
            _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            // isCompleted is stored as an integer; any non-zero value reads back as true.
            _tmpIsCompleted = _tmp != 0;
            _item = new QuestionnaireEntity(_tmpActivityId,_tmpQuestionnaireRemoteId,_tmpProjectId,_tmpType,_tmpIsCompleted);
            // questionnaireId is set after construction because the constructor does not take it.
            _item.setQuestionnaireId(_cursor.getLong(_cursorIndexOfQuestionnaireId));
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

  // Pages QuestionPhoto rows by limit and offset, without ordering or a transaction.
  @Override
  public Object getQuestionPhotosPaginated(final int limit, final int offset, final Continuation<? super List<QuestionPhotoEntity>> $completion) {
    final String _sql = "SELECT * FROM QuestionPhoto LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionPhotoEntity>>() {
      @Override
      @NonNull
      public List<QuestionPhotoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
          final List<QuestionPhotoEntity> _result = new ArrayList<QuestionPhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionPhotoEntity _item;
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            // Any non-zero stored value means the photo is mandatory.
            _tmpIsMandatory = _tmp_1 != 0;
            _item = new QuestionPhotoEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPhotoPath,_tmpDescription,_tmpIsMandatory);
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

  // Returns the flat Questionnaire rows of one activity, without pages, outside any transaction;
  // the list is empty when the activity has none.
  @Override
  public Object getQuestionnaires(final long activityId, final Continuation<? super List<QuestionnaireEntity>> $completion) {
    final String _sql = "SELECT * FROM Questionnaire WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionnaireEntity>>() {
      @Override
      @NonNull
      public List<QuestionnaireEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfQuestionnaireRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireRemoteId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final List<QuestionnaireEntity> _result = new ArrayList<QuestionnaireEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionnaireEntity _item;
            final long _tmpActivityId;
            _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
            final long _tmpQuestionnaireRemoteId;
            _tmpQuestionnaireRemoteId = _cursor.getLong(_cursorIndexOfQuestionnaireRemoteId);
            final long _tmpProjectId;
            _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            _item = new QuestionnaireEntity(_tmpActivityId,_tmpQuestionnaireRemoteId,_tmpProjectId,_tmpType,_tmpIsCompleted);
            _item.setQuestionnaireId(_cursor.getLong(_cursorIndexOfQuestionnaireId));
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

  // Returns every input row of a page as full entities, unlike getUserInput, which returns only
  // the first response string.
  @Override
  public Object getUserInputs(final long pageId, final Continuation<? super List<UserInputEntity>> $completion) {
    final String _sql = "SELECT * FROM UserInput WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInputEntity>>() {
      @Override
      @NonNull
      public List<UserInputEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInputId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputId");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
          final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaireId");
          final int _cursorIndexOfUserResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "userResponse");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
          final List<UserInputEntity> _result = new ArrayList<UserInputEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInputEntity _item;
            final Long _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getLong(_cursorIndexOfInputId);
            }
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpUserResponse;
            if (_cursor.isNull(_cursorIndexOfUserResponse)) {
              _tmpUserResponse = null;
            } else {
              _tmpUserResponse = _cursor.getString(_cursorIndexOfUserResponse);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            // Any non-zero stored value means the input is mandatory.
            _tmpIsMandatory = _tmp_1 != 0;
            _item = new UserInputEntity(_tmpInputId,_tmpPageId,_tmpQuestionnaireId,_tmpUserResponse,_tmpDescription,_tmpIsMandatory);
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

  // Reports that this class needs no type converters supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the option lists already present in _map, keyed by pageId, with every Option row whose
  // pageId is one of the keys. Rows whose pageId has no list in the map are skipped.
  // getPageOptionInputByPageId calls it directly, and the PageWithOptions fetcher calls it for its
  // nested options.
  private void __fetchRelationshipOptionAsorgSoldenexSoldenexDbModelsOptionEntity(
    @NonNull final LongSparseArray<ArrayList<OptionEntity>> _map) {
    // With no keys there is nothing to query, and an empty IN list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is passed back into this same method, which then takes the single-query path
      // below; list-valued fetchers pass true here and single-entity ones pass false.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipOptionAsorgSoldenexSoldenexDbModelsOptionEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so their positions 0 to 4 match the fixed index constants
    // below.
    _stringBuilder.append("SELECT `optionId`,`pageId`,`code`,`isSelected`,`title` FROM `Option` WHERE `pageId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: for keys 5 and 9 the text ends in "IN (?,?)" and binds 5 and then
    // 9.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex gives -1 when the column is absent, and the method then returns with the
      // lists left unfilled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT column order above rather than a lookup by name.
      final int _cursorIndexOfOptionId = 0;
      final int _cursorIndexOfPageId = 1;
      final int _cursorIndexOfCode = 2;
      final int _cursorIndexOfIsSelected = 3;
      final int _cursorIndexOfTitle = 4;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // A NULL key, or a key with no list in the map, leaves the row unused.
        if (_tmpKey != null) {
          final ArrayList<OptionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final OptionEntity _item_1;
            final Long _tmpOptionId;
            if (_cursor.isNull(_cursorIndexOfOptionId)) {
              _tmpOptionId = null;
            } else {
              _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
            }
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final Map<String, Object> _tmpTitle;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = mapConverter.toMap(_tmp_1);
            _item_1 = new OptionEntity(_tmpOptionId,_tmpPageId,_tmpCode,_tmpIsSelected,_tmpTitle);
            // Rows are appended in cursor order, so all options of one page collect in the same
            // list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Only the cursor is closed here; the caller owns the map and reads the filled lists.
      _cursor.close();
    }
}

  // Fills the PageWithOptions lists in _map, keyed by questionnaireId, with that questionnaire's
  // pages, and runs a nested option fetch so each page carries its options. Called by
  // getQuestionnaire and getQuestionnaireWithPagesAndOptions.
  private void __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsRelationsPageWithOptions(
    @NonNull final LongSparseArray<ArrayList<PageWithOptions>> _map) {
    // With no keys there is nothing to query, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is passed back into this method, which runs the page query and the nested
      // option fetch for that chunk alone.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsRelationsPageWithOptions(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the seven page columns in a fixed order so they can be read by position 0 to 6.
    _stringBuilder.append("SELECT `pageId`,`questionnaireId`,`pageType`,`questionCode`,`header`,`description`,`mandatory` FROM `Page` WHERE `questionnaireId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per questionnaireId key, bound in index order below.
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
    // This cursor is read twice, once for pageIds and once to build pages.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If questionnaireId is missing from the result, the method returns before any page is
      // added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questionnaireId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPageId = 0;
      final int _cursorIndexOfQuestionnaireId = 1;
      final int _cursorIndexOfPageType = 2;
      final int _cursorIndexOfQuestionCode = 3;
      final int _cursorIndexOfHeader = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfMandatory = 6;
      // Second-level map of pageId to option list, filled by the nested fetch.
      final LongSparseArray<ArrayList<OptionEntity>> _collectionOptions = new LongSparseArray<ArrayList<OptionEntity>>();
      while (_cursor.moveToNext()) {
        // Pages with a NULL pageId add no key; they get an empty option list when built.
        if (!_cursor.isNull(_cursorIndexOfPageId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfPageId);
          if (!_collectionOptions.containsKey(_tmpKey)) {
            _collectionOptions.put(_tmpKey, new ArrayList<OptionEntity>());
          }
        }
      }
      // Rewinds so the building pass sees every page row again.
      _cursor.moveToPosition(-1);
      // Must finish before the building pass, because each PageWithOptions is given the list
      // object from this map.
      __fetchRelationshipOptionAsorgSoldenexSoldenexDbModelsOptionEntity(_collectionOptions);
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose questionnaireId is NULL or not among the keys are skipped.
          final ArrayList<PageWithOptions> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PageWithOptions _item_1;
            final PageEntity _tmpPage;
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            final Map<String, Object> _tmpHeader;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHeader);
            }
            _tmpHeader = mapConverter.toMap(_tmp);
            final Map<String, Object> _tmpDescription;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_1);
            final boolean _tmpMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
            _tmpMandatory = _tmp_2 != 0;
            _tmpPage = new PageEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPageType,_tmpQuestionCode,_tmpHeader,_tmpDescription,_tmpMandatory);
            ArrayList<OptionEntity> _tmpOptionsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfPageId)) {
              // For a non-null pageId this is the list seeded above, empty if the page has no
              // options.
              _tmpOptionsCollection = _collectionOptions.get(_cursor.getLong(_cursorIndexOfPageId));
            } else {
              _tmpOptionsCollection = new ArrayList<OptionEntity>();
            }
            _item_1 = new PageWithOptions(_tmpPage,_tmpOptionsCollection);
            // Each page is appended to its questionnaire's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
}

  // Fills PageEntity lists in _map, keyed by questionnaireId, with pages only and no options;
  // called by getQuestionnaireByActivityId and getQuestionnaireWithPages.
  private void __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsPageEntity(
    @NonNull final LongSparseArray<ArrayList<PageEntity>> _map) {
    // With no keys there is nothing to query, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk is passed back into this method and handled by the single-query path.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipPageAsorgSoldenexSoldenexDbModelsPageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pageId`,`questionnaireId`,`pageType`,`questionCode`,`header`,`description`,`mandatory` FROM `Page` WHERE `questionnaireId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per questionnaireId, for example "IN (?,?,?)" for three keys.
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
    // Read in a single pass, because no nested fetch needs the rows twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early, leaving the lists empty, if the questionnaireId column is not in the
      // result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "questionnaireId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPageId = 0;
      final int _cursorIndexOfQuestionnaireId = 1;
      final int _cursorIndexOfPageType = 2;
      final int _cursorIndexOfQuestionCode = 3;
      final int _cursorIndexOfHeader = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfMandatory = 6;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose questionnaireId has no list in the map are skipped.
          final ArrayList<PageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PageEntity _item_1;
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            final Map<String, Object> _tmpHeader;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHeader);
            }
            _tmpHeader = mapConverter.toMap(_tmp);
            final Map<String, Object> _tmpDescription;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp_1);
            final boolean _tmpMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
            _tmpMandatory = _tmp_2 != 0;
            _item_1 = new PageEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPageType,_tmpQuestionCode,_tmpHeader,_tmpDescription,_tmpMandatory);
            // Pages are appended in cursor order to their questionnaire's list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
}

  // Fills a single QuestionPhotoEntity per pageId key in _map. The keys arrive seeded with null,
  // so a page without a photo row keeps null. Called by getPageOptionInputByPageId.
  private void __fetchRelationshipQuestionPhotoAsorgSoldenexSoldenexDbModelsQuestionPhotoEntity(
    @NonNull final LongSparseArray<QuestionPhotoEntity> _map) {
    // With no keys there is nothing to query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passes false because each map value is one entity, not a list; each chunk comes back into
      // this method.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipQuestionPhotoAsorgSoldenexSoldenexDbModelsQuestionPhotoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the five photo columns in a fixed order for the position constants below.
    _stringBuilder.append("SELECT `pageId`,`questionnaireId`,`photoPath`,`description`,`isMandatory` FROM `QuestionPhoto` WHERE `pageId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per pageId key, bound in index order.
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
      // Returns early, leaving every value null, if the pageId column is not in the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPageId = 0;
      final int _cursorIndexOfQuestionnaireId = 1;
      final int _cursorIndexOfPhotoPath = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfIsMandatory = 4;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Tests containsKey rather than the value, because every value starts out as null.
          if (_map.containsKey(_tmpKey)) {
            final QuestionPhotoEntity _item_1;
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _item_1 = new QuestionPhotoEntity(_tmpPageId,_tmpQuestionnaireId,_tmpPhotoPath,_tmpDescription,_tmpIsMandatory);
            // put overwrites the seeded null; when several photo rows share a pageId, each one
            // replaces the last, so the final row read is kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
}

  // Fills a single UserInputEntity per pageId key in _map, with keys seeded null so pages without
  // input stay null. Called by getPageOptionInputByPageId.
  private void __fetchRelationshipUserInputAsorgSoldenexSoldenexDbModelsUserInputEntity(
    @NonNull final LongSparseArray<UserInputEntity> _map) {
    // With no keys there is nothing to query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passes false because each map value is one entity; each chunk comes back into this method.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipUserInputAsorgSoldenexSoldenexDbModelsUserInputEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the six input columns in a fixed order matching the position constants below.
    _stringBuilder.append("SELECT `inputId`,`pageId`,`questionnaireId`,`userResponse`,`description`,`isMandatory` FROM `UserInput` WHERE `pageId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per pageId key, bound in index order.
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
      // Returns early, leaving every value null, if the pageId column is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pageId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInputId = 0;
      final int _cursorIndexOfPageId = 1;
      final int _cursorIndexOfQuestionnaireId = 2;
      final int _cursorIndexOfUserResponse = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfIsMandatory = 5;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // containsKey is required here because the seeded values are null.
          if (_map.containsKey(_tmpKey)) {
            final UserInputEntity _item_1;
            final Long _tmpInputId;
            if (_cursor.isNull(_cursorIndexOfInputId)) {
              _tmpInputId = null;
            } else {
              _tmpInputId = _cursor.getLong(_cursorIndexOfInputId);
            }
            final Long _tmpPageId;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId = null;
            } else {
              _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
            }
            final Long _tmpQuestionnaireId;
            if (_cursor.isNull(_cursorIndexOfQuestionnaireId)) {
              _tmpQuestionnaireId = null;
            } else {
              _tmpQuestionnaireId = _cursor.getLong(_cursorIndexOfQuestionnaireId);
            }
            final String _tmpUserResponse;
            if (_cursor.isNull(_cursorIndexOfUserResponse)) {
              _tmpUserResponse = null;
            } else {
              _tmpUserResponse = _cursor.getString(_cursorIndexOfUserResponse);
            }
            final Map<String, Object> _tmpDescription;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = mapConverter.toMap(_tmp);
            final boolean _tmpIsMandatory;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMandatory);
            _tmpIsMandatory = _tmp_1 != 0;
            _item_1 = new UserInputEntity(_tmpInputId,_tmpPageId,_tmpQuestionnaireId,_tmpUserResponse,_tmpDescription,_tmpIsMandatory);
            // put replaces the value, so with several input rows for one page, the last row read
            // is the one kept.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
}
}
