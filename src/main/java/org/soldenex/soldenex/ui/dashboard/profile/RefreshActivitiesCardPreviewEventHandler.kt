/*
 * Ignores every ProfileEvent passed to it; invoking it has no effect.
 */
package org.soldenex.soldenex.ui.dashboard.profile

private object RefreshActivitiesCardPreviewEventHandler : (
    ProfileEvent,
) -> kotlin.Unit {
    override fun invoke(it: ProfileEvent): Unit {
    }
}
