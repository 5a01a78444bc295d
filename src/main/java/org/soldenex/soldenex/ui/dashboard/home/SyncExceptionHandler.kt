/*
 * Coroutine exception handler that reports every uncaught coroutine exception under the
 * "HomeFragment" tag.
 */
package org.soldenex.soldenex.ui.dashboard.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Logs uncaught coroutine exceptions of the sync progress UI to Crashlytics.
 */
class SyncExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The context is ignored; only the exception itself is reported.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logExceptionToCrashlytics("HomeFragment", exception)
    }
}
