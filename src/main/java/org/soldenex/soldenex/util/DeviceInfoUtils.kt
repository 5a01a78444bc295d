package org.soldenex.soldenex.util

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.ImageFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import org.soldenex.soldenex.models.DeviceInformation

class DeviceInfoUtils (var context: Context) {
    fun getDeviceInformation(
        activityManager: ActivityManager,
        sensorManager: SensorManager,
        cameraManager: CameraManager
    ): DeviceInformation {

        // Fetching device and OS details
        val deviceModel: String = Build.MODEL // Device model
        val manufacturer: String = Build.MANUFACTURER // Device manufacturer
        val androidVersion: String = Build.VERSION.RELEASE // Android version

        // Fetching memory information
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // Integer division truncates, e.g. 3,900,000,000 bytes / 1,048,576 = 3719 MB.
        val availableMemoryMb = memoryInfo.availMem / (1024 * 1024) // Available RAM in MB
        val totalMemoryMb = memoryInfo.totalMem / (1024 * 1024) // Total RAM in MB

        // Convert memory values to string format with MB unit
        val availableMemory = "$availableMemoryMb" + "MB"
        val totalMemory = "$totalMemoryMb" + "MB"

        // Fetching sensor information
        val sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL)
        val sensors: MutableList<String> = ArrayList()
        for (sensor in sensorList) {
            sensors.add(sensor.name) // Add sensor name to list
        }

        // Fetching screen and camera resolutions
        val screenResolution = getScreenResolution() // Screen resolution
        val postcardCameraResolution =
            getCameraResolution(cameraManager)
        val extraCameraInfos = getExtraCameraInfo(cameraManager)
        // Missing keys come back null and are replaced by "" below.
        val focalLength = extraCameraInfos["focalLength"]
        val sensorSize = extraCameraInfos["sensorSize"]
        val aperture = extraCameraInfos["aperture"]
        val minimumFocusDistance = extraCameraInfos["minimumFocusDistance"]
        val lensFacing = extraCameraInfos["lensFacing"]

        // Return standard device information object
        return DeviceInformation(
            androidVersion,
            postcardCameraResolution,
            availableMemory,
            manufacturer,
            deviceModel,
            screenResolution,
            sensors,
            totalMemory,
            focalLength?: "",
            sensorSize?: "",
            aperture?: "",
            minimumFocusDistance?: "",
            lensFacing?: ""
        )
    }

    // Fetch screen resolution
    private fun getScreenResolution(): String {
        // Uses system display metrics, which may exclude decor areas, so this need not match the
        // physical panel.
        return ("{" + Resources.getSystem().displayMetrics.widthPixels +
                "," + Resources.getSystem().displayMetrics.heightPixels + "}")
    }

    // Fetch camera resolution
    private fun getCameraResolution(cameraManager: CameraManager): String {
        // Stays 0 when no back camera reports JPEG sizes, giving "0.0".
        var maxResolution = 0f
        var width = 0
        var height = 0

        // Loop through all camera IDs
        for (cameraId in cameraManager.cameraIdList) {
            try {
                // Get camera characteristics
                val characteristics =
                    cameraManager.getCameraCharacteristics(cameraId)
                val facing = characteristics[CameraCharacteristics.LENS_FACING]

                // If camera is back-facing, get its resolution
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    val map = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                    val sizes = map?.getOutputSizes(ImageFormat.JPEG)

                    // Find resolution with maximum width and height
                    if (sizes != null) {
                        for (size in sizes) {
                            if (size.width > width) {
                                width = size.width // Update max width
                            }
                            if (size.height > height) {
                                height = size.height // Update max height
                            }
                        }
                    }
                    // Width and height are tracked separately, so they may come from different
                    // sizes; e.g. 4000x3000 and 3000x4000 give 4000x4000 = 16.0 MP, not 12.0. The
                    // maxima also carry over between back cameras, so the result never drops.
                    maxResolution = (width * height) / 1000000f // Convert to megapixels
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        // Return formatted string with one decimal place
        return String.format("%.1f", maxResolution)
    }

    // Fetch additional details of the first camera
    private fun getExtraCameraInfo(cameraManager: CameraManager): Map<String, String> {
        // An empty map makes every camera field fall back to "" in the caller.
        val cameraInfo: MutableMap<String, String> = LinkedHashMap()

        try {
            // Get the list of available camera IDs
            val cameraIdList = cameraManager.cameraIdList

            if (cameraIdList.isEmpty()) return cameraInfo

            // Get characteristics of the first camera
            val characteristics = cameraManager.getCameraCharacteristics(cameraIdList[0])

            // Focal length
            val focalLengths =
                characteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]
            // Only the first listed focal length is reported.
            val focalLength = if (focalLengths != null) "${focalLengths[0]} mm" else ""
            cameraInfo["focalLength"] = focalLength

            // Sensor size
            val sensorSize =
                characteristics[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE]
            cameraInfo["sensorSize"] =
                if (sensorSize != null) "${sensorSize.width} x ${sensorSize.height} mm" else ""

            // Aperture
            val apertures = characteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES]
            // When apertures are absent this builds "null\n", because a null receiver concatenated
            // with a string gives "null".
            cameraInfo["aperture"] = apertures?.joinToString(", ") + "\n"

            // Minimum focus distance
            val minFocus =
                characteristics[CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE]
            // Likewise a missing value yields "null meters\n"; a value of 0 means a fixed-focus
            // lens.
            cameraInfo["minimumFocusDistance"] = minFocus?.toString() + " meters\n"

            // Lens facing
            val lensFacing =
                characteristics[CameraCharacteristics.LENS_FACING]
            cameraInfo["lensFacing"] = lensFacingToString(lensFacing)
        } catch (e: Exception) {
            // Any failure leaves the map holding only the keys written before the exception.
            e.printStackTrace()
        }

        return cameraInfo
    }

    // Map a LENS_FACING value to a readable name
    private fun lensFacingToString(lensFacing: Int?): String {
        // A null or unrecognized value maps to "Unknown".
        return when (lensFacing) {
            CameraCharacteristics.LENS_FACING_FRONT -> "Front"
            CameraCharacteristics.LENS_FACING_BACK -> "Back"
            CameraCharacteristics.LENS_FACING_EXTERNAL -> "External"
            else -> "Unknown"
        }
    }
}
