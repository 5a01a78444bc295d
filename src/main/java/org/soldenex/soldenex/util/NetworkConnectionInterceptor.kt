/*
 * An OkHttp interceptor that fails each request with NoNetworkException before sending it when
 * context.isNetworkAvailable() is false. An OutOfMemoryError raised during the check or the
 * request is rethrown as OutOfMemoryException.
 */
package org.soldenex.soldenex.util

import android.content.Context
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor @Inject constructor(var context: Context): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            if (!context.isNetworkAvailable()) {
                throw NoNetworkException("You have no network access")
            }
            return chain.proceed(chain.request())
        } catch (e: OutOfMemoryError) {
            throw OutOfMemoryException("Application ran out of memory trying to connect to the internet")
        }
    }
}
