/*
 * Acts on a settings state snapshot once logout has happened by popping the fragment's back stack
 * and then finishing the hosting activity.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.navigation.fragment.findNavController

import org.soldenex.soldenex.ui.settings.SettingsScreenState

class LogoutCompletion(
    private val state: SettingsScreenState,
    private val fragment: SettingsFragment
) {
    suspend fun run() {
        if (state.logoutUser) {
            fragment.findNavController().popBackStack()
            // requireActivity throws if the fragment is no longer attached to an activity.
            fragment.requireActivity().finish()
        }
    }
}
