/*
 * Loads go/no-go zones and the tree measurements of an activity from the local database in pages
 * of ten and turns them into values for the map. getZones gathers every page into one list before
 * returning, while getZonesFlow emits each page as soon as it is converted. Both zone paths use
 * the same paged query and the same error handling, and they convert each stored zone first into a
 * GoNoGoZone and then into a Zone with Mapbox points. getTreesByActivity streams the measurements
 * page by page and pairs each one with its photo. All database and polygon-file work runs on the
 * injected io dispatcher.
 */
package org.soldenex.soldenex.repositories.map_repository

import com.mapbox.geojson.Point
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.dao.ProjectsDao
import org.soldenex.soldenex.models.GoNoGoZone
import org.soldenex.soldenex.ui.common.mapbottomsheet.Zone
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.PolygonFileManager
import org.soldenex.soldenex.util.fetchPaginatedData
import org.soldenex.soldenex.util.fetchPaginatedDataFlow
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class MapRepository @Inject constructor(
    private val projectsDao: ProjectsDao,
    private val measurementsDao: MeasurementDao,
    private val dispatcher: IDispatcherProvider,
    private val polygonFileManager: PolygonFileManager
) : IMapRepository {
    /**
     * The whole body runs on dispatcher.io, so callers can suspend on it from the main thread
     * without blocking it.
     */
    override suspend fun getZones(): List<Zone>  = withContext(dispatcher.io) {
        val result = mutableListOf<Zone>()

        val loadedZones = fetchPaginatedData(
            pageSize = 10, // Adjust the batch size as needed
            fetchPage = { page, pageSize ->
                try {
                    // Offset is page times pageSize, so page 2 with size 10 skips the first 20
                    // rows.
                    projectsDao.getGoNoGoZonesPaginated(limit = pageSize, offset = page * pageSize)
                } catch (e: Exception) {
                    // A failing page is logged and replaced by an empty list, so the exception
                    // never leaves this call.
                    logExceptionToCrashlytics("Error rendering zones", e)
                    emptyList()
                }
            }
        )

        // With no zones loaded, the empty result list is returned unchanged.
        if (loadedZones.isNotEmpty()) {
            val goNoGoZones = loadedZones
                .map {
                    // Each stored polygon reference is resolved through polygonFileManager here,
                    // so file reading happens once per zone on the io dispatcher.
                    GoNoGoZone(
                        id = it.zone.id,
                        isActive = it.zone.isActive,
                        polygon = polygonFileManager.loadPolygon(it.zone.polygon),
                        subType = it.zone.subType,
                        type = it.zone.type,
                        projectID = it.zone.projectID,
                        zoneProject = it.zone.zoneProject
                    )
                }
            // The subtype is preferred as the displayed type, and the base type is used only when
            // the subtype is null. Point.fromLngLat takes longitude first, so the arguments keep
            // that order.
            goNoGoZones.forEach { zone ->
                result.add(
                    Zone(
                        projectName = zone.zoneProject.name,
                        type = zone.subType ?: zone.type,
                        projectId = zone.projectID.toLong(),
                        polygons = zone.polygons.map { polyline ->
                            polyline.map { Point.fromLngLat(it.longitude, it.latitude) }
                        }
                    )
                )
            }
        }
        return@withContext result
    }
    /**
     * Unlike getZones, this returns one list per page and not the combined set, so collectors must
     * add the pages together themselves.
     */
    override fun getZonesFlow(): Flow<List<Zone>> = flow {
        fetchPaginatedDataFlow(
            pageSize = 10, // Adjust the batch size as needed
            fetchPage = { page, pageSize ->
                try {
                    projectsDao.getGoNoGoZonesPaginated(limit = pageSize, offset = page * pageSize)
                } catch (e: Exception) {
                    logExceptionToCrashlytics("Error rendering zones", e)
                    emptyList()
                }
            }
        ).collect { zonesBatch ->
            val goNoGoZones = zonesBatch.map {
                GoNoGoZone(
                    id = it.zone.id,
                    isActive = it.zone.isActive,
                    polygon = polygonFileManager.loadPolygon(it.zone.polygon),
                    subType = it.zone.subType,
                    type = it.zone.type,
                    projectID = it.zone.projectID,
                    zoneProject = it.zone.zoneProject
                )
            }
            val mappedZones = goNoGoZones.map { zone ->
                Zone(
                    projectName = zone.zoneProject.name,
                    type = zone.subType ?: zone.type,
                    projectId = zone.projectID.toLong(),
                    polygons = zone.polygons.map { polyline ->
                        polyline.map { Point.fromLngLat(it.longitude, it.latitude) }
                    }
                )
            }
            // One emission per fetched page, so an empty page still emits an empty list.
            emit(mappedZones) // Emit batches as they arrive
        }
    }.flowOn(dispatcher.io)
    override fun getTreesByActivity(activityId: Long): Flow<List<MeasurementAndPhotoWrapper>> = flow {
        fetchPaginatedDataFlow(
            pageSize = 10, // Adjust the batch size as needed
            fetchPage = { page, pageSize ->
                try {
                    measurementsDao.getTreeMeasurementsByActivityId(
                        activityId = activityId,
                        limit = pageSize,
                        offset = page * pageSize
                    )
                } catch (e: Exception) {
                    logExceptionToCrashlytics("Error loading trees", e)
                    emptyList()
                }
            }
        ).collect { measurementsBatch ->
            val trees = measurementsBatch.mapNotNull { measurement ->
                val photo = measurementsDao.getTreePhoto(measurement.measurementUUID)
                photo?.let { MeasurementAndPhotoWrapper(measurement, it) }
            }
            emit(trees) // Emit batches as they arrive
        }
    }.flowOn(dispatcher.io)
}
