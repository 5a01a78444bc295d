/*
 * A suspending extension that has the fragment's view model fetch zones by project id.
 */
package org.soldenex.soldenex.ui.gonogozones

internal suspend fun GoNoGoZonesFragment.loadGoNoGoZones() {
    viewModel.getGoNoGoZonesByProjectId()
}
