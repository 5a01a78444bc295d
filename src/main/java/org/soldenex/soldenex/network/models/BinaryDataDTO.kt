/*
 * Pairs a file, held as a string, with a measurement id.
 */
package org.soldenex.soldenex.network.models

data class BinaryDataDTO(
    val file: String,
    val measurementId: String
)
