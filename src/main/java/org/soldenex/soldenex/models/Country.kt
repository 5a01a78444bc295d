/*
 * Immutable country entry with Int flag and language fields alongside name, phone code and
 * language code strings.
 */
package org.soldenex.soldenex.models

data class Country(
    val flag: Int,
    val name: String,
    val phoneCode: String,
    val language: Int,
    val languageCode: String
)
