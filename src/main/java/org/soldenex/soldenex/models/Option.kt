/*
 * Links an option to its page through pageId; isSelected and title stay reassignable after
 * construction.
 */
package org.soldenex.soldenex.models

data class Option(
    val optionId: Long,
    val pageId: Long,
    val code: String,
    var isSelected: Boolean,
    var title: Map<String, Any>
)
