/*
 * Builds StackDataNotifier workers from the runtime Context and WorkerParameters plus an
 * IDBMainRepository. get resolves the repository provider for each worker and passes all three
 * values to newInstance, which calls the constructor directly.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class StackDataNotifier_Factory {
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  /**
   * The provider is stored, not resolved, so the repository is requested only when a worker is
   * built.
   */
  public StackDataNotifier_Factory(Provider<IDBMainRepository> dbMainRepositoryProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
  }

  public StackDataNotifier get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dbMainRepositoryProvider.get());
  }

  public static StackDataNotifier_Factory create(
      Provider<IDBMainRepository> dbMainRepositoryProvider) {
    return new StackDataNotifier_Factory(dbMainRepositoryProvider);
  }

  public static StackDataNotifier newInstance(Context appContext, WorkerParameters workerParams,
      IDBMainRepository dbMainRepository) {
    return new StackDataNotifier(appContext, workerParams, dbMainRepository);
  }
}
