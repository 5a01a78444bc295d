/*
 * Registers the diagnostics worker's assisted factory in Hilt's string-keyed map of worker
 * factories, under the worker's fully qualified class name.
 */
package org.soldenex.soldenex.domain.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BackgroundDiagnosticsWorker_HiltModule {
  /**
   * Lookups in the map use this exact string, so it must match the worker's class name.
   */
  @Binds
  @IntoMap
  @StringKey("org.soldenex.soldenex.domain.workers.BackgroundDiagnosticsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BackgroundDiagnosticsWorker_AssistedFactory factory);
}
