/*
 * Empty zero-argument callback that does nothing when invoked.
 */
package org.soldenex.soldenex.ui.dashboard.profile

private object ProfileScreenNoOp : () -> kotlin.Unit {
    override fun invoke(): Unit {
    }
}
