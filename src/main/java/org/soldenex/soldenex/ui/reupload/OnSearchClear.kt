/*
 * Clears the search by sending a query-changed event with an empty string.
 */
package org.soldenex.soldenex.ui.reupload

class OnSearchClear(
    private val event: (ReUploadEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(ReUploadEvent.OnSearchQueryChanged(""))
    }
}
