package org.soldenex.soldenex.ui.dashboard.home

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.util.initTreeMeasurementActivity
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.showToast
import org.soldenex.soldenex.util.showTreeSurveyActivityOptions

/**
 * Executes actions based on survey type for guide cards on the dashboard.
 *
 * Functionality:
 * - Land survey: Navigates to the activity summary page
 * - Tree survey: Creates the activity entity and starts the survey when none exists yet; otherwise
 *                shows options to resume or start a new survey if measurements exist, or starts
 *                the survey with the existing activity entity if there are none. Errors are shown
 *                as a toast.
 * - Single tree survey: Creates the activity entity and starts the tree measurement
 *
 * @property jsonAndEntity Entity for guide card that was clicked
 * @property fragment Home page fragment
 */
class HomeGuideClickHandler(private val jsonAndEntity: ActivityJsonAndEntity, private val fragment: HomeFragment) {

    suspend fun run() {
        // Types other than these three match no branch, so the click does nothing.
        when(jsonAndEntity.jsonEntity.dto.activityTemplate.activityType) {
            "land_survey" -> {
                fragment.findNavController().navigate(
                    R.id.activitySummaryFragment, bundleOf(
                        "activityJsonId" to jsonAndEntity.jsonEntity.id
                    )
                )
            }

            "tree_survey" -> {
                // Only failures on this direct path become a toast. Failures inside the dialog
                // callbacks happen in their own coroutines and are only logged.
                try {
                    if (jsonAndEntity.activityEntity == null) {
                        // no entity yet, assumes activity has not yet begun/been created
                        val newEntity = fragment.createActivityEntity(jsonAndEntity)
                        fragment.startTreeSurvey(jsonAndEntity, newEntity)
                    } else {
                        // activity exists, check whether measurements were already taken
                        if (fragment.tmViewModel.getTreeSurveyMeasurementsCount(jsonAndEntity.activityEntity!!.activityId) > 0) {
                            fragment.showTreeSurveyActivityOptions(
                                { _, _ ->
                                    fragment.lifecycleScope.launch {
                                        // The dialog listeners are not suspending, so each option
                                        // launches in the fragment's lifecycleScope. That work is
                                        // cancelled if the fragment's lifecycle ends first.
                                        runCatching {
                                            showExistingTreeSurvey(fragment, jsonAndEntity)
                                        }.onFailure {
                                            logExceptionToCrashlytics("HomeFragment", it)
                                        }
                                    }
                                },
                                { _, _ ->
                                    fragment.lifecycleScope.launch {
                                        runCatching {
                                            showNewTreeSurvey(fragment, jsonAndEntity)
                                        }.onFailure {
                                            logExceptionToCrashlytics("HomeFragment", it)
                                        }
                                    }
                                }
                            )
                        } else {
                            // no measurements yet, start the survey with the existing activity
                            fragment.startTreeSurvey(jsonAndEntity, jsonAndEntity.activityEntity!!)
                        }
                    }
                } catch (e: Exception) {
                    // Failures from creating the entity, counting measurements or starting the
                    // survey all end up here, and the raw exception text is shown.
                    fragment.requireContext().showToast(e.toString())
                }
            }

            "one_tree" -> {
                val newTreeMeasurement = fragment.tmViewModel
                // This always creates a new entity, even if one already exists. Nothing here
                // catches errors, so exceptions reach the caller of run.
                val newEntity = fragment.createActivityEntity(jsonAndEntity)

                fragment.initTreeMeasurementActivity(
                    newTreeMeasurement,
                    ActivityEntityAndJson(newEntity, jsonAndEntity.jsonEntity),
                    null
                )
            }
        }
    }
}
