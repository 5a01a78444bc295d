/*
 * Builds SyncWorker objects from the runtime Context and WorkerParameters plus an
 * AppSessionRepository. get resolves the repository provider on each call and passes everything to
 * newInstance, which calls the worker constructor directly.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.AppSessionRepository;

public final class SyncWorker_Factory {
  private final Provider<AppSessionRepository> appSessionRepositoryProvider;

  /**
   * Keeping the provider unresolved defers the repository request until the first worker is built.
   */
  public SyncWorker_Factory(Provider<AppSessionRepository> appSessionRepositoryProvider) {
    this.appSessionRepositoryProvider = appSessionRepositoryProvider;
  }

  public SyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appSessionRepositoryProvider.get());
  }

  public static SyncWorker_Factory create(
      Provider<AppSessionRepository> appSessionRepositoryProvider) {
    return new SyncWorker_Factory(appSessionRepositoryProvider);
  }

  public static SyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppSessionRepository appSessionRepository) {
    return new SyncWorker(appContext, workerParams, appSessionRepository);
  }
}
