/*
 * Holds the immutable profile screen state. Every field has a default, so ProfileState() is an
 * empty, offline, idle state, and updates produce new instances through copy.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import com.mapbox.common.TileRegion

data class ProfileState(
    val availableOfflineMaps: List<TileRegion> = emptyList(),
    val notificationsCount: Int = 0,
    val heading: String = "",
    val subHeading: String = "",
    val itemsToSync: Int = 0,
    val syncInProgress: Boolean = false,
    val currentlyOnline: Boolean = false,
    val refreshInProgress: Boolean = false,
    val dateOfLastSync: String? = null,
    val dateOfLastRefresh: String = "",
)
