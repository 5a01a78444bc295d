/*
 * Declares the assisted factory type that Hilt uses to create OfflineMapsWorker instances.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OfflineMapsWorker_AssistedFactory extends WorkerAssistedFactory<OfflineMapsWorker> {
}
