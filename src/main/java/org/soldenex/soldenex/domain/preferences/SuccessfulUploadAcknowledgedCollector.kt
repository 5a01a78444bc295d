package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class SuccessfulUploadAcknowledgedCollector(private val collector : FlowCollector<Boolean>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any upstream value that is not SoldenexAppPreferences throws ClassCastException here,
        // failing the collection.
        collector.emit((value as SoldenexAppPreferences).successfulUploadAcknowledged)
    }
}
