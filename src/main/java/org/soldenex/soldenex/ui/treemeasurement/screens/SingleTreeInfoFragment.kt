/*
 * Builds a plain RecyclerView in code and fills it once from the shared view model's map, with one
 * list item per entry in the map's iteration order.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.soldenex.soldenex.adapters.TMSummaryAdapter
import org.soldenex.soldenex.models.TMSummaryListItem
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel

/**
 * The measured tree's details (species, diameter, carbon dioxide), one single_tree_info_row_item
 * row each.
 */
class SingleTreeInfoFragment : Fragment() {

    /**
     * Scoped to the activity, so this screen sees the same TMViewModel instance as the activity's
     * other fragments.
     */
    private val viewModel: TMViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(requireContext()).apply {
        layoutManager = LinearLayoutManager(requireContext())
        // The list is copied when the view is made. Later changes to the map don't reach the
        // adapter until the view is rebuilt, and an empty map gives an empty list.
        adapter = TMSummaryAdapter(
            viewModel.singleTreeInfoMap.map { (key, value) -> TMSummaryListItem(key, value) }
        )
    }
}
