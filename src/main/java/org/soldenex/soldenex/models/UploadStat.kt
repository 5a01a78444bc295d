/*
 * Records one upload's object id, object type, network time and response code.
 */
package org.soldenex.soldenex.models

import java.util.UUID

data class UploadStat(
    val objectUUID: UUID, val objectType: String,
    val networkResponseTimeMillis: Long, val responseCode: String
)
