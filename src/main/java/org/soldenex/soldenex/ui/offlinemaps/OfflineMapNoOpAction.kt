package org.soldenex.soldenex.ui.offlinemaps

import kotlin.jvm.functions.Function0

/**
 * Stands in where a click callback is required but nothing should happen.
 */
private object OfflineMapNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
