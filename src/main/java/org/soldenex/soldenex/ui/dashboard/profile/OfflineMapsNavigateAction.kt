/*
 * Click callback object that sends the offline-maps navigation click event when invoked.
 */
package org.soldenex.soldenex.ui.dashboard.profile

internal class OfflineMapsNavigateAction(private val event: (ProfileEvent) -> Unit) : (() -> Unit) {
    override fun invoke() = event(ProfileEvent.OnNavigateToOfflineMapsClicked)
}
