/*
 * Each getter returns the matching kotlinx Dispatchers object, Main, IO or Default, behind the
 * IDispatcherProvider interface.
 */
package org.soldenex.soldenex.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider : IDispatcherProvider {
  override val main: CoroutineDispatcher
    get() = Dispatchers.Main
  override val io: CoroutineDispatcher
    get() = Dispatchers.IO
  override val default: CoroutineDispatcher
    get() = Dispatchers.Default
}
