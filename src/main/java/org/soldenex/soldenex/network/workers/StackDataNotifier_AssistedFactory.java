/*
 * Declares the assisted factory type that Hilt uses to create StackDataNotifier worker instances.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StackDataNotifier_AssistedFactory extends WorkerAssistedFactory<StackDataNotifier> {
}
