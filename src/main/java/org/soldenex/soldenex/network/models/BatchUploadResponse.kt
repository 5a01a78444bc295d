/*
 * Carries a batch upload reply: a status code, the created count, a message, and lists of returned
 * data and errors.
 */
package org.soldenex.soldenex.network.models

data class BatchUploadResponse(
    val statusCode: Int,
    val data: List<String>,
    val createdCount: Int,
    val message: String,
    val errors: List<String>

) {
    /**
     * Prints every field in constructor order.
     */
    override fun toString(): String {
        return "BatchUploadResponse(statusCode=$statusCode, data=$data, createdCount=$createdCount, message=$message, errors=$errors)"
    }
}
