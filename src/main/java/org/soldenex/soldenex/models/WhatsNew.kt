/*
 * One entry with an Int image reference, a title and detail text.
 */
package org.soldenex.soldenex.models

data class WhatsNew(val image: Int, val title: String, val details: String)
