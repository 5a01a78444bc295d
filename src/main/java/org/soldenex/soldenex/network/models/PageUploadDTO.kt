/*
 * Holds a mutable header map and a list of answer maps to upload.
 */
package org.soldenex.soldenex.network.models

data class PageUploadDTO(
    var header: Map<String, String>,
    var answers: List<Map<String, String>>
)
