/*
 * Registers the assisted factory for UnfinishedActivitiesNotifier in Dagger's multibound map of
 * worker factories, keyed by that worker's fully qualified class name.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UnfinishedActivitiesNotifier_HiltModule {
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.network.workers.UnfinishedActivitiesNotifier")
    WorkerAssistedFactory<? extends ListenableWorker> bind(UnfinishedActivitiesNotifier_AssistedFactory factory);
}
