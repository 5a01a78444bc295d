/*
 * User actions for the one tree tab; unlike the land survey events, starting one passes the whole
 * ActivityJsonEntity rather than an id.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.ActivityJsonEntity

/**
 * Represents user actions on AdHoc screen
 */
sealed class AdHocOneTreeEvent {
    data class OnStartOneTreeActivity(val activity: ActivityJsonEntity) : AdHocOneTreeEvent()

    object OnGetAllOneTreeActivities : AdHocOneTreeEvent()

    object OnGetSelectedLanguage : AdHocOneTreeEvent()
}
