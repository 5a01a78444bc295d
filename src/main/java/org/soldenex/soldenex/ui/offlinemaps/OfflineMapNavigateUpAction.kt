package org.soldenex.soldenex.ui.offlinemaps

import kotlin.jvm.functions.Function0

/**
 * Sends OnNavigateUp; takes no input and returns nothing itself.
 */
private class OfflineMapNavigateUpAction(val event: (OfflineMapEvent) -> Unit) :
    Function0<Unit> {
    override fun invoke() = event(OfflineMapEvent.OnNavigateUp)
}
