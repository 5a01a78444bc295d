/*
 * Registers the offline maps worker's assisted factory in Hilt's worker-factory map, under the
 * worker's fully qualified class name.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OfflineMapsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.soldenex.soldenex.network.workers.OfflineMapsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OfflineMapsWorker_AssistedFactory factory);
}
