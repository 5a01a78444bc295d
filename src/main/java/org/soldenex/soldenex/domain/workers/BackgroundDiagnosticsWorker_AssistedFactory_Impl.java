/*
 * Implements the diagnostics worker's assisted factory by forwarding each create call to a
 * BackgroundDiagnosticsWorker_Factory, which pairs the runtime Context and WorkerParameters with
 * the injected dependencies.
 */
package org.soldenex.soldenex.domain.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackgroundDiagnosticsWorker_AssistedFactory_Impl implements BackgroundDiagnosticsWorker_AssistedFactory {
  private final BackgroundDiagnosticsWorker_Factory delegateFactory;

  BackgroundDiagnosticsWorker_AssistedFactory_Impl(
      BackgroundDiagnosticsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackgroundDiagnosticsWorker create(Context appContext, WorkerParameters workerParams) {
    // A new worker is built on every call, and the delegate asks each of its providers for a
    // dependency at that moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<BackgroundDiagnosticsWorker_AssistedFactory> create(
      BackgroundDiagnosticsWorker_Factory delegateFactory) {
    // InstanceFactory wraps this one implementation object, so every get on the returned Provider
    // yields that same object.
    return InstanceFactory.create(new BackgroundDiagnosticsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
