/*
 * Room table row that stores one zone model under a Long id, tagged with a project number; Room
 * can only persist the nested zone column through a registered type converter.
 */
package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "GoNoGoZoneEntity")
data class GoNoGoZoneEntity(
    @PrimaryKey
    val id: Long,
    val projectID: Int,
    val zone: GoNoGoZoneModel
)
