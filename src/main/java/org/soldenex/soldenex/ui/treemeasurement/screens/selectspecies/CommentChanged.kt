/*
 * A string callback that wraps each new comment text in OnCommentChanged and sends it.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class CommentChanged(private val event: (TreeSpeciesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(TreeSpeciesEvent.OnCommentChanged(it))
    }
}
