/*
 * Builds a new preferences message with the access token cleared and every other field copied
 * unchanged.
 */
package org.soldenex.soldenex.domain.preferences

import org.soldenex.soldenex.SoldenexAppPreferences

internal val deleteAccessTokenTransform: suspend (SoldenexAppPreferences) -> SoldenexAppPreferences =
    { preferences ->
        preferences
            .toBuilder()
            .clearAccessToken()
            .build()
    }
