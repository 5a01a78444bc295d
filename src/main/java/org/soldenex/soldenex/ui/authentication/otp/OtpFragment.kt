/*
 * Hosts the one-time-passcode step of sign-in or registration as a fragment that draws a Compose
 * screen. The fragment reads the auth type and delivery channel from its arguments, renders the
 * activity-scoped view model's state, and sends every user action, lifecycle change and received
 * SMS back as an `OtpScreenEvent`. The view model answers with one-off `OtpScreenEffect`s, which
 * the screen turns into navigation, toasts or more events. Loading and resend indicators are never
 * shown directly by an effect; the effect is sent back as an event, and the screen only draws what
 * `state` says.
 */
package org.soldenex.soldenex.ui.authentication.otp

import android.annotation.SuppressLint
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mukeshsolanki.OtpView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.authentication.PrivacyPolicyDialog
import org.soldenex.soldenex.ui.authentication.shared.ClickableAgreementText
import org.soldenex.soldenex.ui.common.LoadingDialog
import org.soldenex.soldenex.ui.common.OtpBroadcastReceiver
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray50
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.soldenexTextBlack
import org.soldenex.soldenex.util.capitalizeFirstAndSmallCaps

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment() {
    /**
     * Stays "" when the fragment has no arguments bundle at all, as with `newInstance()`, so the
     * register texts are shown.
     */
    private var authType: String = ""
    private var otpChannel: String = ""
    /**
     * The view model belongs to the activity, so it outlives this fragment's view and keeps its
     * state and countdown across view recreation.
     */
    private val viewModel: OtpViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = OtpFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // `getString` yields null for a missing key, and `toString()` on that null gives the
            // text "null". That value is not "AUTH_TYPE_LOGIN", and for the channel it matches
            // neither name, so the screen falls back to the register texts and the generic
            // passcode message.
            authType = it.getString("authType").toString()
            otpChannel = it.getString("channel").toString()
        }
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, in step
            // with `onDestroyView`, rather than when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Collects the state only while the view lifecycle is at least STARTED.
                val state by viewModel.otpState.collectAsStateWithLifecycle()
                OTPScreen(
                    authType = authType,
                    otpChannel = otpChannel,
                    effect = viewModel.otpEffect,
                    state = state,
                    event = viewModel::handleEvent,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown lives in the activity-scoped view model, so it is cancelled here when this
        // screen's view goes away instead of being left tied to a view that no longer exists.
        viewModel.cancelCountdownTimer()
    }

    /**
     * Declared as a member of the fragment so its handlers can call `findNavController()` and
     * `getString`. It draws only from `state` and reports everything through `event`.
     */
    @SuppressLint("UnrememberedMutableState", "CoroutineCreationDuringComposition")
    @Composable
    fun OTPScreen(
        authType: String,
        otpChannel: String,
        state: OtpScreenState,
        effect: SharedFlow<OtpScreenEffect>,
        event: (OtpScreenEvent) -> Unit,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current

        // Display name of the channel the passcode was sent through, if known
        val channel =
            when {
                // The comparison ignores case, so "sms" or "Sms" both give "SMS", and "WHATSAPP"
                // gives "WhatsApp".
                otpChannel.equals("sms", true) -> "SMS"
                otpChannel.equals("whatsapp", true) -> "WhatsApp"
                else -> null
            }

        // Whatever the SMS receiver delivers is passed on as an `OnOtpChanged`, the same event the
        // digit field sends, so an auto-read code follows the same path as a typed one.
        OtpBroadcastReceiver(SmsRetriever.SMS_RETRIEVED_ACTION, context) {
            event(OtpScreenEvent.OnOtpChanged(it, authType))
        }

        // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes and
        // removed when the screen leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer =
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            // ON_START always comes before ON_RESUME, so this event reaches the
                            // view model before the consent request and the code request each time
                            // the screen returns to the foreground.
                            event(OtpScreenEvent.OnTimeCounterFinish)
                        }

                        Lifecycle.Event.ON_RESUME -> {
                            // A null sender lets the consent prompt accept a message from any
                            // sender.
                            SmsRetriever.getClient(context).startSmsUserConsent(null)
                            event(OtpScreenEvent.OnGetCurrentPhoneNumber)
                            // Sent on every resume, after the phone number request, with the
                            // channel from the arguments.
                            event(OtpScreenEvent.OnRequestOtp(otpChannel))
                        }

                        else -> {
                        }
                    }
                }
            // `addObserver` replays the events up to the current state, so an observer added while
            // the screen is already resumed still gets ON_START and then ON_RESUME at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        LaunchedEffect(effect, lifecycleOwner.lifecycle) {
            // Collection runs only while the lifecycle is at least STARTED and starts again on
            // each return to that state. Effects emitted while stopped are not seen by this
            // collector unless the flow replays them.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Navigation and toasts must run on the main thread. `immediate` runs them without
                // an extra dispatch when the code is already there.
                withContext(Dispatchers.Main.immediate) {
                    // `collectLatest` would cancel a handler that is still suspended when a newer
                    // effect arrives. None of these handlers suspend, so each one finishes.
                    effect.collectLatest { effect ->
                        when (effect) {
                            is OtpScreenEffect.ShowLoadingDialogEffect -> {
                                // The dialog is drawn from `state.isLoading`, so this effect is
                                // only handed back to the view model as an event.
                                event(OtpScreenEvent.OnShowLoadingDialogEvent)
                            }

                            is OtpScreenEffect.HideLoadingDialogEffect -> {
                                event(OtpScreenEvent.OnHideLoadingDialogEvent)
                            }

                            is OtpScreenEffect.ShowResendingOtpEffect -> {
                                event(OtpScreenEvent.OnShowResendingOtpEvent)
                            }

                            is OtpScreenEffect.HideResendingOtpEffect -> {
                                event(OtpScreenEvent.OnHideResendingOtpEvent)
                            }

                            is OtpScreenEffect.NavigateToHomeEffect -> {
                                // The action pops the sign-in screens, so back from home leaves
                                // the app.
                                findNavController().navigate(OtpFragmentDirections.actionOtpFragmentToHomeFragment())
                            }

                            is OtpScreenEffect.ShowToastEffect -> {
                                // The effect carries a text that is resolved with the current
                                // context only at display time.
                                Toast
                                    .makeText(context, effect.string.getString(context), Toast.LENGTH_LONG)
                                    .show()
                            }

                            is OtpScreenEffect.NavigateUpEffect -> {
                                // Back navigation goes through the view model first
                                // (`OnNavigateUp`) and only pops the stack when this effect comes
                                // back.
                                findNavController().popBackStack()
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize().background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn before the `Column`, and so beneath it in the `Box`.
            if (state.isLoading) {
                LoadingDialog(
                    title = stringResource(R.string.welcome_to_soldenex),
                    subtitle = stringResource(R.string.login_tip),
                )
            }
            if (state.showGDPRDialog) {
                // Only dismissal is handled here. The dialog stays up until the view model clears
                // `showGDPRDialog`.
                PrivacyPolicyDialog(
                    onDismiss = {
                        event(OtpScreenEvent.OnHideGDPRConditionsClicked)
                    },
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SoldenexNavBar(
                    backNavIcon = R.drawable.ic_arrow_back_16,
                    iconColor = Color.Black,
                    iconSize = 24.dp,
                    title = {
                        SoldenexHeading(
                            text =
                                stringResource(
                                    id = if (authType == "AUTH_TYPE_LOGIN") R.string.login else R.string.register,
                                ),
                            color = soldenexTextBlack,
                            fontFamily = quicksand,
                            fontWeight = FontWeight.Normal,
                        )
                    },
                    navigateUp = {
                        event(OtpScreenEvent.OnNavigateUp)
                    },
                    doAction = {
                    },
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))
                SoldenexHeading(
                    text =
                        stringResource(
                            id = if (authType == "AUTH_TYPE_LOGIN") R.string.welcome_back else R.string.verify_number,
                        ),
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                    color = soldenexTextBlack,
                    fontFamily = quicksand,
                    fontWeight = FontWeight.Normal,
                    textAlign = if (authType == "AUTH_TYPE_LOGIN") TextAlign.Center else TextAlign.Start,
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
                // A known channel picks the message that names it. For example, "whatsapp" passes
                // "WhatsApp" and the phone number, while an unknown channel falls back to the
                // message that takes only the phone number.
                val message =
                    channel?.let {
                        stringResource(
                            R.string.otp_pass_code_message_single_option,
                            it,
                            state.phoneNumber,
                        )
                    } ?: stringResource(R.string.otp_pass_code_message, state.phoneNumber)
                SoldenexSubHeading(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                    text = message + ". " + stringResource(R.string.it_might_take_couple_of_minutes),
                    color = soldenexTextBlack,
                    textAlign = if (authType == "AUTH_TYPE_LOGIN") TextAlign.Center else TextAlign.Start,
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The field is controlled. It shows `state.otp`, so a typed digit only appears
                    // once the view model updates the state from `OnOtpChanged`. The test tag is
                    // exposed as a resource id for UI tests.
                    OtpView(
                        modifier =
                            Modifier
                                .semantics { testTagsAsResourceId = true }
                                .testTag("otpView"),
                        otpText = state.otp,
                        onOtpTextChange = { otp ->
                            event(OtpScreenEvent.OnOtpChanged(otp, authType))
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        unselectedLineColor = green100,
                        itemCount = 4,
                    )
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))
                // While this flag is set, the resend link is replaced by the countdown label
                // followed by `state.timer`.
                if (state.onShowResendPasscode) {
                    SoldenexSubHeading(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        text =
                            AnnotatedString(
                                capitalizeFirstAndSmallCaps(
                                    getString(R.string.txt_timer_count_down),
                                ) + " " + state.timer,
                            ).toString(),
                        color = gray50,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // During a resend a small spinner takes the place of the link, so the link
                        // cannot be tapped twice while a request runs.
                        if (state.isResendingOtp) {
                            CircularProgressIndicator(
                                color = green100,
                                modifier = Modifier.size(20.dp),
                            )
                        } else {
                            ClickableText(
                                text = AnnotatedString(stringResource(R.string.resend_the_passcode)),
                                style =
                                    TextStyle(
                                        color = green100,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = quicksand,
                                        textAlign = TextAlign.Center,
                                    ),
                                onClick = {
                                    event(OtpScreenEvent.OnResendOtpClicked(otpChannel))
                                },
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(40.dp))
                // Tapping the privacy link sends an event, and the dialog above appears only when
                // the view model sets `showGDPRDialog`.
                ClickableAgreementText(
                    onPrivacyClicked = {
                        event(OtpScreenEvent.OnPrivacyPolicyClicked)
                    },
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(40.dp))
                SoldenexButton(
                    text = stringResource(R.string.continue_),
                    modifier =
                        Modifier
                            .height(ButtonDefaults.MinHeight)
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                    enabled = state.otp.length == 4,
                    shape = RoundedCornerShape(16.dp),
                    onClick = {
                        event(OtpScreenEvent.OnOtpChanged(state.otp, authType))
                    },
                )
            }
        }
    }
}
