package org.soldenex.soldenex.db.models.appsession

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Rows link to an app session only through sessionId; no foreign key is declared.
 */
@Entity(tableName = "DataUploadStats")
data class DataUploadStatEntity(
    @ColumnInfo(name = "sessionId") val sessionId: Long,
    @ColumnInfo(name = "objectUUID") val objectUUID: UUID,
    @ColumnInfo(name = "objectType") val objectType: String,
    @ColumnInfo(name = "networkResponseTimeMillis") val networkResponseTimeMillis: Long,
    @ColumnInfo(name = "responseCode") val responseCode: String,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
