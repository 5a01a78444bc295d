/*
 * Singleton no-argument action whose invocation has no effect.
 */
package org.soldenex.soldenex.ui.offlinemaps


internal object OfflineMapNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
