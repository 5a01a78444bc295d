/*
 * Adds UploadWorker's assisted factory to the multibound map of worker factories, under
 * UploadWorker's fully qualified class name as its lookup key.
 */
package org.soldenex.soldenex.network.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UploadWorker_HiltModule {
    @Binds
    @IntoMap
    @StringKey("org.soldenex.soldenex.network.workers.UploadWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(UploadWorker_AssistedFactory factory);
}
