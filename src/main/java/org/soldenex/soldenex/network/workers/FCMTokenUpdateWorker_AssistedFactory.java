/*
 * Declares the assisted factory type that Hilt uses to create FCMTokenUpdateWorker instances.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FCMTokenUpdateWorker_AssistedFactory extends WorkerAssistedFactory<FCMTokenUpdateWorker> {
}
