/*
 * Groups three coroutine dispatchers, main, io and default, behind one interface.
 */
package org.soldenex.soldenex.util

import kotlinx.coroutines.CoroutineDispatcher

interface IDispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
