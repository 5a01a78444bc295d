/*
 * Wraps a Kotlin function as an androidx Observer, passing each changed value to it and judging
 * equality by the wrapped function rather than by the wrapper itself.
 */
package org.soldenex.soldenex.ui.forestinventory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ForestInventoryObserverAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function.invoke(value) }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Another adapter that wraps the same function counts as equal, whatever wrapper it is.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
