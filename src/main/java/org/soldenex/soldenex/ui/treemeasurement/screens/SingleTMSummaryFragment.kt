/*
 * Shows the summary screen after a single tree measurement: the tree photo from the stored image
 * path, the species name, and a list of the other recorded values. All data comes from the
 * activity-scoped TMViewModel's singleTreeInfoMap, which is shared with other fragments of the
 * same activity. The toolbar exit action and the dashboard button both use the same exit path.
 * That path stops HomeViewModel location updates and then pops back to the home fragment.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import org.soldenex.soldenex.R
import org.soldenex.soldenex.adapters.TMSummaryAdapter
import org.soldenex.soldenex.databinding.FragmentSingleTMSummaryBinding
import org.soldenex.soldenex.models.TMSummaryListItem
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

@AndroidEntryPoint
class SingleTMSummaryFragment : Hilt_SingleTMSummaryFragment() {

    /**
     * Scoped to the activity, so it holds the values gathered on other screens of this measurement
     * flow.
     */
    private val viewModel: TMViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val binding: FragmentSingleTMSummaryBinding by viewBinding(
        FragmentSingleTMSummaryBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewBinding delegate binds to this inflated view, so binding is only usable from
        // onViewCreated onward.
        return inflater.inflate(R.layout.fragment_single_t_m_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews(binding)
    }

    private fun setUpViews(binding: FragmentSingleTMSummaryBinding) {
        // The first callback pops a single screen, while the second leaves the whole flow.
        binding.toolbar.setUpSOLDENEXToolbar(
            {
                findNavController().popBackStack()
            },
            {
                exitSingleTreeMeasurementActivity()
            }
        )

        binding.toDashboardBtn.setOnClickListener {
            exitSingleTreeMeasurementActivity()
        }

        // Display tree photo
        Glide.with(requireContext())
            .load(viewModel.imagePath)
            .into(binding.image)

        // Display tree specie type
        binding.treeSpecie.text = viewModel.singleTreeInfoMap["specie"] ?: requireContext()
            .getString(R.string.text_not_applicable)

        setUpSummaryRecyclerView(binding)
    }

    private fun exitSingleTreeMeasurementActivity() {
        // Location updates are stopped before navigating, so they end together with the flow.
        homeViewModel.stopLocationUpdates()
        // Passing false keeps homeFragment on the back stack and pops every destination above it.
        findNavController().popBackStack(
            R.id.homeFragment,
            false
        )
    }

    /**
     * Each map entry becomes one row, so entries specie, height and diameter give two rows,
     * because specie already has its own text view.
     */
    private fun setUpSummaryRecyclerView(binding: FragmentSingleTMSummaryBinding) {
        // Setup recyclerView
        val summaryList =
            viewModel.singleTreeInfoMap.entries.map { TMSummaryListItem(it.key, it.value) }
                .toMutableList()

        // Remove the item with key == "specie" from the list
        summaryList.removeIf { it.key == "specie" }

        binding.rvTMSummaryInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Allowed because the list is not altered after it is handed to the adapter here.
            setHasFixedSize(true)
            adapter = TMSummaryAdapter(summaryList)
        }
    }
}
