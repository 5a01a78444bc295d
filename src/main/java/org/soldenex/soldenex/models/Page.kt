/*
 * Holds a page's text maps and its options; header and options are reassignable, and options may
 * be null.
 */
package org.soldenex.soldenex.models

data class Page(
    val pageId: Long,
    val pageType: String,
    val questionCode: String,
    var header: Map<String, Any>,
    val description: Map<String, Any>,
    var options: List<Option>?,
    val mandatory: Boolean,
)
