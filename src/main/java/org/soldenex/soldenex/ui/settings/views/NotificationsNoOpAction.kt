/*
 * A shared no-argument callback that does nothing when invoked.
 */
package org.soldenex.soldenex.ui.settings.views

internal object NotificationsNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
