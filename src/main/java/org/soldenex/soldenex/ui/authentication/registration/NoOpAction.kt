/*
 * A single stateless callback that does nothing, usable wherever a no-argument action is required.
 */
package org.soldenex.soldenex.ui.authentication.registration

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
