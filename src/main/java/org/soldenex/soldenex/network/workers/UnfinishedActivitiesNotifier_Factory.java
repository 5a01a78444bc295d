/*
 * Builds UnfinishedActivitiesNotifier workers from the runtime Context and WorkerParameters plus
 * an IDBMainRepository. The assisted factory calls get, which resolves the repository provider per
 * worker. newInstance then calls the constructor with the three values in order.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class UnfinishedActivitiesNotifier_Factory {
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  /**
   * Stores the provider without resolving it, so the repository is requested only when a worker is
   * built.
   */
  public UnfinishedActivitiesNotifier_Factory(Provider<IDBMainRepository> dbMainRepositoryProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
  }

  public UnfinishedActivitiesNotifier get(Context appContext, WorkerParameters workerParams) {
    // The provider is called once for each worker created.
    return newInstance(appContext, workerParams, dbMainRepositoryProvider.get());
  }

  public static UnfinishedActivitiesNotifier_Factory create(
      Provider<IDBMainRepository> dbMainRepositoryProvider) {
    return new UnfinishedActivitiesNotifier_Factory(dbMainRepositoryProvider);
  }

  public static UnfinishedActivitiesNotifier newInstance(Context appContext,
      WorkerParameters workerParams, IDBMainRepository dbMainRepository) {
    return new UnfinishedActivitiesNotifier(appContext, workerParams, dbMainRepository);
  }
}
