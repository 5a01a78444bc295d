/*
 * Groups the confirm-image screen's user-action callbacks into one value so they can be passed
 * around together.
 */
package org.soldenex.soldenex.ui.confirmimage

data class ConfirmImageUIEvents(
    val onScreenShowing: () -> Unit,
    val onContinueClicked: () -> Unit,
    val onRetakeClicked: (photoId: Long) -> Unit,
    val onFinishLandSpec: () -> Unit
)
