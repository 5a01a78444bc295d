/*
 * Builds a new preferences message with the user id cleared and every other field copied
 * unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal val deleteUserIdTransform: suspend (SoldenexAppPreferences) -> SoldenexAppPreferences =
    { preferences ->
        preferences
            .toBuilder()
            .clearUserId()
            .build()
    }
