/*
 * Embeds the StepView Android view in Compose to show numbered progress through a sequence of
 * steps. The factory builds and styles the view once, with fixed colors and sizes from app
 * resources. The update block applies steps and currentStepIndex after creation and again when
 * recomposition supplies new values. Styling is set only in the factory, so changes to it do not
 * reach a view that already exists.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.shuhart.stepview.StepView
import org.soldenex.soldenex.R

@Composable
fun StepIndicator(modifier: Modifier, steps: Int, currentStepIndex: Int) {
    // In update, the step count is set before go() moves to the index, so the index refers to the
    // new number of steps and the move is animated.
    AndroidView(
        factory = { context ->
            StepView(context).apply {
                // These settings collect in the state builder and take effect on the view only
                // when commit() runs at the end of the chain.
                state
                    .animationType(2)
                    .doneCircleColor(ContextCompat.getColor(context, R.color.app_green))
                    .doneCircleRadius(20)
                    .doneStepLineColor(ContextCompat.getColor(context, R.color.app_green))
                    .doneStepMarkColor(ContextCompat.getColor(context, R.color.white))
                    .doneTextColor(ContextCompat.getColor(context, R.color.white))
                    .nextStepCircleColor(ContextCompat.getColor(context, R.color.app_green_20))
                    .nextStepCircleEnabled(true)
                    .nextStepLineColor(ContextCompat.getColor(context, R.color.app_green_20))
                    .selectedCircleColor(ContextCompat.getColor(context, R.color.app_green))
                    .selectedCircleRadius(20)
                    .selectedStepNumberColor(ContextCompat.getColor(context, R.color.white))
                    .stepNumberTextSize(18)
                    .stepPadding(2)
                    .commit()
            }
        },
        modifier = modifier,
        update = { stepView ->
            stepView.setStepsNumber(steps)
            stepView.go(currentStepIndex, true)
        }
    )
}
