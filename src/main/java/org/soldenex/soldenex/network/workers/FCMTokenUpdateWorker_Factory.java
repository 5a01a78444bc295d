/*
 * Builds FCMTokenUpdateWorker objects by combining the runtime Context and WorkerParameters with a
 * DatastorePreferences store and an IMainRepository from providers. get resolves both providers on
 * every call and delegates to newInstance. newInstance only calls the worker constructor, so both
 * paths wire the worker in the same way.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class FCMTokenUpdateWorker_Factory {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<IMainRepository> mainRepositoryProvider;

  /**
   * Stores the providers unresolved, so neither dependency is requested before the first worker is
   * built.
   */
  public FCMTokenUpdateWorker_Factory(Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<IMainRepository> mainRepositoryProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  public FCMTokenUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    // Argument order matches the worker constructor: context, params, preferences, then
    // repository.
    return newInstance(appContext, workerParams, protoPreferencesProvider.get(), mainRepositoryProvider.get());
  }

  public static FCMTokenUpdateWorker_Factory create(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<IMainRepository> mainRepositoryProvider) {
    return new FCMTokenUpdateWorker_Factory(protoPreferencesProvider, mainRepositoryProvider);
  }

  public static FCMTokenUpdateWorker newInstance(Context appContext, WorkerParameters workerParams,
      DatastorePreferences protoPreferences, IMainRepository mainRepository) {
    return new FCMTokenUpdateWorker(appContext, workerParams, protoPreferences, mainRepository);
  }
}
