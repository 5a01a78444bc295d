/*
 * Zero-argument callback whose invoke does nothing.
 */
package org.soldenex.soldenex.ui.dashboard.profile

private object UserIdentityCardNoOp : () -> kotlin.Unit {
    override fun invoke(): Unit {
    }
}
