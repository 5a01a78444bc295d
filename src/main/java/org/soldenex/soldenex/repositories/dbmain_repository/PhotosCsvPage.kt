/*
 * Reads photos one page at a time and writes them into a string held in a shared Ref, so
 * successive calls with growing offsets build up one CSV text.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import kotlin.jvm.internal.Ref
import org.soldenex.soldenex.db.models.PhotoEntity

// Appends one CSV line per photo of a page and returns the page size.
internal class PhotosCsvPage(
    private val helper: DBMainRepositoryHelper,
    private val photosCsv: Ref.ObjectRef<String>,
) {

    suspend operator fun invoke(
        limit: Int,
        offset: Int,
    ): Int {
        // Limit and offset go straight to the DAO query.
        val photos: List<PhotoEntity> = helper.activityDao
            .getPhotosPaginated(limit, offset)

        // Each line has fifteen unquoted fields, the last eight from the photo's metaData.
        photos.forEach { photo ->
            photosCsv.element += "${photo.photoId};${photo.surveyId};${photo.treeMeasurementId};${photo.photoUUID};${photo.measurementUUID};${photo.imagePath};${photo.imageType};${photo.metaData.timestamp};${photo.metaData.resolution};${photo.metaData.gpsCoordinates};${photo.metaData.gpsAccuracy};${photo.metaData.stepsTaken};${photo.metaData.azimuth};${photo.metaData.cameraOrientation};${photo.metaData.flashLight}\n"
        }
        // An empty page leaves the string unchanged and returns zero.
        return photos.size
    }
}
