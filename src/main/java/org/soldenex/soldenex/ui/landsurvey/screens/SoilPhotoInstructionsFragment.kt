/*
 * Shows the soil-photo instructions screen: a heading, a subheading and an image at the top, and a
 * continue button at the bottom. The fragment hosts it in a ComposeView and hands it a
 * StartSoilPhotoUIEvents holding three navigation lambdas. The composables only call those
 * lambdas, so every NavController call stays in the fragment. System back and the nav bar's up
 * action pop one entry, the nav bar's action returns to activitySummaryFragment, and continue
 * opens landPhotoInstructionsFragment.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.soldenex.soldenex.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.common.SoldenexContinueButton
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading

@AndroidEntryPoint
class SoilPhotoInstructionsFragment : Hilt_SoilPhotoInstructionsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code instead of inflated from XML, and requireContext means this
        // only works while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // Each lambda looks up findNavController when it runs, not when the events object
                // is built.
                StartSoilPhotoScreen(
                    StartSoilPhotoUIEvents(
                        navigateUp = { findNavController().popBackStack() },
                        closeActivity = {
                            findNavController().popBackStack(
                                R.id.activitySummaryFragment, false
                            )
                        },
                        onContinueClicked = {
                            findNavController().navigate(R.id.landPhotoInstructionsFragment)
                        }
                    )
                )
            }
        }
    }

}

@Composable
fun StartSoilPhotoScreen(
    uiEvents: StartSoilPhotoUIEvents
) {
    // BackHandler is enabled for as long as this composable is on screen, so system back goes
    // through navigateUp, which here is a single pop.
    BackHandler(true) { uiEvents.navigateUp() }

    // SpaceBetween with two children keeps the content column at the top and pushes the continue
    // button to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            StartSoilPhotoNavBar(uiEvents = uiEvents)

            val headingTextId = R.string.text_step_two_soil_photo
            SoldenexHeading(
                text = stringResource(id = headingTextId),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)
            )

            val subHeadingTextId = R.string.text_dig_a_hole
            SoldenexSubHeading(text = stringResource(id = subHeadingTextId))


            val imageId = R.drawable.spade_soil_photo
            // Padding comes after height, so the 18dp top padding sits inside the 300dp and leaves
            // 282dp for the image.
            SoldenexImageView(
                imageId,
                modifier = Modifier
                    .height(300.dp)
                    .padding(start = 24.dp, end = 24.dp, top = 18.dp)
            )
        }


        // align overrides the outer column's Start alignment for this child only, which centres
        // the button.
        StartSoilPhotoContinueButton(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            uiEvents = uiEvents
        )
    }
}

@Composable
fun StartSoilPhotoNavBar(
    uiEvents: StartSoilPhotoUIEvents
) {
    // The title slot is empty, and the action slot is wired to closeActivity.
    SoldenexNavBar(
        showActionIcon = true,
        title = {},
        navigateUp = uiEvents.navigateUp,
        doAction = uiEvents.closeActivity
    )
}

@Composable
fun StartSoilPhotoContinueButton(
    modifier: Modifier,
    uiEvents: StartSoilPhotoUIEvents
) {
    // The Box carries the caller's padding and alignment, so SoldenexContinueButton keeps its own
    // layout untouched.
    Box(modifier = modifier) {
        SoldenexContinueButton(
            text = stringResource(R.string.text_continue),
            onContinue = uiEvents.onContinueClicked
        )
    }
}

/**
 * No-op lambdas let the screen render in the preview without a fragment or NavController.
 */
@Preview(showBackground = true)
@Composable
fun StartSoilPhotoScreenPreview() {
    StartSoilPhotoScreen(
        uiEvents = StartSoilPhotoUIEvents(
            onContinueClicked = {},
            navigateUp = {},
            closeActivity = {}
        )
    )
}
