/*
 * A shared no-argument callback that does nothing, usable where a click handler is required.
 */
package org.soldenex.soldenex.ui.settings.views

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
