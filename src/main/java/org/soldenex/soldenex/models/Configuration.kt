/*
 * Immutable configuration holding an ordered list of Page values and a string-to-string title map.
 */
package org.soldenex.soldenex.models

data class Configuration(
    val pages: List<Page>,
    val title: Map<String, String>
)
