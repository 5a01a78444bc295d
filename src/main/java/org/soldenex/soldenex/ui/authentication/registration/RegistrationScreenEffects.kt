/*
 * Turns one-shot registration effects into UI actions: toasts, navigation to the OTP, login or
 * previous screen, and loading-dialog changes sent back through the event callback. It suspends
 * for as long as the lifecycle owner lives and handles effects only while that owner is at least
 * STARTED.
 */
package org.soldenex.soldenex.ui.authentication.registration

import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R

suspend fun RegistrationScreenEffects(
    repeatOnLifecycleOwner: LifecycleOwner,
    effect: SharedFlow<RegistrationEffect>,
    fragment: RegistrationFragment,
    state: StateFlow<RegistrationState>,
    context: Context,
    event: (RegistrationEvent) -> Unit
) {
    // Starts a new collection each time the owner reaches STARTED and cancels it when the owner
    // drops below STARTED, so no toast or navigation is run on a stopped screen.
    repeatOnLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Toast and NavController calls run on the main thread; immediate dispatch avoids an extra
        // hop when the code is already there.
        withContext(Dispatchers.Main.immediate) {
            // collectLatest cancels a still-running handler when a newer effect arrives, but these
            // handlers do not suspend, so each one finishes.
            effect.collectLatest {
                when (it) {
                    is RegistrationEffect.HideLoadingDialogEffect -> event(RegistrationEvent.OnHideLoadingDialog)
                    is RegistrationEffect.ShowToastEffect -> {
                        // The message is resolved into text against the given context only when
                        // the toast is shown.
                        Toast.makeText(context, it.message.getString(context), Toast.LENGTH_LONG)
                            .show()
                    }
                    is RegistrationEffect.NavigateToOtpEffect -> {
                        // The channel is read from the current state, as chosen in the sheet.
                        fragment.findNavController().navigate(
                            R.id.otpFragment,
                            bundleOf(
                                "authType" to "AUTH_TYPE_REGISTRATION",
                                "channel" to state.value.otpChannel
                            )
                        )
                    }
                    is RegistrationEffect.NavigateUpEffect -> fragment.findNavController()
                        .popBackStack()
                    is RegistrationEffect.ShowLoadingDialogEffect -> event(RegistrationEvent.OnShowLoadingDialog)
                    is RegistrationEffect.NavigateToLoginEffect -> {
                        // Popping before navigating takes the registration screen off the back
                        // stack, so Back from login does not return to it.
                        fragment.findNavController().apply {
                            popBackStack()
                            navigate(R.id.loginFragment)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
