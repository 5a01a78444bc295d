package org.soldenex.soldenex.db.models.appsession

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ui_event_log")
data class UIEventLogEntity(
    @ColumnInfo(name = "session_id", index = true) val sessionId: Long,
    @ColumnInfo(name = "timestampMillis") val timestampMillis: Long,
    @ColumnInfo(name = "eventType") val eventType: String,
    @ColumnInfo(name = "uiComponent") val uiComponent: String,
) {
    /**
     * Indexed session_id groups UI events per session; the id is assigned by Room on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0
}
