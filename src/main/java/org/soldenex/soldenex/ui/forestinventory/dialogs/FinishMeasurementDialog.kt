/*
 * Dialog shown over the tree survey camera with three exits. Pause stops location updates and pops
 * to the home screen. Finish shows a processing view and hands completion to the parent fragment.
 * Cancel just dismisses. Both the tree-survey and home view models are activity-scoped, so the
 * dialog acts on the same survey state as the screen beneath it.
 */
package org.soldenex.soldenex.ui.forestinventory.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentFinishMeasurementDialogBinding
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.finishTreeSurveyActivity
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.showView

/**
 * Asked when leaving a tree survey's camera: pause (back to the dashboard, the survey stays
 * unfinished), finish (post-questionnaire, then the summary) or cancel. A one-tree activity has no
 * finish here; it finishes from the species screen.
 */
class FinishMeasurementDialog : DialogFragment() {

    companion object {
        /**
         * Takes no arguments; all state comes from the shared view models.
         */
        fun newInstance() = FinishMeasurementDialog()
    }

    /**
     * Shared with the activity, so measuringManyTrees, activityEntityAndJson and inventoryId are
     * those of the running survey.
     */
    private val viewModel: TMViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentFinishMeasurementDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFinishMeasurementDialogBinding.bind(view)
        with(binding) {
            if (!viewModel.measuringManyTrees) finish.hideView()
            cancel.setOnClickListener { dismiss() }
            pause.setOnClickListener {
                viewModel.logButtonClick("finishMeasurementDialogPauseButton")
                // The controller is looked up before dismiss, while the dialog is still attached
                // to the navigation host.
                val navController = findNavController()
                dismiss()
                // Location updates stop before leaving, so the home screen does not keep receiving
                // survey fixes.
                homeViewModel.stopLocationUpdates()
                navController.popBackStack(R.id.homeFragment, false)
            }
            finish.setOnClickListener {
                viewModel.logButtonClick("finishMeasurementDialogFinishButton")
                processingImageLinearLayout.showView()
                // The screen that showed the dialog navigates, once the dialog is gone.
                val host = requireParentFragment()
                // The coroutine runs in the host's lifecycle scope, so it keeps going after
                // dismiss ends this dialog's own lifecycle. requireParentFragment throws if the
                // dialog has no parent fragment.
                host.lifecycleScope.launch {
                    dismiss()
                    // When no inventory id is set, -1L is passed in its place.
                    host.finishTreeSurveyActivity(
                        viewModel,
                        viewModel.activityEntityAndJson,
                        viewModel.inventoryId ?: -1L
                    )
                }
            }
        }
    }
}
