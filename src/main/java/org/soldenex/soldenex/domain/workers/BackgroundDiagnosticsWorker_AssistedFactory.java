/*
 * Declares the assisted factory type that Hilt's worker factory uses to obtain
 * BackgroundDiagnosticsWorker instances.
 */
package org.soldenex.soldenex.domain.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BackgroundDiagnosticsWorker_AssistedFactory extends WorkerAssistedFactory<BackgroundDiagnosticsWorker> {
}
