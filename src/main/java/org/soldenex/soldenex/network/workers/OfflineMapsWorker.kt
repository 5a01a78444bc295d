/*
 * Downloads offline Mapbox tile regions for activity plots as a foreground WorkManager job,
 * showing progress in a notification. doWork turns each plot buffer into a region, drops regions
 * whose ids are marked deleted in the stored offline map references, narrows them to the names
 * passed under KEY_REFRESH_MAP_REGIONS when any are given, then downloads the rest one at a time.
 * downloadTileRegion suspends until the tile store reports a result and, on success, records an
 * OfflineMapEntity in the database. tilesetDescriptor is assigned once in doWork and must be set
 * before any call to downloadTileRegion.
 */
package org.soldenex.soldenex.network.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.mapbox.bindgen.Value
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileRegionCallback
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileRegionLoadProgressCallback
import com.mapbox.common.TileRegionsCallback
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.TilesetDescriptorOptions
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.OfflineMapEntity
import org.soldenex.soldenex.network.models.ActivityPlotDTO
import org.soldenex.soldenex.network.models.PlotBufferDTO
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.ui.offlinemaps.MapRegion
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import kotlin.coroutines.resume

/**
 * Input data key for a string array of region names to download again; doWork reads the input with
 * a literal of the same value.
 */
const val KEY_REFRESH_MAP_REGIONS = "refresh_map_Regions"

@HiltWorker
class OfflineMapsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val offlineManager: OfflineManager,
    private val tileStore: TileStore,
    private val dbDBMainRepository: IDBMainRepository
) : CoroutineWorker(context, workerParams) {

    /**
     * Read by every downloadTileRegion call; reading it before doWork assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tilesetDescriptor: TilesetDescriptor

    //create a download progressbar in the notification tray
    override suspend fun doWork(): Result {
        // Any exception thrown in this block, including from setForeground or the database, stops
        // the remaining downloads, is logged and ends the work as failure; a failed tile load on
        // its own does not throw.
        return try {

            //send a notification to pull up the foreground service on the device
            setForeground(
                    createForegroundInfo(applicationContext.getString(R.string.offline_maps_prep_message))
            )

            // Get the list of regions that need to be refreshed
            val regionNameList =
                    inputData.getStringArray("refresh_map_Regions")?.toList() ?: emptyList()

            // Get the stored offline map references
            val mapRegionData = dbDBMainRepository.getAllDeletedOfflineMapsReferences()

            // keep only the references marked as deleted
            val deletedTileRegionIds = mapRegionData.toMutableList()
            // The list is filtered again here, so only references with deleted equal to 1 count as
            // deleted, whatever the query returned.
            deletedTileRegionIds.retainAll { it.deleted == 1 }

            // ids of the deleted regions
            val labelledDeletedTileRegions = deletedTileRegionIds.map { it.id }

            val shortPlotData = dbDBMainRepository.getAllActivityPlotsForOfflineMapDownloads()

            // Either member of a pair may be null; getMapRegionsFromPlots drops such pairs.
            val plotBuffers = shortPlotData.map { Pair(it.plotBuffer, it.dto.plot) }

            // Filter out plots from deleted regions
            val unableToDownloadTilesRegionIds = getMapRegionsFromPlots(plotBuffers).toMutableList()
            // A region is dropped when its id equals the id of a deleted reference; for example, a
            // deleted reference with id "42" removes the region built from plot 42.
            unableToDownloadTilesRegionIds.retainAll { it.id !in labelledDeletedTileRegions }

            // When regions to refresh are given, only those are downloaded
            if (regionNameList.isNotEmpty()) {
                // An empty refresh list keeps every non-deleted region, while a non-empty one
                // keeps only regions whose name is listed.
                unableToDownloadTilesRegionIds.retainAll { it.name in regionNameList }
            }

            // One descriptor is shared by every region: the outdoors style from zoom 0 to 16.
            tilesetDescriptor =
                    offlineManager.createTilesetDescriptor(
                            TilesetDescriptorOptions.Builder()
                                    .styleURI("mapbox://styles/mapbox/outdoors-v12")
                                    .minZoom(0)
                                    .maxZoom(16)
                                    .build()
                    )

            // Get the IDs of the already downloaded tile regions
            val downloadedRegionIds = getDownloadedTileRegionIds()

            // The counter also advances for skipped regions, so it always shows the region's
            // position in the list; with three regions and the first skipped, the second shows
            // "2/3".
            var regionNumber = 1
            val totalRegionNumber = unableToDownloadTilesRegionIds.size

            //download the map for each region using the plot regions as the highlight
            for (region in unableToDownloadTilesRegionIds) {

                // Skip regions whose polygon has no coordinates
                if (region.polygon.coordinates().isEmpty()) {
                    // A polygon without coordinates is not passed to the tile store.
                    regionNumber++
                    continue
                }
                // Skip if already downloaded (regions are stored under their name), unless asked to refresh it
                if (regionNameList.isEmpty() && region.name in downloadedRegionIds) {
                    Log.d("OfflineMapsWorker", "Skipping already downloaded region: ${region.name}")
                    regionNumber++
                    continue
                }

                //update progress dialog
                setForeground(
                        createForegroundInfo(
                                "${applicationContext.getString(R.string.offline_downloading_label)} ${region.name} ($regionNumber/$totalRegionNumber)",
                                regionNumber,
                                totalRegionNumber
                        )
                )

                //download the region
                downloadTileRegion(region)
                // downloadTileRegion only returns once the region has finished or failed, so
                // regions are downloaded one after another.
                regionNumber++
            }

            //update progress dialog
            setForeground(
                    createForegroundInfo(
                            applicationContext.getString(R.string.offline_maps_download_complete),
                            totalRegionNumber,
                            totalRegionNumber
                    )
            )

            //end the foreground service
            Result.success()
        } catch (e: Exception) {
            // Exceptions are logged, and failure is returned so WorkManager does not retry this
            // request.
            logExceptionToCrashlytics("OfflineMapsWorker: Failed to download regions", e)
            Result.failure()
        }
    }

    /**
     * Builds one MapRegion per pair in which both the buffer and the plot are present, keyed by
     * the plot id and using the buffer geometry as the polygon; the output keeps the input order.
     */
    private fun getMapRegionsFromPlots(
            plotBuffers: List<Pair<PlotBufferDTO?, ActivityPlotDTO?>>
    ): List<MapRegion> {

        val regions = mutableListOf<MapRegion>()

        plotBuffers.forEach { pair ->

            //check the null safety of the pair values
            if (pair.first == null || pair.second == null) {
                return@forEach
            }

            // A plot without an id gets the current time as its key, so that key changes on every
            // run and never matches a deleted reference id.
            val regionName = pair.second?.id?.toString() ?: System.currentTimeMillis().toString()

            // The name falls back from plotName to area, and then to an empty string.
            val name = pair.second?.plotName ?: pair.second?.area ?: ""

            val coordinates = pair.first!!.geometry.plotPolygonToMapboxPolygon()

            regions.add(
                    MapRegion(regionName, name, false, coordinates)
            )
        }

        return regions
    }

    /**
     * Wraps the callback-based getAllTileRegions in a suspend call that returns the ids of the
     * regions already in the tile store; if the store reports an error, it is logged and an empty
     * list is returned, which makes doWork download every region again.
     */
    private suspend fun getDownloadedTileRegionIds(): List<String> =
            suspendCancellableCoroutine { continuation ->
                tileStore.getAllTileRegions(
                        TileRegionsCallback { result ->
                            if (result.isValue) {
                                val regionIds = result.value?.map { it.id } ?: emptyList()
                                // The isActive check stops a cancelled coroutine from being
                                // resumed.
                                if (continuation.isActive) {
                                    continuation.resume(regionIds)
                                }
                            } else {
                                Log.e(
                                        "OfflineMapsWorker",
                                        "Error getting downloaded tile regions: ${result.error?.message}"
                                )
                                if (continuation.isActive) {
                                    continuation.resume(emptyList())
                                }
                            }
                        }
                )
            }

    /**
     * tryResume and completeResume are internal coroutine API, hence the opt-in; together they
     * resume only on the first attempt, so the error path and the database path cannot both
     * resume.
     */
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun downloadTileRegion(region: MapRegion) = suspendCancellableCoroutine<Unit> {
        // The region is stored in the tile store under region.name, and its metadata is the name
        // lowercased with spaces turned into hyphens plus "-tile-region"; for example, "North
        // Field" becomes "north-field-tile-region". Expired tiles are accepted, and no network
        // restriction is set.
        continuation ->
        // Create a TileRegionLoadOptions object which contains everything we
        // need to specify which region to load.

        // Call loadTileRegion on the shared TileStore instance.

        tileStore.loadTileRegion(
                region.name,
                TileRegionLoadOptions.Builder()
                        .geometry(region.polygon)
                        .descriptors(listOf(tilesetDescriptor))
                        .metadata(Value(modifyRegionNameWrapper { modifyRegionName(region.name, "-tile-region") }))
                        .acceptExpired(true)
                        .networkRestriction(NetworkRestriction.NONE)
                        .build(),
                TileRegionLoadProgressCallback { progress ->
                    Log.d(
                            "OfflineMapsWorker",
                            "Region ${region.name}: ${progress.completedResourceCount}/${progress.requiredResourceCount}"
                    )
                },
                TileRegionCallback { loadResult ->
                    if (loadResult.isError) {
                        // A failed load is only logged, and the coroutine resumes normally, so
                        // doWork carries on with the next region and no reference is stored for
                        // this one.
                        Log.e(
                                "OfflineMapsWorker",
                                "Failed to download tile region: ${region.name}, ${loadResult.error?.message}"
                        )
                        continuation.tryResume(Unit)?.let { continuation.completeResume(it) }
                        return@TileRegionCallback
                    }

                    //get a copy of the tile region information
                    tileStore.getTileRegion(
                            region.name,
                            TileRegionCallback { result ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // If getTileRegion reported an error, value is null and
                                        // the else branch below only logs a warning.
                                        val tileRegion = result.value
                                        val expires = tileRegion?.expires

                                        // The expiry and the resource count are read from a fresh
                                        // getTileRegion call after the load; a missing expiry is
                                        // stored as the current time.
                                        if (tileRegion != null) {
                                            Log.d(
                                                    "OfflineMapsWorkerCount",
                                                    "Region ${region.name} downloaded with ${tileRegion.completedResourceCount} tiles"
                                            )

                                            //insert an offline map reference object for this
                                            val offlineMapReference =
                                                    OfflineMapEntity(
                                                            id = region.id,
                                                            name = region.name,
                                                            expiration = expires?.time
                                                                            ?: System.currentTimeMillis(),
                                                            deleted = 0
                                                    )

                                            // The insert runs on a new IO coroutine, and the
                                            // continuation is resumed in the finally block after
                                            // it, so doWork waits for the database write before
                                            // the next region.
                                            dbDBMainRepository.insertOfflineMapReference(offlineMapReference)

                                        }else{

                                            Log.w(
                                                "OfflineMapsWorker",
                                                "Tile region not found after download: ${region.name}"
                                            )
                                        }

                                    } catch (e: Exception) {
                                        // Errors here are logged and not rethrown, so the download
                                        // still counts as finished for doWork.
                                        logExceptionToCrashlytics(
                                            "OfflineMapsWorker: Failed to handle getTileRegion",
                                            e
                                        )
                                    } finally {
                                        // resume only once, later callbacks are ignored
                                        continuation.tryResume(Unit)?.let { continuation.completeResume(it) }
                                    }
                                }
                            }
                    )
                }
        )
    }

    /**
     * Runs the name builder and, if it throws IllegalArgumentException, logs it and returns a
     * fixed "-soldenex-region" label so that building the load options never fails.
     */
    private fun modifyRegionNameWrapper(execute: () -> String): String {
        return try {
            execute()
        } catch (e: IllegalArgumentException) {
            logExceptionToCrashlytics(e.message!!, e)
            "-soldenex-region"
        }
    }

    /**
     * Only two postfixes are accepted and both apply the same lowercase and hyphen change; any
     * other postfix throws, which modifyRegionNameWrapper catches.
     */
    private fun modifyRegionName(regionName: String, postfix: String): String {
        if (postfix == "-style-pack") {
            return "${regionName.lowercase().replace(" ", "-")}-style-pack"
        }

        if (postfix == "-tile-region") {
            return "${regionName.lowercase().replace(" ", "-")}-tile-region"
        }

        throw IllegalArgumentException("The postfix provided is unknown!")
    }

    /**
     * Builds the foreground notification on the "download_offline_maps" channel; the defaults of 0
     * for progress and max make the bar indeterminate, while a max above zero shows progress of
     * max. The PendingIntent wraps an empty Intent.
     */
    private fun createForegroundInfo(
            message: String,
            progress: Int = 0,
            max: Int = 0
    ): ForegroundInfo {
        val intent = Intent()
        val pendingIntent =
                PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                )

        val notification =
                NotificationCompat.Builder(applicationContext, "download_offline_maps")
                        .setForegroundServiceBehavior(
                                NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
                        )
                        .setContentTitle(applicationContext.getString(R.string.offline_maps_download_label))
                        .setContentText(message)
                        .setSmallIcon(R.drawable.ic_cloud_download)
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .setProgress(max, progress, max == 0)
                        .setOngoing(true)
                        .build()

        // On API 34 and above the foreground service type must be given, so data sync is declared
        // there; both branches reuse notification id 19, so each call replaces the same
        // notification, and setOnlyAlertOnce keeps those updates silent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                    19,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                    19,
                    notification
            )
        }
    }
}
