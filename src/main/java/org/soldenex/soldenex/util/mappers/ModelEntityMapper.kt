/*
 * Builds storage entities from the app's measurement and photo models and from server species
 * records. Each field is copied across one to one. The only changes are a few renamed fields, a
 * default id for unsaved measurements, and photo metadata rebuilt as a fresh MetaData. The mapper
 * holds no state, and each call returns a new entity.
 */
package org.soldenex.soldenex.util.mappers

import org.soldenex.soldenex.db.models.MetaData
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.models.Photo
import org.soldenex.soldenex.models.TreeMeasurement
import org.soldenex.soldenex.network.models.Species

/**
 * Maps the app's models (and the server's tree species) to the entities stored for them.
 */
class ModelEntityMapper {

    /**
     * Every listed species field is copied unchanged, including the icon URL and biomass formula.
     */
    fun treeSpecieToEntity(species: Species): TreeSpecieEntity {
        return TreeSpecieEntity(
            id = species.id,
            code = species.code,
            isActive = species.isActive,
            version = species.version,
            latinName = species.latinName,
            trivialName = species.trivialName,
            iconURL = species.iconURL,
            agbBiomassFormula = species.agbBiomassFormula,
        )
    }

    /**
     * A measurement that already has an id keeps it; one without gets its id on insert.
     */
    fun treeMeasurementToEntity(treeMeasurement: TreeMeasurement): TMEntity {
        // Replanted and spot-weeded flags move to isTreeReplanted and isTreeSpotWeeded. The id is
        // assigned after construction through apply rather than as a constructor argument.
        return TMEntity(
            activityId = treeMeasurement.activityId,
            forestInventoryId = treeMeasurement.forestInventoryId,
            measurementUUID = treeMeasurement.measurementUUID,
            activityUUID = treeMeasurement.activityUUID,
            treeDiameter = treeMeasurement.treeDiameter,
            specie = treeMeasurement.specie,
            manualSpecies = treeMeasurement.manualSpecies,
            duration = treeMeasurement.duration,
            measurementType = treeMeasurement.measurementType,
            treePolygon = treeMeasurement.treePolygon,
            cardPolygon = treeMeasurement.cardPolygon,
            carbonDioxide = treeMeasurement.carbonDioxide,
            manualDiameter = treeMeasurement.manualDiameter,
            stages = treeMeasurement.stages,
            treeHealth = treeMeasurement.treeHealth,
            manualHeightMm = treeMeasurement.manualHeightMm,
            comment = treeMeasurement.comment,
            roiCircleFractions = treeMeasurement.roiCircleFractions,
            isTreeReplanted = treeMeasurement.treeReplanted,
            isTreeSpotWeeded = treeMeasurement.treeSpotWeeded,
        ).apply { treeMeasurementId = treeMeasurement.treeMeasurementId ?: 0 }
    }

    fun photoToEntity(photo: Photo): PhotoEntity {
        // The metadata is read directly, not through a safe call, so a photo here always carries
        // metadata; its nine fields are copied into a new MetaData.
        val metaData = photo.metaData
        return PhotoEntity(
            surveyId = photo.surveyId,
            treeMeasurementId = photo.treeMeasurementId,
            photoUUID = photo.photoUUID,
            measurementUUID = photo.measurementUUID,
            imagePath = photo.imagePath,
            imageType = photo.imageType,
            metaData = MetaData(
                timestamp = metaData.timestamp,
                resolution = metaData.resolution,
                gpsCoordinates = metaData.gpsCoordinates,
                gpsAccuracy = metaData.gpsAccuracy,
                gpsBearing = metaData.gpsBearing,
                stepsTaken = metaData.stepsTaken,
                azimuth = metaData.azimuth,
                cameraOrientation = metaData.cameraOrientation,
                flashLight = metaData.flashLight,
            ),
        )
    }
}
