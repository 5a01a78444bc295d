package org.soldenex.soldenex.repositories.dbmain_repository

import kotlin.jvm.internal.Ref
import org.soldenex.soldenex.db.models.TMEntity

// Appends one CSV line per tree measurement of a page and returns the page size.
internal class TreeMeasurementsCsvPage(
    private val helper: DBMainRepositoryHelper,
    private val tmCsv: Ref.ObjectRef<String>,
) {

    /**
     * Returns the number of rows read, so a caller paging with the same limit can stop once the
     * result is below the limit or zero.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
    ): Int {
        val treeMeasurements: List<TMEntity> = helper.measurementDao
            .getTreeMeasurementsPaginated(limit, offset)
        // Each row becomes one semicolon-separated line ending in a newline; field values are
        // written as-is, except the comment, which is quoted when it holds ';', '"' or a line break.
        treeMeasurements.forEach { tm ->
            tmCsv.element += "${tm.treeMeasurementId};${tm.activityId};${tm.forestInventoryId};${tm.measurementUUID};${tm.treeDiameter};${tm.specie};${tm.manualSpecies};${tm.duration};${tm.measurementType};${tm.treePolygon};${tm.cardPolygon};${tm.carbonDioxide};${tm.manualDiameter};${tm.stages};${tm.treeHealth};${tm.manualHeightMm};${csvField(tm.comment)}\n"
        }
        return treeMeasurements.size
    }

    private fun csvField(value: Any?): String {
        val text = value.toString()
        return if (text.any { it == ';' || it == '"' || it == '\n' || it == '\r' }) {
            "\"" + text.replace("\"", "\"\"") + "\""
        } else {
            text
        }
    }
}
