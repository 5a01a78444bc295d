/*
 * Shows the closing summary of a forest inventory and is the exit point back to the home screen.
 * On view creation it asks the activity-scoped TMViewModel to build the summary for the current
 * inventory and marks the activity complete. It then observes two LiveData streams: one fills the
 * good, bad and dead tree health labels, and the other is rendered in a Compose view as an
 * expandable CO2 card followed by one card per remaining summary entry. System back and the
 * toolbar back action only show a notice dialog. The dashboard button and the toolbar exit action
 * leave the screen by stopping location updates and popping back to home.
 */
package org.soldenex.soldenex.ui.forestinventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentForestInventorySummaryBinding
import org.soldenex.soldenex.models.TMSummaryInfo
import org.soldenex.soldenex.models.TMSummaryListItem
import org.soldenex.soldenex.ui.common.SpeciesWithoutCO2Info
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectSpeciesViewModel
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesState
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.ui.common.defaultTextStyle

class ForestInventorySummaryFragment : Fragment() {

    /**
     * All three view models are scoped to the activity, so the inventory id, summary data and
     * species state are the ones set on earlier screens of the same activity.
     */
    private val viewModel by activityViewModels<TMViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val speciesViewModel by activityViewModels<SelectSpeciesViewModel>()
    private val binding by viewBinding(FragmentForestInventorySummaryBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_forest_inventory_summary, container, false)
    }

    /**
     * Summary processing is started before the observers are attached, and the inventory is marked
     * complete once the views are wired; the back callback is registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        processSummaryAndCompleteForestInventory()
        setUpViews(binding)
        viewModel.completeForestInventoryActivity()
        handleBackPressed()
    }

    /**
     * With no attached context no dialog appears; the dialog cannot be cancelled, so only OK
     * closes it, and OK does not navigate.
     */
    private fun showFinishDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("Activity Finished")
                .setMessage("This activity is now finished.")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun processSummaryAndCompleteForestInventory() {
        // When the view model holds no inventory id, -1L is passed on, and that case is left to
        // processForestInventorySummary.
        val inventoryId = viewModel.inventoryId ?: -1L
        viewModel.processForestInventorySummary(inventoryId, requireContext())
        viewModel.logTreeSurveyFinished("on_summary_page")
    }


    /**
     * The toolbar back action and the system back press both lead to showFinishDialog, so neither
     * leaves the screen; only onExit and the dashboard button call navigateAway.
     */
    private fun setUpViews(binding: FragmentForestInventorySummaryBinding) = with(binding) {
        toolbar.setUpSOLDENEXToolbar(
            onBack = { showFinishDialog() },
            onExit = { navigateAway() })

        toDashboardBtn.setOnClickListener {
            // Two events are logged before leaving: the button click and a survey-finished event
            // tagged with the dashboard destination.
            viewModel.logButtonClick("treeSurveySummaryToDashboardButton")
            viewModel.logTreeSurveyFinished("to_dashboard_screen")
            stopLocationUpdatesAndNavigateHome()
        }
        setUpTreeHealthSummary(binding)
        setUpSummaryRecyclerView(binding)
    }

    private fun stopLocationUpdatesAndNavigateHome() {
        // The coroutine is bound to the fragment lifecycle, so navigation does not run if that
        // scope is already cancelled.
        lifecycleScope.launch {
            navigateAway()
        }
    }

    private fun handleBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and it is created enabled so every back press on this screen goes to the dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showFinishDialog()
                }
            }
        )
    }

    private fun navigateAway() {
        // Location updates are stopped before navigating, because the home view model outlives
        // this fragment.
        homeViewModel.stopLocationUpdates()
        // Pops every destination above homeFragment; false keeps home itself on the stack.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    private fun setUpSummaryRecyclerView(binding: FragmentForestInventorySummaryBinding) {
        // Every emission builds a new item list and calls setContent again, replacing the Compose
        // content with the latest summary.
        viewModel.inventorySummaryInfo.observe(viewLifecycleOwner) {
            // Each key/value entry of otherItems becomes one SummaryItem card below the CO2 card.
            val summaryList = it.otherItems.map { (key, value) ->
                TMSummaryListItem(key, value)
            }
            binding.summaryView.setContent {
                // Species state is collected inside the composition, so the no-formula notice
                // updates without a new summary emission.
                val state by speciesViewModel.chooseTreeSpeciesState.collectAsStateWithLifecycle()
                SpeciesInfo(it, summaryList, state)
            }
        }
    }

    @Composable
    private fun SpeciesInfo(
        info: TMSummaryInfo,
        summaryList: List<TMSummaryListItem>,
        state: TreeSpeciesState
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ExpandableList(info)
            summaryList.forEach {
                SummaryItem(key = it.key, value = it.value )
            }
            // Comparing with true treats a null flag the same as false, so the notice shows only
            // when the flag is explicitly true.
            if (state.someSpeciesHaveNoFormula == true) {
                SpeciesWithoutCO2Info(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
    }

    private fun setUpTreeHealthSummary(binding: FragmentForestInventorySummaryBinding) {
        // A null emission leaves the labels as they were; a map missing one of the three keys
        // passes null for that label.
        viewModel.treeHealthInfo.observe(viewLifecycleOwner) {
            it?.let {
                binding.labelGoodHealth.setText(it["Good"])
                binding.labelBadHealth.setText(it["Bad"])
                binding.labelDeadHealth.setText(it["Dead"])
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first time the screen is shown.
        viewModel.logScreenView("ForestInventorySummaryFragment")
    }
}

@Composable
internal fun ExpandableList(info: TMSummaryInfo) {

    // The expanded flag is local to this composable and starts collapsed, so the breakdown is
    // hidden until the header is tapped.
    var expanded by remember { mutableStateOf(false)}

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(R.color.gray_90), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the header flips the flag, which recomposes the column to show or hide the
        // divider, the breakdown rows and the bottom spacer.
        ListHeader(info.co2Label, info.totalCo2, expanded) {
            expanded = !expanded
        }

        if (expanded) {

            Divider(modifier = Modifier.padding(horizontal = 16.dp))

            // Breakdown rows keep the order in which co2Breakdown iterates.
            info.co2Breakdown.forEach { item ->
                ListItem(key = item.key, value = item.value)
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun ListHeader(title: String, value: String, isExpanded: Boolean, onHeaderClicked: () -> Unit) {
    // The whole row is the click target, because clickable is applied before the padding.
    Row(
        modifier = Modifier
            .clickable(onClick = onHeaderClicked)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and value group both take weight 1f, so each gets half of the row width.
        Text(text = title,
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp, bottom = 8.dp),
            style = defaultTextStyle)

        Row(modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = value,
                modifier = Modifier
                    .padding(end = 8.dp),
                color = colorResource(R.color.app_green),
                style = defaultTextStyle.copy(fontWeight = FontWeight.Bold))

            // The arrow points up when expanded and down when collapsed; both icons have an empty
            // description.
            if (isExpanded) {
                Icon(imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = "",
                    tint = colorResource(R.color.app_green))
            } else {
                Icon(imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                    tint = colorResource(R.color.app_green))
            }
        }
    }
}

@Composable
private fun ListItem(key: String, value: String) {
    // Rows carry only top padding, and the key's horizontal padding lines its text up with the
    // header title.
    Row(
        modifier = Modifier.padding(top=16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = key,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            style = defaultTextStyle)

        Text(text = value,
            modifier = Modifier
                .weight(1f),
            color = colorResource(R.color.app_green),
            style = defaultTextStyle.copy(fontWeight = FontWeight.Bold))
    }
}

@Composable
internal fun SummaryItem(key: String, value: String) {
    // Unlike breakdown rows, each summary item is its own rounded gray card with the same
    // half-and-half split between key and value.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(R.color.gray_90), RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = key,
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            style = defaultTextStyle)

        Text(text = value,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            color = colorResource(R.color.app_green),
            style = defaultTextStyle.copy(fontWeight = FontWeight.Bold))
    }
}
