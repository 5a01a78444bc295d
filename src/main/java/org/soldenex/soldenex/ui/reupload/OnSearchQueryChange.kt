/*
 * Passes each new search text unchanged to the handler as a query-changed event.
 */
package org.soldenex.soldenex.ui.reupload

class OnSearchQueryChange(
    private val event: (ReUploadEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(query: String) {
        event(ReUploadEvent.OnSearchQueryChanged(query))
    }
}
