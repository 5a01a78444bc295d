/*
 * Converts tree-species data in both directions between the protobuf messages and the app classes
 * of the same simple names in the `ui...selectspecies` and `db.models` packages. In each
 * direction, the wrapper converter delegates its `entity` field to the matching entity converter.
 * The trivial-name map becomes a repeated list of `LocalizedName` messages, and `associate` turns
 * that list back into a map. A null biomass formula is stored as an empty string, and a blank
 * string reads back as null, so null survives a round trip.
 */
package org.soldenex.soldenex.domain.preferences.proto

import org.soldenex.soldenex.LocalizedName
import org.soldenex.soldenex.TreeSpecieEntity
import org.soldenex.soldenex.TreeSpeciesWrapper

fun org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper.toProto(): TreeSpeciesWrapper {
    return TreeSpeciesWrapper.newBuilder()
        .setTimestamp(timestamp)
        .setEntity(entity.toProto())
        .setIsManual(isManual)
        .build()
}

fun org.soldenex.soldenex.db.models.TreeSpecieEntity.toProto(): TreeSpecieEntity {
    val builder = TreeSpecieEntity.newBuilder()
        .setId(id)
        .setCode(code)
        .setIsActive(isActive)
        .setVersion(version)
        .setLatinName(latinName)
    // Each map entry becomes one `LocalizedName`: the key is the language code, and the value is
    // stored through `toString()`.
    val trivialNames = trivialName.map { entry ->
        LocalizedName.newBuilder()
            .setLanguageCode(entry.key)
            .setName(entry.value.toString())
            .build()
    }
    builder.addAllTrivialName(trivialNames)
    builder.iconUrl = iconURL
    // Protobuf builder setters reject null, so a missing formula is written as "" instead.
    return builder
        .setAgbBiomassFormula(agbBiomassFormula ?: "")
        .build()

}

fun TreeSpeciesWrapper.toDomain(): org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper {
    return org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper(
        timestamp = this.timestamp,
        entity = this.entity.toDomain(),
        isManual = this.isManual
    )
}

fun TreeSpecieEntity.toDomain(): org.soldenex.soldenex.db.models.TreeSpecieEntity {
    return org.soldenex.soldenex.db.models.TreeSpecieEntity(
        id = this.id,
        code = this.code,
        isActive = this.isActive,
        version = this.version,
        latinName = this.latinName,
        trivialName = this.trivialNameList.associate { it.languageCode to it.name },
        iconURL = this.iconUrl,
        agbBiomassFormula = this.agbBiomassFormula.takeIf { it.trim().isNotEmpty() }
    )
}
