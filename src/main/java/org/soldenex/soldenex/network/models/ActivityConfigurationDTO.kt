/*
 * Carries an activity's tree-measurement and photo settings as a Gson-mapped, Serializable value;
 * the first thirteen fields have no defaults.
 */
package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only specieCodes reads a differently named JSON key, specie_codes; defaults such as retryTimes 3
 * or imageQuality 90 apply when Kotlin code calls this constructor without those arguments.
 */
data class ActivityConfigurationDTO(
    @SerializedName("specie_codes")
    val specieCodes: List<String>?,
    val manualDBH: String?,
    val manualHeight: String?,
    val treeHealth: String?,
    val gpsAccuracyThreshold: Float?,
    val treeComment: String?,
    val isTreeReplanted: String?,
    val isTreeSpotWeeded: String?,
    val soilPhotoRequired: Boolean?,
    val imageCompressionRequired: Boolean?,
    val groundCoverRequired: Boolean?,
    val groundCoverFrequency: Int?,
    val stopMeasurementsOutsidePlot: Boolean?,
    val retryTimes: Int = 3,
    val measurementType: String = "small_big_tree",
    val addTreeSpecies: Boolean = false,
    val calculateCarbonDioxide: Boolean? = true,
    val imageQuality: Int? = 90,
    val imageResolution: Int? = 1000,
) : Serializable
