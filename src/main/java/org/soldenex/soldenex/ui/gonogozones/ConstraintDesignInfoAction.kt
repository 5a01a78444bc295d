/*
 * Stores the given Measurer2 as the designInfoProvider semantics property of the node it is
 * applied to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * As a function type, it can be passed wherever a semantics block lambda is expected.
 */
internal class ConstraintDesignInfoAction(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
