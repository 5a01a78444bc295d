/*
 * Shows the summary of one planned activity as a Compose screen hosted in a fragment, and turns
 * taps on it into navigation. The fragment reads the activity's JSON id from its arguments, asks
 * the activity-scoped ActivitySummaryViewModel to load it, collects its summaryUiState, and passes
 * that state with a bundle of event callbacks to ActivitySummaryScreen. The screen shows a spinner
 * until plannedActivity arrives. It then lays out pre-questionnaire, land-survey and
 * post-questionnaire cards, labelled parts 1, 2 and 3, whose clicks call back into the fragment.
 * The fragment routes those callbacks to the view models and the navigation controller, so the
 * composables never navigate by themselves.
 */
package org.soldenex.soldenex.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.OptionEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.PageWithOptions
import org.soldenex.soldenex.models.LandSurveySummaryItem
import org.soldenex.soldenex.models.PostQuestionnaireSummaryItem
import org.soldenex.soldenex.models.PreQuestionnaireSummaryItem
import org.soldenex.soldenex.ui.common.SoldenexBanner
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.landsurvey.screens.dialog.ExitActivityDialog
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.green40
import org.soldenex.soldenex.ui.theme.orange10
import org.soldenex.soldenex.ui.theme.orange50
import org.soldenex.soldenex.ui.theme.orange6
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.util.getTranslation

@AndroidEntryPoint
class ActivitySummaryFragment : Hilt_ActivitySummaryFragment() {

	/**
	 * Read only once, in onCreateView, to load the current language.
	 */
	@Inject
	lateinit var protoPreferences: DatastorePreferences
	/**
	 * Holds summaryUiState and the exit-dialog flag. Because it is activity-scoped, its state is
	 * still there when this fragment is shown again.
	 */
	internal val viewModel: ActivitySummaryViewModel by activityViewModels()

	/**
	 * Id of the activity JSON to summarise, set from the fragment arguments in onCreateView and
	 * handed to initializeActivitySummary when the screen first composes.
	 */
	private var activityJsonId = 0L
	/**
	 * Language code passed to getTranslation for the title and description. It is filled
	 * asynchronously from preferences after onCreateView starts.
	 */
	private var selectedLanguage: String = ""

	/**
	 * Used only as a hand-off. navigateToLandSurvey stores the activity and survey id here before
	 * navigating, so a later screen that takes the same activity-scoped view model finds them.
	 */
	internal val landSurveyViewModel: LandSurveyViewModel by activityViewModels()

	/**
	 * Builds a ComposeView whose content recomposes each time summaryUiState emits. Every callback
	 * in ActivitySummaryUIEvents is wired here, so the composables below never touch the fragment
	 * or the navigation controller.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Bundle.getLong yields 0 for a missing key, and the elvis yields 0 when there are no
		// arguments at all, so a missing id reaches the view model as 0.
		activityJsonId = arguments?.getLong("activityJsonId") ?: 0L

		// The coroutine runs on lifecycleScope, so it is cancelled if the fragment is destroyed
		// before the preference read returns. selectedLanguage is a plain field, not Compose
		// state, and keeps its initial value until the read finishes.
		lifecycleScope.launch { selectedLanguage = protoPreferences.getCurrentLanguage() }

		// exitActivity clears the dialog flag before popBackStack because the flag lives in the
		// activity-scoped view model. If it stayed true, the dialog would appear again as soon as
		// a summary screen is composed in the same activity.
		return ComposeView(requireContext()).apply {
			// navigateToQuestionnaire first calls markActivityInProgress, then opens the
			// questionnaire with questionnaireId, surveyId and activityId as arguments.
			// navigateToLandSurvey writes to landSurveyViewModel before navigating, so the data is
			// already in place when requestCameraFragment opens with afterPermissions set to
			// "land_survey".
			setContent {
				// collectAsState subscribes to the flow and triggers recomposition on each new
				// state; .value unwraps it for this composition.
				val uiState = viewModel.summaryUiState.collectAsState().value
				// The dialog flag is changed only through the view model: the callbacks call
				// showExitActivityDialog and hideExitActivityDialog, and the screen only reads
				// showExitActivityDialog from the state that flows back in as uiState.
				ActivitySummaryScreen(
					selectedLanguage,
					ActivitySummaryUIEvents(
						continueActivity = {
							viewModel.hideExitActivityDialog()
						},
						exitActivity = {
							viewModel.hideExitActivityDialog()
							findNavController().popBackStack()
						},
						openExitActivityDialog = {
							viewModel.showExitActivityDialog()
						},
						initializeActivitySummary = {
							viewModel.initializeActivitySummary(activityJsonId)
						},
						navigateToQuestionnaire = { activityId, surveyId, questionnaireId ->
							viewModel.markActivityInProgress(activityId)

							val args = bundleOf(
								"questionnaireId" to questionnaireId,
								"surveyId" to surveyId,
								"activityId" to activityId
							)
							findNavController().navigate(R.id.questionnaireFragment, args)
						},
						navigateToLandSurvey = { surveyId, activityEntityAndJson ->
							landSurveyViewModel.setActivityEntityAndJson(activityEntityAndJson)
							landSurveyViewModel.surveyId = surveyId
							val args = bundleOf("afterPermissions" to "land_survey")
							findNavController().navigate(R.id.requestCameraFragment, args)
						},
						navigateToTreeSurvey = { _, _, _ ->
						},
						finishActivity = { activityId, surveyId, activityType ->
							viewModel.finishLandSurveyActivity(activityId)
							if (activityType == "land_survey") {
								// Only land-survey activities move on to the land specification
								// screen, carrying the survey and activity ids.
								// finishLandSurveyActivity above runs for every activity type, and
								// for any other type the user stays on this screen.
								val args = bundleOf(
									"surveyId" to surveyId,
									"activityId" to activityId
								)
								// Navigation does not depend on any result of
								// finishLandSurveyActivity, whose return value is not used.
								findNavController().navigate(R.id.landSpecificationFragment, args)
							}
						}
					),
					uiState
				)
			}
		}
	}
}

/**
 * Stateless screen: everything it shows comes from uiState and everything it does goes through
 * uiEvents. That is why the preview below can render it with no-op callbacks.
 */
@Composable
fun ActivitySummaryScreen(
    selectedLanguage: String,
    uiEvents: ActivitySummaryUIEvents,
    uiState: ActivitySummaryUIState
) {
    // Keyed on Unit, so initialization runs once when the screen enters composition and not on
    // each recomposition. It runs again only if the composable leaves and re-enters composition,
    // for example when the fragment's view is recreated.
    LaunchedEffect(Unit) {
        uiEvents.initializeActivitySummary()
    }
    // The dialog is composed on top of the screen while the flag is true. onDismissDialog is
    // empty, so a dismiss request leaves the flag set, and the dialog stays until continueActivity
    // or exitActivity clears it.
    if (uiState.showExitActivityDialog) {
        ExitActivityDialog(
            onDismissDialog = {},
            continueActivity = uiEvents.continueActivity,
            exitActivity = uiEvents.exitActivity
        )
    }
    // The outer column fills the screen: the nav bar at the top, then either the loader or the
    // scrollable summary.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the up arrow and the action slot open the exit dialog instead of leaving directly,
        // so neither nav bar control leaves the screen without the confirmation.
        SoldenexNavBar(
            navigateUp = uiEvents.openExitActivityDialog,
            title = {
                when (uiState.plannedActivity?.json?.dto?.activityTemplate?.activityType) {
                    "tree_survey" -> {
                        // The title is chosen from the activity template's type. "tree_survey" and
                        // "one_tree" share the tree measurement title, "land_survey" gets the land
                        // specification title, and any other or missing type falls to the empty
                        // title below.
                        Text(
                            text = stringResource(id = R.string.tree_measurement),
                            style = TextStyle(
                                color = green100,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = quicksand
                            )
                        )
                    }

                    "one_tree" -> {
                        Text(
                            text = stringResource(id = R.string.tree_measurement),
                            style = TextStyle(
                                color = green100,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = quicksand
                            )
                        )
                    }

                    "land_survey" -> {
                        Text(
                            text = stringResource(id = R.string.text_land_specification),
                            style = TextStyle(
                                color = green100,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = quicksand
                            )
                        )
                    }

                    else -> {
                        // An empty Text keeps the title slot in place when the type is unknown,
                        // including while plannedActivity is still null during loading.
                        Text(
                            text = "",
                            style = TextStyle(
                                color = green100,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = quicksand
                            )
                        )
                    }
                }
            },
            doAction = uiEvents.openExitActivityDialog
        )
        // Loader view
        if (uiState.plannedActivity == null) {
            // A null plannedActivity is treated as still loading. A 100 dp gap and a centred
            // spinner replace the whole summary, so no cards or finish button are shown.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(100.dp))
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally),
                color = green100,
                strokeWidth = 4.dp
            )
        } else {
            // Only this inner column scrolls, so the nav bar above stays fixed while the cards
            // move. Inside this branch plannedActivity is non-null.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and description are maps looked up by selectedLanguage through
                // getTranslation. A missing dto or map is replaced by an empty map before the
                // lookup.
                SoldenexHeading(
                    getTranslation(
                        uiState.plannedActivity.json?.dto?.title ?: emptyMap(),
                        selectedLanguage
                    ),
                    Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp)
                )
                SoldenexDivider()
                SoldenexSubHeading(
                    getTranslation(
                        uiState.plannedActivity.json?.dto?.description ?: emptyMap(),
                        selectedLanguage
                    ),
                    null,
                    null
                )
                // The three sections are called in this order so the parts read 1, 2 and 3.
                // PreQuestionnaireSection uses the card's default part "1", LandSurveySummaryCard
                // hard-codes part 2, and PostQuestionnaireSection passes "3". Each section filters
                // the same activitySummaryItems list by its own item type.
                PreQuestionnaireSection(uiEvents, uiState)
                LandSurveySection(uiEvents, uiState)
                PostQuestionnaireSection(uiEvents, uiState)
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(12.dp)
                )
                // Enabled state and colour follow enableFinishButton; a disabled button uses
                // green100 at half alpha. On click, the survey id comes from the first
                // LandSurveySummaryItem. With no such item the list is empty and ifEmpty supplies
                // 0. An item whose survey id is 42 passes 42. If that item's landSurvey or its
                // entity is null, the first element is null, let is skipped and the click does
                // nothing. A missing activity type is passed as "", which finishActivity does not
                // route anywhere.
                SoldenexButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = uiState.enableFinishButton,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (uiState.enableFinishButton) green100 else green100.copy(
                            alpha = 0.5f
                        ),
                        contentColor = Color.White
                    ),
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        val landSurveyIds = uiState.activitySummaryItems
                            .filterIsInstance(LandSurveySummaryItem::class.java)
                            .map { it.landSurvey?.landSurvey?.surveyId}
                        landSurveyIds.ifEmpty { listOf(0L) }.first()?.let { surveyId ->
                            uiEvents.finishActivity(
                                uiState.plannedActivity.entity.activityId,
                                surveyId,
                                uiState.plannedActivity.json?.dto?.activityTemplate?.activityType ?: ""
                            )
                        }
                    },
                    content = {
                        Text(text = "FINISH")
                    }
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(24.dp)
                )
            }
        }
    }
}

/**
 * Draws a questionnaire card for each PreQuestionnaireSummaryItem whose questionnaire entity is
 * present, in list order. Items without one are skipped without leaving a gap.
 */
@Composable
fun PreQuestionnaireSection(
    uiEvents: ActivitySummaryUIEvents,
    uiState: ActivitySummaryUIState
) {
    // The survey id given to every questionnaire card is the first land-survey item's id. It is 0
    // when there is no land-survey item or its ids are null, and that 0 is what
    // navigateToQuestionnaire then receives.
    val landSurvey = uiState.activitySummaryItems
        .filterIsInstance<LandSurveySummaryItem>().firstOrNull()
    uiState.activitySummaryItems
        .filterIsInstance<PreQuestionnaireSummaryItem>().forEach { summaryItem ->
            val questionnaire = summaryItem.questionnaire?.questionnaire
            if (questionnaire != null) {
                // The 8 dp spacer is emitted only for cards that are drawn, so skipped items add
                // no space.
                Spacer(modifier = Modifier.height(8.dp))
                QuestionnaireSummaryCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    isEnabled = summaryItem.stepEnabled,
                    surveyId = landSurvey?.landSurvey?.landSurvey?.surveyId ?: 0,
                    questionnaire = questionnaire,
                    pages = summaryItem.questionnaire?.pages ?: emptyList(),
                    navigateToQuestionnaire = uiEvents.navigateToQuestionnaire
                )
            }
        }
}

/**
 * Works like PreQuestionnaireSection but for PostQuestionnaireSummaryItem, with the cards labelled
 * part "3".
 */
@Composable
fun PostQuestionnaireSection(
    uiEvents: ActivitySummaryUIEvents,
    uiState: ActivitySummaryUIState
) {
    // Repeats the lookup from PreQuestionnaireSection, so both sections hand the same survey id to
    // their cards.
    val landSurvey = uiState.activitySummaryItems
        .filterIsInstance<LandSurveySummaryItem>().firstOrNull()
    uiState.activitySummaryItems
        .filterIsInstance<PostQuestionnaireSummaryItem>().forEach { summaryItem ->
            val questionnaire = summaryItem.questionnaire?.questionnaire
            if (questionnaire != null) {
                Spacer(modifier = Modifier.height(8.dp))
                QuestionnaireSummaryCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    part = "3",
                    isEnabled = summaryItem.stepEnabled,
                    surveyId = landSurvey?.landSurvey?.landSurvey?.surveyId ?: 0,
                    questionnaire = questionnaire,
                    pages = summaryItem.questionnaire?.pages ?: emptyList(),
                    navigateToQuestionnaire = uiEvents.navigateToQuestionnaire
                )
            }
        }
}

/**
 * Draws a LandSurveySummaryCard for each LandSurveySummaryItem with a non-null landSurvey. It
 * passes the whole plannedActivity so the card can read its configuration and hand it to
 * navigateToLandSurvey.
 */
@Composable
fun LandSurveySection(
    uiEvents: ActivitySummaryUIEvents,
    uiState: ActivitySummaryUIState
) {
    uiState.activitySummaryItems
        .filterIsInstance<LandSurveySummaryItem>().forEach { summaryItem ->
            if (summaryItem.landSurvey != null) {
                Spacer(modifier = Modifier.height(8.dp))
                // After the named modifier and isEnabled, the remaining arguments are positional.
                // They must stay in the parameter order landSurvey, entityAndJson, photos,
                // navigateToLandSurvey.
                LandSurveySummaryCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    isEnabled = summaryItem.stepEnabled,
                    summaryItem.landSurvey!!.landSurvey,
                    uiState.plannedActivity,
                    summaryItem.landSurvey!!.photos,
                    uiEvents.navigateToLandSurvey
                )
            }
        }
}

/**
 * Draws one card per questionnaire. The caller's modifier sizes and pads the card itself, while
 * the outer column always fills the width. Clicks on the card, on the EDIT button and on
 * EditQuestionnaireButton all call navigateToQuestionnaire with the questionnaire's own
 * activityId, the given surveyId and its questionnaireId.
 */
@Composable
fun QuestionnaireSummaryCard(
    modifier: Modifier,
    part: String = "1",
    isEnabled: Boolean,
    surveyId: Long,
    questionnaire: QuestionnaireEntity,
    pages: List<PageWithOptions>,
    navigateToQuestionnaire: (activityId: Long, surveyId: Long, questionnaireId: Long) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // clickable(isEnabled) ignores taps while the card is disabled. Disabled cards are also
        // drawn with a half-alpha background, a 0.2-alpha border and no elevation.
        Card(
            modifier = modifier
                .clickable(isEnabled) {
                    navigateToQuestionnaire(questionnaire.activityId, surveyId, questionnaire.questionnaireId)
                },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (isEnabled) Color.White else Color.White.copy(alpha = 0.5f),
            border = if (isEnabled) BorderStroke(2.dp, green100) else BorderStroke(
                2.dp,
                green100.copy(alpha = 0.2f)
            ),
            elevation = if (isEnabled) 8.dp else 0.dp
        ) {
            // Inside the card, rows run top to bottom: header, status banner, one
            // QuestionnaireSummaryRow per page, then a 12 dp bottom gap. Each page's questionCode
            // becomes its label by uppercasing the first character and turning every underscore
            // into a space, so "soil_type" reads "Soil type". Options are de-duplicated by
            // optionId before the selected ones are kept. distinctBy keeps the first copy, so if
            // an unselected copy of an option comes first, that option is not shown.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The status banner below shows the completed text with a done icon once the
                // questionnaire is completed. Otherwise it shows "5 MIN" with a clock icon, faded
                // when disabled, and each page row uses the same icon and colour choice.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp))
                // Header
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The header text is built from two string resources around part; for example,
                    // part "3" gives text_part, then " 3 - ", then text_form.
                    SoldenexSubHeading(
                        text = stringResource(R.string.text_part) + " " + part + " - " + stringResource(
                            R.string.text_form
                        ),
                        modifier = Modifier.padding(start = 12.dp),
                        style = TextStyle(
                            color = if (isEnabled) gray2 else gray2.copy(alpha = 0.5f),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = quicksand
                        )
                    )
                    // A completed questionnaire gets the transparent EditQuestionnaireButton.
                    // Otherwise it gets a filled orange EDIT button whose enabled state, border
                    // and fill follow isEnabled.
                    if (questionnaire.isCompleted) {
                        EditQuestionnaireButton(surveyId, questionnaire, navigateToQuestionnaire)
                    } else {
                        SoldenexButton(
                            modifier = Modifier.padding(end = 12.dp),
                            enabled = isEnabled,
                            border = if (isEnabled) null else BorderStroke(
                                2.dp,
                                orange10.copy(
                                    alpha = 0.5f
                                )
                            ),
                            colors = ButtonDefaults.buttonColors(backgroundColor = if (isEnabled) orange10 else Color.Transparent),
                            shape = RoundedCornerShape(4.dp),
                            onClick = {
                                navigateToQuestionnaire(questionnaire.activityId, surveyId, questionnaire.questionnaireId)
                            },
                            content = {
                                Text(text = "EDIT")
                            }
                        )
                    }
                }
                // Time Estimation banner and icon
                SoldenexBanner(
                    text = if (questionnaire.isCompleted) stringResource(id = R.string.text_completed) else "5 MIN",
                    icon = if (questionnaire.isCompleted) R.drawable.ic_circle_done_green else R.drawable.ic_outline_access_time,
                    showIcon = true,
                    backgroundColor = if (questionnaire.isCompleted) green100 else if (isEnabled) orange50 else orange50.copy(
                        alpha = 0.5f
                    ),
                    textColor = if (questionnaire.isCompleted) green40 else orange6,
                    modifier = Modifier.padding(start = 12.dp)
                )
                // Questionnaire pages breakdown
                pages.forEach { page ->
                    QuestionnaireSummaryRow(
                        question = page.page?.questionCode?.replaceFirstChar { it.uppercase() }
                            ?.replace("_", " ") ?: "",
                        pageType = page.page?.pageType ?: "",
                        isCompleted = questionnaire.isCompleted,
                        isEnabled = isEnabled,
                        answers = page.options.distinctBy{it.optionId}.filter { it.isSelected },
                        icon = if (questionnaire.isCompleted) R.drawable.ic_circle_done_green else R.drawable.ic_outline_access_time,
                        iconColor = if (questionnaire.isCompleted) green100 else if (isEnabled) orange50 else orange50.copy(
                            alpha = 0.5f
                        )
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                )
            }
        }
    }
}

/**
 * Transparent text-style EDIT button for completed questionnaires; it calls
 * navigateToQuestionnaire with the same three ids as the card click.
 */
@Composable
fun EditQuestionnaireButton(
    surveyId: Long,
    questionnaire: QuestionnaireEntity,
    navigateToQuestionnaire: (activityId: Long, surveyId: Long, questionnaireId: Long) -> Unit
) {
    SoldenexTextButton(
        modifier = Modifier.padding(end = 12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        onClick = {
            navigateToQuestionnaire(
                    questionnaire.activityId, surveyId, questionnaire.questionnaireId
            )
        },
        content = {
            Text(text = "EDIT")
        }
    )
}

/**
 * Draws one line per questionnaire page: icon and label on the left, with the answer summary
 * pushed to the right by SpaceBetween.
 */
@Composable
fun QuestionnaireSummaryRow(
    question: String,
    pageType: String,
    isCompleted: Boolean,
    isEnabled: Boolean,
    answers: List<OptionEntity>,
    icon: Int,
    iconColor: Color
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = iconColor
            )
            SoldenexSubHeading(
                text = question,
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(
                    color = if (isEnabled) gray40 else gray40.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = quicksand
                )
            )
        }
        // With no selected answers, a completed page of type "text_short" or "text_long" shows the
        // done text, and every other case shows "N/A". With answers, their codes are joined by the
        // list's toString with the brackets removed, so codes a and b give "a, b".
        SoldenexSubHeading(
            text = if (answers.isEmpty()) { if (isCompleted && (pageType == "text_short" || pageType == "text_long")) stringResource(id = R.string.text_done) else "N/A" } else answers.map { it.code }.toString().replace("[","").replace("]",""),
            modifier = Modifier.padding(0.dp),
            style = TextStyle(
                color = if (isEnabled) gray2 else gray2.copy(alpha = 0.5f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = quicksand
            )
        )
    }
}

/**
 * Summary card for the land survey step, labelled part 2. It holds status banners, a land photo
 * row and, when the activity configuration requires it, a soil photo row.
 */
@Composable
fun LandSurveySummaryCard(
    modifier: Modifier,
    isEnabled: Boolean,
    landSurvey: LandSurveyEntity,
    entityAndJson: ActivityEntityAndJson?,
    photos: List<PhotoEntity>,
    navigateToLandSurvey: (surveyId: Long, ActivityEntityAndJson) -> Unit
) {
    // Defaults to false when the activity, its JSON, dto or configuration is missing, which hides
    // the soil photo row.
    val soilPhotoRequired =
        entityAndJson?.json?.dto?.configuration?.soilPhotoRequired ?: false
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            modifier = modifier.clickable(isEnabled) {
                // Clicks do nothing while entityAndJson is null, since navigateToLandSurvey needs
                // a non-null ActivityEntityAndJson. clickable(isEnabled) already ignores taps on a
                // disabled card.
                entityAndJson?.let {
                    navigateToLandSurvey(landSurvey.surveyId, entityAndJson)
                }
            },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (isEnabled) Color.White else Color.White.copy(alpha = 0.5f),
            border = if (isEnabled) BorderStroke(2.dp, green100) else BorderStroke(
                2.dp,
                green100.copy(alpha = 0.2f)
            ),
            elevation = if (isEnabled) 8.dp else 0.dp
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp))
                // Header
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    SoldenexSubHeading(
                        text = stringResource(R.string.text_part) + " 2 - " + stringResource(R.string.text_photos),
                        modifier = Modifier.padding(start = 12.dp),
                        style = TextStyle(
                            color = if (isEnabled) gray2 else gray2.copy(alpha = 0.5f),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = quicksand
                        )
                    )
                    // Unlike the questionnaire card, a completed land survey shows no EDIT button
                    // at all, so after completion the card click is the only way back in.
                    if (!landSurvey.isCompleted) {
                        SoldenexButton(
                            modifier = Modifier.padding(end = 12.dp),
                            enabled = isEnabled,
                            border = if (isEnabled) null else BorderStroke(
                                2.dp,
                                orange10.copy(alpha = 0.5f),
                            ),
                            colors = ButtonDefaults.buttonColors(backgroundColor = if (isEnabled) orange10 else Color.Transparent),
                            shape = RoundedCornerShape(4.dp),
                            onClick = {
                                entityAndJson?.let {
                                    navigateToLandSurvey(landSurvey.surveyId, entityAndJson)
                                }
                            },
                            content = {
                                Text(text = "EDIT")
                            }
                        )
                    }
                }
                // A completed survey shows one completed banner. Otherwise the row shows two
                // orange banners, "25 MIN" and the in-the-field text, both faded when the card is
                // disabled.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Time Estimation banners and icon
                    if (landSurvey.isCompleted) {
                        SoldenexBanner(
                            text = stringResource(R.string.text_completed),
                            icon = R.drawable.ic_circle_done_green,
                            showIcon = true,
                            backgroundColor = green100,
                            textColor = green40,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                    } else {
                        SoldenexBanner(
                            text = "25 MIN",
                            icon = R.drawable.ic_outline_access_time,
                            showIcon = true,
                            backgroundColor = if (isEnabled) orange50 else orange50.copy(alpha = 0.5f),
                            textColor = orange6,
                            modifier = Modifier.padding(start = 12.dp)
                        )
                        SoldenexBanner(
                            text = stringResource(id = R.string.text_in_the_field),
                            icon = R.drawable.ic_outline_access_time,
                            showIcon = true,
                            backgroundColor = if (isEnabled) orange50 else orange50.copy(alpha = 0.5f),
                            textColor = orange6,
                            modifier = Modifier.padding(start = 6.dp)
                        )
                    }
                }
                // Land Photos
                PhotoSummaryRow(
                    photoType = stringResource(id = R.string.text_land_photos),
                    photos = photos.filter { it.imageType == "land_photo" },
                    icon = if (landSurvey.isCompleted) R.drawable.ic_circle_done_green else R.drawable.ic_outline_access_time,
                    iconColor = if (landSurvey.isCompleted) green100 else if (isEnabled) orange50 else orange50.copy(
                        alpha = 0.5f
                    ),
                    textColor = if (isEnabled) gray2 else gray2.copy(alpha = 0.5f)
                )
                // Land photos are those whose imageType is "land_photo", and the soil row below
                // uses "soil_photo". A photo with any other type appears in neither row.
                Spacer(modifier = Modifier.height(4.dp))
                // Soil Photos
                if (soilPhotoRequired) {
                    PhotoSummaryRow(
                        photoType = stringResource(id = R.string.text_soil_photo),
                        photos = photos.filter { it.imageType == "soil_photo" },
                        icon = if (landSurvey.isCompleted) R.drawable.ic_circle_done_green else R.drawable.ic_outline_access_time,
                        iconColor = if (landSurvey.isCompleted) green100 else if (isEnabled) orange50 else orange50.copy(
                            alpha = 0.5f
                        ),
                        textColor = if (isEnabled) gray2 else gray2.copy(alpha = 0.5f)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws a row with a label on the left and up to three thumbnails on the right. The icon and
 * colours are decided by the caller.
 */
@Composable
fun PhotoSummaryRow(
    photoType: String,
    photos: List<PhotoEntity>,
    icon: Int,
    iconColor: Color,
    textColor: Color
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = iconColor
            )
            SoldenexSubHeading(
                text = photoType,
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = quicksand
                )
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // An empty list shows a single placeholder image, so the row keeps its layout.
            if (photos.isEmpty()) {
                SoldenexImageView(
                    image = R.drawable.ic_measurement_photo_placeholder,
                    modifier = Modifier.size(24.dp)
                )
            } else {
                // Only the first three photos are drawn, in list order, with no count of the rest;
                // five photos show three thumbnails. padding comes after size, so each thumbnail
                // keeps a 24 dp box and the image gets a 20 dp wide area inside it.
                photos.take(3).forEach {
                    SoldenexImageView(
                        image = it.imagePath,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen with "en" and eight no-op callbacks given positionally, so their arities must
 * match the parameter order of ActivitySummaryUIEvents. The LaunchedEffect's initialize call does
 * nothing here, so the preview shows whatever the default ActivitySummaryUIState holds.
 */
@Preview
@Composable
fun ActivitySummaryScreenPreview() {
    ActivitySummaryScreen(
        "en",
        ActivitySummaryUIEvents(
            {},{},{},{},{_,_,_ -> },{_,_ ->},{_,_,_ ->},{_,_,_ ->}),
        ActivitySummaryUIState()
    )
}
