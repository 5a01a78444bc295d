/*
 * Wraps a Kotlin function as a LiveData Observer of Any?, forwarding each change to it; equality
 * and hash follow the wrapped function.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(t: Any?) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            // Matches any Observer that also exposes a function delegate, not only another
            // ObserverAdapter, when both delegates are equal.
            return other is Observer<*>
                    && other is FunctionAdapter
                    && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> =
            function
    }
