/*
 * Hosts the go/no-go zones screen as a Compose view whose content comes from
 * GoNoGoZonesFragmentContentLambda, which receives this fragment and its navigation controller.
 * All four view models are scoped to the activity, so their state is shared with other fragments
 * of that activity. The package's helper classes reach them through the internal properties.
 */
package org.soldenex.soldenex.ui.gonogozones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel

class GoNoGoZonesFragment : Fragment() {

    internal val viewModel: GoNoGoZonesViewModel by activityViewModels()

    internal val tmViewModel: TMViewModel by activityViewModels()
    internal val landSurveyViewModel: LandSurveyViewModel by activityViewModels()
    internal val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The nav controller is looked up once, when the view is created, and then captured by the
        // composition.
        val fragmentNavController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                // A new content lambda is built and invoked each time this content block
                // recomposes.
                GoNoGoZonesFragmentContentLambda(this@GoNoGoZonesFragment, fragmentNavController)()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, not only on first creation, so returning to
        // this screen logs it again.
        tmViewModel.logScreenView("GoNoGoZonesFragment")
    }

    //region Companion
    companion object {
        @JvmStatic
        fun newInstance() =
            GoNoGoZonesFragment()
    }
    //endregion
}
