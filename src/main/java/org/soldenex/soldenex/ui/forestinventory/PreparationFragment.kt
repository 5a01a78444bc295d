/*
 * Shows the preparation screen that comes before tree measurement and decides where measuring
 * starts. The toolbar offers back and home navigation, and the measure button reads the current
 * activity id from a view model shared across the activity. That id is used to look up a
 * pre-questionnaire summary. With no summary it opens the first guide, otherwise the questionnaire
 * screen with the guide as its next destination. A screen view is logged on each resume.
 */
package org.soldenex.soldenex.ui.forestinventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentPreparationBinding
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

class PreparationFragment : Fragment() {

    /**
     * The binding wraps the view inflated in onCreateView, so it is only used from onViewCreated
     * on.
     */
    private val binding: FragmentPreparationBinding by viewBinding(FragmentPreparationBinding::bind)
    /**
     * Scoped to the activity, so currentActivityId comes from the activity-wide view model
     * instance rather than one owned by this fragment.
     */
    private val viewModel: TMViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_preparation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpUI()
    }

    private fun setUpUI() = with(binding) {
        // The first lambda pops one screen; the second pops back to homeFragment and keeps it on
        // the stack because inclusive is false.
        preparationToolbar.setUpSOLDENEXToolbar({ findNavController().popBackStack() }, {
            findNavController().popBackStack(
                R.id.homeFragment,
                inclusive = false
            )
        })
        btnMeasureTrees.setOnClickListener {
            // The lookup runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                val activityId = viewModel.currentActivityId
                val summary = viewModel.getTreeMeasurementPreQuestionnaireSummary(
                    activityId,
                    "pre_questionnaire"
                )
                // Without a pre-questionnaire go straight to the guide, otherwise show the questionnaire first
                if (summary == null) {
                    findNavController().navigate(
                        R.id.firstGuideFragment,
                        bundleOf("activityId" to viewModel.currentActivityId)
                    )
                } else {
                    // The guide destination and its activityId bundle are passed as arguments;
                    // questionnaireId is null if either nested questionnaire field is null.
                    findNavController().navigate(
                        R.id.questionnaireFragment,
                        bundleOf(
                            "questionnaireId" to summary.questionnaire?.questionnaire?.questionnaireId,
                            "nextDestination" to R.id.firstGuideFragment,
                            "nextDestinationArgs" to bundleOf(
                                "activityId" to viewModel.currentActivityId
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a later screen, so one visit can log
        // several views.
        viewModel.logScreenView("PreparationFragment")
    }
}
