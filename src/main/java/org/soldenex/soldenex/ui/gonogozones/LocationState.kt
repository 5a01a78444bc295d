/*
 * Results of checking a location; UNDEFINED means no alert.
 */
package org.soldenex.soldenex.ui.gonogozones

enum class LocationState {
    NOT_IN_PLOT,
    IN_NO_GO_ZONE,
    NOT_IN_GO_ZONE,
    UNDEFINED
}
