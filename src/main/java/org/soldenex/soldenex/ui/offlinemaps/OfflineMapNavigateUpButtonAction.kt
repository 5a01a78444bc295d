/*
 * Sends OnNavigateUp through the callback; being private, it is usable only in this file.
 */
package org.soldenex.soldenex.ui.offlinemaps


private class OfflineMapNavigateUpButtonAction(
        val event: (OfflineMapEvent) -> Unit
) : Function0<Unit> {
    override fun invoke() = event(OfflineMapEvent.OnNavigateUp)
}
