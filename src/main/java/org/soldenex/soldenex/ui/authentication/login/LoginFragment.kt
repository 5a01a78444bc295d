/*
 * Shows the login screen as a Compose UI inside a Fragment, driven by a LoginViewModel shared with
 * the host activity. Data moves one way: the view model's loginState flow is collected into a
 * LoginState passed down to LoginScreen, and user actions go back up as LoginEvent values.
 * One-shot LoginEffect emissions are collected only while the screen is resumed and become
 * navigation calls to the OTP or registration destinations, back-stack pops, loading events or
 * error snack bars. Both OTP navigations read the chosen channel from the view model's current
 * state when they run, and the OTP screen's authType argument tells a login from a phone
 * verification.
 */
package org.soldenex.soldenex.ui.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.authentication.otp.OtpChannelSelectionBottomSheet
import org.soldenex.soldenex.ui.authentication.shared.LocationLanguageBottomSheet
import org.soldenex.soldenex.ui.authentication.shared.PhoneNumberInput
import org.soldenex.soldenex.ui.common.LoadingDialog
import org.soldenex.soldenex.ui.common.SnackBarActionButton
import org.soldenex.soldenex.ui.common.SnackBarType
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton
import org.soldenex.soldenex.ui.common.SoldenexSnackBarHost
import org.soldenex.soldenex.ui.common.SoldenexSnackBarManager
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

/**
 * Hilt-injected fragment whose view is a single ComposeView, so all layout and behaviour sit in
 * LoginScreen rather than in XML.
 */
@Suppress("unused")
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Scoped to the host activity through activityViewModels, so the same LoginViewModel instance,
     * and its state, outlives this fragment's view and is shared with other fragments of that
     * activity.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the view in code from requireContext(), so this must run only while the fragment
        // is attached; the returned ComposeView is the fragment's whole view.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsStateWithLifecycle stops collecting while the view lifecycle is below
                // STARTED, and each new LoginState recomposes LoginScreen; the effect flow is
                // passed as is and collected inside the screen.
                LoginScreen(
                    state = viewModel.loginState.collectAsStateWithLifecycle().value,
                    effect = viewModel.loginEffect,
                    event = LoginEventHandler(viewModel)
                )
            }
        }
    }

    /**
     * Renders from the given state alone and reports every user action through event, keeping this
     * composable free of direct view model writes except for the channel read during OTP
     * navigation.
     */
    @Composable
    fun LoginScreen(
        state: LoginState,
        effect: SharedFlow<LoginEffect>,
        event: (LoginEvent) -> Unit
    ) {
        // Captured here because LaunchedEffect bodies cannot read composition locals; the snack
        // bar strings need it.
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // Kept in remembered local state rather than derived inline, so the login button only
        // changes when the effect below has run for the latest state.
        var isLoginEnabled by remember { mutableStateOf(false) }
        // Keyed on the lifecycle owner, so onDispose runs when this screen leaves composition or
        // the owner changes; sending the hide event then stops a loading state raised on this
        // screen from staying on after it is gone.
        DisposableEffect(lifecycleOwner) {
            onDispose {
                event(LoginEvent.OnHideLoadingDialog)
            }
        }

        // Restarts on every new state and enables login only for a non-blank phone number; for
        // example "  " gives false and "5" gives true, while any further format check belongs to
        // whatever handles the events.
        LaunchedEffect(state) {
            isLoginEnabled = state.phoneNumber.isNotBlank()
        }

        // flowWithLifecycle with RESUMED cancels collection whenever the screen drops below
        // resumed, so no navigation is attempted from a paused or stopped fragment; an emission
        // made in that window reaches this collector only if the SharedFlow replays it.
        LaunchedEffect(effect, lifecycleOwner.lifecycle) {
            effect.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect { effect ->
                when (effect) {
                    // The authType string is what tells the OTP screen this is a login rather than
                    // a phone verification; both branches send the same channel key.
                    LoginEffect.NavigateToOtpEffect -> {
                        // Opens the OTP screen for an active account, passing the login context
                        // and the chosen channel through the argument bundle. The channel is read
                        // from the view model, since the state captured by this effect is the one
                        // of its first composition.
                        findNavController().navigate(
                            R.id.otpFragment,
                            bundleOf(
                                "authType" to "AUTH_TYPE_LOGIN",
                                "channel" to viewModel.loginState.value.otpChannel
                            )
                        )
                    }
                    LoginEffect.VerifyPhoneEffect -> {
                        // An account that is not active yet verifies its phone number first.
                        findNavController().navigate(
                            R.id.otpFragment,
                            bundleOf(
                                "authType" to "AUTH_TYPE_VERIFY_PHONE",
                                "channel" to viewModel.loginState.value.otpChannel
                            )
                        )
                    }
                    // Opens registration as a new destination on top of login.
                    LoginEffect.NavigateToRegistrationEffect -> {
                        findNavController().navigate(R.id.registrationFragment)
                    }
                    // Removes the current destination from the back stack.
                    LoginEffect.NavigateUpEffect -> {
                        findNavController().popBackStack()
                    }
                    // Loading effects are turned back into events, so the view model both requests
                    // the dialog and owns the isLoading flag that draws it.
                    LoginEffect.ShowLoadingDialogEffect -> {
                        event(LoginEvent.OnShowLoadingDialog)
                    }
                    LoginEffect.HideLoadingDialogEffect -> {
                        event(LoginEvent.OnHideLoadingDialog)
                    }
                    is LoginEffect.ShowToastEffect -> {
                        SoldenexSnackBarManager.showSnackBar(
                            title = context.getString(R.string.error),
                            message = effect.string.getString(context),
                            snackBarType = SnackBarType.Error
                        )
                    }
                }
            }
        }

        // Fills the screen with a white background; children are stacked in the order written, so
        // the snack bar host declared last lies above the form.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Driven only by state.isLoading, which the loading events above toggle through the
            // view model.
            if (state.isLoading) {
                LoadingDialog(
                    stringResource(id = R.string.welcome_to_soldenex),
                    stringResource(id = R.string.validation_tip)
                )
            }

            // Shown while state.showBottomSheet is true; dismissing sends the hide event, and each
            // choice is sent as its own event while the current locale and country are passed in
            // as the selection.
            if (state.showBottomSheet) {
                LocationLanguageBottomSheet(
                    selectedLanguage = state.selectedLocale,
                    selectedLocation = state.selectedCountry,
                    onDismissRequest = { event(LoginEvent.OnHideBottomSheet) },
                    onLanguageSelected = { event(LoginEvent.OnLanguageSelected(it)) },
                    onLocationSelected = { event(LoginEvent.OnLocationSelected(it)) }
                )
            }

            // Same pattern for the OTP channel: the sheet shows state.otpChannel as selected and
            // every choice sends OnOtpChannelChanged, which feeds the channel read at navigation
            // time.
            if (state.showOtpChannelBottomSheet) {
                OtpChannelSelectionBottomSheet(
                    selectedChannel = state.otpChannel,
                    onDismissRequest = { event(LoginEvent.OnHideOtpChannelBottomSheet) },
                    onChannelSelected = {
                        event(LoginEvent.OnOtpChannelChanged(it))
                    }
                )
            }

            // SpaceBetween pushes the login form to the top and the register block to the bottom,
            // with the free space between them.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The action icon is hidden and the back action sends OnNavigateUp; navigateUp
                    // and title are passed empty.
                    SoldenexNavBar(
                        actionIcon = R.drawable.ic_arrow_back_16,
                        iconSize = 24.dp,
                        iconColor = Color.Black,
                        showActionIcon = false,
                        doAction = { event.invoke(LoginEvent.OnNavigateUp) },
                        navigateUp = {},
                        title = {}
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(32.dp)
                    )

                    // Heading and sub-heading are centred with 16 dp side padding; the Spacers fix
                    // the vertical gaps of 32, 16 and 20 dp.
                    SoldenexHeading(
                        text = stringResource(id = R.string.welcome_back),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = soldenexTextBlack,
                        fontFamily = quicksand,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                    )

                    SoldenexSubHeading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        text = stringResource(
                            id = R.string.please_provide_your_phone_number_to_login
                        ),
                        color = soldenexTextBlack,
                        textAlign = TextAlign.Center
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                    )

                    // Prefix, text, error flag and flag image all come from state, so the field
                    // shows only what the view model holds; tapping the country area sends
                    // OnShowBottomSheet, which opens the location and language sheet above.
                    PhoneNumberInput(
                        prefix = state.countryCode,
                        text = state.phoneNumber,
                        isError = state.phoneNumberError,
                        countryFlag = state.selectedCountry.flag,
                        onTextChanged = PhoneNumberChangeHandler(event),
                        onSelectLocationOrLanguage = {
                            event(LoginEvent.OnShowBottomSheet)
                        }
                    )

                    // Gap before the login button, which is enabled from isLoginEnabled rather
                    // than from state directly.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                    )

                    // The login button asks for the OTP channel first when remote config enables it,
                    // otherwise it starts the login.
                    SoldenexButton(
                        text = stringResource(id = R.string.login),
                        modifier = Modifier
                            .height(ButtonDefaults.MinHeight)
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        enabled = isLoginEnabled,
                        shape = RoundedCornerShape(16.dp),
                        onClick = LoginClickHandler(event)
                    )
                }

                // Bottom block, centred horizontally, holding the "or" separator, the registration
                // hint and the register button.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Separator made of two 100 dp wide, 1 dp high dividers with the "or" text
                    // between them, 8 dp apart on each side.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SoldenexDivider(
                            paddingBottom = 0.dp,
                            width = 100.dp,
                            height = 1.dp,
                            color = gray90
                        )

                        Spacer(
                            Modifier.width(8.dp)
                        )

                        SoldenexSubHeading(
                            modifier = Modifier,
                            text = stringResource(id = R.string.text_or),
                            color = soldenexTextBlack,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(
                            Modifier.width(8.dp)
                        )

                        SoldenexDivider(
                            paddingBottom = 0.dp,
                            width = 100.dp,
                            height = 1.dp,
                            color = gray90
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(18.dp)
                    )

                    // Wider 32 dp side padding than the other texts keeps the registration hint
                    // narrower.
                    SoldenexSubHeading(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        text = stringResource(R.string.register_tip),
                        color = soldenexTextBlack,
                        textAlign = TextAlign.Center
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(18.dp)
                    )

                    // Always enabled, unlike the login button; its click handler is built from the
                    // same event callback.
                    SoldenexOutlinedTextButton(
                        modifier = Modifier
                            .height(ButtonDefaults.MinHeight)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.register),
                        shape = RoundedCornerShape(16.dp),
                        onClick = RegisterClickHandler(event)
                    )

                    // Leaves 40 dp below the register button so it does not touch the screen edge.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    )
                }
            }
            // Shows the error snack bars posted through SoldenexSnackBarManager over the form.
            SoldenexSnackBarHost(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * Creates the fragment with no arguments, since everything the screen shows comes from the
     * shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment()
    }
}
