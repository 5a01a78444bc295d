/*
 * Sends the same navigate-up screen event as the first action.
 */
package org.soldenex.soldenex.ui.adhoc

internal class NavigateUpSecondAction(
    private val event: (Any) -> Unit
): () -> Unit {

    override fun invoke() {
        event(AdHocScreenEvent.OnNavigateUp)
    }
}
