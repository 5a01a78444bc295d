/*
 * Navigates only when the current destination defines the direction's action, and otherwise
 * silently does nothing.
 */
package org.soldenex.soldenex.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}
