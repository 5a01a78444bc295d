/*
 * Room table with one app session per row, holding user, app version, device info, connectivity,
 * and start and end times in milliseconds, with a nullable end time.
 */
package org.soldenex.soldenex.db.models.appsession

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "AppSessions")
data class AppSessionEntity(
    @ColumnInfo(name = "uuid") val uuid: UUID,
    @ColumnInfo(name = "connectedToInternet") val connectedToInternet: Boolean,
    @ColumnInfo(name = "userId") val userId: String?,
    @ColumnInfo(name = "username") val username: String?,
    @ColumnInfo(name = "userPhone") val userPhone: String?,
    @ColumnInfo(name = "appVersion") val appVersion: String,
    @ColumnInfo(name = "basicDeviceInfo") val basicDeviceInfo: String,
    @ColumnInfo(name = "startTimeMillis") val startTimeMillis: Long,
    @ColumnInfo(name = "endTimeMillis") val endTimeMillis: Long?,
) {
    /**
     * Kept out of the constructor, so equals ignores it; 0 lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
