/*
 * Implements the UnfinishedActivitiesNotifier assisted factory by forwarding each create call's
 * Context and WorkerParameters to UnfinishedActivitiesNotifier_Factory, which adds the injected
 * repository.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnfinishedActivitiesNotifier_AssistedFactory_Impl implements UnfinishedActivitiesNotifier_AssistedFactory {
  private final UnfinishedActivitiesNotifier_Factory delegateFactory;

  UnfinishedActivitiesNotifier_AssistedFactory_Impl(
      UnfinishedActivitiesNotifier_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnfinishedActivitiesNotifier create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<UnfinishedActivitiesNotifier_AssistedFactory> create(
      UnfinishedActivitiesNotifier_Factory delegateFactory) {
    // Wrapping in InstanceFactory makes the provider return this one implementation object on
    // every get.
    return InstanceFactory.create(new UnfinishedActivitiesNotifier_AssistedFactory_Impl(delegateFactory));
  }
}
