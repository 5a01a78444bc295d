package org.soldenex.soldenex.db.models.appsession

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UIEventLogs")
data class UIEventLogEntity(
    @ColumnInfo(name = "sessionId") val sessionId: Long,
    @ColumnInfo(name = "timestampMillis") val timestampMillis: Long,
    @ColumnInfo(name = "eventType") val eventType: String,
    @ColumnInfo(name = "uiComponent") val uiComponent: String,
) {
    /**
     * sessionId groups UI events per session; the id is assigned by Room on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
