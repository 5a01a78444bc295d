package org.soldenex.soldenex.ui.dashboard.activities

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal object EmptyScreenAction : () -> Unit {
    /**
     * Left empty on purpose for callbacks that require an action.
     */
    override fun invoke() {
        // no-op
    }
}
