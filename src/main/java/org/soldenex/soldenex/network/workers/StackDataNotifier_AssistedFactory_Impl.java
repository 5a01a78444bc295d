/*
 * Implements the StackDataNotifier assisted factory. Each create call forwards the Context and
 * WorkerParameters to StackDataNotifier_Factory, which adds the injected repository.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StackDataNotifier_AssistedFactory_Impl implements StackDataNotifier_AssistedFactory {
  private final StackDataNotifier_Factory delegateFactory;

  StackDataNotifier_AssistedFactory_Impl(StackDataNotifier_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StackDataNotifier create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<StackDataNotifier_AssistedFactory> create(
      StackDataNotifier_Factory delegateFactory) {
    // InstanceFactory returns this same implementation object from every get on the provider.
    return InstanceFactory.create(new StackDataNotifier_AssistedFactory_Impl(delegateFactory));
  }
}
