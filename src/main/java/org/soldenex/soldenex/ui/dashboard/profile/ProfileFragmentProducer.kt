/*
 * Wraps a fixed Fragment as a zero-argument producer that returns the same instance on every call.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.fragment.app.Fragment

private class ProfileFragmentProducer(
    private val fragment: Fragment,
) : kotlin.Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
