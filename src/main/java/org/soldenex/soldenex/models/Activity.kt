/*
 * Pairs an activity's network DTO with a nullable database entity, and is Serializable.
 */
package org.soldenex.soldenex.models

import java.io.Serializable
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.network.models.ActivityDTO

class Activity(val json: ActivityDTO, val entity: ActivityEntity?) : Serializable
