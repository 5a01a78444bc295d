/*
 * Uploads one soil measurement twice and its photo once through RequestManager against
 * LocalServer. It checks the HTTP code of each call and the photo bytes the server keeps under the
 * measurement's id.
 */
package org.soldenex.soldenex.network

import android.app.Application
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.soldenex.soldenex.network.models.MeasurementDTO
import org.soldenex.soldenex.util.ApiCallResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncAndUploadTest : ServerTestBase() {

    @Test
    fun measurementAndPhotoAreUploadedOnce() = runBlocking {
        signIn()
        val measurement = MeasurementDTO(
            id = "8f2b4c1e-0000-4000-8000-000000000001",
            activityId = "8f2b4c1e-0000-4000-8000-000000000002",
            dateTime = "2024-03-05T10:00:00Z",
            uploadDateTime = "2024-03-05T10:00:00Z",
            treeDBHmm = 0,
            treeHealth = "N/A",
            treeHeightMm = 0,
            stepsSinceLastMeasurement = 0,
            measurementType = "soil",
            gpsLocation = "0.3005 ,32.0005",
            gpsAccuracy = 4f,
            gpsBearing = "0.0",
            additionalData = "{\"sequenceNumber\":1}",
        )
        // Four arbitrary bytes; the server must give back exactly these.
        val photo = byteArrayOf(1, 2, 3, 4)

        val first = requestManager.uploadMeasurementData(measurement)
        // The same id a second time: the server answers 409, and RequestManager reports that as
        // OnFailure carrying the code.
        val again = requestManager.uploadMeasurementData(measurement)
        // The photo goes as a multipart part named file, with the measurement id as a plain-text
        // part that ties it to the measurement.
        val binary = requestManager.uploadBinaryData(
            MultipartBody.Part.createFormData("file", "soil.jpg", photo.toRequestBody("image/jpeg".toMediaType())),
            measurement.id.toRequestBody("text/plain".toMediaType()),
        )

        assertEquals(201, (first as ApiCallResult.OnSuccess).code)
        assertEquals(409, (again as ApiCallResult.OnFailure).code)
        assertEquals(201, (binary as ApiCallResult.OnSuccess).code)
        // uploadedBinary returns a pair whose second holds the stored bytes; the !! fails if
        // nothing was stored for this id.
        assertArrayEquals(photo, server.state.uploadedBinary(measurement.id)!!.second)
    }
}
