package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.ActivityJsonEntity

/**
 * Represents one-off effects emitted by the AdHoc one tree screen
 */
sealed class AdHocOneTreeEffect {
    /**
     * Carries the whole activity entity, unlike the land survey effect.
     */
    data class OnStartOneTreeActivityEffect(val activity: ActivityJsonEntity) : AdHocOneTreeEffect()
}
