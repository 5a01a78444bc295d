/*
 * Starts OTP delivery by asking the repository to send a code to a phone number over a chosen
 * channel, and returns the outcome as a flow of API results.
 */
package org.soldenex.soldenex.ui.authentication.otp

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.models.RequestOTP
import org.soldenex.soldenex.models.RequestOtpResponse
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.ApiCallResult

class RequestOtpUseCase @Inject constructor(
    private val repository: IMainRepository
) {
    operator fun invoke(phoneNumber: String, channel: String): Flow<ApiCallResult<RequestOtpResponse>> {
        // Callers pass the number without a plus sign, so 4912345 is sent as +4912345.
        return repository.requestOTP(RequestOTP("+$phoneNumber"), channel)
    }
}
