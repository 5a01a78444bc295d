/*
 * Builds a Compose form where the user picks a tree species for the current measurement and
 * answers questions about health, a manually measured diameter and height, a comment, replanting
 * and spot weeding. The form reads TreeSpeciesState from the activity-scoped
 * SelectSpeciesViewModel and sends each user action back as a TreeSpeciesEvent through that view
 * model's handleEvent, so the view model owns the form state. One-shot effects are collected by
 * collectSpeciesEffects, which is handed this fragment and so can reach its internal helpers.
 * Those helpers copy the answers into the shared TMViewModel's measurement record and summary map,
 * compute CO2 unless a small tree is being recorded, and then save. Which questions appear, and
 * whether they are marked required, depends on the configuration strings "hidden", "required" and
 * "optional".
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.text.isDigitsOnly
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.NoSpeciesFoundBanner
import org.soldenex.soldenex.ui.common.SpeciesChip
import org.soldenex.soldenex.ui.common.SpeciesWithoutCO2Info
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexOutlinedIconButton
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton
import org.soldenex.soldenex.ui.common.SoldenexTextField
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.getCO2Value
import org.soldenex.soldenex.util.getDBHValue
import org.soldenex.soldenex.util.safeToInt

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class TMSelectSpeciesFragment : Hilt_TMSelectSpeciesFragment() {

    /**
     * Activity-scoped, so the chosen species and typed answers stay in place when this fragment's
     * view is recreated, as long as the activity lives.
     */
    private val viewModel: SelectSpeciesViewModel by activityViewModels()
    /**
     * Shared measurement data read and written here: the tree diameter, the image path, the
     * measurement record being built, the CO2 flags and the summary map that the helpers below
     * fill in.
     */
    internal val tmViewModel: TMViewModel by activityViewModels()
    /**
     * Stays -1 only when the fragment has no arguments bundle at all; with a bundle that lacks the
     * key, getLong returns 0 instead.
     */
    internal var currentActivityId: Long = -1L
    /**
     * Delegates.notNull makes any read before onCreateView assigns it throw IllegalStateException.
     */
    private var isSkippedMeasurement by Delegates.notNull<Boolean>()
    /**
     * Kept between calls: when a later call of calculateCarbonAndSaveTreeMeasurement skips the
     * calculation, the value left from an earlier call, or null if none was made, is what reaches
     * the summary and setCO2.
     */
    private var co2InTonnes: String? = null

    /**
     * Fills the "specie" and "DBH" entries of the shared summary map. The selected name is used
     * unless it is empty or only whitespace, in which case the selected code is used; for example
     * a name of "  " makes the code the summary value. The diameter is tmViewModel.treeDiameter
     * formatted by getDBHValue, and requireContext throws if the fragment is not attached when
     * this runs.
     */
    internal fun prepareSingleTMSummaryInfo() {
        val specie =
            if (viewModel.chooseTreeSpeciesState.value.selectedSpecieName.isEmpty() ||
                viewModel.chooseTreeSpeciesState.value.selectedSpecieName.isBlank()
            ) {
                viewModel.chooseTreeSpeciesState.value.selectedSpeciesCode
            } else {
                viewModel.chooseTreeSpeciesState.value.selectedSpecieName
            }
        // These string keys are the contract with whatever reads singleTreeInfoMap, so renaming
        // one here alone changes what that reader finds.
        tmViewModel.singleTreeInfoMap["specie"] = specie
        tmViewModel.singleTreeInfoMap["DBH"] =
            requireContext().getDBHValue(tmViewModel.treeDiameter)
    }

    /**
     * Copies the form answers onto tmViewModel.treeMeasurement and does nothing when that record
     * is null. Health and comment are always overwritten, even with null or empty values, while
     * diameter, replanted and spot weeded are written only when non-blank, so a blank answer
     * leaves whatever value the record already held.
     */
    internal fun setTreeAdditionalData() {
        tmViewModel.treeMeasurement?.apply {
            treeHealth = viewModel.chooseTreeSpeciesState.value.treeHealth
            // Height is typed in whole metres, because the field accepts digits only, and stored
            // in millimetres: "12" becomes 12000, while a blank field gives null rather than 0.
            manualHeightMm = viewModel.chooseTreeSpeciesState.value.manualHeight.let {
                if (it.isBlank()) null else it.safeToInt() * 1000
            }
            comment = viewModel.chooseTreeSpeciesState.value.treeComment
            if (viewModel.chooseTreeSpeciesState.value.manualDBH.trim().isNotEmpty()) {
                // Stored as text with the unit appended, so the input "35" is saved as "35 cm".
                manualDiameter = viewModel.chooseTreeSpeciesState.value.manualDBH + " cm"
            }

            // The values here are the literal "Yes" or "No" strings sent by YesNoQuestion.
            if (viewModel.chooseTreeSpeciesState.value.isTreeReplanted.trim().isNotEmpty()) {
                treeReplanted =
                    viewModel.chooseTreeSpeciesState.value.isTreeReplanted
            }
            if (viewModel.chooseTreeSpeciesState.value.isTreeSpotWeeded.trim().isNotEmpty()) {
                treeSpotWeeded = viewModel.chooseTreeSpeciesState.value.isTreeSpotWeeded
            }
        }
    }

    /**
     * Must run in a coroutine because saving suspends, and returns whatever saveTreeMeasurement
     * reports. When a small tree is being recorded the CO2 steps are skipped entirely and neither
     * the "tCO2" summary entry nor setCO2 is touched; otherwise CO2 is computed only if
     * calculateCarbonDioxide is set, from the selected species' biomass formula and the diameter
     * passed as a string.
     */
    internal suspend fun calculateCarbonAndSaveTreeMeasurement(): Boolean {
        if (!tmViewModel.recordingSmallTree) {
            if (tmViewModel.calculateCarbonDioxide) {
                co2InTonnes = tmViewModel.calculateCarbonSequestered(
                    formula = viewModel.chooseTreeSpeciesState.value.selectedBiomassFormula,
                    diameter = tmViewModel.treeDiameter.toString()
                )
            }
            // The summary gets the text formatted by getCO2Value, while setCO2 gets the raw tonnes
            // string; both come from the same field.
            tmViewModel.singleTreeInfoMap["tCO2"] = requireContext().getCO2Value(co2InTonnes)
            tmViewModel.setCO2(co2InTonnes)
        }
        return tmViewModel.saveTreeMeasurement()
    }

    /**
     * Lowercase values stored as treeHealth and compared with state.treeHealth to decide which
     * health card looks selected.
     */
    companion object {
        private const val GOOD_HEALTH = "good"
        private const val BAD_HEALTH = "bad"
        private const val DEAD_HEALTH = "dead"
    }

    /**
     * Reads the navigation arguments before building the view, so both fields are set before any
     * composable or effect uses them. collectAsStateWithLifecycle turns the state flow into
     * Compose state, collected only while the lifecycle is at least STARTED, so the form
     * recomposes on each new state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getBoolean already yields false for a missing key; the comparison with true also turns a
        // missing bundle into false instead of a null the notNull delegate could not hold.
        isSkippedMeasurement = arguments?.getBoolean("skipMeasurement") == true
        currentActivityId = arguments?.getLong("currentActivityId") ?: -1L

        return ComposeView(requireContext()).apply {
            setContent {
                SelectSpeciesScreen(
                    event = viewModel::handleEvent,
                    effect = viewModel.chooseTreeSpeciesEffect,
                    state = viewModel.chooseTreeSpeciesState.collectAsStateWithLifecycle().value
                )
            }
        }
    }

    /**
     * Wires the screen to the view model: a disposable effect and an effect collector, both given
     * this fragment, then the form itself.
     */
    @Composable
    fun SelectSpeciesScreen(
        event: (event: TreeSpeciesEvent) -> Unit,
        effect: Flow<TreeSpeciesEffect>,
        state: TreeSpeciesState
    ) {
        // The lifecycle owner the ComposeView resolves; both effects below are keyed on it, so a
        // new owner tears them down and starts them again.
        val owner = LocalLifecycleOwner.current
        // Tied to this composition and cancelled when it leaves, which also cancels any work
        // launched in it by the dialog's save handler.
        val scope = rememberCoroutineScope()

        // The object built by SelectSpeciesDisposableEffect is invoked with the
        // DisposableEffectScope, and what it returns is this effect's dispose result; it runs
        // again whenever owner changes.
        DisposableEffect(owner) {
            SelectSpeciesDisposableEffect(owner, event, this@TMSelectSpeciesFragment).invoke(this)
        }

        // Restarts when the effect flow or the lifecycle instance changes, and its coroutine is
        // cancelled when the screen leaves the composition, which ends the collection.
        LaunchedEffect(effect, owner.lifecycle) {
            // setTreeAdditionalData and prepareSingleTMSummaryInfo run first so the saved
            // measurement and the summary map hold the form values before the save.
            collectSpeciesEffects(owner, effect, this@TMSelectSpeciesFragment, event)
        }

        SpeciesScreenContent(event, state, scope)
    }

    /**
     * Lays out the form top to bottom: nav bar, photo, species picker, health cards, the
     * configurable questions and the action buttons, with bottom sheets and the finish dialog
     * drawn on top of the column.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun SpeciesScreenContent(
        event: (event: TreeSpeciesEvent) -> Unit,
        state: TreeSpeciesState,
        scope: CoroutineScope
    ) {
        // The Box lets the sheets and dialog overlay the column, and imePadding keeps the focused
        // field above the on-screen keyboard.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // main Screen content
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // The bar's action is the finish handler only for "one_tree"; every other activity
                // type, "tree_survey" included, gets the next-tree handler. Navigating up only
                // pops the back stack and sends no event to the view model.
                SoldenexNavBar(
                    title = {
                        SoldenexHeading(stringResource(R.string.what_is_the_tree_specie))
                    },
                    navigateUp = { findNavController().popBackStack() },
                    doAction = if (state.activityType == "one_tree") TreeInfoFinishTreeClick(event) else TreeInfoNextTreeClick(event)
                )
                // Only this inner column scrolls, so the nav bar above it stays fixed.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Shows the photo whose path TMViewModel holds for the current measurement.
                    SoldenexImageView(
                        image = tmViewModel.imagePath,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp))
                    // specie search block content
                    SpeciesSearchCompose(event, state)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // tree health block content
                    TreeHealthSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        state = state,
                        selectedTreeHealth = state.treeHealth,
                        onClick = {
                            HealthChanged(event)(it)
                        }
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                    // A null configuration never equals "hidden", so without a configuration the
                    // field is shown and, since null is not "required", marked optional.
                    if (state.configuration?.manualDBH != "hidden") {
                        QuestionTextField(
                            question = stringResource(R.string.label_manually_measured_diameter),
                            isRequired = state.configuration?.manualDBH == "required",
                            text = state.manualDBH,
                            labelText = stringResource(R.string.hint_manual_diameter),
                            KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            onTextChange = {
                                if (it.isEmpty() || it.isDigitsOnly()) {
                                    DiameterChanged(event)(it)
                                }
                            }
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                        )
                    }
                    // Same digits-only filter as the diameter, so only whole metres can be
                    // entered, which setTreeAdditionalData later multiplies by 1000.
                    if (state.configuration?.manualHeight != "hidden") {
                        QuestionTextField(
                            question = stringResource(R.string.label_manual_height),
                            isRequired = state.configuration?.manualHeight == "required",
                            text = state.manualHeight,
                            labelText = stringResource(R.string.hint_height_in_meters),
                            KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            onTextChange = {
                                if (it.isEmpty() || it.isDigitsOnly()) {
                                    HeightChanged(event)(it)
                                }
                            }
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                        )
                    }
                    // Comments accept any text and go straight to CommentChanged without
                    // filtering.
                    if (state.configuration?.treeComment != "hidden") {
                        QuestionTextField(
                            question = stringResource(R.string.label_comments),
                            isRequired = state.configuration?.treeComment == "required",
                            text = state.treeComment,
                            labelText = stringResource(R.string.hint_comments_input),
                            KeyboardOptions(
                                keyboardType = KeyboardType.Text
                            ),
                            onTextChange = CommentChanged(event)
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                        )
                    }

                    // Unlike the text fields, these questions need a configuration: a null
                    // configuration, or any value besides "required" or "optional", "hidden"
                    // included, hides the question.
                    if (state.configuration != null &&
                        (
                                state.configuration.isTreeReplanted == "required" ||
                                        state.configuration.isTreeReplanted == "optional"
                                )
                    ) {
                        YesNoQuestion(
                            question = stringResource(R.string.label_is_replanting_tree_question),
                            isRequired = state.configuration.isTreeReplanted == "required",
                            selectedOption = state.isTreeReplanted,
                            onSelectionChange = {
                                ReplantedChanged(event)(it)
                            }
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                        )
                    }
                    // Same rule as the replanting question, applied to the spot-weeding setting.
                    if (state.configuration != null &&
                        (
                                state.configuration.isTreeSpotWeeded == "required" ||
                                        state.configuration.isTreeSpotWeeded == "optional"
                                )
                    ) {
                        YesNoQuestion(
                            question =
                                stringResource(R.string.label_is_used_for_circling_weeding_question),
                            isRequired = state.configuration.isTreeSpotWeeded == "required",
                            selectedOption = state.isTreeSpotWeeded,
                            onSelectionChange = {
                                SpotWeededChanged(event)(it)
                            }
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(16.dp)
                        )
                    }
                    // Which buttons appear depends on state.activityType; see TreeInfoButtons.
                    TreeInfoButtons(event, state)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                    )
                }
            }

            // add and search species bottom sheets
            SpeciesSelectBottomSheets(event, state)

            // Shown while the state flag is set; cancel, pause and save each route through their
            // own handler, and pause and save also receive this fragment.
            if (state.showPauseOrSaveDialog) {
                FinishTreeSurveyDialog(
                    onCancelClicked = HidePauseOrSaveDialog(event),
                    // go back to home, leaving the activity unfinished (the measurement was
                    // saved by OnFinishWholeFieldEffect before the dialog opened)
                    onPauseClicked = ClearSpeciesAndPopBack(event, this@TMSelectSpeciesFragment),
                    onSaveAndExitClicked = ClearSpeciesAndFinish(event, scope, this@TMSelectSpeciesFragment)
                )
            }
        }
    }

    /**
     * A header row with the required species label and an add button, followed by either a
     * scrolling row of species chips or a banner when no species are listed.
     */
    @Composable
    private fun SpeciesSearchCompose(
        event: (event: TreeSpeciesEvent) -> Unit,
        state: TreeSpeciesState
    ) {
        // specie search block content
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            OptionalQuestion(
                stringResource(R.string.what_is_the_tree_specie),
                isRequired = true
            )
            // Calls viewModel.handleEvent directly; since onCreateView passes
            // viewModel::handleEvent as event, this is the same entry point as the other handlers.
            SoldenexOutlinedIconButton(
                modifier = Modifier,
                onClick = {
                    viewModel.handleEvent(TreeSpeciesEvent.OnShowSearchSpeciesBottomSheet)
                },
                icon = {
                    Image(
                        painter = painterResource(id = R.drawable.button_add),
                        contentDescription = stringResource(R.string.add),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
        // The banner replaces the chip row entirely when the species list is empty, and the
        // no-formula notice is then not shown either.
        if (state.speciesList.isEmpty()) {
            NoSpeciesFoundBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                message = stringResource(R.string.no_such_species_found)
            )
        } else {
            // Chips are addressed by index into state.speciesList; a chip counts as selected when
            // its entity code equals selectedSpeciesCode, so selection follows the code rather
            // than the displayed name.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                content = {
                    items(state.speciesList.size) { item ->
                        SpeciesChip(
                            selected = state.selectedSpeciesCode == state.speciesList[item].entity.code,
                            hasNoFormula = state.speciesList[item].entity.agbBiomassFormula.isNullOrEmpty(),
                            treeSpecies = state.speciesList[item].entity,
                            locale = state.currentLanguage,
                            onClick = {
                                event(TreeSpeciesEvent.OnTreeSpeciesClicked(state.speciesList[item]))
                            }
                        )
                    }
                }
            )
            // The flag is nullable and compared with true, so null behaves as false and hides the
            // notice.
            if (state.someSpeciesHaveNoFormula == true) {
                // show tco2 not counted indicator text
                SpeciesWithoutCO2Info(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
    }

    /**
     * The two flags are checked independently, so both sheets are composed at once if both are
     * set.
     */
    @Composable
    private fun SpeciesSelectBottomSheets(
        event: (event: TreeSpeciesEvent) -> Unit,
        state: TreeSpeciesState
    ) {
        if (state.showSearchSpeciesBottomSheet) {
            SpeciesSearchBottomSheet(event, state, state.currentLanguage)
        }

        if (state.showAddSpeciesBottomSheet) {
            AddSpeciesBottomSheet(event, state)
        }
    }

    /**
     * The label block for every question on this screen: a heading, a "required" or "optional"
     * subheading chosen by isRequired, then a divider.
     */
    @Composable
    private fun OptionalQuestion(question: String, isRequired: Boolean) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SoldenexHeading(question)
            SoldenexSubHeading(
                modifier = Modifier,
                text =
                    if (isRequired) {
                        stringResource(R.string.required)
                    } else {
                        stringResource(
                            R.string.optional
                        )
                    }
            )
            Spacer(modifier = Modifier.height(2.dp))
            SoldenexDivider(paddingStart = 0.dp)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    /**
     * Uses state only for configuration.treeHealth; the highlighted card comes from
     * selectedTreeHealth, and each click passes one of the three health constants to onClick.
     */
    @Composable
    private fun TreeHealthSection(
        modifier: Modifier,
        state: TreeSpeciesState,
        selectedTreeHealth: String?,
        onClick: (String) -> Unit
    ) {
        // tree health section
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // A null configuration is not "required", so without one the health question is marked
            // optional.
            OptionalQuestion(
                stringResource(R.string.qtn_tree_health),
                isRequired = state.configuration?.treeHealth == "required"
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // good health
                TreeHealthCard(
                    stringResource(R.string.label_good).replaceFirstChar {
                        it.uppercase(
                            Locale.ROOT
                        )
                    },
                    R.drawable.ic_good_health,
                    green100,
                    selectedTreeHealth == GOOD_HEALTH
                ) {
                    onClick(GOOD_HEALTH)
                }

                // bad health
                TreeHealthCard(
                    stringResource(R.string.label_bad).replaceFirstChar {
                        it.uppercase(
                            Locale.ROOT
                        )
                    },
                    R.drawable.ic_bad_health,
                    Color.Red,
                    selectedTreeHealth == BAD_HEALTH
                ) {
                    onClick(BAD_HEALTH)
                }

                // dead tree
                TreeHealthCard(
                    stringResource(R.string.label_dead).replaceFirstChar {
                        it.uppercase(
                            Locale.ROOT
                        )
                    },
                    R.drawable.ic_dead_tree_icon,
                    Color.Black,
                    selectedTreeHealth == DEAD_HEALTH
                ) {
                    onClick(DEAD_HEALTH)
                }
            }
        }
    }

    /**
     * A 100 dp square card: when selected its background turns green100 and both icon and text
     * turn white, otherwise the icon keeps iconColor on a white background.
     */
    @Composable
    private fun TreeHealthCard(
        title: String,
        icon: Int,
        iconColor: Color,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        Card(
            modifier = Modifier
                .size(100.dp)
                .clickable { onClick() },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) {
                    green100
                } else {
                    Color.White
                }
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = title,
                    tint = if (isSelected) Color.White else iconColor
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = title,
                    color = if (isSelected) Color.White else Color.Black
                )
            }
        }
    }

    @Composable
    private fun QuestionTextField(
        question: String,
        isRequired: Boolean,
        text: String,
        labelText: String,
        keyboardOptions: KeyboardOptions,
        onTextChange: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            OptionalQuestion(question, isRequired = isRequired)
            SoldenexTextField(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                labelText = labelText,
                keyboardOptions = keyboardOptions,
                onTextChange = onTextChange
            )
        }
    }

    /**
     * Answers are the literal strings "Yes" and "No", not localized resources, and they are the
     * values later stored on the measurement. Tapping a chip always sends its value, even when it
     * is already selected, so this code gives no way to clear an answer once chosen.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun YesNoQuestion(
        question: String,
        isRequired: Boolean,
        selectedOption: String?,
        onSelectionChange: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            OptionalQuestion(question, isRequired = isRequired)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Chip(
                    onClick = { onSelectionChange("Yes") },
                    modifier = Modifier.padding(4.dp),
                    colors = ChipDefaults.chipColors(
                        backgroundColor = if (selectedOption == "Yes") green100 else gray90,
                        contentColor = if (selectedOption == "Yes") Color.White else Color.Black
                    )
                ) {
                    Text("Yes")
                }
                Spacer(modifier = Modifier.width(12.dp))
                Chip(
                    onClick = { onSelectionChange("No") },
                    modifier = Modifier.padding(4.dp),
                    colors = ChipDefaults.chipColors(
                        backgroundColor = if (selectedOption == "No") green100 else gray90,
                        contentColor = if (selectedOption == "No") Color.White else Color.Black
                    )
                ) {
                    Text("No")
                }
            }
        }
    }

    /**
     * "tree_survey" gets a finish-whole-field button beside a next-tree button, "one_tree" gets a
     * single finish button, and any other activity type shows no buttons here, leaving only the
     * nav bar action.
     */
    @Composable
    private fun TreeInfoButtons(
        event: (event: TreeSpeciesEvent) -> Unit,
        state: TreeSpeciesState
    ) {
        if (state.activityType == "tree_survey") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SoldenexOutlinedTextButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.finish).uppercase(),
                    onClick = TreeInfoFinishWholeFieldClick(event)
                )
                Spacer(modifier = Modifier.width(16.dp))
                SoldenexButton(
                    text = stringResource(R.string.next_tree).uppercase(),
                    modifier = Modifier.weight(1f),
                    onClick = TreeInfoNextTreeClick(event)
                )
            }
        }

        if (state.activityType == "one_tree") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                SoldenexButton(
                    text = stringResource(R.string.finish).uppercase(),
                    modifier = Modifier,
                    onClick = TreeInfoFinishTreeClick(event)
                )
            }
        }
    }
}
