/*
 * Declares the assisted factory type that Hilt uses to create UnfinishedActivitiesNotifier worker
 * instances.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UnfinishedActivitiesNotifier_AssistedFactory extends WorkerAssistedFactory<UnfinishedActivitiesNotifier> {
}
