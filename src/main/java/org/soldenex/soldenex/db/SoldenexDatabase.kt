/*
 * Declares the Room database: the entity classes that become its tables, the schema version with
 * the chain of automatic migrations that brings older installs up to it, and the converters that
 * let entity fields of non-column types be stored as text. Room generates the concrete subclass
 * and each DAO behind the abstract properties, so table access goes through those DAOs. The nested
 * AutoMigrationSpec classes carry rename and delete instructions, which Room applies only when a
 * spec is attached to an AutoMigration, since a schema diff alone cannot tell a rename from a drop
 * plus an add.
 */
package org.soldenex.soldenex.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RenameColumn
import androidx.room.RenameTable
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import org.soldenex.soldenex.db.converters.ActivityDTOConverter
import org.soldenex.soldenex.db.converters.GoNoGoZoneConverter
import org.soldenex.soldenex.db.converters.JSONConverter
import org.soldenex.soldenex.db.converters.ListConverter
import org.soldenex.soldenex.db.converters.MapConverter
import org.soldenex.soldenex.db.converters.OrganizationConverter
import org.soldenex.soldenex.db.converters.PlotBufferDTOConverter
import org.soldenex.soldenex.db.converters.StringMapConverter
import org.soldenex.soldenex.db.converters.UUIDConverter
import org.soldenex.soldenex.db.converters.UserLocationConverter
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.AppSessionDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.NotificationsDao
import org.soldenex.soldenex.db.dao.OfflineMapDao
import org.soldenex.soldenex.db.dao.ProjectsDao
import org.soldenex.soldenex.db.dao.QuestionnaireDao
import org.soldenex.soldenex.db.models.*
import org.soldenex.soldenex.db.models.appsession.AppSessionEntity
import org.soldenex.soldenex.db.models.appsession.DataUploadStatEntity
import org.soldenex.soldenex.db.models.appsession.UIEventLogEntity
import org.soldenex.soldenex.db.models.relations.PageOptionCrossRef

/**
 * Room builds each AutoMigration from the exported schema files of both versions, so exportSchema
 * must stay true and a new version needs its schema file. Room chains one-version steps, so an
 * install at 44 reaches 51 through 44 to 45, the manual 45 to 47, then 47 to 48 through 50 to 51.
 * If any step is absent from the chain, Room cannot open the database unless a destructive
 * fallback is configured.
 */
@Database(
    entities = [
        ActivityEntity::class,
        OptionEntity::class,
        PageEntity::class,
        UserInputEntity::class,
        QuestionPhotoEntity::class,
        QuestionnaireEntity::class,
        LandSurveyEntity::class,
        PhotoEntity::class,
        UploadQueueEntity::class,
        TMEntity::class,
        ForestInventoryEntity::class,
        TreeSpecieEntity::class,
        ActivityJsonEntity::class,
        PageOptionCrossRef::class,
        ProjectEntity::class,
        GoNoGoZoneEntity::class,
        AppSessionEntity::class,
        UIEventLogEntity::class,
        DataUploadStatEntity::class,
        NotificationEntity::class,
        OfflineMapEntity::class], version = 51, exportSchema = true,
    // The manual migrations in util/Migrations.kt cover 21 to 22, 27 to 29, 30 to 31 (taking the
    // place of the automatic one), 35 to 36, 41 to 42 and 45 to 47.
    autoMigrations = [
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16),
        AutoMigration(from = 16, to = 17),
        AutoMigration(from = 17, to = 18),
        AutoMigration(from = 18, to = 19),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 22, to = 23),
        AutoMigration(from = 23, to = 24),
        AutoMigration(from = 24, to = 25),
        AutoMigration(from = 25, to = 26),
        AutoMigration(from = 26, to = 27),
        AutoMigration(from = 29, to = 30),
        AutoMigration(from = 30, to = 31),
        AutoMigration(from = 32, to = 33),
        AutoMigration(from = 33, to = 34),
        AutoMigration(from = 34, to = 35),
        AutoMigration(from = 36, to = 37),
        AutoMigration(from = 37, to = 38),
        AutoMigration(from = 38, to = 39),
        AutoMigration(from = 39, to = 40),
        AutoMigration(from = 40, to = 41),
        AutoMigration(from = 42, to = 43),
        AutoMigration(from = 43, to = 44),
        AutoMigration(from = 44, to = 45),
        AutoMigration(from = 47, to = 48),
        AutoMigration(from = 48, to = 49),
        AutoMigration(from = 49, to = 50),
        AutoMigration(from = 50, to = 51)
    ]
)
/**
 * Every converter listed here applies to all entities and DAOs of this database. Room picks one by
 * matching the exact parameter and return types, so Map<String, Any> and Map<String, String> go to
 * different converters, and two converters for the same type pair would conflict.
 */
@TypeConverters(value = [MapConverter::class, ListConverter::class, PlotBufferDTOConverter::class,
    ActivityDTOConverter::class, StringMapConverter::class, UserLocationConverter::class,
    JSONConverter::class, OrganizationConverter::class, GoNoGoZoneConverter::class,
    UUIDConverter::class])
abstract class SoldenexDatabase : RoomDatabase() {
    // Room generates each DAO implementation and returns it from these abstract properties, which
    // compile to abstract getters.
    abstract val landSurveyDao : LandSurveyDao
    abstract val measurementDao : MeasurementDao
    abstract val activityDao: ActivityDao
    abstract val offlineMapDao: OfflineMapDao
    abstract val appSessionDao: AppSessionDao
    abstract val notificationsDao: NotificationsDao
    abstract val questionnaireDao: QuestionnaireDao
    abstract val projectsDao: ProjectsDao


    // Room cannot tell a rename from a delete plus an add, so this spec tells an auto migration
    // that landSurvey.measurementId becomes id and that its values are kept.
    @RenameColumn(
        tableName = "landSurvey",
        fromColumnName = "measurementId",
        toColumnName = "id"
    )
    class LandSurveyRenameColumnMeasurementId : AutoMigrationSpec

    // A dropped column must be declared in a spec before an auto migration removes it, and the
    // values in landSurvey.corners are lost.
    @DeleteColumn(
        tableName = "landSurvey",
        columnName = "corners"
    )
    class DeleteLandSurveyCorners : AutoMigrationSpec

    // Renaming the table keeps its rows, so activityJson data stays available under
    // activityEntity.
    @RenameTable(
        fromTableName = "activityJson",
        toTableName = "activityEntity"
    )
    class RenameActivityJsonTable : AutoMigrationSpec

    @RenameColumn(
        tableName = "activityEntity",
        fromColumnName = "jsonId",
        toColumnName = "activityTypeId"
    )
    class RenameActivityJsonIdColumn : AutoMigrationSpec

    @RenameColumn(
        tableName = "activityEntity",
        fromColumnName = "id",
        toColumnName = "activityId"
    )
    class ActivityEntityRenameColumnId : AutoMigrationSpec

    @RenameColumn(
        tableName = "tree_monitoring",
        fromColumnName = "comment",
        toColumnName = "comments"
    )
    class TMEntityRenameColumnComments : AutoMigrationSpec

    @RenameColumn(
        tableName = "uploadQueue",
        fromColumnName = "plotId",
        toColumnName = "activityData"
    )
    class UploadQueueRenameColumnActivityData : AutoMigrationSpec

    @DeleteColumn(
        tableName = "tree_monitoring",
        columnName = "numberOfAttempts"
    )
    class DeleteTMEntityNumberOfAttempts : AutoMigrationSpec
    // A rename keeps the stored values, so rows written before it hold their former treeHeight
    // values under collar_D.
    @RenameColumn(
        tableName = "tree_monitoring",
        fromColumnName = "treeHeight",
        toColumnName = "collar_D"
    )
    class RenameTMEntityTreeHeightColumn : AutoMigrationSpec

    @RenameColumn(
        tableName = "tree_monitoring",
        fromColumnName = "replantedSpotWeeding",
        toColumnName = "save_as_missed_plot"
    )
    class RenameTMEntityTreeReplantedSpotWeeding : AutoMigrationSpec
}
