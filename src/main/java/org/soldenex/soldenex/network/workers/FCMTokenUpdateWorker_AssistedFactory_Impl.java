/*
 * Implements the FCM token worker's assisted factory by passing each create call's Context and
 * WorkerParameters to an FCMTokenUpdateWorker_Factory, which adds the injected dependencies.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FCMTokenUpdateWorker_AssistedFactory_Impl implements FCMTokenUpdateWorker_AssistedFactory {
  private final FCMTokenUpdateWorker_Factory delegateFactory;

  FCMTokenUpdateWorker_AssistedFactory_Impl(
      FCMTokenUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FCMTokenUpdateWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<FCMTokenUpdateWorker_AssistedFactory> create(
      FCMTokenUpdateWorker_Factory delegateFactory) {
    // Wrapping in InstanceFactory makes the provider return this one implementation object on
    // every get.
    return InstanceFactory.create(new FCMTokenUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
