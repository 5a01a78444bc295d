/*
 * Wraps one integer version received as the minimum supported version.
 */
package org.soldenex.soldenex.network.models

data class MinimumSupportedVersionDTO (val version: Int)
