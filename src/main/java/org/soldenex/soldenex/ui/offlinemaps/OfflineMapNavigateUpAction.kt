/*
 * Wraps the event callback as a no-argument action that sends OnNavigateUp.
 */
package org.soldenex.soldenex.ui.offlinemaps


internal class OfflineMapNavigateUpAction(val event: (OfflineMapEvent) -> Unit) :
    Function0<Unit> {
    override fun invoke() = event(OfflineMapEvent.OnNavigateUp)
}
