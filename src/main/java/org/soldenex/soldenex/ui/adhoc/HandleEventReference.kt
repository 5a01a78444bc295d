/*
 * Forwards every event passed to it to the view model's handleEvent.
 */
package org.soldenex.soldenex.ui.adhoc

internal class HandleEventReference(private val receiver: AdHocActivityViewModel): (Any) -> Unit {


    override fun invoke(event: Any) {
        receiver.handleEvent(event)
    }
}
