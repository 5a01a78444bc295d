/*
 * Holds title and body text as two separate string-keyed maps.
 */
package org.soldenex.soldenex.network.models

data class NotificationTranslations(
    val title: Map<String, String>,
    val body: Map<String, String>
)
