/*
 * Immutable screen state holding only whether a refresh is running; it starts as not refreshing.
 */
package org.soldenex.soldenex.ui.adhoc

data class AdHocScreenState(
    val isRefreshing: Boolean = false
)
