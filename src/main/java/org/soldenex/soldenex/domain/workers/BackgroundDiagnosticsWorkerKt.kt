/*
 * Holds the input-data key that marks a worker run as a manual diagnostics upload.
 */
@file:JvmName("BackgroundDiagnosticsWorkerKt")

package org.soldenex.soldenex.domain.workers

const val KEY_MANUAL_DIAGNOSTICS = "manualDiagnostics"
