@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Callback that sets up the start and end constraint sets
 * of the ConstraintLayout.
 *
 * @param scope: Scope comes with a ConstraintSet that gets cloned
 * @param start: State object storing the start set of constraints.
 * @param end: State object storing the end set of constraints.
 * @param channel: Channel receiving new constraint sets once start and end are set.
 */
internal class ConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    /**
     * On first use stores the current constraints as both start and end set;
     * afterwards sends the current constraints through the channel.
     */
    override fun invoke() {

        // Cloning means that later changes to the scope's container object do not change a set
        // that is already stored or sent.
        val currentConstraints = RawConstraintSet(scope.containerObject.clone())

        // If either set is still null, both are reset together, so start and end always begin as
        // the same snapshot.
        if (start.value == null || end.value == null) {
            start.value = currentConstraints
            end.value = start.value

        } else {
            // trySend does not suspend; if the channel cannot accept the set, it is dropped
            // without notice.
            channel.trySend(currentConstraints)
        }
    }
}
