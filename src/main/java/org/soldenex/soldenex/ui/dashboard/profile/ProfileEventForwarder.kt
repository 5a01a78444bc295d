/*
 * Adapts the profile view model into a plain event callback, passing each ProfileEvent straight to
 * handleEvent.
 */
package org.soldenex.soldenex.ui.dashboard.profile

internal class ProfileEventForwarder(
    private val viewModel: ProfileViewModel,
) : (ProfileEvent) -> kotlin.Unit {
    override fun invoke(event: ProfileEvent): Unit = viewModel.handleEvent(event)
}
