/*
 * Builds a new preferences message with the refresh token cleared and every other field copied
 * unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal val deleteRefreshTokenTransform: suspend (SoldenexAppPreferences) -> SoldenexAppPreferences =
    { preferences ->
        preferences
            .toBuilder()
            .clearRefreshToken()
            .build()
    }
