package org.soldenex.soldenex.network.workers

/**
 * Work-data key. Code that writes and reads this key must use the same string value.
 */
const val KEY_REFRESH_MAP_REGIONS = "refresh_map_Regions"
