/*
 * Click callback that requests settings navigation by sending OnNavigateToSettingsClicked to the
 * supplied event handler.
 */
package org.soldenex.soldenex.ui.dashboard.profile

internal class ProfileScreenSettingsClick(
    private val event: (
        ProfileEvent,
    ) -> kotlin.Unit,
) : () -> kotlin.Unit {
    override fun invoke(): Unit {
        event(ProfileEvent.OnNavigateToSettingsClicked)
    }
}
