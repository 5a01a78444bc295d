/*
 * Reads the photo path and the diameter from the activity-scoped TMViewModel, loads the photo with
 * Glide and formats the diameter with getDBHValue. Next and skip both navigate to species
 * selection, with a bundle carrying the skip flag and the current activity id. Skip first has the
 * view model drop the measurement. Retake and the toolbar's back action pop this screen, and the
 * toolbar's other action pops back to home.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentTMResultsBinding
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.getDBHValue
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

/**
 * Shows the tree's photo and measured diameter; the user goes on to the species, retakes the photo,
 * or goes on without the measured diameter.
 */
class TMResultsFragment : Fragment() {

    private val viewModel: TMViewModel by activityViewModels()
    /**
     * Binds the view returned by onCreateView, and is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentTMResultsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_t_m_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The first action goes back one screen. The second drops everything above
            // homeFragment but keeps home itself, because inclusive is false.
            toolbar.setUpSOLDENEXToolbar(
                { findNavController().popBackStack() },
                { findNavController().popBackStack(R.id.homeFragment, false) }
            )
            Glide.with(requireContext())
                .load(viewModel.imagePath)
                .into(displayPhotoImageView)
            diameterTextView.text = requireContext().getDBHValue(viewModel.treeDiameter)

            displayPhotoNextButton.setOnClickListener { goToSpecies(skipMeasurement = false) }
            displayPhotoRetakeButton.setOnClickListener { findNavController().popBackStack() }
            skipMeasurementButton.setOnClickListener {
                // Runs before navigating, so the species screen finds the view model already
                // updated.
                viewModel.skipMeasurement()
                goToSpecies(skipMeasurement = true)
            }
        }
    }

    private fun goToSpecies(skipMeasurement: Boolean) {
        // Only the action's id is used, and the arguments go in a hand-built bundle, so its keys
        // must match what the species screen reads.
        val action = TMResultsFragmentDirections.actionTMResultsFragmentToTMSelectSpeciesFragment()
        findNavController().navigate(
            action.actionId,
            bundleOf(
                "skipMeasurement" to skipMeasurement,
                "currentActivityId" to viewModel.currentActivityId
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from species counts as another view.
        viewModel.logScreenView("TMResultsFragment")
    }
}
