/*
 * Receives SMS Retriever broadcasts and passes the result to otpListener. When the status is
 * SUCCESS, it forwards the consent intent from the extras. When the status is TIMEOUT, it calls
 * onFailure. A null status or any other status code does nothing. otpListener must be set before
 * the broadcast arrives, otherwise the result is dropped silently.
 */
package org.soldenex.soldenex.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OTPBroadcastReceiver: BroadcastReceiver() {

    var otpListener: OTPListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                if (extras != null) {

                    // On API 33 and above, the typed getParcelable is used, and the untyped lookup
                    // is used below that.
                    val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(
                            SmsRetriever.EXTRA_STATUS, Status::class.java)
                    } else
                        @Suppress("DEPRECATION")
                        extras.get(SmsRetriever.EXTRA_STATUS) as Status

                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val messageIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The intent may be null, and it is passed to the listener
                                // unchanged.
                                extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                            }else
                                @Suppress("DEPRECATION")
                                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                            otpListener?.onSuccess(messageIntent)
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            otpListener?.onFailure()
                            Log.e("OTPBroadcastReceiver", "onReceive: OTP receiver timed out")
                        }
                    }
                }
            }
        } catch (e: NullPointerException){
            // Exceptions are logged and not rethrown, so a malformed broadcast does not crash the
            // receiver.
            Log.e("OTPBroadcastReceiver", "onReceive: ", e)
        }
        catch (e: RuntimeException){
            Log.e("OTPBroadcastReceiver", "onReceive: ", e )
        }

    }

    /**
     * Implemented by whoever registers this receiver, to get the consent intent or a timeout.
     */
    interface OTPListener{
        fun onSuccess(intent: Intent?)

        fun onFailure()
    }
}
