/*
 * Screen-level events: a refresh starting or ending, and navigating up.
 */
package org.soldenex.soldenex.ui.adhoc

sealed class AdHocScreenEvent {
    object IsNotRefreshing : AdHocScreenEvent()
    object IsRefreshing : AdHocScreenEvent()
    object OnNavigateUp : AdHocScreenEvent()
}
