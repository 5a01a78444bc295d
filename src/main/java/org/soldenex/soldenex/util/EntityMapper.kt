/*
 * Converts domain models to and from entities; toEntity also takes a jsonId.
 */
package org.soldenex.soldenex.util

interface EntityMapper<DomainModel, Entity> {
  fun fromEntity(entity: Entity): DomainModel

  fun toEntity(jsonId: Long, domainModel: DomainModel): Entity
}
