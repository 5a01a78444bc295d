/*
 * Turns an invocation into the navigate-up screen event.
 */
package org.soldenex.soldenex.ui.adhoc

internal class NavigateUpFirstAction(
    private val event: (Any) -> Unit
): () -> Unit {

    override fun invoke() {
        event(AdHocScreenEvent.OnNavigateUp)
    }
}
