/*
 * Shows instructions for taking land photos, picks the step text by whether a soil photo is
 * required, and on continue routes either to the go/no-go zones screen or to the land survey
 * camera. Both view models are shared across the activity, so the survey model supplies the
 * activity data that the zones model then checks.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentLandPhotoInstructionsBinding
import org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

class LandPhotoInstructionsFragment : Fragment() {

    private val binding: FragmentLandPhotoInstructionsBinding by viewBinding(FragmentLandPhotoInstructionsBinding::bind)
    /**
     * Scoped to the host activity, so this instance is shared with the other fragments of that
     * activity.
     */
    private val landSurveyViewModel: LandSurveyViewModel by activityViewModels()
    private val zonesViewModel: GoNoGoZonesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_land_photo_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setUpSOLDENEXToolbar(
            { findNavController().popBackStack() },
            {
                // Passing false keeps activitySummaryFragment on the stack and pops only the
                // screens above it.
                findNavController().popBackStack(
                    R.id.activitySummaryFragment,
                    false
                )
            }
        )

        if (landSurveyViewModel.soilPhotoRequired) {
            binding.appCompatTextView.text = getString(R.string.step_land_photos)
        } else {
            binding.appCompatTextView.text = getString(R.string.step_one_land_photos)
        }

        initializeButton()
    }

    private fun initializeButton() {
        binding.btnContinue.setOnClickListener {
            // Tied to the view's lifecycle, so the coroutine is cancelled if the view is destroyed
            // before navigation happens.
            viewLifecycleOwner.lifecycleScope.launch {
                // With a plot or go/no-go zones, the zones screen comes before the camera.
                zonesViewModel.activityEntityAndJson = landSurveyViewModel.getActivityEntityAndJson()
                if (zonesViewModel.activityHasPlotOrZones()) {
                    findNavController().navigate(R.id.goNoGoZonesFragment)
                } else {
                    // Here with brings the view model into scope as receiver, so its member
                    // extension can be called on this fragment.
                    with(landSurveyViewModel) { this@LandPhotoInstructionsFragment.goToLandSurveyCamera() }
                }
            }
        }
    }
}
