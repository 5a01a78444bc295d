/*
 * Runs a suspend Retrofit call and turns its outcome into an ApiCallResult. A non-null body on a
 * successful response becomes OnSuccess. A null body, an unsuccessful status or a caught exception
 * becomes OnFailure with a status code.
 */
package org.soldenex.soldenex.util

import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> executeApiCall(execute: suspend () -> Response<T>): ApiCallResult<T> {
    // Stays 499 only when execute throws before returning a response; after that, the real status
    // code is reported.
    var responseCode = 499
    try {
        val response = execute()
        responseCode = response.code()
        if (response.isSuccessful) {
            return response.body()?.let {
                ApiCallResult.OnSuccess(it, response.code())
            } ?: ApiCallResult.OnFailure(IOException("Response body is null"), response.code())
        } else {
            return ApiCallResult.OnFailure(IOException(response.message()), response.code())
        }
    } catch (t: HttpException) {
        return ApiCallResult.OnFailure(t, responseCode)
    } catch (t: IOException) {
        return ApiCallResult.OnFailure(t, responseCode)
    } catch (t: NullPointerException) {
        return ApiCallResult.OnFailure(t, responseCode)
    } catch (t: OutOfMemoryException) {
        return ApiCallResult.OnFailure(t, responseCode)
    } catch (t: IllegalStateException) {
        // CancellationException is an IllegalStateException, so it is rethrown to let coroutine
        // cancellation propagate instead of becoming a failure result.
        if (t is CancellationException) throw t
        return ApiCallResult.OnFailure(t, responseCode)
    } catch (t: JsonSyntaxException) {
        return ApiCallResult.OnFailure(t, responseCode)
    }
}
