/*
 * Implements the offline maps worker's assisted factory. Each create call forwards the Context and
 * WorkerParameters to OfflineMapsWorker_Factory, which supplies the injected dependencies.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OfflineMapsWorker_AssistedFactory_Impl implements OfflineMapsWorker_AssistedFactory {
  private final OfflineMapsWorker_Factory delegateFactory;

  OfflineMapsWorker_AssistedFactory_Impl(OfflineMapsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OfflineMapsWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<OfflineMapsWorker_AssistedFactory> create(
      OfflineMapsWorker_Factory delegateFactory) {
    // InstanceFactory returns this same implementation object from every get on the provider.
    return InstanceFactory.create(new OfflineMapsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
