/*
 * Shows the ad hoc land survey screen and links it to its event and effect channels. On first
 * composition it sends two requests through the event callback. The resulting activities and
 * language arrive only through the state parameter, which picks between an empty-list banner and a
 * list of cards. Clicking a card sends a start event with that activity's id. Start effects
 * collected from the shared flow are passed to onStartLandSurvey.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.NoActivitiesBanner
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.util.getTranslation
import unnamed.SoldenexMainCard

@Composable
fun LandSurveyContent(
    event: (Any) -> Unit,
    landSurveyEffect: SharedFlow<AdHocLandSurveyEffect>,
    landSurveyState: AdHocLandSurveyState,
    onStartLandSurvey: (AdHocLandSurveyEffect.OnStartAdHocLandSurveyEffect) -> Unit,
) {
    // Load the activities and the selected language once on first composition
    LaunchedEffect(null) {
        // Results come back only as a new state, so the banner shows until a state with activities
        // is passed in.
        event(AdHocLandSurveyEvent.OnGetAllLandSurveyActivities)
        event(AdHocLandSurveyEvent.OnGetSelectedLanguage)
    }

    // Keyed on the flow, so collection restarts only when a different flow instance is passed.
    // Like any SharedFlow, effects emitted before collection starts can be missed unless the flow
    // replays.
    LaunchedEffect(landSurveyEffect) {
        landSurveyEffect.collectLatest {
            // Any effect that is not a start effect matches no branch and is ignored.
            when (it) {
                is AdHocLandSurveyEffect.OnStartAdHocLandSurveyEffect -> {
                    // The callback is not a suspend function, so each effect is fully handled
                    // before collectLatest could cancel it.
                    onStartLandSurvey(it)
                }
            }
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White),
    ) {
        SoldenexHeading(
            modifier =
                Modifier.padding(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                ),
            text = stringResource(R.string.text_perform_a_land_survey),
        )
        // Adds a fixed 24dp gap between the heading and the banner or list below.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(24.dp)
        )

        // An empty list, such as zero returned activities, shows the no_adhoc_land_survey banner
        // instead of a list.
        if (landSurveyState.activities.isEmpty()) {
            NoActivitiesBanner(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                textStyle =
                    TextStyle(
                        color = gray2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center,
                    ),
                text = stringResource(R.string.no_adhoc_land_survey),
            )
        } else {
            LazyColumn {
                // The index is unused. Title and description are translated with the current
                // selectedLanguage, and a click sends only the item id.
                itemsIndexed(landSurveyState.activities) { _, item ->
                    SoldenexMainCard(
                        heading = getTranslation(item.dto.title, landSurveyState.selectedLanguage),
                        details = getTranslation(item.dto.description, landSurveyState.selectedLanguage),
                        onCardClicked = {
                            event(AdHocLandSurveyEvent.OnStartAdHocLandSurveyActivity(item.id))
                        },
                        projectName = item.projectName,
                    )
                }
            }
        }
    }
}
