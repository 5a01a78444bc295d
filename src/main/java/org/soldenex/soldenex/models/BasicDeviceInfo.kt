/*
 * Immutable device description: an identifier string plus model, manufacturer and Android version
 * text.
 */
package org.soldenex.soldenex.models

data class BasicDeviceInfo(
    val uniqueId: String,
    val model: String,
    val manufacturer: String,
    val androidVersion: String
)
