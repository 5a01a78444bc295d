/*
 * Turns the application context's network-availability flow into one shared, de-duplicated stream.
 * initialize must run before networkAvailabilityFlow is first read, because the lazy flow reads
 * the context then.
 */
package org.soldenex.soldenex.ui.common

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import org.soldenex.soldenex.util.networkAvailabilityFlow

object NetworkMonitor {
    /**
     * Reading it before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    private val _networkAvailabilityFlow: Flow<Boolean> by lazy {
        createNetworkAvailabilityFlow()
    }

    val networkAvailabilityFlow: Flow<Boolean>
        get() = _networkAvailabilityFlow

    fun initialize(context: Context) {
        applicationContext = context.applicationContext
    }

    private fun createNetworkAvailabilityFlow(): Flow<Boolean> {
        // Upstream stays active for 5 s after the last subscriber leaves; new subscribers get the
        // latest value at once.
        return applicationContext.networkAvailabilityFlow()
            .distinctUntilChanged()
            .shareIn(
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
                started = SharingStarted.WhileSubscribed(5000),
                replay = 1
            )
    }
}
