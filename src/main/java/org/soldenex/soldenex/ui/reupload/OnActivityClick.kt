/*
 * Adapts a selection callback into a click event carrying the entity this instance was built for.
 */
package org.soldenex.soldenex.ui.reupload

import org.soldenex.soldenex.db.models.ActivityEntity

class OnActivityClick(
    private val event: (ReUploadEvent) -> Unit,
    private val item: ActivityEntity
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        event(ReUploadEvent.OnActivityClickedEvent(item))
    }
}
