/*
 * Defines the app's SQLite schema at version 51 and hands out the data access objects that work on
 * it. On first use of the database file, the open-helper delegate creates all tables for a new
 * file, drops them for a destructive reset, and checks every table against the expected shape
 * after migrations. It also forwards each lifecycle event to the builder's callbacks. The same 21
 * table names appear in table creation, dropping, schema validation, change tracking and clearing.
 * A table that is added or renamed must therefore be changed in each of those places, together
 * with the version number and both hash strings. DAO instances are built lazily, once per database
 * object, and all share this object's connection and transactions.
 */
package org.soldenex.soldenex.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.db.dao.ActivityDao_Impl;
import org.soldenex.soldenex.db.dao.AppSessionDao;
import org.soldenex.soldenex.db.dao.AppSessionDao_Impl;
import org.soldenex.soldenex.db.dao.LandSurveyDao;
import org.soldenex.soldenex.db.dao.LandSurveyDao_Impl;
import org.soldenex.soldenex.db.dao.MeasurementDao;
import org.soldenex.soldenex.db.dao.MeasurementDao_Impl;
import org.soldenex.soldenex.db.dao.NotificationsDao;
import org.soldenex.soldenex.db.dao.NotificationsDao_Impl;
import org.soldenex.soldenex.db.dao.OfflineMapDao;
import org.soldenex.soldenex.db.dao.OfflineMapDao_Impl;
import org.soldenex.soldenex.db.dao.ProjectsDao;
import org.soldenex.soldenex.db.dao.ProjectsDao_Impl;
import org.soldenex.soldenex.db.dao.QuestionnaireDao;
import org.soldenex.soldenex.db.dao.QuestionnaireDao_Impl;

/**
 * Concrete database class. It supplies the open helper, the invalidation tracker, table clearing
 * and the converter and migration metadata. Each getter builds its DAO lazily.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoldenexDatabase_Impl extends SoldenexDatabase {
  // Each DAO field stays null until its getter first runs. Because the fields are volatile, an
  // instance written inside the synchronized block is seen fully constructed by threads that read
  // it on the unlocked fast path.
  private volatile ActivityDao _activityDao;

  private volatile QuestionnaireDao _questionnaireDao;

  private volatile LandSurveyDao _landSurveyDao;

  private volatile MeasurementDao _measurementDao;

  private volatile ProjectsDao _projectsDao;

  private volatile AppSessionDao _appSessionDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile OfflineMapDao _offlineMapDao;

  // Wraps the schema delegate in a RoomOpenHelper callback and asks the configured factory for a
  // SupportSQLiteOpenHelper. Nothing touches the file here. The callback decides whether to
  // create, migrate or only validate when a readable or writable database is first requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 51 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file: with no tables it creates them, with an older file it migrates,
    // and otherwise it checks identity. The two strings after the delegate are the identity hash
    // and the legacy hash, and the stored room_master_table value must equal one of them. The
    // first one must equal the value written in createAllTables, or every later open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(51) {
      // Runs for a new, empty file, and again after dropAllTables during a destructive reset.
      // Every statement uses IF NOT EXISTS, so a table that already exists is left as it is rather
      // than causing an error. The statements need not follow foreign-key order: SQLite resolves a
      // REFERENCES clause only when rows are written, which is why Option can be created before
      // the Page table it points to.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Activity is the root of every cascade chain in this schema. Deleting an Activity row
        // removes its Questionnaire, LandSurvey, UploadQueue, TMEntity and ForestInventoryEntity
        // rows, and those rows remove their own children in turn. activityId uses AUTOINCREMENT,
        // so SQLite never reuses an id freed by a delete. jsonId becomes 0 when an insert leaves
        // it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Activity` (`jsonId` INTEGER NOT NULL DEFAULT 0, `activityUUID` TEXT, `dueDate` TEXT, `inProgress` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT, `status` TEXT, `isAdhoc` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncDate` TEXT, `measurementCount` INTEGER, `inconsistenciesResolved` INTEGER, `activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateRemoteId` INTEGER, `activityType` TEXT, `code` INTEGER, `preQuestionnaireId` INTEGER, `postQuestionnaireId` INTEGER, `measurementType` TEXT)");
        // Option rows hang off a Page through a nullable pageId, and ON DELETE CASCADE removes
        // them when their page is deleted. An Option whose pageId is null belongs to no page and
        // is never reached by a cascade. optionId has no NOT NULL, and the validation block
        // matches that with a notNull flag of false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Option` (`optionId` INTEGER PRIMARY KEY AUTOINCREMENT, `pageId` INTEGER, `code` TEXT, `isSelected` INTEGER NOT NULL, `title` TEXT NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A Page belongs to a Questionnaire through a nullable questionnaireId. Deleting a
        // questionnaire therefore cascades to its pages, and from them to their Option, UserInput
        // and QuestionPhoto rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT, `questionnaireId` INTEGER, `pageType` TEXT, `questionCode` TEXT, `header` TEXT NOT NULL, `description` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, FOREIGN KEY(`questionnaireId`) REFERENCES `Questionnaire`(`questionnaireId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // UserInput keeps a questionnaireId that defaults to 0, but only pageId is a foreign key.
        // Deleting the questionnaire reaches these rows only through the page cascade, never
        // through this column directly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInput` (`inputId` INTEGER PRIMARY KEY AUTOINCREMENT, `pageId` INTEGER, `questionnaireId` INTEGER DEFAULT 0, `userResponse` TEXT, `description` TEXT NOT NULL, `isMandatory` INTEGER NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // QuestionPhoto uses pageId both as its primary key and as its foreign key to Page. A page
        // can therefore hold at most one QuestionPhoto row, and deleting the page deletes that
        // row. questionnaireId defaults to 0 and is not a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionPhoto` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT, `questionnaireId` INTEGER DEFAULT 0, `photoPath` TEXT, `description` TEXT NOT NULL, `isMandatory` INTEGER NOT NULL, FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A Questionnaire needs an activityId and is removed when its Activity is. Its own
        // AUTOINCREMENT questionnaireId is the parent key that Page.questionnaireId refers to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Questionnaire` (`activityId` INTEGER NOT NULL, `questionnaireRemoteId` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `type` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `questionnaireId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // LandSurvey rows need an activityId and cascade from Activity. surveyId is the key that
        // Photos.surveyId refers to. measurementUUID is required, and the next statement makes it
        // unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LandSurvey` (`activityId` INTEGER NOT NULL, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `sequenceNumber` INTEGER NOT NULL, `plotName` TEXT, `isCompleted` INTEGER NOT NULL, `surveyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // With this unique index, a second LandSurvey with an existing measurementUUID breaks the
        // constraint. Whether that aborts or replaces the row depends on the conflict strategy of
        // the DAO method that inserts it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LandSurvey_measurementUUID` ON `LandSurvey` (`measurementUUID`)");
        // Photos has two nullable parent links, one to LandSurvey and one to TMEntity. Deleting
        // either parent deletes the photo, and a photo with both links null is tied to neither.
        // TMEntity is referenced here before it is created a few statements later, which SQLite
        // allows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Photos` (`surveyId` INTEGER, `treeMeasurementId` INTEGER, `photoUUID` TEXT NOT NULL, `measurementUUID` TEXT, `imagePath` TEXT NOT NULL, `imageType` TEXT, `photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `resolution` TEXT, `gpsCoordinates` TEXT, `gpsAccuracy` REAL NOT NULL, `gpsBearing` REAL, `stepsTaken` TEXT, `azimuth` TEXT, `cameraOrientation` TEXT, `flashLight` INTEGER NOT NULL, FOREIGN KEY(`surveyId`) REFERENCES `LandSurvey`(`surveyId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`treeMeasurementId`) REFERENCES `TMEntity`(`treeMeasurementId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // UploadQueue entries need an activityId and cascade from Activity. retryCount defaults to
        // 0, so a row inserted without it starts with no retries counted. dataBytes, type and
        // forUpload are all required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UploadQueue` (`activityId` INTEGER NOT NULL, `uploadJson` TEXT NOT NULL, `dataBytes` INTEGER NOT NULL, `type` TEXT NOT NULL, `forUpload` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // uploadJson must be unique across the whole queue, so the same payload text cannot sit in
        // two rows at once.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UploadQueue_uploadJson` ON `UploadQueue` (`uploadJson`)");
        // This non-unique index on the foreign-key column lets SQLite find an activity's queue
        // rows during a cascade delete or a per-activity lookup without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_UploadQueue_activityId` ON `UploadQueue` (`activityId`)");
        // TMEntity links to Activity through a nullable activityId with cascade. forestInventoryId
        // is a plain column, not a declared foreign key, so deleting a ForestInventoryEntity row
        // leaves its tree measurements in place. treeMeasurementId is the key that
        // Photos.treeMeasurementId refers to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TMEntity` (`activityId` INTEGER, `forestInventoryId` INTEGER, `measurementUUID` TEXT NOT NULL, `activityUUID` TEXT, `treeDiameter` REAL, `specie` TEXT, `manualSpecies` TEXT, `duration` INTEGER, `measurementType` TEXT, `treePolygon` TEXT, `cardPolygon` TEXT, `carbonDioxide` TEXT, `manualDiameter` TEXT, `stages` TEXT, `treeHealth` TEXT, `manualHeightMm` INTEGER, `comment` TEXT, `roiCircleFractions` TEXT, `isTreeReplanted` TEXT, `isTreeSpotWeeded` TEXT, `treeMeasurementId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // measurementUUID is unique within TMEntity, just as it is within LandSurvey. The two
        // indexes are separate, though, so the same UUID can appear once in each table.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TMEntity_measurementUUID` ON `TMEntity` (`measurementUUID`)");
        // Index on the activityId foreign key, so cascades from Activity and per-activity queries
        // avoid a full table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_TMEntity_activityId` ON `TMEntity` (`activityId`)");
        // ForestInventoryEntity needs an activityId with cascade and an integer status that cannot
        // be null. The following index covers the activityId column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ForestInventoryEntity` (`activityId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `forestInventoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`activityId`) REFERENCES `Activity`(`activityId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ForestInventoryEntity_activityId` ON `ForestInventoryEntity` (`activityId`)");
        // TreeSpecieEntity and the tables created right after it have no foreign keys, so no
        // cascade ever reaches them. They are emptied only by explicit deletes, by clearAllTables
        // or by a destructive reset. Their INTEGER id primary key has no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TreeSpecieEntity` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `version` REAL NOT NULL, `latinName` TEXT NOT NULL, `trivialName` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `agbBiomassFormula` TEXT, PRIMARY KEY(`id`))");
        // ActivityJSON holds a required dto text and an isDeleted flag. It has no foreign key to
        // Activity, so deleting an Activity row does not touch it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityJSON` (`id` INTEGER NOT NULL, `dto` TEXT NOT NULL, `projectName` TEXT, `isDeleted` INTEGER NOT NULL, `plotBuffer` TEXT, PRIMARY KEY(`id`))");
        // The two-column primary key lets each (pageId, optionId) pair appear only once. No
        // foreign keys are declared, so deleting a Page or an Option does not remove the pair rows
        // that name it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PageOptionCrossRef` (`pageId` INTEGER NOT NULL, `optionId` INTEGER NOT NULL, PRIMARY KEY(`pageId`, `optionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `projectStatus` TEXT NOT NULL, `organization` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // projectID here is a plain required column, not a declared foreign key to ProjectEntity,
        // so deleting a project leaves its zone rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GoNoGoZoneEntity` (`id` INTEGER NOT NULL, `projectID` INTEGER NOT NULL, `zone` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AppSessions gets an AUTOINCREMENT id. UIEventLogs and DataUploadStats store a sessionId
        // that is not declared as a foreign key, so their rows survive when a session row is
        // deleted. uuid is required but has neither an index nor a unique constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppSessions` (`uuid` TEXT NOT NULL, `connectedToInternet` INTEGER NOT NULL, `userId` TEXT, `username` TEXT, `userPhone` TEXT, `appVersion` TEXT NOT NULL, `basicDeviceInfo` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, `endTimeMillis` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UIEventLogs` (`sessionId` INTEGER NOT NULL, `timestampMillis` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `uiComponent` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataUploadStats` (`sessionId` INTEGER NOT NULL, `objectUUID` TEXT NOT NULL, `objectType` TEXT NOT NULL, `networkResponseTimeMillis` INTEGER NOT NULL, `responseCode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Notifications is keyed by a required text id instead of an integer, so every insert must
        // bring its own id. A second row with the same id conflicts with the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `clickAction` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // OfflineMap has two identifiers. mapId is an AUTOINCREMENT integer used as the primary
        // key, and id is a required text value made unique by the next index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMap` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `expiration` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `mapId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OfflineMap_id` ON `OfflineMap` (`id`)");
        // room_master_table holds a single row under a fixed id. RoomOpenHelper reads its
        // identity_hash on later opens to confirm that the file matches this schema. INSERT OR
        // REPLACE overwrites that row instead of failing when it already exists, for example after
        // a destructive reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02477eff5054adc44fa906cba379701d')");
      }

      // Used by RoomOpenHelper for a destructive migration, when the configuration allows wiping
      // data instead of migrating. All rows in these 21 tables are lost, and createAllTables then
      // builds the empty tables again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Activity`");
        db.execSQL("DROP TABLE IF EXISTS `Option`");
        db.execSQL("DROP TABLE IF EXISTS `Page`");
        db.execSQL("DROP TABLE IF EXISTS `UserInput`");
        db.execSQL("DROP TABLE IF EXISTS `QuestionPhoto`");
        db.execSQL("DROP TABLE IF EXISTS `Questionnaire`");
        db.execSQL("DROP TABLE IF EXISTS `LandSurvey`");
        db.execSQL("DROP TABLE IF EXISTS `Photos`");
        db.execSQL("DROP TABLE IF EXISTS `UploadQueue`");
        db.execSQL("DROP TABLE IF EXISTS `TMEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ForestInventoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TreeSpecieEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ActivityJSON`");
        db.execSQL("DROP TABLE IF EXISTS `PageOptionCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GoNoGoZoneEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AppSessions`");
        db.execSQL("DROP TABLE IF EXISTS `UIEventLogs`");
        db.execSQL("DROP TABLE IF EXISTS `DataUploadStats`");
        db.execSQL("DROP TABLE IF EXISTS `Notifications`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineMap`");
        // The callback list is read into a local before the loop and may be null when the builder
        // was given no callbacks. In that case no callback is told about the drop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback is told that every table has just been dropped, after all the drops
            // have already run.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file and forwards to the builder's callbacks,
      // for example to seed starting data. It is not called when an existing file is opened.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished. It
      // prepares the connection before the builder's callbacks or any DAO use it.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection in the base class first, so that the tracker setup below and later
        // DAO calls all work on this database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking state for the tracker built in createInvalidationTracker.
        // After this, writes to any of the 21 tables notify registered observers.
        internalInitInvalidationTracker(db);
        // The builder's callbacks see the database only after foreign keys and change tracking are
        // already in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before any migration step runs. The library helper removes full-text-search sync
      // triggers, if there are any.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is done after migrations here. RoomOpenHelper still runs onValidateSchema
      // afterwards, so a migration that leaves a wrong shape is caught there.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each of the 21 tables, in the same order as createAllTables, with what the open
      // file really contains, and reports only the first mismatch. RoomOpenHelper turns a failed
      // result into an IllegalStateException carrying the Expected and Found text. A migration
      // that leaves any column, key or index different therefore stops the app when the database
      // opens, not at some later query.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes name, type affinity, notNull flag, primary-key position (0 means not
        // part of the key), default text and origin. For example, jsonId is INTEGER, notNull true,
        // position 0, default "0", matching its DEFAULT 0. activityId has position 1 as the
        // single-column primary key. The initial capacity 22 is the column count.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(22);
        _columnsActivity.put("jsonId", new TableInfo.Column("jsonId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("activityUUID", new TableInfo.Column("activityUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("isAdhoc", new TableInfo.Column("isAdhoc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("syncDate", new TableInfo.Column("syncDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("measurementCount", new TableInfo.Column("measurementCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("inconsistenciesResolved", new TableInfo.Column("inconsistenciesResolved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("templateRemoteId", new TableInfo.Column("templateRemoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("code", new TableInfo.Column("code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("preQuestionnaireId", new TableInfo.Column("preQuestionnaireId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("postQuestionnaireId", new TableInfo.Column("postQuestionnaireId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("measurementType", new TableInfo.Column("measurementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Activity declares no foreign keys and no indices, so both expected sets are empty and
        // the live table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("Activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        // TableInfo.read reads the live definition from the file. If the table is missing, it
        // comes back with no columns and so fails the comparison below.
        final TableInfo _existingActivity = TableInfo.read(db, "Activity");
        // Equality covers the table name, every column, the foreign keys and the indices. A single
        // changed flag, such as notNull on one column, makes the tables unequal.
        if (!_infoActivity.equals(_existingActivity)) {
          // The message names the table and its entity class and prints both shapes one after the
          // other, which is the quickest way to see which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "Activity(org.soldenex.soldenex.db.models.ActivityEntity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsOption = new HashMap<String, TableInfo.Column>(5);
        // optionId is not NOT NULL in its CREATE statement, so its notNull flag here is false.
        // Adding NOT NULL in only one of the two places makes validation fail.
        _columnsOption.put("optionId", new TableInfo.Column("optionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOption.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOption.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOption.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOption.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOption = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Here it must match the CASCADE and NO ACTION
        // clause on Option.pageId.
        _foreignKeysOption.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("pageId")));
        final HashSet<TableInfo.Index> _indicesOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOption = new TableInfo("Option", _columnsOption, _foreignKeysOption, _indicesOption);
        final TableInfo _existingOption = TableInfo.read(db, "Option");
        if (!_infoOption.equals(_existingOption)) {
          return new RoomOpenHelper.ValidationResult(false, "Option(org.soldenex.soldenex.db.models.OptionEntity).\n"
                  + " Expected:\n" + _infoOption + "\n"
                  + " Found:\n" + _existingOption);
        }
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(7);
        // pageId is primary-key position 1 and nullable, like optionId, because its CREATE
        // statement also has no NOT NULL. header, description and mandatory are the required
        // columns.
        _columnsPage.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("questionnaireId", new TableInfo.Column("questionnaireId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("pageType", new TableInfo.Column("pageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("questionCode", new TableInfo.Column("questionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the cascade from Questionnaire declared on Page.questionnaireId. Changing the
        // delete action in the CREATE statement alone breaks validation for files created
        // afterwards.
        _foreignKeysPage.add(new TableInfo.ForeignKey("Questionnaire", "CASCADE", "NO ACTION", Arrays.asList("questionnaireId"), Arrays.asList("questionnaireId")));
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo("Page", _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(db, "Page");
        if (!_infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, "Page(org.soldenex.soldenex.db.models.PageEntity).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInput = new HashMap<String, TableInfo.Column>(6);
        _columnsUserInput.put("inputId", new TableInfo.Column("inputId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInput.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "0" is compared as well. Changing DEFAULT 0 in the CREATE statement
        // without changing it here, or the other way round, fails validation.
        _columnsUserInput.put("questionnaireId", new TableInfo.Column("questionnaireId", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInput.put("userResponse", new TableInfo.Column("userResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInput.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInput.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInput = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserInput.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("pageId")));
        final HashSet<TableInfo.Index> _indicesUserInput = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInput = new TableInfo("UserInput", _columnsUserInput, _foreignKeysUserInput, _indicesUserInput);
        final TableInfo _existingUserInput = TableInfo.read(db, "UserInput");
        if (!_infoUserInput.equals(_existingUserInput)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInput(org.soldenex.soldenex.db.models.UserInputEntity).\n"
                  + " Expected:\n" + _infoUserInput + "\n"
                  + " Found:\n" + _existingUserInput);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionPhoto = new HashMap<String, TableInfo.Column>(5);
        // pageId appears both as primary-key position 1 here and as the foreign-key column below,
        // matching the QuestionPhoto CREATE statement.
        _columnsQuestionPhoto.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionPhoto.put("questionnaireId", new TableInfo.Column("questionnaireId", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionPhoto.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionPhoto.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionPhoto.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestionPhoto.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("pageId")));
        final HashSet<TableInfo.Index> _indicesQuestionPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionPhoto = new TableInfo("QuestionPhoto", _columnsQuestionPhoto, _foreignKeysQuestionPhoto, _indicesQuestionPhoto);
        final TableInfo _existingQuestionPhoto = TableInfo.read(db, "QuestionPhoto");
        if (!_infoQuestionPhoto.equals(_existingQuestionPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionPhoto(org.soldenex.soldenex.db.models.QuestionPhotoEntity).\n"
                  + " Expected:\n" + _infoQuestionPhoto + "\n"
                  + " Found:\n" + _existingQuestionPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionnaire = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestionnaire.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("questionnaireRemoteId", new TableInfo.Column("questionnaireRemoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // questionnaireId is notNull true here because its CREATE statement says NOT NULL, unlike
        // Page.pageId and Option.optionId.
        _columnsQuestionnaire.put("questionnaireId", new TableInfo.Column("questionnaireId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaire = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestionnaire.add(new TableInfo.ForeignKey("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesQuestionnaire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaire = new TableInfo("Questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
        final TableInfo _existingQuestionnaire = TableInfo.read(db, "Questionnaire");
        if (!_infoQuestionnaire.equals(_existingQuestionnaire)) {
          return new RoomOpenHelper.ValidationResult(false, "Questionnaire(org.soldenex.soldenex.db.models.QuestionnaireEntity).\n"
                  + " Expected:\n" + _infoQuestionnaire + "\n"
                  + " Found:\n" + _existingQuestionnaire);
        }
        final HashMap<String, TableInfo.Column> _columnsLandSurvey = new HashMap<String, TableInfo.Column>(7);
        _columnsLandSurvey.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandSurvey.put("measurementUUID", new TableInfo.Column("measurementUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandSurvey.put("activityUUID", new TableInfo.Column("activityUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandSurvey.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandSurvey.put("plotName", new TableInfo.Column("plotName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandSurvey.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandSurvey.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLandSurvey = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLandSurvey.add(new TableInfo.ForeignKey("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesLandSurvey = new HashSet<TableInfo.Index>(1);
        // Index takes its name, unique flag, columns and sort orders. This one is the unique
        // ascending index on measurementUUID created just after the LandSurvey table.
        _indicesLandSurvey.add(new TableInfo.Index("index_LandSurvey_measurementUUID", true, Arrays.asList("measurementUUID"), Arrays.asList("ASC")));
        final TableInfo _infoLandSurvey = new TableInfo("LandSurvey", _columnsLandSurvey, _foreignKeysLandSurvey, _indicesLandSurvey);
        final TableInfo _existingLandSurvey = TableInfo.read(db, "LandSurvey");
        if (!_infoLandSurvey.equals(_existingLandSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "LandSurvey(org.soldenex.soldenex.db.models.LandSurveyEntity).\n"
                  + " Expected:\n" + _infoLandSurvey + "\n"
                  + " Found:\n" + _existingLandSurvey);
        }
        // Sixteen columns. Only photoUUID, imagePath, photoId, gpsAccuracy and flashLight are
        // required. gpsAccuracy and gpsBearing are REAL, and only gpsAccuracy cannot be null.
        final HashMap<String, TableInfo.Column> _columnsPhotos = new HashMap<String, TableInfo.Column>(16);
        _columnsPhotos.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("treeMeasurementId", new TableInfo.Column("treeMeasurementId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("photoUUID", new TableInfo.Column("photoUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("measurementUUID", new TableInfo.Column("measurementUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("photoId", new TableInfo.Column("photoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("gpsCoordinates", new TableInfo.Column("gpsCoordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("gpsAccuracy", new TableInfo.Column("gpsAccuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("gpsBearing", new TableInfo.Column("gpsBearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("stepsTaken", new TableInfo.Column("stepsTaken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("azimuth", new TableInfo.Column("azimuth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("cameraOrientation", new TableInfo.Column("cameraOrientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotos.put("flashLight", new TableInfo.Column("flashLight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both foreign keys go into a HashSet, so the order in which they are added does not
        // matter. What matters is that each has the same table, actions and columns as in the
        // CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotos = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPhotos.add(new TableInfo.ForeignKey("LandSurvey", "CASCADE", "NO ACTION", Arrays.asList("surveyId"), Arrays.asList("surveyId")));
        _foreignKeysPhotos.add(new TableInfo.ForeignKey("TMEntity", "CASCADE", "NO ACTION", Arrays.asList("treeMeasurementId"), Arrays.asList("treeMeasurementId")));
        final HashSet<TableInfo.Index> _indicesPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotos = new TableInfo("Photos", _columnsPhotos, _foreignKeysPhotos, _indicesPhotos);
        final TableInfo _existingPhotos = TableInfo.read(db, "Photos");
        if (!_infoPhotos.equals(_existingPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "Photos(org.soldenex.soldenex.db.models.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhotos + "\n"
                  + " Found:\n" + _existingPhotos);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadQueue = new HashMap<String, TableInfo.Column>(7);
        _columnsUploadQueue.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("uploadJson", new TableInfo.Column("uploadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("dataBytes", new TableInfo.Column("dataBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("forUpload", new TableInfo.Column("forUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadQueue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadQueue = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUploadQueue.add(new TableInfo.ForeignKey("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("activityId")));
        // Two indices are expected: the unique one on uploadJson and the non-unique one on
        // activityId. A live table that is missing either one, or has an extra one, fails the
        // check.
        final HashSet<TableInfo.Index> _indicesUploadQueue = new HashSet<TableInfo.Index>(2);
        _indicesUploadQueue.add(new TableInfo.Index("index_UploadQueue_uploadJson", true, Arrays.asList("uploadJson"), Arrays.asList("ASC")));
        _indicesUploadQueue.add(new TableInfo.Index("index_UploadQueue_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
        final TableInfo _infoUploadQueue = new TableInfo("UploadQueue", _columnsUploadQueue, _foreignKeysUploadQueue, _indicesUploadQueue);
        final TableInfo _existingUploadQueue = TableInfo.read(db, "UploadQueue");
        if (!_infoUploadQueue.equals(_existingUploadQueue)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadQueue(org.soldenex.soldenex.db.models.UploadQueueEntity).\n"
                  + " Expected:\n" + _infoUploadQueue + "\n"
                  + " Found:\n" + _existingUploadQueue);
        }
        // Of TMEntity's 21 columns, only measurementUUID and treeMeasurementId are notNull. Every
        // measurement field, including treeDiameter and manualHeightMm, may be null.
        final HashMap<String, TableInfo.Column> _columnsTMEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsTMEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("forestInventoryId", new TableInfo.Column("forestInventoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("measurementUUID", new TableInfo.Column("measurementUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("activityUUID", new TableInfo.Column("activityUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("treeDiameter", new TableInfo.Column("treeDiameter", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("specie", new TableInfo.Column("specie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("manualSpecies", new TableInfo.Column("manualSpecies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("measurementType", new TableInfo.Column("measurementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("treePolygon", new TableInfo.Column("treePolygon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("cardPolygon", new TableInfo.Column("cardPolygon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("carbonDioxide", new TableInfo.Column("carbonDioxide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("manualDiameter", new TableInfo.Column("manualDiameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("stages", new TableInfo.Column("stages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("treeHealth", new TableInfo.Column("treeHealth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("manualHeightMm", new TableInfo.Column("manualHeightMm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("roiCircleFractions", new TableInfo.Column("roiCircleFractions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("isTreeReplanted", new TableInfo.Column("isTreeReplanted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("isTreeSpotWeeded", new TableInfo.Column("isTreeSpotWeeded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMEntity.put("treeMeasurementId", new TableInfo.Column("treeMeasurementId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Only activityId is expected as a foreign key. A migration that added one for
        // forestInventoryId would make the live table differ from this expectation.
        _foreignKeysTMEntity.add(new TableInfo.ForeignKey("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesTMEntity = new HashSet<TableInfo.Index>(2);
        _indicesTMEntity.add(new TableInfo.Index("index_TMEntity_measurementUUID", true, Arrays.asList("measurementUUID"), Arrays.asList("ASC")));
        _indicesTMEntity.add(new TableInfo.Index("index_TMEntity_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
        final TableInfo _infoTMEntity = new TableInfo("TMEntity", _columnsTMEntity, _foreignKeysTMEntity, _indicesTMEntity);
        final TableInfo _existingTMEntity = TableInfo.read(db, "TMEntity");
        if (!_infoTMEntity.equals(_existingTMEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TMEntity(org.soldenex.soldenex.db.models.TMEntity).\n"
                  + " Expected:\n" + _infoTMEntity + "\n"
                  + " Found:\n" + _existingTMEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsForestInventoryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsForestInventoryEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForestInventoryEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForestInventoryEntity.put("forestInventoryId", new TableInfo.Column("forestInventoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForestInventoryEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysForestInventoryEntity.add(new TableInfo.ForeignKey("Activity", "CASCADE", "NO ACTION", Arrays.asList("activityId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesForestInventoryEntity = new HashSet<TableInfo.Index>(1);
        // This non-unique index is all that is expected for ForestInventoryEntity, alongside its
        // single foreign key to Activity.
        _indicesForestInventoryEntity.add(new TableInfo.Index("index_ForestInventoryEntity_activityId", false, Arrays.asList("activityId"), Arrays.asList("ASC")));
        final TableInfo _infoForestInventoryEntity = new TableInfo("ForestInventoryEntity", _columnsForestInventoryEntity, _foreignKeysForestInventoryEntity, _indicesForestInventoryEntity);
        final TableInfo _existingForestInventoryEntity = TableInfo.read(db, "ForestInventoryEntity");
        if (!_infoForestInventoryEntity.equals(_existingForestInventoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ForestInventoryEntity(org.soldenex.soldenex.db.models.ForestInventoryEntity).\n"
                  + " Expected:\n" + _infoForestInventoryEntity + "\n"
                  + " Found:\n" + _existingForestInventoryEntity);
        }
        // TreeSpecieEntity's id is primary-key position 1. Every other column except
        // agbBiomassFormula is required, and version is a REAL.
        final HashMap<String, TableInfo.Column> _columnsTreeSpecieEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsTreeSpecieEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("version", new TableInfo.Column("version", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("latinName", new TableInfo.Column("latinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("trivialName", new TableInfo.Column("trivialName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeSpecieEntity.put("agbBiomassFormula", new TableInfo.Column("agbBiomassFormula", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreeSpecieEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreeSpecieEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreeSpecieEntity = new TableInfo("TreeSpecieEntity", _columnsTreeSpecieEntity, _foreignKeysTreeSpecieEntity, _indicesTreeSpecieEntity);
        final TableInfo _existingTreeSpecieEntity = TableInfo.read(db, "TreeSpecieEntity");
        if (!_infoTreeSpecieEntity.equals(_existingTreeSpecieEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TreeSpecieEntity(org.soldenex.soldenex.db.models.TreeSpecieEntity).\n"
                  + " Expected:\n" + _infoTreeSpecieEntity + "\n"
                  + " Found:\n" + _existingTreeSpecieEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsActivityJSON = new HashMap<String, TableInfo.Column>(5);
        // ActivityJSON's id is its primary key, and isDeleted is a required integer flag. No
        // foreign keys or indices are expected.
        _columnsActivityJSON.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityJSON.put("dto", new TableInfo.Column("dto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityJSON.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityJSON.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityJSON.put("plotBuffer", new TableInfo.Column("plotBuffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityJSON = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityJSON = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityJSON = new TableInfo("ActivityJSON", _columnsActivityJSON, _foreignKeysActivityJSON, _indicesActivityJSON);
        final TableInfo _existingActivityJSON = TableInfo.read(db, "ActivityJSON");
        if (!_infoActivityJSON.equals(_existingActivityJSON)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityJSON(org.soldenex.soldenex.db.models.ActivityJsonEntity).\n"
                  + " Expected:\n" + _infoActivityJSON + "\n"
                  + " Found:\n" + _existingActivityJSON);
        }
        final HashMap<String, TableInfo.Column> _columnsPageOptionCrossRef = new HashMap<String, TableInfo.Column>(2);
        // The composite key gets positions 1 and 2, pageId first and optionId second, matching
        // PRIMARY KEY(`pageId`, `optionId`). Swapping the order in either place changes the
        // positions and fails validation.
        _columnsPageOptionCrossRef.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageOptionCrossRef.put("optionId", new TableInfo.Column("optionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageOptionCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageOptionCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageOptionCrossRef = new TableInfo("PageOptionCrossRef", _columnsPageOptionCrossRef, _foreignKeysPageOptionCrossRef, _indicesPageOptionCrossRef);
        final TableInfo _existingPageOptionCrossRef = TableInfo.read(db, "PageOptionCrossRef");
        if (!_infoPageOptionCrossRef.equals(_existingPageOptionCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "PageOptionCrossRef(org.soldenex.soldenex.db.models.relations.PageOptionCrossRef).\n"
                  + " Expected:\n" + _infoPageOptionCrossRef + "\n"
                  + " Found:\n" + _existingPageOptionCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsProjectEntity = new HashMap<String, TableInfo.Column>(4);
        // All four ProjectEntity columns are required, and id is the single-column primary key.
        _columnsProjectEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectEntity.put("projectStatus", new TableInfo.Column("projectStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectEntity.put("organization", new TableInfo.Column("organization", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectEntity = new TableInfo("ProjectEntity", _columnsProjectEntity, _foreignKeysProjectEntity, _indicesProjectEntity);
        final TableInfo _existingProjectEntity = TableInfo.read(db, "ProjectEntity");
        if (!_infoProjectEntity.equals(_existingProjectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectEntity(org.soldenex.soldenex.db.models.ProjectEntity).\n"
                  + " Expected:\n" + _infoProjectEntity + "\n"
                  + " Found:\n" + _existingProjectEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsGoNoGoZoneEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsGoNoGoZoneEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Column names are compared exactly as written, so projectID here must keep the same
        // spelling as in the GoNoGoZoneEntity CREATE statement.
        _columnsGoNoGoZoneEntity.put("projectID", new TableInfo.Column("projectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoNoGoZoneEntity.put("zone", new TableInfo.Column("zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoNoGoZoneEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoNoGoZoneEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoNoGoZoneEntity = new TableInfo("GoNoGoZoneEntity", _columnsGoNoGoZoneEntity, _foreignKeysGoNoGoZoneEntity, _indicesGoNoGoZoneEntity);
        final TableInfo _existingGoNoGoZoneEntity = TableInfo.read(db, "GoNoGoZoneEntity");
        if (!_infoGoNoGoZoneEntity.equals(_existingGoNoGoZoneEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GoNoGoZoneEntity(org.soldenex.soldenex.db.models.GoNoGoZoneEntity).\n"
                  + " Expected:\n" + _infoGoNoGoZoneEntity + "\n"
                  + " Found:\n" + _existingGoNoGoZoneEntity);
        }
        // Ten columns. endTimeMillis is the only nullable time column, and userId, username and
        // userPhone may also be null.
        final HashMap<String, TableInfo.Column> _columnsAppSessions = new HashMap<String, TableInfo.Column>(10);
        _columnsAppSessions.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("connectedToInternet", new TableInfo.Column("connectedToInternet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("basicDeviceInfo", new TableInfo.Column("basicDeviceInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("endTimeMillis", new TableInfo.Column("endTimeMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSessions = new TableInfo("AppSessions", _columnsAppSessions, _foreignKeysAppSessions, _indicesAppSessions);
        final TableInfo _existingAppSessions = TableInfo.read(db, "AppSessions");
        if (!_infoAppSessions.equals(_existingAppSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "AppSessions(org.soldenex.soldenex.db.models.appsession.AppSessionEntity).\n"
                  + " Expected:\n" + _infoAppSessions + "\n"
                  + " Found:\n" + _existingAppSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsUIEventLogs = new HashMap<String, TableInfo.Column>(5);
        // sessionId is a required integer with no foreign key expected, which matches the
        // UIEventLogs CREATE statement.
        _columnsUIEventLogs.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIEventLogs.put("timestampMillis", new TableInfo.Column("timestampMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIEventLogs.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIEventLogs.put("uiComponent", new TableInfo.Column("uiComponent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUIEventLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUIEventLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUIEventLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUIEventLogs = new TableInfo("UIEventLogs", _columnsUIEventLogs, _foreignKeysUIEventLogs, _indicesUIEventLogs);
        final TableInfo _existingUIEventLogs = TableInfo.read(db, "UIEventLogs");
        if (!_infoUIEventLogs.equals(_existingUIEventLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "UIEventLogs(org.soldenex.soldenex.db.models.appsession.UIEventLogEntity).\n"
                  + " Expected:\n" + _infoUIEventLogs + "\n"
                  + " Found:\n" + _existingUIEventLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsDataUploadStats = new HashMap<String, TableInfo.Column>(6);
        // Every DataUploadStats column is required. networkResponseTimeMillis is an integer, and
        // responseCode is stored as text.
        _columnsDataUploadStats.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUploadStats.put("objectUUID", new TableInfo.Column("objectUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUploadStats.put("objectType", new TableInfo.Column("objectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUploadStats.put("networkResponseTimeMillis", new TableInfo.Column("networkResponseTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUploadStats.put("responseCode", new TableInfo.Column("responseCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUploadStats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataUploadStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataUploadStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataUploadStats = new TableInfo("DataUploadStats", _columnsDataUploadStats, _foreignKeysDataUploadStats, _indicesDataUploadStats);
        final TableInfo _existingDataUploadStats = TableInfo.read(db, "DataUploadStats");
        if (!_infoDataUploadStats.equals(_existingDataUploadStats)) {
          return new RoomOpenHelper.ValidationResult(false, "DataUploadStats(org.soldenex.soldenex.db.models.appsession.DataUploadStatEntity).\n"
                  + " Expected:\n" + _infoDataUploadStats + "\n"
                  + " Found:\n" + _existingDataUploadStats);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        // Notifications uses the text id as primary-key position 1. All eight columns are
        // required, including clickAction and createdAt.
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("clickAction", new TableInfo.Column("clickAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "Notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "Notifications(org.soldenex.soldenex.db.models.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineMap = new HashMap<String, TableInfo.Column>(5);
        // id has primary-key position 0 here, because mapId is the key. Its uniqueness comes from
        // the index expected below.
        _columnsOfflineMap.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMap.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMap.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMap.put("mapId", new TableInfo.Column("mapId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMap = new HashSet<TableInfo.Index>(1);
        _indicesOfflineMap.add(new TableInfo.Index("index_OfflineMap_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoOfflineMap = new TableInfo("OfflineMap", _columnsOfflineMap, _foreignKeysOfflineMap, _indicesOfflineMap);
        final TableInfo _existingOfflineMap = TableInfo.read(db, "OfflineMap");
        if (!_infoOfflineMap.equals(_existingOfflineMap)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineMap(org.soldenex.soldenex.db.models.OfflineMapEntity).\n"
                  + " Expected:\n" + _infoOfflineMap + "\n"
                  + " Found:\n" + _existingOfflineMap);
        }
        // Reached only when all 21 tables matched. Any table in the file that is not in this list
        // is not inspected.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02477eff5054adc44fa906cba379701d", "a0041ae17b7d87781c63888bc6131bb3");
    // Builds the helper configuration from the context and database name carried by the Room
    // configuration, and attaches the callback above so every open goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the kind of SQLite helper in use is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views for the tracker
    // to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can subscribe only to the tables named here. A new table left out of this list
    // would never send change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Activity","Option","Page","UserInput","QuestionPhoto","Questionnaire","LandSurvey","Photos","UploadQueue","TMEntity","ForestInventoryEntity","TreeSpecieEntity","ActivityJSON","PageOptionCrossRef","ProjectEntity","GoNoGoZoneEntity","AppSessions","UIEventLogs","DataUploadStats","Notifications","OfflineMap");
  }

  // Deletes every row from every table but keeps the schema, version and identity row. The file is
  // then compacted when no outer transaction is open.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in the configuration,
    // because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. This also runs the open-helper callback first if
    // the database has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction, so if any of them throws, none of them take
      // effect.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so the order of the deletes below cannot cause
      // a failure partway through. Cascades still run as each parent row is deleted, and by commit
      // every table is empty, so no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting Activity first cascades into Questionnaire, Page and their children, as well as
      // LandSurvey, Photos, UploadQueue, TMEntity and ForestInventoryEntity. Several of the later
      // DELETEs therefore find their table already empty.
      _db.execSQL("DELETE FROM `Activity`");
      _db.execSQL("DELETE FROM `Option`");
      _db.execSQL("DELETE FROM `Page`");
      _db.execSQL("DELETE FROM `UserInput`");
      _db.execSQL("DELETE FROM `QuestionPhoto`");
      _db.execSQL("DELETE FROM `Questionnaire`");
      _db.execSQL("DELETE FROM `LandSurvey`");
      _db.execSQL("DELETE FROM `Photos`");
      _db.execSQL("DELETE FROM `UploadQueue`");
      _db.execSQL("DELETE FROM `TMEntity`");
      _db.execSQL("DELETE FROM `ForestInventoryEntity`");
      // From here on, the tables have no foreign keys and no cascade reaches them, so each one
      // must be emptied by its own statement.
      _db.execSQL("DELETE FROM `TreeSpecieEntity`");
      _db.execSQL("DELETE FROM `ActivityJSON`");
      _db.execSQL("DELETE FROM `PageOptionCrossRef`");
      _db.execSQL("DELETE FROM `ProjectEntity`");
      _db.execSQL("DELETE FROM `GoNoGoZoneEntity`");
      _db.execSQL("DELETE FROM `AppSessions`");
      _db.execSQL("DELETE FROM `UIEventLogs`");
      _db.execSQL("DELETE FROM `DataUploadStats`");
      _db.execSQL("DELETE FROM `Notifications`");
      _db.execSQL("DELETE FROM `OfflineMap`");
      // Marks the transaction for commit. If a DELETE throws before this line, endTransaction
      // rolls all the deletes back instead.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, even when a DELETE throws.
      super.endTransaction();
      // A full checkpoint moves changes from the write-ahead log back into the main file before
      // VACUUM runs. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method is called within an outer
      // transaction, inTransaction stays true and VACUUM is skipped, so the file keeps its size
      // until a later VACUUM.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room checks each DAO's required converter classes against those given to the builder and fails
  // while building the database if one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map is keyed by DAO interface, and each value is the list reported by that DAO's
    // implementation. All eight DAOs returned by the getters below have an entry.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireDao.class, QuestionnaireDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LandSurveyDao.class, LandSurveyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasurementDao.class, MeasurementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectsDao.class, ProjectsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSessionDao.class, AppSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineMapDao.class, OfflineMapDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so Room expects no AutoMigrationSpec instance from the builder for any
  // of the listed auto-migrations.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecsSet;
  }

  // Returns the step-by-step auto-migrations in ascending order. Room combines them with the
  // migrations given in the configuration to find a path from the file's version to 51.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Each entry covers exactly one version step, for example 11 to 12. Room chains them: a file
    // at version 14 runs 14 to 15, 15 to 16 and so on.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // This list has no step for 21 to 22, 27 to 29, 31 to 32, 35 to 36, 41 to 42 or 45 to 47. A
    // file at version 20, for example, runs 20 to 21 here and then needs 21 to 22 from the
    // configuration's migrations. Without it, opening fails, or the database is reset through
    // dropAllTables if destructive fallback is enabled.
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_18_19_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_19_20_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_20_21_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_22_23_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_23_24_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_24_25_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_25_26_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_26_27_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_29_30_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_30_31_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_32_33_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_33_34_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_34_35_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_36_37_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_37_38_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_38_39_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_39_40_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_40_41_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_42_43_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_43_44_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_44_45_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_47_48_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_48_49_Impl());
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_49_50_Impl());
    // The last step ends at 51, which matches the version passed to the delegate, so a file at 50
    // needs only this one step.
    _autoMigrations.add(new SoldenexDatabase_AutoMigration_50_51_Impl());
    return _autoMigrations;
  }

  // Returns the single ActivityDao for this database, building it on first call. Every later call
  // returns the same instance, which is tied to this database object.
  @Override
  public ActivityDao getActivityDao() {
    // Fast path without locking, once the volatile field has been set.
    if (_activityDao != null) {
      return _activityDao;
    } else {
      // Locks on the database object, which every DAO getter shares. Two threads racing on first
      // use therefore cannot both construct a DAO.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // unlocked read and taking the lock.
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // Same once-only construction as getActivityDao, caching the questionnaire DAO in its own
  // volatile field.
  @Override
  public QuestionnaireDao getQuestionnaireDao() {
    if (_questionnaireDao != null) {
      return _questionnaireDao;
    } else {
      synchronized(this) {
        // The re-check under the lock keeps a second thread from replacing an instance that a
        // first thread has already handed out.
        if(_questionnaireDao == null) {
          _questionnaireDao = new QuestionnaireDao_Impl(this);
        }
        return _questionnaireDao;
      }
    }
  }

  // Builds the LandSurvey DAO at most once per database object and returns that cached instance
  // afterwards.
  @Override
  public LandSurveyDao getLandSurveyDao() {
    if (_landSurveyDao != null) {
      return _landSurveyDao;
    } else {
      synchronized(this) {
        if(_landSurveyDao == null) {
          _landSurveyDao = new LandSurveyDao_Impl(this);
        }
        return _landSurveyDao;
      }
    }
  }

  // Builds the measurement DAO at most once and reuses it. The lock is the same database-wide
  // monitor used by the other getters.
  @Override
  public MeasurementDao getMeasurementDao() {
    if (_measurementDao != null) {
      return _measurementDao;
    } else {
      synchronized(this) {
        if(_measurementDao == null) {
          _measurementDao = new MeasurementDao_Impl(this);
        }
        return _measurementDao;
      }
    }
  }

  // Builds the projects DAO at most once per database object and returns the cached instance
  // afterwards.
  @Override
  public ProjectsDao getProjectsDao() {
    if (_projectsDao != null) {
      return _projectsDao;
    } else {
      synchronized(this) {
        if(_projectsDao == null) {
          _projectsDao = new ProjectsDao_Impl(this);
        }
        return _projectsDao;
      }
    }
  }

  // Builds the app-session DAO at most once. The fast path reads the volatile field without taking
  // the lock.
  @Override
  public AppSessionDao getAppSessionDao() {
    if (_appSessionDao != null) {
      return _appSessionDao;
    } else {
      synchronized(this) {
        if(_appSessionDao == null) {
          _appSessionDao = new AppSessionDao_Impl(this);
        }
        return _appSessionDao;
      }
    }
  }

  // Builds the notifications DAO at most once, with the same double-checked locking as the other
  // getters.
  @Override
  public NotificationsDao getNotificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Builds the offline-map DAO at most once and returns the same instance to every caller
  // afterwards.
  @Override
  public OfflineMapDao getOfflineMapDao() {
    if (_offlineMapDao != null) {
      return _offlineMapDao;
    } else {
      synchronized(this) {
        if(_offlineMapDao == null) {
          _offlineMapDao = new OfflineMapDao_Impl(this);
        }
        return _offlineMapDao;
      }
    }
  }
}
