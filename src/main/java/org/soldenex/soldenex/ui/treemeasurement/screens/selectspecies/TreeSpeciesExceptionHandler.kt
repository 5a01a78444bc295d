/*
 * Sends exceptions that coroutines do not catch to Crashlytics.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * The parameter only accepts the handler key object, so the coroutine context stores this element
 * where coroutines look up their exception handler.
 */
class TreeSpeciesExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Calling toString on a null message gives the text "null", so the log call still gets a
        // string.
        logExceptionToCrashlytics(exception.message.toString(), exception)
    }

}
