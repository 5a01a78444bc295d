/*
 * Long-click callback that sends OnIdentityCardLongClick to the supplied event handler on each
 * invoke.
 */
package org.soldenex.soldenex.ui.dashboard.profile

internal class UserIdentityCardLongClick(
    private val event: (
        ProfileEvent,
    ) -> kotlin.Unit,
) : () -> kotlin.Unit {
    override fun invoke(): Unit {
        event(ProfileEvent.OnIdentityCardLongClick)
    }
}
