/*
 * Dismiss callback that does nothing, for dialogs needing no dismiss handling.
 */
package org.soldenex.soldenex.ui.dashboard.activities

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal object EmptyDialogDismissAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
