/*
 * Persists in the fragment's proto preferences that the offline info was dismissed.
 */
package org.soldenex.soldenex.ui.dashboard.home

class OfflineInfoDismissal(private val fragment: HomeFragment) {

    suspend fun run() {
        fragment.protoPreferences.setOfflineInfoDismissed(true)
    }
}
