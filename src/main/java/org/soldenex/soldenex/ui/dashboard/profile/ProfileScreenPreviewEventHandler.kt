/*
 * Ignores every ProfileEvent it receives; invoking it has no effect.
 */
package org.soldenex.soldenex.ui.dashboard.profile

private object ProfileScreenPreviewEventHandler : (ProfileEvent) -> kotlin.Unit {
    override fun invoke(it: ProfileEvent): Unit {
    }
}
