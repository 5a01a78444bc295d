/*
 * Shows the photo just taken during a land survey and lets the user continue to the camera, retake
 * it or, once enough land photos exist, finish the survey. The fragment builds a
 * ConfirmImageUIEvents whose lambdas call three activity-scoped view models and the fragment's
 * NavController, and passes it with the collected confirmImageUIState into ConfirmImageScreen. The
 * screen fires onScreenShowing once to load the photo and the land-photo count, then redraws
 * whenever the state flow emits. Back press, the nav bar icons and the Retake button all go
 * through onRetakeClicked, while the labels are chosen from the photo's imageType.
 */
package org.soldenex.soldenex.ui.confirmimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.orange50
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Hilt entry point, so the view models below can be obtained through the generated
 * Hilt_ConfirmImageFragment base.
 */
@AndroidEntryPoint
class ConfirmImageFragment : Hilt_ConfirmImageFragment() {

    /**
     * Activity scope makes these the same instances that other fragments in the activity use,
     * which is how the survey id set elsewhere is visible here.
     */
    private val viewModel: ConfirmImageViewModel by activityViewModels()
    private val landSurveyViewModel: LandSurveyViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * The returned ComposeView is the whole view; every event lambda closes over this fragment, so
     * navigation uses this fragment's NavController.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView (requireContext()).apply {
        setContent {
            ConfirmImageScreen(
                uiEvents = ConfirmImageUIEvents(
                    onScreenShowing = {
                        landSurveyViewModel.surveyId?.let { landSurveyId ->
                            viewModel.getPhoto(landSurveyId)
                            // Both loads run only when a survey id exists; with a null id nothing
                            // is requested and the screen keeps whatever state the view model
                            // already holds.
                            viewModel.getNumberOfLandPhotos(landSurveyId)
                        }
                    },
                    onContinueClicked = {
                        findNavController().navigate(R.id.landSurveyCamera)
                    },
                    onRetakeClicked = { imageId ->
                        viewModel.deletePhoto(imageId)
                        findNavController().popBackStack()
                    },
                    onFinishLandSpec = {
                        landSurveyViewModel.surveyId?.let { landSurveyId ->
                            viewModel.markLandSurveyAsCompleted(landSurveyId)
                            // Steps run in order: the survey is marked completed first, then
                            // location updates stop, then the back stack is unwound.
                            homeViewModel.stopLocationUpdates()
                            // With inclusive false, activitySummaryFragment stays on the stack and
                            // every destination above it, this screen included, is popped.
                            findNavController().popBackStack(R.id.activitySummaryFragment, false)
                        }
                    }
                ),
                uiState = viewModel.confirmImageUIState.collectAsStateWithLifecycle().value
            )
        }
    }
}

/**
 * Stateless screen: all data comes from uiState and all actions leave through uiEvents, which is
 * what lets the preview below pass no-op lambdas.
 */
@Composable
fun ConfirmImageScreen(uiEvents: ConfirmImageUIEvents, uiState: ConfirmImageUIState) {

    // A constant key means the effect starts once when the screen enters composition and is not
    // restarted when uiState changes.
    LaunchedEffect(null) {
        uiEvents.onScreenShowing()
    }

    // System back is handled as a retake, so the current photo is deleted before leaving; when no
    // photo is loaded the id -1 is passed instead.
    BackHandler(enabled = true, onBack = {
        val photo = uiState.photo
        uiEvents.onRetakeClicked(photo?.photoId ?: -1)
    })

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {

        // The nav bar sits outside the scrolling column, so it stays fixed while the content below
        // scrolls.
        ConfirmImageNavBar(uiEvents, uiState)

        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            // The align modifier is created in this ColumnScope and handed down;
            // ConfirmImageContent applies it only to the buttons, while the image and texts use
            // their own full-width modifiers.
            ConfirmImageContent(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                uiEvents = uiEvents,
                uiState = uiState
            )
        }
    }
}

/**
 * Both the navigation icon and the action run the same retake path as the back handler, so every
 * way out except Continue and Finish discards the photo.
 */
@Composable
fun ConfirmImageNavBar(uiEvents: ConfirmImageUIEvents, uiState: ConfirmImageUIState) {
    SoldenexNavBar(
        showNavIcon = true,
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ){
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = orange50,
                    contentColor = Color.White
                ) {
                    val photo = uiState.photo
                    val imageType = photo?.imageType
                    // Only the two known image types get a badge; for example, while photo is
                    // still null the badge text is empty, and for land_photo with
                    // numberOfLandPhotos 2 the count placeholder receives 2.
                    val text = when {
                        imageType == "land_photo" -> {
                            String.format(
                                stringResource(id = R.string.land_photos_count),
                                uiState.numberOfLandPhotos
                            )
                        }
                        imageType == "soil_photo" -> {
                            stringResource(id = R.string.text_soil_photo)
                        }
                        else -> ""
                    }
                    SoldenexSubHeading(text = text, modifier = Modifier.padding(vertical = 8.dp, horizontal = 12.dp), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = quicksand))
                }
            }
        },
        navigateUp = {
            val photo = uiState.photo
            uiEvents.onRetakeClicked(photo?.photoId ?: -1)
        },
        doAction = {
            val photo = uiState.photo
            uiEvents.onRetakeClicked(photo?.photoId ?: -1)
        }
    )
}

@Composable
fun ConfirmImageContent(modifier: Modifier, uiEvents: ConfirmImageUIEvents, uiState: ConfirmImageUIState) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(8.dp))

    // Before the photo loads, an empty path is passed to the image view.
    val photo = uiState.photo
    val imagePath = photo?.imagePath ?: ""
    SoldenexImageView(
        image = imagePath,
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .padding(horizontal = 24.dp)
            .clip(shape = RoundedCornerShape(8.dp)),
        contentScale = ContentScale.FillBounds
    )

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
    )

    // Any imageType other than soil_photo, including a null photo, gets the land-photo question.
    val text = if (uiState.photo?.imageType == "soil_photo") stringResource(R.string.text_is_soil_photo_clear) else stringResource(
        R.string.text_is_land_photo_clear
    )
    SoldenexHeading(
        text = text,
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        textStyle = TextStyle(
            color = green100,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            fontFamily = quicksand
        )
    )

    Spacer(modifier = Modifier.height(8.dp))
    val subtitle = if (uiState.photo?.imageType == "soil_photo") {
        stringResource(id = R.string.desc_retake_soil_photo)
    } else {
        // One is added to the stored count, so with 2 land photos saved the placeholder receives
        // 3.
        String.format(stringResource(id = R.string.desc_retake_land_photo), uiState.numberOfLandPhotos + 1)
    }
    SoldenexSubHeading(
        text = subtitle,
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = gray2,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontFamily = quicksand
        ),
        maxLines = 4
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Soil photos offer taking a land photo and all other types offer the next photo; both labels
    // fire onContinueClicked, which opens the camera destination.
    ConfirmImageContinueButton(
        stringResource(id = if (uiState.photo?.imageType == "soil_photo") R.string.take_land_photo else R.string.take_next),
        modifier,
        uiEvents
    )
    Spacer(modifier = Modifier.height(4.dp))
    ConfirmImageRetakeButton(
        modifier = modifier,
        uiEvents = uiEvents,
        uiState = uiState
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Finishing appears only once at least 3 land photos are counted, for example hidden at 2 and
    // shown at 3.
    if (uiState.numberOfLandPhotos >= 3) {
        ConfirmImageFinishLandSpecButton(
            modifier = modifier,
            events = uiEvents
        )
    }

    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Reads the photo id at click time, so it deletes whichever photo the latest state holds, or sends
 * -1 if none.
 */
@Composable
fun ConfirmImageRetakeButton(
    modifier: Modifier,
    uiEvents: ConfirmImageUIEvents,
    uiState: ConfirmImageUIState
) {
    SoldenexTextButton(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            contentColor = green100,
            backgroundColor = Color.White
        ),
        content = {
            Text(text = stringResource(R.string.retake))
        },
        onClick = {
            val photo = uiState.photo
            uiEvents.onRetakeClicked(photo?.photoId ?: -1)
        }
    )
}

/**
 * The label is computed by the caller; the forward arrow has no content description and is
 * announced only through the text.
 */
@Composable
fun ConfirmImageContinueButton(
    buttonText: String,
    modifier: Modifier,
    events: ConfirmImageUIEvents
) {
    SoldenexButton(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = green100,
            contentColor = Color.White
        ),
        shape = RoundedCornerShape(8.dp),
        content = {
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 4.dp),
                text = buttonText
            )

            Icon(
                modifier = Modifier.padding(end = 16.dp),
                painter = painterResource(id = R.drawable.ic_arrow_forward_16),
                contentDescription = null
            )
        },
        onClick = events.onContinueClicked
    )
}

/**
 * Shown only under the count check in ConfirmImageContent; its click goes straight to
 * onFinishLandSpec.
 */
@Composable
fun ConfirmImageFinishLandSpecButton(
    modifier: Modifier,
    events: ConfirmImageUIEvents
) {
    SoldenexTextButton(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            contentColor = green100,
            backgroundColor = Color.White
        ),
        content = {
            Text(text = stringResource(R.string.finish_land_spec))
        },
        onClick = events.onFinishLandSpec
    )
}

/**
 * Renders the screen with a default ConfirmImageUIState and no-op events, so nothing is loaded and
 * no button navigates.
 */
@Preview
@Composable
fun ConfirmImageScreenPreview() {
    ConfirmImageScreen(
        uiEvents = ConfirmImageUIEvents(
            onScreenShowing = {},
            onRetakeClicked = {},
            onContinueClicked = {},
            onFinishLandSpec = {}
        ),
        uiState = ConfirmImageUIState()
    )
}
