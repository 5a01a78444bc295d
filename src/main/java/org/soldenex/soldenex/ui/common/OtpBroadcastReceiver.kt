package org.soldenex.soldenex.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.soldenex.soldenex.util.OTPBroadcastReceiver

/**
 * Listens for the passcode SMS while in composition: the SMS User Consent prompt is shown when the
 * message arrives, and once the user allows it the first run of 4 to 6 digits in the message is
 * passed to onOtpReceived. The receiver is unregistered when this leaves the composition.
 */
@Composable
fun OtpBroadcastReceiver(
    systemAction: String,
    context: Context,
    onOtpReceived: (String) -> Unit
) {
    // The launcher callback reads the latest onOtpReceived without the receiver being registered
    // again.
    val currentOnOtpReceived by rememberUpdatedState(onOtpReceived)
    val consentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            // Only the first run of digits counts: "code 4821, ref 99" gives "4821". A 7-digit run
            // gives its first 6 digits. A result other than RESULT_OK does nothing.
            Regex("\\d{4,6}").find(message)?.let { currentOnOtpReceived(it.value) }
        }
    }
    // A change of systemAction or context unregisters the old receiver before a new one is
    // registered.
    DisposableEffect(systemAction, context) {
        val receiver = OTPBroadcastReceiver().apply {
            otpListener = object : OTPBroadcastReceiver.OTPListener {
                override fun onSuccess(intent: Intent?) {
                    intent?.let { consentLauncher.launch(it) }
                }

                override fun onFailure() = Unit
            }
        }
        // A null sender means consent is asked for a message from any sender.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
        // SEND_PERMISSION accepts only broadcasts from senders holding the Play services
        // permission. The receiver is exported because those broadcasts come from another app.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(systemAction),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        onDispose { context.unregisterReceiver(receiver) }
    }
}
