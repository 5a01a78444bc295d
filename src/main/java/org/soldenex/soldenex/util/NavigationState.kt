/*
 * A closed set of three data-free singleton states.
 */
package org.soldenex.soldenex.util

sealed class NavigationState {
    object Navigate: NavigationState()
    object Neutral: NavigationState()
    object ShowError: NavigationState()
}
