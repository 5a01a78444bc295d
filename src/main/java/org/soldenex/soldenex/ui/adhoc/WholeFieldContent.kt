/*
 * Renders the whole-field survey list and keeps it in step with the view model's effect stream and
 * state flags. One effect runs on first composition and fetches the selected language used to
 * translate card titles. A second effect collects the view model's effects and passes navigation
 * on to onStartSurvey. The state then decides which dialogs are drawn and whether the list or the
 * empty banner appears, and every user action goes back to the view model as an event.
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
import androidx.compose.foundation.lazy.items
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
import org.soldenex.soldenex.ui.common.DeleteActivityDialog
import org.soldenex.soldenex.ui.common.LoadingDialog
import org.soldenex.soldenex.ui.common.NoActivitiesBanner
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexSearchTextField
import org.soldenex.soldenex.ui.common.UnfinishedActivityDialog
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.util.getTranslation
import unnamed.SoldenexMainCard

/**
 * Whole-field page of the ad hoc screen: searchable tree surveys, with and without a plot. A click
 * asks the view model to resume or start the survey; the dialogs follow the state flags, and a
 * navigate effect is handed to onStartSurvey.
 */
@Composable
fun WholeFieldContent(
    event: (Any) -> Unit,
    treeSurveyEffect: SharedFlow<AdHocTreeSurveyEffect>,
    treeSurveyState: AdHocTreeSurveyState,
    onStartSurvey: suspend (AdHocTreeSurveyEffect.NavigateToTreeSurveyEffect) -> Unit,
) {
    // The null key never changes, so the language request is sent once, when this content enters
    // composition, and not on recomposition.
    LaunchedEffect(null) {
        event(AdHocTreeSurveyEvent.OnGetSelectedLanguage)
    }

    // Each dialog effect is turned into the matching event, which sets the flag the dialog reads.
    LaunchedEffect(treeSurveyEffect) {
        // Collection restarts if a new flow instance is passed. collectLatest cancels a handler
        // that is still running when the next effect arrives, so a later effect that comes while
        // onStartSurvey is suspended cancels that call.
        treeSurveyEffect.collectLatest {
            when (it) {
                is AdHocTreeSurveyEffect.NavigateToTreeSurveyEffect -> onStartSurvey(it)
                AdHocTreeSurveyEffect.ShowDeleteInventoryDialogEffect -> event(AdHocTreeSurveyEvent.OnShowDeleteInventoryDialog)
                AdHocTreeSurveyEffect.HideDeleteInventoryDialogEffect -> event(AdHocTreeSurveyEvent.OnHideDeleteInventoryDialog)
                AdHocTreeSurveyEffect.ShowUnfinishedActivityDialogEffect -> event(AdHocTreeSurveyEvent.OnShowUnfinishedActivityDialog)
                AdHocTreeSurveyEffect.HideUnfinishedActivityDialogEffect -> event(AdHocTreeSurveyEvent.OnHideUnfinishedActivityDialog)
                AdHocTreeSurveyEffect.ShowPreparingActivityDialogEffect -> event(AdHocTreeSurveyEvent.OnShowPreparingActivityDialog)
                AdHocTreeSurveyEffect.HidePreparingActivityDialogEffect -> event(AdHocTreeSurveyEvent.OnHidePreparingActivityDialog)
            }
        }
    }

    // The three dialogs are checked independently, so more than one can be composed at once, in
    // the order unfinished, delete, preparing.
    if (treeSurveyState.showUnfinishedActivityDialog) {
        UnfinishedActivityDialog(
            event = event,
            treeSurveyState = treeSurveyState,
            onStartNewClicked = { event(AdHocTreeSurveyEvent.OnStartNewAdHocTreeSurveyClicked) },
            onContinueClicked = { event(AdHocTreeSurveyEvent.OnContinueWithUnfinishedAdHocTreeSurveyClicked) }
        )
    }
    if (treeSurveyState.showDeleteInventoryDialog) {
        // Dismissing and cancelling send the same OnCancelClicked event, so the view model handles
        // both alike.
        DeleteActivityDialog(
            onDismissDialog = { event(AdHocTreeSurveyEvent.OnCancelClicked) },
            onDeleteClicked = { event(AdHocTreeSurveyEvent.OnDeleteAdHocTreeSurvey) },
            onCancelClicked = { event(AdHocTreeSurveyEvent.OnCancelClicked) }
        )
    }
    // Shown only while isPreparingActivity is true; no dismiss callback is passed, so it goes away
    // only when that flag is cleared.
    if (treeSurveyState.isPreparingActivity) {
        LoadingDialog(
            title = stringResource(R.string.tree_survey),
            subtitle = stringResource(R.string.text_whole_field)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        SoldenexHeading(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            text = stringResource(R.string.text_whole_field),
        )
        Spacer(Modifier.fillMaxWidth().height(16.dp))
        // Each keystroke sends two events in order: the new text first, then a search for that
        // same text. Clearing sends only OnClearSearch.
        SoldenexSearchTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            value = treeSurveyState.searchText,
            onValueChanged = {
                event(AdHocTreeSurveyEvent.OnSearchTextChanged(it))
                event(AdHocTreeSurveyEvent.OnStartSearch(it))
            },
            onClearText = { event(AdHocTreeSurveyEvent.OnClearSearch) }
        )
        Spacer(Modifier.fillMaxWidth().height(16.dp))
        // Surveys with a plot come first: with two plot surveys and three without, the list holds
        // five cards, the first two from the plot list.
        val treeSurveys = treeSurveyState.treeSurveysWithPlot + treeSurveyState.treeSurveysWithNoPlot
        // The banner replaces the list only when both lists are empty.
        if (treeSurveys.isEmpty()) {
            NoActivitiesBanner(
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                textStyle = TextStyle(
                    color = gray2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = quicksand,
                    textAlign = TextAlign.Center,
                ),
                text = stringResource(R.string.no_unfinished_or_completed_activities),
            )
        } else {
            LazyColumn {
                // Items have no key, so cards are matched by position when the lists change.
                items(treeSurveys) { item ->
                    SoldenexMainCard(
                        heading = getTranslation(item.dto.title, treeSurveyState.selectedLanguage),
                        details = getTranslation(item.dto.description, treeSurveyState.selectedLanguage),
                        onCardClicked = { event(AdHocTreeSurveyEvent.OnAdHocTreeSurveyClicked(item)) },
                        projectName = item.projectName,
                    )
                }
            }
        }
    }
}
