/*
 * Shows a horizontal row of three bold, circle-backed text options labelled 1x, 2x and 3x. Tapping
 * an option turns it green, turns the previously chosen one back to white, and then passes the
 * option's index to the registered listener. setSelectedOption highlights an option from a
 * SeedlingROISize in the same way, without calling the listener.
 */
package org.soldenex.soldenex.ui.treemeasurement.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SeedlingROISize

class SeedlingROISizeOptionsView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Kept so the next selection can reset it to white. It is null until the first selection.
     */
    private var selectedOption: TextView? = null
    /**
     * Receives the tapped index, 0 to 2.
     */
    private var optionClickListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.TRANSPARENT)
        setupOptions()
    }

    private fun setupOptions() {
        val options = listOf("1x", "2x", "3x")

        // Margin parameters
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            // These values are raw pixels, not dp.
            setMargins(24, 0, 24, 0) // Set margins between views
        }

        options.forEachIndexed { index, option ->
            val tv = TextView(context).apply {
                text = option
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.translucent_black_circle_background)
                setPadding(32, 24, 32, 24)
                setTypeface(null, Typeface.BOLD)
                textSize = 16f

                // The highlight is applied before the listener runs, so the listener sees the new
                // state.
                setOnClickListener {
                    selectOption(index)
                    optionClickListener?.invoke(index)
                }
            }
            addView(tv, layoutParams)
        }
    }

    /**
     * The index is the child position, because children are added in list order. For example,
     * index 2 is "3x".
     */
    private fun selectOption(index: Int) {
        // Deselect the previously selected option
        selectedOption?.setTextColor(Color.WHITE)

        // Select and highlight the new option
        val newSelectedOption = getChildAt(index) as TextView
        newSelectedOption.setTextColor(ContextCompat.getColor(context, R.color.green))
        selectedOption = newSelectedOption
    }

    /**
     * Only the highlight changes here. The click listener is not invoked.
     */
    fun setSelectedOption(roiSize: SeedlingROISize) {
        selectOption(
            when (roiSize) {
                SeedlingROISize.ONE -> 0
                SeedlingROISize.TWO -> 1
                SeedlingROISize.THREE -> 2
            }
        )
    }

    fun setOnOptionClickListener(listener: (Int) -> Unit) {
        optionClickListener = listener
    }
}
