/*
 * Callback that does nothing, for login screen actions that need no handler.
 */
package org.soldenex.soldenex.ui.authentication.login

private object LoginScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
