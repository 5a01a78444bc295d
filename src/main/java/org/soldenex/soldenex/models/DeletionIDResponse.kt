/*
 * Immutable response holding a data string and a message, both non-null.
 */
package org.soldenex.soldenex.models

data class DeletionIDResponse(
    val data: String,
    val message: String
)
