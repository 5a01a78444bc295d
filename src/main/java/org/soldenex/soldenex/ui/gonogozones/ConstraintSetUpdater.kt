/*
 * Takes a snapshot of the layout's current constraints each time it is invoked. The first snapshot
 * fills both the start and end states, and every later one goes to the channel. The file-level
 * suppression lets it reach the scope's containerObject and RawConstraintSet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // The container is cloned so that later changes to the scope don't alter a set that was
        // already handed out.
        val new = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are passed on through the channel
        if (start.value == null || end.value == null) {
            start.value = new
            end.value = start.value
        } else {
            // trySend never suspends; if the channel can't take the set right now, the set is
            // dropped silently.
            channel.trySend(new)
        }
    }
}
