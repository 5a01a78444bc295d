/*
 * Builds the step-progress view that the questionnaire hosts through an AndroidView, styling each
 * new StepView once through its state builder.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import android.content.Context
import androidx.core.content.ContextCompat
import com.shuhart.stepview.StepView
import org.soldenex.soldenex.R

/**
 * Factory lambda for the page indicator AndroidView.
 * Returns a StepView which represents the page progress in the questionnaire.
 *
 * @param context: Context value supplied through the AndroidView api.
 */
object PageIndicatorFactory : (Context) -> StepView {

    /**
     * Each call creates a fresh StepView for the given context; the object keeps no state between
     * calls.
     */
    override fun invoke(context: Context): StepView {

        val stepView: StepView = StepView(context).apply {
            // The chained setters only stage values, and commit() applies them, so any new setting
            // must come before it. Done and selected steps use app_green with white marks, while
            // upcoming steps use app_green_20.
            state
                .animationType(2)
                .doneCircleColor(ContextCompat.getColor(context, R.color.app_green))
                .doneCircleRadius(20)
                .doneStepLineColor(ContextCompat.getColor(context, R.color.app_green))
                .doneStepMarkColor(ContextCompat.getColor(context, android.R.color.white))
                .doneTextColor(ContextCompat.getColor(context, android.R.color.white))
                .nextStepCircleColor(ContextCompat.getColor(context, R.color.app_green_20))
                .nextStepCircleEnabled(true)
                .nextStepLineColor(ContextCompat.getColor(context, R.color.app_green_20))
                .selectedCircleColor(ContextCompat.getColor(context, R.color.app_green))
                .selectedCircleRadius(20)
                .selectedStepNumberColor(ContextCompat.getColor(context, android.R.color.white))
                .stepNumberTextSize(12)
                .stepPadding(2)
                .commit()
        }
        return stepView
    }
}
