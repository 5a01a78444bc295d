/*
 * Shows the settings screen as Compose content inside a Fragment, reading from a fragment-scoped
 * SettingsViewModel. UI state is collected with lifecycle awareness and passed down to
 * SettingsScreen, which draws the nav bar, the optional dialogs and two sections of rows. Each tap
 * is wrapped in a small click object that takes the single event callback, an instance built
 * around the view model, so all user input goes out through that one function. One-off effects
 * arrive on a separate SharedFlow and are handled by EffectRepeater. The logoutUser flag in state
 * is the only path to the sign-in destination.
 */
package org.soldenex.soldenex.ui.settings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.ActionRowView
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexSubHeadingAnnotated
import org.soldenex.soldenex.ui.settings.SettingsScreenEffect
import org.soldenex.soldenex.ui.settings.SettingsScreenEvent
import org.soldenex.soldenex.ui.settings.SettingsScreenState
import org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel
import org.soldenex.soldenex.ui.settings.views.dialogs.AccountDeletionDialog
import org.soldenex.soldenex.ui.settings.views.dialogs.DiagnosticsDialog
import org.soldenex.soldenex.ui.settings.views.dialogs.SelectLanguageDialog
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.gray50
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Hosts the Compose settings UI; it holds no state of its own beyond the view model, so every
 * visible change comes from a new SettingsScreenState being emitted.
 */
class SettingsFragment : Fragment() {

    /**
     * Scoped to this fragment (built by the activity's Hilt factory), so logoutUser does not
     * outlive the screen and send the next signed-in user back to login.
     */
    private val viewModel: SettingsViewModel by viewModels(factoryProducer = ActivityViewModelFactoryProvider(this))

    /**
     * Runs the deep-link check before building the ComposeView, so a pending deletion dialog
     * request is already in the view model when the first state is collected.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This runs on every view creation, not only the first, because it sits in onCreateView
        // rather than onCreate.
        navigateToSettingsFromDeepLink()
        val innerContext = requireContext()

        return ComposeView(innerContext).apply {
            setContent {
                // collectAsStateWithLifecycle pauses collection below STARTED, and reading value
                // here makes the setContent lambda recompose whenever the view model emits a new
                // state.
                val state = viewModel.settingsState.collectAsStateWithLifecycle().value
                SettingsScreen(
                    state = state,
                    effect = viewModel.settingsEffect,
                    event = SettingsEventForwarder(viewModel)
                )
            }
        }
    }

    /**
     * Reads a boolean navigation argument and opens the deletion dialog through the view model
     * instead of local UI state, so the dialog is driven by the same showDeleteAccountDialog flag
     * as a manual tap.
     */
    private fun navigateToSettingsFromDeepLink() {
        // Null arguments give null from the safe call, and a missing key defaults to false, so in
        // both cases the comparison with true fails and nothing happens.
        if (arguments?.getBoolean("deleteAccount", false) == true) {
            viewModel.showAccountDeletionDialog()
        }
    }

    /**
     * Stateless apart from the effects below: it renders whatever state it receives and reports
     * every interaction through event, so it can be recomposed freely without side effects except
     * in the LaunchedEffect blocks.
     */
    @Composable
    fun SettingsScreen(
        state: SettingsScreenState,
        effect: SharedFlow<SettingsScreenEffect>,
        event: (SettingsScreenEvent) -> Unit
    ) {

        // The lifecycle owner is used as a key for the effect collector, so a different owner
        // restarts collection.
        val lifecycleOwner = LocalLifecycleOwner.current

        // A constant key makes this block run once each time SettingsScreen enters composition.
        // The language request runs to completion before the phone number event is sent, because
        // both calls are made one after the other in the same coroutine.
        LaunchedEffect(key1 = null) {
            CurrentLanguageRequest(event).run()
            event(SettingsScreenEvent.GetUserPhoneNumber)
        }

        // Keyed on the flag, so the block restarts only when logoutUser changes; a change to false
        // does nothing, and a change to true navigates once for this composition.
        LaunchedEffect(state.logoutUser) {
            if (state.logoutUser) {
                val navController = findNavController()
                // The generated global action carries a single boolean argument, fixed to true on
                // this path.
                val action = SettingsFragmentDirections.actionGlobalSignIn(true)
                navController.navigate(action)
            }
        }

        // Effects come from a SharedFlow, so an effect emitted while the lifecycle is below
        // STARTED is not replayed here; collection stops when the fragment goes to the background
        // and restarts on return, so navigation never runs against a stopped fragment.
        LaunchedEffect(key1 = effect, key2 = lifecycleOwner.lifecycle) {
            EffectRepeater(lifecycleOwner, effect, this@SettingsFragment).run()
        }

        // The nav bar sits outside the scrolling column, so it stays fixed while the settings list
        // scrolls beneath it.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The action icon is hidden and its callback is empty; the back icon is passed to the
            // view model as OnNavigateUpClicked and not handled by the nav controller here.
            SoldenexNavBar(
                showActionIcon = false,
                title = {
                    Text(text = stringResource(R.string.text_settings))
                },
                navigateUp = NavigateUpClick(event),
                doAction = {
                }
            )
            // background comes before verticalScroll in the chain, so the white fill covers the
            // viewport, and rememberScrollState keeps the scroll offset across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Each dialog is shown purely from a state flag; its close callbacks only send
                // events, so a dialog stays on screen until the view model clears the matching
                // flag. The three flags are checked independently, so more than one dialog can be
                // composed at once.
                if (state.showDiagnosisDialog) {
                    DiagnosticsDialog(
                        diagnosisUploadStatus = state.diagnosisUploadStatus,
                        onCloseClicked = CloseDiagnosisDialogClick(event)
                    )
                }
                if (state.showLanguagesDialog) {
                    SelectLanguageDialog(
                        onLanguageClicked = LanguageSelectedAction(event),
                        onDismissRequest = HideLanguagesDialogClick(event)
                    )
                }
                // Deletion status is passed in so the dialog can reflect progress; the same flag
                // is also raised by the deleteAccount deep-link argument.
                if (state.showDeleteAccountDialog) {
                    AccountDeletionDialog(
                        accountDeletionStatus = state.accountDeletionStatus,
                        onDeleteClicked = DeleteMyAccountClick(event),
                        onCloseClicked = CloseAccountDeletionDialogClick(event)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
                // The upper rows and the lower version block are split by a gray divider with 16dp
                // side and 18dp vertical padding.
                SettingsUpperSection(event, state)
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 18.dp,
                            end = 16.dp,
                            bottom = 18.dp
                        ),
                    color = gray40
                )
                SettingsLowerSection(event, state, modifier = Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }

    /**
     * Lays out the action rows in a fixed order; every row shares the same gray tint and has no
     * content description, and each click object takes only the event callback.
     */
    @Composable
    fun SettingsUpperSection(
        event: (SettingsScreenEvent) -> Unit,
        state: SettingsScreenState
    ) {
        // A null selectedLanguage falls back to an empty subtitle, so the row still renders before
        // the language request has answered.
        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_language),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_language),
            subTitle = state.selectedLanguage ?: "",
            onItemClick = SettingsUpperSectionLanguageClick(event)
        )
        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_privacy_policy),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_privacy_policy),
            subTitle = "",
            onItemClick = SettingsUpperSectionPolicyClick(event)
        )
        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_terms_of_use),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_terms_of_use),
            subTitle = "",
            onItemClick = SettingsUpperSectionTermsClick(event)
        )
        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_open_source_license),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_open_source_licenses),
            subTitle = "",
            onItemClick = SettingsUpperSectionOpenSourceClick(event)
        )
        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_delete_account),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_delete_my_account),
            subTitle = "",
            onItemClick = SettingsUpperSectionDeleteAccountClick(event)
        )

        // The re-upload and diagnostics rows are the only ones with a string-resource subtitle;
        // the other rows without the language value pass an empty string.
        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_sync),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.re_upload_activities),
            subTitle = stringResource(R.string.settings_re_upload_hint),
            onItemClick = SettingsUpperSectionReUploadClick(event)
        )

        ActionRowView(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_diagnostics),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_diagnostics),
            subTitle = stringResource(R.string.send_diagnostics_text),
            onItemClick = SettingsUpperSectionDiagnosisClick(event)
        )
    }

    /**
     * Renders the version block followed by two 24dp spacers, giving 48dp of blank space at the
     * bottom of the scroll content.
     */
    @Composable
    fun SettingsLowerSection(
        event: (SettingsScreenEvent) -> Unit,
        state: SettingsScreenState,
        modifier: Modifier = Modifier
    ) {
        // mapOf keeps insertion order, so the lines always appear as Name, Code, Environment, API
        // Version; only Environment comes from resources, the rest are literal strings.
        AppVersionSection(
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    tint = gray40
                )
            },
            title = stringResource(R.string.text_app_version),
            infoMap = mapOf(
                "Name" to "14.1.86",
                "Code" to "158",
                "Environment" to stringResource(R.string.production),
                "API Version" to "2"
            ),
            event = event
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }

    /**
     * Draws the icon and title with one line per map entry, then a spacer, a white divider and the
     * centered logout button, all in one full-width column.
     */
    @Composable
    fun AppVersionSection(
        icon: @Composable () -> Unit,
        title: String,
        infoMap: Map<String, String>,
        event: (SettingsScreenEvent) -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The 14dp spacers on both sides of the icon set the text indent; the icon and
                // text column are top-aligned in the row.
                Spacer(modifier = Modifier.width(14.dp))
                icon.invoke()
                Spacer(modifier = Modifier.width(14.dp))
                Column {
                    SoldenexSubHeading(
                        text = title,
                        modifier = Modifier.padding(0.dp),
                        style = TextStyle(
                            color = gray40,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = quicksand
                        )
                    )
                    // Each entry becomes one annotated line with a semibold key and a
                    // normal-weight value; for example "Code" to "158" renders as a semibold
                    // "Code: " followed by "158" in normal weight, both gray50 at 16sp.
                    infoMap.forEach { (key, value) ->
                        SoldenexSubHeadingAnnotated(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = gray50,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = quicksand
                                    )
                                ) {
                                    append("$key: ")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        color = gray50,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = quicksand
                                    )
                                ) {
                                    append(value)
                                }
                            },
                            modifier = Modifier.padding(0.dp),
                            textStyle = null
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )
            // The divider is drawn in white over the white scroll background, so it shows as blank
            // space of 36dp of padding plus its own thickness.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 18.dp,
                        end = 16.dp,
                        bottom = 18.dp
                    ),
                color = Color.White
            )
            // The leading 14dp spacer takes width before the column fills the rest, so the button
            // is centered in the remaining width and ends up 7dp right of the row's center.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.width(14.dp).height(16.dp))
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tapping logout only sends an event; the move to sign-in happens only through
                    // the logoutUser effect in SettingsScreen, once the view model sets that flag.
                    SoldenexButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Red,
                            contentColor = Color.White
                        ),
                        shape = RoundedCornerShape(8.dp),
                        content = {
                            Text(text = stringResource(R.string.text_logout))
                        },
                        onClick = LogoutButtonClick(event)
                    )
                }

            }
        }
    }
}
