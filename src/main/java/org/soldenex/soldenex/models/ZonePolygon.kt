/*
 * A Serializable shape made of a type name and coordinates nested four lists deep.
 */
package org.soldenex.soldenex.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ZonePolygon(
    val type: String,
    val coordinates: List<List<List<List<Double>>>>
): Serializable
