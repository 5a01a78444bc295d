/*
 * Turns taps on three option views into SelectedTreeTypeUiState callbacks and repaints the
 * highlight from whatever state it is given. A tap never changes the highlight by itself. The
 * listener's owner has to call setSelectedTreeType back before the chosen option turns green. The
 * seedling size is remembered from the last seedling state passed in and sent again with each
 * later seedling tap.
 */
package org.soldenex.soldenex.ui.treemeasurement.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.TreeMeasurementSwitcherBinding
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SeedlingROISize
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectedTreeTypeUiState

/**
 * Lets the user say which kind of tree the next photo is of: a big tree (measured), a little tree
 * or a seedling (recorded by photo). The selected option is highlighted.
 */
class TreeMeasurementSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = TreeMeasurementSwitcherBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until a listener is set; taps before then do nothing.
     */
    private var onTreeTypeSelected: ((SelectedTreeTypeUiState) -> Unit)? = null
    /**
     * Starts at ONE, so a seedling tap before any seedling state has been set reports size ONE.
     */
    private var seedlingSize = SeedlingROISize.ONE

    init {
        binding.tvBigTree.setOnClickListener {
            onTreeTypeSelected?.invoke(SelectedTreeTypeUiState.BigTreeSelected)
        }
        binding.tvSmallTree.setOnClickListener {
            onTreeTypeSelected?.invoke(SelectedTreeTypeUiState.LittleTreeSelected)
        }
        binding.tvSeedling.setOnClickListener {
            // The size is read at tap time, so it reflects the most recent setSelectedTreeType
            // call.
            onTreeTypeSelected?.invoke(SelectedTreeTypeUiState.SeedlingSelected(seedlingSize))
        }
    }

    fun setOnTreeTypeSelectedListener(listener: (SelectedTreeTypeUiState) -> Unit) {
        onTreeTypeSelected = listener
    }

    /**
     * Shows the options the activity's measurement type names ("small_big_tree", …); all of them
     * when it names none.
     */
    fun setTreeTypes(measurementType: String) {
        // Plain case-sensitive substring checks: "small_big_tree" shows the big and small options
        // and hides the seedling, while "seedling" shows only the seedling.
        val big = measurementType.contains("big")
        val small = measurementType.contains("small")
        val seedling = measurementType.contains("seedling")
        val all = !big && !small && !seedling
        binding.tvBigTree.visibility = if (big || all) View.VISIBLE else View.GONE
        binding.tvSmallTree.visibility = if (small || all) View.VISIBLE else View.GONE
        binding.tvSeedling.visibility = if (seedling || all) View.VISIBLE else View.GONE
    }

    fun setSelectedTreeType(state: SelectedTreeTypeUiState) {
        // Only a seedling state updates the size; big or little states keep the previous size so a
        // later seedling tap reuses it.
        if (state is SelectedTreeTypeUiState.SeedlingSelected) seedlingSize = state.roiSize
        highlight(
            binding.tvBigTree,
            state is SelectedTreeTypeUiState.BigTreeSelected,
            binding.tvBigTreeHeading,
            binding.tvBigTreeSubHeading
        )
        highlight(
            binding.tvSmallTree,
            state is SelectedTreeTypeUiState.LittleTreeSelected,
            binding.tvSmallTreeHeading,
            binding.tvSmallTreeSubHeading
        )
        // The seedling option is itself the TextView whose colour changes, so it is passed as both
        // the option and its text.
        highlight(
            binding.tvSeedling,
            state is SelectedTreeTypeUiState.SeedlingSelected,
            binding.tvSeedling
        )
    }

    /**
     * Selected options get the green background and white text; the others become transparent with
     * black text, so each call fully resets the previous highlight.
     */
    private fun highlight(option: View, selected: Boolean, vararg texts: TextView) {
        option.isSelected = selected
        option.setBackgroundColor(
            if (selected) ContextCompat.getColor(context, R.color.green) else Color.TRANSPARENT
        )
        texts.forEach { it.setTextColor(if (selected) Color.WHITE else Color.BLACK) }
    }
}
