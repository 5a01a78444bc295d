/*
 * Builds a new preferences message with the current user's phone number cleared and every other
 * field copied unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal val deleteCurrentUserPhoneNumberTransform: suspend (SoldenexAppPreferences) -> SoldenexAppPreferences =
    { preferences ->
        preferences
            .toBuilder()
            .clearCurrentUserPhoneNumber()
            .build()
    }
