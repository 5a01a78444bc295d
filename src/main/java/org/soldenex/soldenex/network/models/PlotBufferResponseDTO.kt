/*
 * Response wrapper: the buffer sits under data, alongside a message string.
 */
package org.soldenex.soldenex.network.models

import java.io.Serializable

data class PlotBufferResponseDTO(
    val data: Data,
    val message: String
): Serializable {
    data class Data(
        val buffer: PlotBufferDTO
    ): Serializable
}
