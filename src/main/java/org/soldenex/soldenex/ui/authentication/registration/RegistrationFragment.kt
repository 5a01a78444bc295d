/*
 * Hosts the registration form as Jetpack Compose content inside a Fragment, drawn entirely from a
 * RegistrationState snapshot held by an activity-scoped view model. onCreateView collects that
 * state with lifecycle awareness and passes it to RegistrationScreen, along with the one-off
 * effect flow and an event callback built from the view model. The screen keeps no form data of
 * its own: text, errors, selections and the visibility of each dialog and bottom sheet are read
 * from the state, and user actions go back as RegistrationEvent values. Side work runs in effects:
 * cleanup keyed on the lifecycle owner, a language request on first composition, a form-validity
 * check keyed on each new state, and effect collection keyed on the flow and the lifecycle.
 */
package org.soldenex.soldenex.ui.authentication.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.authentication.PrivacyPolicyDialog
import org.soldenex.soldenex.ui.authentication.otp.OtpChannelSelectionBottomSheet
import org.soldenex.soldenex.ui.authentication.shared.ClickableAgreementText
import org.soldenex.soldenex.ui.authentication.shared.LocationLanguageBottomSheet
import org.soldenex.soldenex.ui.authentication.shared.PhoneNumberInput
import org.soldenex.soldenex.ui.common.LoadingDialog
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextField
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

/**
 * The form appears or changes only when the view model publishes a new state.
 */
class RegistrationFragment : Fragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so the registration state
     * outlives this fragment's view and can be shared with other fragments of the same activity.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()

    /**
     * Returns a ComposeView rather than inflating a layout; container and savedInstanceState are
     * not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle, the fragment's view
            // lifecycle, is destroyed, rather than when the view is detached from its window. A
            // recreated view therefore starts a fresh composition, which resets every remember
            // below.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, and each new emission recomposes this block. The no-initial-value form
                // used here means registrationState is a StateFlow.
                val registrationState by viewModel.registrationState.collectAsStateWithLifecycle()
                // The third argument must fit the (RegistrationEvent) -> Unit parameter; it is
                // constructed from the view model each time this content block runs.
                RegistrationScreen(registrationState, viewModel.registrationEffect, RegistrationEventHandler(viewModel))
            }
        }
    }

    /**
     * Declared as a member of the fragment, so its effects can reach this@RegistrationFragment and
     * viewModel directly as well as through the parameters.
     */
    @Composable
    fun RegistrationScreen(
        state: RegistrationState,
        effect: SharedFlow<RegistrationEffect>,
        event: (RegistrationEvent) -> Unit
    ) {
        // Holds the context of the composition, which here is the context the ComposeView was
        // created with; it is handed only to the effect collector.
        val applicationContext = LocalContext.current
        // Inside a fragment's ComposeView this is the fragment's view lifecycle owner, so effects
        // keyed on it restart when the view is recreated.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Starts false, so Register is disabled until the first validity check has run. The
        // MutableState holder itself, not just its value, is kept so
        // RegistrationScreenFormValidity can write into it. It lives only as long as this
        // composition.
        val registerEnabledState = remember { mutableStateOf(false) }
        // Reading through the delegate during composition subscribes this scope, so a write to the
        // holder recomposes the button.
        val registerEnabled by registerEnabledState

        // Clears the registration state when the screen stops, so a return starts fresh.
        DisposableEffect(key1 = lifecycleOwner, effect = RegistrationScreenLifecycleEffect(lifecycleOwner, event))

        // Runs once when the screen enters the composition
        LaunchedEffect(null) {
            // The current language is requested each time this screen is composed fresh,
            // including after the view is recreated.
            RegistrationScreenLanguageCoroutine(event)
        }

        // registerEnabled is the form validity of the state and is updated one frame after a new
        // state arrives, since a LaunchedEffect runs after composition. It reruns on every new
        // state object, so the button can lag the state by one frame.
        LaunchedEffect(key1 = state) {
            // When the key changes, the running coroutine is cancelled and a new one starts with
            // the newer state. Only the latest state therefore decides the button.
            RegistrationScreenFormValidity(state, registerEnabledState)
        }

        // Collection is keyed on both the flow and the lifecycle, so it restarts only if either
        // changes. Collection pauses below STARTED, so a message emitted while the screen is
        // stopped is not shown as a toast then.
        LaunchedEffect(key1 = effect, key2 = lifecycleOwner.lifecycle) {
            // The qualified this is needed because inside LaunchedEffect plain this is the
            // CoroutineScope. The StateFlow is passed instead of the state parameter: this effect
            // is not keyed on state, so a captured snapshot would go stale, while the flow lets
            // the collector read whatever value is current when an effect arrives.
            RegistrationScreenEffects(lifecycleOwner, effect, this@RegistrationFragment, viewModel.registrationState, applicationContext, event)
        }

        // The Box layers its children in declaration order, so the conditional components come
        // before the form Column in code. The white background covers the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        )
        {
            // Shown only while the flag is set. Dismissal sends OnHidePrivacyPolicy, and the
            // dialog goes away only once a state with the flag cleared comes back.
            if (state.showPrivacyPolicy) {
                PrivacyPolicyDialog {
                    event(RegistrationEvent.OnHidePrivacyPolicy)
                }
            }

            // No dismiss callback is given, so it stays until the view model publishes a state
            // with isLoading false.
            if (state.isLoading) {
                LoadingDialog(
                    title = stringResource(R.string.welcome_to_soldenex),
                    subtitle = stringResource(R.string.sign_up_tip),
                )
            }

            // The current country and locale from the state are passed in as the selection, and
            // each choice goes out as an event. Visibility depends only on showBottomSheet, so
            // whether a choice closes the sheet is up to the view model.
            if (state.showBottomSheet) {
                LocationLanguageBottomSheet(
                    selectedLocation = state.selectedCountry,
                    selectedLanguage = state.selectedLocale,
                    onDismissRequest = {
                        event(RegistrationEvent.OnHideBottomSheet)
                    },
                    onLocationSelected = { country ->
                        event(
                            RegistrationEvent.OnLocationSelected(country)
                        )
                    },
                    onLanguageSelected = { message ->
                        event(RegistrationEvent.OnLanguageSelected(message))
                    }
                )
            }
            // The highlighted channel is state.otpChannel. Picking one sends OnOtpChannelChanged
            // and dismissing sends OnHideOtpChannelBottomSheet. The sheet stays in the composition
            // until the flag is cleared.
            if (state.showOtpChannelBottomSheet) {
                OtpChannelSelectionBottomSheet(
                    selectedChannel = state.otpChannel,
                    onChannelSelected = { method ->
                        event(
                            RegistrationEvent.OnOtpChannelChanged(method)
                        )
                    },
                    onDismissRequest = {
                        event(RegistrationEvent.OnHideOtpChannelBottomSheet)
                    }
                )
            }

            // Only the inner Column scrolls, so the nav bar stays pinned at the top while the form
            // moves beneath it.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clickable is false, but the back press is still routed as OnBackClicked; which
                // one wins depends on SoldenexNavBar.
                SoldenexNavBar(
                    backNavIcon = R.drawable.ic_arrow_back_16,
                    showActionIcon = false,
                    navigateUp = {
                        event(RegistrationEvent.OnNavigateUp)
                    },
                    title = {},
                    iconSize = 24.dp,
                    iconColor = Color.Black,
                    doAction = {}
                )

                // verticalScroll lets the form be reached on short screens or with the keyboard
                // open. rememberScrollState keeps the position across recompositions but not
                // across a recreated view.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))

                    SoldenexHeading(
                        text = stringResource(R.string.who_are_you),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = soldenexTextBlack,
                        fontFamily = quicksand,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

                    SoldenexSubHeading(
                        text = stringResource(R.string.please_provide_your_name_and_phone_number),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        fontFamily = quicksand,
                        fontWeight = FontWeight.Normal,
                        color = soldenexTextBlack,
                        textAlign = TextAlign.Start
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

                    // A controlled field: it displays state.firstName, and each keystroke is only
                    // reported as OnFirstNameChanged. Until the view model stores the new text,
                    // the field keeps showing the old value. The tip is always shown as supporting
                    // text, and the error look follows state.firstNameError.
                    SoldenexOutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = state.firstName,
                        labelText = stringResource(R.string.first_name),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                        ),
                        onTextChange = {
                            event(RegistrationEvent.OnFirstNameChanged(it))
                        },
                        supportingText = stringResource(R.string.textfield_tip),
                        isError = state.firstNameError
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

                    // Works like the first-name field, bound to lastName, OnLastNameChanged and
                    // lastNameError.
                    SoldenexOutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = state.lastName,
                        labelText = stringResource(R.string.last_name),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                        ),
                        onTextChange = {
                            event(RegistrationEvent.OnLastNameChanged(it))
                        },
                        supportingText = stringResource(R.string.textfield_tip),
                        isError = state.lastNameError
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

                    // The prefix and flag come from the state. Tapping the selector opens the same
                    // location and language sheet as above via OnShowBottomSheet, so after a
                    // country is picked there, both are redrawn from whatever the view model then
                    // stores.
                    PhoneNumberInput(
                        prefix = state.countryCode,
                        text = state.phoneNumber,
                        isError = state.phoneNumberError,
                        countryFlag = state.selectedCountry.flag,
                        onTextChanged = {
                            event(RegistrationEvent.OnPhoneNumberChanged(it))
                        },
                        onSelectLocationOrLanguage = {
                            event(RegistrationEvent.OnShowBottomSheet)
                        }
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

                    // The privacy link only sends an event; the dialog near the top of the Box
                    // appears once showPrivacyPolicy comes back true.
                    ClickableAgreementText(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        onPrivacyClicked = {
                            event(RegistrationEvent.OnShowPrivacyPolicy)
                        }
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

                    // enabled reads the local holder, not the state directly. The click handler is
                    // built from event on each recomposition of this scope.
                    SoldenexButton(
                        text = stringResource(R.string.register),
                        enabled = registerEnabled,
                        modifier = Modifier
                            .height(ButtonDefaults.MinHeight)
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        shape = RoundedCornerShape(16.dp),
                        onClick = RegisterButtonAction(event)
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

                    // A centred group: two fixed 100 dp rules with 8 dp gaps around the text_or
                    // string.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SoldenexDivider(
                            paddingStart = 0.dp,
                            height = 1.dp,
                            color = gray90,
                            width = 100.dp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        SoldenexSubHeading(
                            text = stringResource(R.string.text_or),
                            modifier = Modifier,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            color = soldenexTextBlack
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        SoldenexDivider(
                            paddingStart = 0.dp,
                            height = 1.dp,
                            color = gray90,
                            width = 100.dp
                        )
                    }

                    Spacer(modifier = Modifier.fillMaxWidth().height(18.dp))

                    SoldenexSubHeading(
                        text = stringResource(R.string.have_an_account_already),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        textAlign = TextAlign.Center,
                        color = soldenexTextBlack
                    )

                    Spacer(modifier = Modifier.fillMaxWidth().height(18.dp))

                    // Only reports OnLoginButtonClicked; any navigation to login happens wherever
                    // that event is handled.
                    SoldenexOutlinedTextButton(
                        text = stringResource(R.string.login),
                        modifier = Modifier
                            .height(ButtonDefaults.MinHeight)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(16.dp),
                        onClick = {
                            event(RegistrationEvent.OnLoginButtonClicked)
                        }
                    )

                    // Bottom padding so the login button does not sit flush with the screen edge
                    // when the form is scrolled to its end.
                    Spacer(modifier = Modifier.fillMaxWidth().height(40.dp))
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use RegistrationFragment.newInstance() without going through
         * Companion. No arguments Bundle is set, so this is the same as calling the constructor.
         */
        @JvmStatic
        fun newInstance(): RegistrationFragment {
            return RegistrationFragment()
        }
    }
}
