/*
 * Wraps the repository's OTP login call so a caller can submit a phone number and code by invoking
 * the use case like a function, then collect a flow of API results.
 */
package org.soldenex.soldenex.ui.authentication.otp

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.models.BaseResponse
import org.soldenex.soldenex.models.LoginWithOTP
import org.soldenex.soldenex.models.SmsLoginResponse
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.ApiCallResult

class OtpLoginUseCase @Inject constructor(
    private val repository: IMainRepository
) {
    operator fun invoke(phoneNumber: String,otp:String): Flow<ApiCallResult<BaseResponse<SmsLoginResponse>>> {
        // The phone number is passed through unchanged, unlike RequestOtpUseCase, which adds a
        // leading plus.
        return repository.loginWithOTP(LoginWithOTP(phoneNumber,otp))
    }
}
