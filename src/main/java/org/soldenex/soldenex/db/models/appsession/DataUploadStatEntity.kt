package org.soldenex.soldenex.db.models.appsession

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Rows link to an app session only through the indexed session_id; no foreign key is declared.
 */
@Entity(tableName = "upload_stat")
data class DataUploadStatEntity(
    @ColumnInfo(name = "session_id", index = true) val sessionId: Long,
    @ColumnInfo(name = "objectUUID") val objectUUID: UUID,
    @ColumnInfo(name = "objectType") val objectType: String,
    @ColumnInfo(name = "networkResponseTimeMillis") val networkResponseTimeMillis: Long,
    @ColumnInfo(name = "responseCode") val responseCode: String,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
