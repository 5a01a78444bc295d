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

@Database(
    entities = [
        ActivityEntity::class,
        LandSurveyEntity::class,
        TMEntity::class,
        OfflineMapEntity::class,
        AppSessionEntity::class,
        NotificationEntity::class, 
        ActivityJson::class,
        QuestionnaireEntity::class,
        UploadQueueEntity::class,
        ProjectsEntity::class], version = 22, exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2)]
)
/**
 * These converters apply to every entity and DAO in this database, so a column type with a
 * matching pair here needs no per-field annotation.
 */
@TypeConverters(value = [MapConverter::class, ListConverter::class, PlotBufferDTOConverter::class,
    ActivityDTOConverter::class, StringMapConverter::class, UserLocationConverter::class,
    JSONConverter::class, OrganizationConverter::class, GoNoGoZoneConverter::class])
/**
 * Room generates the implementation; each abstract DAO property is served by that generated class.
 */
abstract class SoldenexDatabase : RoomDatabase() {
    abstract val landSurveyDao : LandSurveyDao
    abstract val measurementDao : MeasurementDao
    abstract val activityDao: ActivityDao
    abstract val offlineMapDao: OfflineMapDao
    abstract val appSessionDao: AppSessionDao
    abstract val notificationsDao: NotificationsDao
    abstract val questionnaireDao: QuestionnaireDao
    abstract val projectsDao: ProjectsDao


    // Room's auto-migration cannot tell a renamed column from a dropped one plus a new one, so
    // this spec makes it carry the existing values over to "id" instead of losing them.
    @RenameColumn(
        tableName = "landSurvey",
        fromColumnName = "measurementId",
        toColumnName = "id"
    )
    class LandSurveyRenameColumnMeasurementId : AutoMigrationSpec

    // Declares that the missing "corners" column is an intended removal, so its data is dropped
    // rather than the migration failing as ambiguous.
    @DeleteColumn(
        tableName = "landSurvey",
        columnName = "corners"
    )
    class DeleteLandSurveyCorners : AutoMigrationSpec

    // Renaming keeps the existing rows; without this spec the old table would be dropped and a
    // new, empty one created.
    @RenameTable(
        fromTableName = "activityJson",
        toTableName = "activityEntity"
    )
    class RenameActivityJsonTable : AutoMigrationSpec

    // Names the table "activityEntity", so it only applies once the table already has that name.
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

    // Only the name changes: old plotId values stay in the column, now read as activityData.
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
    // Existing treeHeight values are carried over unchanged into collar_D.
    @RenameColumn(
        tableName = "tree_monitoring",
        fromColumnName = "treeHeight",
        toColumnName = "collar_D"
    )
    class RenameTMEntityTreeHeightColumn : AutoMigrationSpec

    // Existing replantedSpotWeeding values are carried over unchanged into save_as_missed_plot.
    @RenameColumn(
        tableName = "tree_monitoring",
        fromColumnName = "replantedSpotWeeding",
        toColumnName = "save_as_missed_plot"
    )
    class RenameTMEntityTreeReplantedSpotWeeding : AutoMigrationSpec
}
