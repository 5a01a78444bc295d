package org.soldenex.soldenex.ui.adhoc

/**
 * Represents one-off effects emitted by the AdHoc screen
 */
sealed class AdHocScreenEffect {
    /**
     * Single effect that asks the host to navigate up.
     */
    object OnNavigateUpEffect : AdHocScreenEffect()
}
