/*
 * Shows the land survey preparation screen: it inflates its layout, wires the toolbar's two
 * actions to back-stack pops, and lets one button move on to the survey tips destination.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentLandSurveyPrepBinding
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

class LandSurveyPrepFragment : Fragment() {

    /**
     * Binds to the view returned by onCreateView, so it is only read once that view exists.
     */
    private val binding: FragmentLandSurveyPrepBinding by viewBinding(FragmentLandSurveyPrepBinding::bind)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_land_survey_prep, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setUpSOLDENEXToolbar(
            { findNavController().popBackStack() },
            {
                // Pops back to the activity summary destination, keeping that destination itself
                // on the stack because inclusive is false.
                findNavController().popBackStack(
                    destinationId = R.id.activitySummaryFragment,
                    inclusive = false
                )
            }
        )
        initializeButton()
    }

    private fun initializeButton(){
        binding.btnStartLandPhotos.setOnClickListener {
            findNavController().navigate(R.id.landSurveyTipsFragment)
        }
    }
}
