package org.soldenex.soldenex.util

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.util.Locale

/**
 * Utility for spherical-geometry area computation using SphericalUtil.computeArea().
 *
 * The display unit is picked from the [AreaUnit] thresholds.
 */
object PolygonAreaUtil {

    sealed class AreaResult {
        data class OnSuccess(
            val value: Double,
            val unit: AreaUnit,
            /** Human-readable label ready for display e.g. "3.14159 ha" */
            val formattedString: String
        ) : AreaResult()

        data class OnFailure(val error: Throwable) : AreaResult()
    }

    
    /**
     * A unit of area measurement with a [label] for display.
     * [threshold] is the MINIMUM area (in km²) at which this unit is chosen.
     */
    enum class AreaUnit(val label: String, val threshold: Double) {
        /**
         * Units are tested from largest threshold to smallest, so they must stay in descending
         * order.
         */
        SQUARE_KILOMETERS(label = "sq km", threshold = 1.0),
        HECTARES (label = "ha", threshold = 0.01),
        /**
         * 0.0025 km² is 2,500 m², about 0.62 acres, so the acres range runs from 2,500 m² up to
         * 10,000 m².
         */
        ACRES    (label = "acres", threshold = 0.0025),
        SQUARE_METERS (label = "sq m", threshold = 0.0),
    }

    /**
     * Computes the area of [coordinates] treated as a closed geographic polygon.
     *
     * @param coordinates Ordered list of polygon vertices.
     * @return [AreaResult.OnSuccess] with value + unit, or [AreaResult.OnFailure].
     */
    fun calculateArea(coordinates: List<LatLng>): AreaResult {
        return try {

            // SphericalUtil.computeArea() → square metres
            val areaSquareMeters = SphericalUtil.computeArea(coordinates)

            // For example 12,500 m² is 0.0125 km², which is at least 0.01, so it is shown as
            // 1.25000 ha.
            val areaSqKm = areaSquareMeters / 1_000_000.0

            // Pick the most appropriate unit
            val (value, unit) = when {
                areaSqKm >= AreaUnit.SQUARE_KILOMETERS.threshold -> {
                    areaSqKm to AreaUnit.SQUARE_KILOMETERS
                }
                areaSqKm >= AreaUnit.HECTARES.threshold -> {
                    (areaSquareMeters / 10_000.0) to AreaUnit.HECTARES
                }
                areaSqKm >= AreaUnit.ACRES.threshold -> {
                    (areaSquareMeters * 0.000247105) to AreaUnit.ACRES
                }
                else -> {
                    // This also covers fewer than three vertices, for which the area is 0.
                    areaSquareMeters to AreaUnit.SQUARE_METERS
                }
            }

            // Locale.US keeps the decimal point as "." whatever the device locale.
            val formatted = "%.5f ${unit.label}".format(Locale.US, value)
            AreaResult.OnSuccess(value = value, unit = unit, formattedString = formatted)
        } catch (e: Exception) {
            AreaResult.OnFailure(error = e)
        }
    }
}
