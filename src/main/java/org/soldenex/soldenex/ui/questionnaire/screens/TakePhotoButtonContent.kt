/*
 * Builds the content of a ConstraintLayout that centres a round take-photo button and passes the
 * screen's events, state, camera callback and coroutine scope to takePhoto on click. Besides
 * drawing, it drives the ConstraintLayout scope by hand: it touches the content tracker, records
 * the composition source, rebuilds the scope's references, and after each composition copies the
 * scope's constraints into a set. That set goes into the start and end holders or into the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.questionnaire.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.io.File
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState
import org.soldenex.soldenex.ui.theme.green100

@Composable
internal fun ConstraintLayoutScope.TakePhotoButtonContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<ConstraintSet>,
    startSet: MutableState<ConstraintSet?>,
    endSet: MutableState<ConstraintSet?>,
    uiEvents: QuestionnaireScreenUIEvents,
    uiState: QuestionnaireScreenUIState,
    takePicture: (File, (Boolean) -> Unit) -> Unit,
    context: Context,
    onError: () -> Unit,
    coroutineScope: CoroutineScope,
) {
    contentTracker.value = Unit
    // Only an Unknown source is overwritten, so a source recorded earlier stays as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // Clearing the scope first keeps constraints from earlier compositions from piling up before
    // new references are created.
    reset()
    val (button) = createRefs()
    Box(
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(button) {
                // Linking both pairs of opposite edges and centring on both axes keeps the wrapped
                // box in the middle of the parent.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
                centerHorizontallyTo(parent)
            }
    ) {
        // Create round outer border for take photo button
        Box(
            modifier = Modifier
                .size(62.dp)
                .align(Alignment.CenterStart)
                .background(Color.White, CircleShape)
                .border(2.dp, green100, CircleShape)
                .padding(8.dp)
        ) {
            // The button has empty content, so only its green circle shows: a 62dp ring with 8dp
            // padding leaves 46dp for it.
            FloatingActionButton(
                onClick = {
                    takePhoto(
                        uiEvents = uiEvents,
                        uiState = uiState,
                        takePicture = takePicture,
                        context = context,
                        onError = onError,
                        coroutineScope = coroutineScope
                    )
                },
                backgroundColor = green100,
                modifier = Modifier
                    .fillMaxSize()
                    .background(green100, shape = CircleShape),
                content = { Unit }
            )
        }
    }

    // The first constraint set fills both start and end; later ones are sent to the channel
    SideEffect {
        // Cloning takes a copy of the constraints built in this composition, so later changes to
        // the scope do not reach a set already stored or sent.
        val set = RawConstraintSet(containerObject.clone())


        // Even when just one holder is null, both are overwritten with this same set.
        if (startSet.value == null || endSet.value == null) {
            startSet.value = set
            endSet.value = startSet.value
        } else {
            // trySend returns at once without suspending, and its result is not checked.
            channel.trySend(set)
        }
    }
}
