/*
 * Shows the land survey tips screen and routes its three actions through the navigation graph. The
 * fragment builds a ComposeView whose content is LandSurveyTipsScreen, and passes it a
 * LandSurveyTipsUIEvents whose lambdas hold all navigation, so the composable only draws and
 * reports clicks. The continue lambda reads the activity-scoped LandSurveyViewModel to choose
 * between the soil photo and land photo instruction screens. The screen stacks a nav bar, a
 * heading, two bullet tips, a warning line, a sample image with caption and the continue button in
 * one vertically scrolling column.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.landsurveytips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.common.SoldenexBulletPoint
import org.soldenex.soldenex.ui.common.SoldenexContinueButton
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

class LandSurveyTipsFragment : Fragment() {

  /**
   * Scoped to the host activity, so this fragment gets the same instance as any other fragment of
   * that activity that obtains LandSurveyViewModel through activityViewModels.
   */
  private val landSurveyViewModel: LandSurveyViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // No XML layout is inflated; the returned ComposeView is the fragment's whole view, and the
    // inflater and container go unused.
    val view = ComposeView(requireContext())
    view.apply {
      setContent {
        // Each lambda calls findNavController on the ComposeView only when its event fires, after
        // the view is attached. navigateUp pops one entry; exitPlannedActivity pops every entry
        // above activitySummaryFragment and keeps that destination, because inclusive is false.
        LandSurveyTipsScreen(
          LandSurveyTipsUIEvents(
            navigateUp = {
              view.findNavController().popBackStack()
            },
            exitPlannedActivity = {
              view.findNavController().popBackStack(R.id.activitySummaryFragment, false)
            },
            onContinueButtonClicked = {
              if (landSurveyViewModel.soilPhotoRequired) {
                // soilPhotoRequired is read when the button is pressed, not when the content is
                // built, so the route follows the flag's value at click time; true leads to the
                // soil photo instructions.
                view.findNavController().navigate(R.id.soilPhotoInstructionsFragment)
              } else {
                // False skips the soil step and goes straight to the land photo instructions.
                view.findNavController().navigate(R.id.landPhotoInstructionsFragment)
              }
            }
          )
        )
      }
    }
    return view
  }
}

/**
 * Keeps no state except the scroll position: it reads only string and drawable resources and
 * forwards every user action to uiEvents.
 */
@Composable
fun LandSurveyTipsScreen(
    uiEvents: LandSurveyTipsUIEvents
) {
    // The outer column fills the screen and scrolls vertically; it has two children, the content
    // column and, after it, the box holding the continue button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Children align to the start edge, so the centered text blocks below wrap themselves in
        // their own centered columns.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The title slot is an empty lambda; the screen's title text comes from the heading
            // below. doAction maps to exitPlannedActivity.
            SoldenexNavBar(
                title = {},
                doAction = uiEvents.exitPlannedActivity,
                navigateUp = uiEvents.navigateUp,
            )
            SoldenexHeading(
                text = stringResource(id = R.string.tips_for_measuring_land_survey),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)
            )

            SoldenexDivider()

            // Spacing rhythm: 25dp between sections and 12dp between the two bullet tips.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(25.dp))

            SoldenexBulletPoint(stringResource(R.string.follow_the_land_boundaries_in_order), Modifier, null)

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(12.dp))

            SoldenexBulletPoint(stringResource(R.string.lock_your_screen_when_moving_to_the_next_corner), Modifier, null)

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(25.dp))

            // A nested column with CenterHorizontally is needed because the parent aligns its
            // children to Start; the text inside still keeps 24dp side padding.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.taking_random_land_corners_will_create_sliver_polygon),
                    style = TextStyle(
                        color = green100,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = quicksand
                    ),
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    overflow = TextOverflow.Ellipsis,
                )

            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(25.dp))

            // Padding comes before clip, so with 24dp on each side the image is drawn in a box
            // 48dp narrower than the screen and 200dp tall, and the 8dp rounded corners sit on
            // that inner box. FillBounds stretches the drawable to that box without keeping its
            // aspect ratio.
            SoldenexImageView(
                image = R.drawable.land_corner_sample_image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(start = 24.dp, end = 24.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillBounds,
                R.drawable.land_corner_sample_image,
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Caption under the sample image, set lighter (Thin, 18sp) than the 20sp bold
                // warning above it.
                Text(
                    text = stringResource(R.string.sample),
                    style = TextStyle(
                        color = green100,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = quicksand
                    ),
                    modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp),
                )
            }

        }

        // Sits outside the start-aligned content column so the button can be centered; align is
        // available because the Box is a direct child of a Column.
        Box(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ){
            SoldenexContinueButton(
                text = stringResource(R.string.text_continue),
                onContinue = uiEvents.onContinueButtonClicked
            )
        }
    }
}

/**
 * Passes no-op callbacks so the layout renders in the preview without a fragment, view model or
 * nav controller.
 */
@Preview
@Composable
fun LandCornersScreenPreview(){
    LandSurveyTipsScreen(
        uiEvents = LandSurveyTipsUIEvents(
            navigateUp = { },
            exitPlannedActivity = { },
            onContinueButtonClicked = {}
        )
    )
}
