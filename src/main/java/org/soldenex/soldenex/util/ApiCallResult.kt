/*
 * Wraps an API call's outcome, either data or an error, each with a code.
 */
package org.soldenex.soldenex.util

sealed class ApiCallResult<out T> {
    data class OnSuccess<T>(val data: T, val code: Int) : ApiCallResult<T>()
    data class OnFailure<T>(val error: Throwable, val code: Int) : ApiCallResult<T>()

}
