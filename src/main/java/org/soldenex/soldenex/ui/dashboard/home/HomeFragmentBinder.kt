/*
 * Function object that turns an inflated root view into its FragmentHomeBinding through the
 * generated bind method.
 */
package org.soldenex.soldenex.ui.dashboard.home

import android.view.View
import org.soldenex.soldenex.databinding.FragmentHomeBinding

internal object HomeFragmentBinder :
    (View) -> FragmentHomeBinding
{
    override fun invoke(root: View) = FragmentHomeBinding.bind(root)
}
