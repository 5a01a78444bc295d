package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.PlotBufferDTO

/**
 * The remote activity as the server sent it, keyed by its remote id; dto is stored as JSON text.
 * A deleted row is kept and only flagged through isDeleted.
 */
@Entity(tableName = "ActivityJSON")
data class ActivityJsonEntity(
    @PrimaryKey val id: Long,
    val dto: ActivityDTO,
    val projectName: String? = null,
    val isDeleted: Boolean = false,
    val plotBuffer: PlotBufferDTO? = null,
)
