/*
 * Adds the FCM token worker's assisted factory to Hilt's string-keyed map of worker factories,
 * using the worker's fully qualified class name as the key.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FCMTokenUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.soldenex.soldenex.network.workers.FCMTokenUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FCMTokenUpdateWorker_AssistedFactory factory);
}
