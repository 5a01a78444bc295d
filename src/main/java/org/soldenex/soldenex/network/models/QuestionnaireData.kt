/*
 * Mutable holder of a header and its answer strings, both nullable.
 */
package org.soldenex.soldenex.network.models

data class QuestionnaireData(
    var header: String?,
    var answers: List<String>?
)
