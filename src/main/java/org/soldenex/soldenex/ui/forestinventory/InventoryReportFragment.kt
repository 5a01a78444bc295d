/*
 * Screen that shows a tree inventory's summary from the activity-shared TMViewModel. It asks the
 * view model to process the summary for the current inventory. It then fills the tree count, the
 * average diameter and a per-species carbon dioxide list whenever the summary LiveData emits. The
 * price, divider and news parts of the shared layout are hidden, and the toolbar and buttons
 * navigate back, to home or to the profile.
 */
package org.soldenex.soldenex.ui.forestinventory

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentInventoryReportBinding
import org.soldenex.soldenex.databinding.TmPredictionItemBinding
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.hideView
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

/**
 * Report of a tree survey's inventory: number of trees, average diameter and carbon dioxide by
 * species, from the same summary the inventory summary shows.
 */
@AndroidEntryPoint
class InventoryReportFragment : Hilt_InventoryReportFragment() {

    /**
     * Hilt sets this during onAttach through the base class's inject, so it is ready from then on.
     */
    @Inject
    lateinit var sharedPref: SharedPreferences

    /**
     * Activity-scoped, so it holds the same inventoryId and summary as the other screens of the
     * activity.
     */
    private val viewModel: TMViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_inventory_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding stays local; the observer below captures it and stops with the view
        // lifecycle, so no stale view is kept.
        val binding = FragmentInventoryReportBinding.bind(view)
        with(binding) {
            // The first action pops one screen. The second pops back to the home screen and keeps
            // it, since inclusive is false.
            toolbar.setUpSOLDENEXToolbar(
                { findNavController().popBackStack() },
                { findNavController().popBackStack(R.id.homeFragment, false) }
            )
            goToTheDashboard.setOnClickListener { findNavController().popBackStack(R.id.homeFragment, false) }
            seeProfileBtn.setOnClickListener { findNavController().navigate(R.id.profileFragment) }
            // Nothing in an inventory gives a price, and there is no news to list here.
            linearlayoutEstimatedPrice.hideView()
            divider1.hideView()
            appCompatTextView3.hideView()
            leWhatsNewRecycler.hideView()
            // The adapter is set later by the observer, each time a summary arrives.
            predictionsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        }
        // Each emission replaces the adapter, so the list always shows the latest summary rather
        // than merging with an earlier one.
        viewModel.inventorySummaryInfo.observe(viewLifecycleOwner) { summary ->
            binding.itemNumberOfTreesValue.text =
                summary.otherItems[getString(R.string.text_total_measurements)] ?: getString(R.string.text_not_applicable)
            binding.itemAvgDiameterValue.text =
                summary.otherItems[getString(R.string.text_average_diameter)] ?: getString(R.string.text_not_applicable)
            // toList gives a snapshot of (species, value) pairs in the breakdown's order; the
            // adapter does not see later changes.
            binding.predictionsRecyclerview.adapter = PredictionsAdapter(summary.co2Breakdown.toList())
        }
        // Called after the observer is registered. When no inventory id is set, -1L is passed in
        // its place.
        viewModel.processForestInventorySummary(viewModel.inventoryId ?: -1L, requireContext())
    }

    /**
     * One row per species: its name and the carbon dioxide its trees hold.
     */
    private class PredictionsAdapter(
        private val rows: List<Pair<String, String>>
    ) : RecyclerView.Adapter<PredictionsAdapter.ViewHolder>() {

        /**
         * Holds the row binding, so binding a row needs no view lookups.
         */
        class ViewHolder(val binding: TmPredictionItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            TmPredictionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            /**
             * Each pair is destructured into its species name and its carbon dioxide value.
             */
            val (species, co2) = rows[position]
            holder.binding.leTitle.text = species
            holder.binding.leValue.text = co2
            /**
             * The unit comes from the row's own context, so it follows that context's locale.
             */
            holder.binding.leDetail.text = holder.itemView.context.getString(R.string.tCO2)
        }

        override fun getItemCount() = rows.size
    }
}
