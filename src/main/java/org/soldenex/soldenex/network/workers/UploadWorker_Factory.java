/*
 * Builds UploadWorker instances by combining the Context and WorkerParameters passed in at
 * creation time with seven dependencies drawn from injected providers. The constructor and create
 * only store the providers, and nothing is resolved until get runs. Unlike the Factory classes for
 * the repositories, get takes two arguments, because the Context and WorkerParameters exist only
 * when WorkManager starts a worker. newInstance is the one place that calls the UploadWorker
 * constructor, so get and any direct caller share a single argument order.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.ActivityDao;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.network.RequestManager;
import org.soldenex.soldenex.repositories.AppSessionRepository;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.IOfflineActivityRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class UploadWorker_Factory {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<IOfflineActivityRepository> offlineActivityRepositoryProvider;

  private final Provider<ActivityDao> activityDaoProvider;

  /**
   * Despite its name, this field holds the provider of the IDispatcherProvider that the worker
   * receives as its dispatcher argument.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<AppSessionRepository> appSessionRepositoryProvider;

  public UploadWorker_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IOfflineActivityRepository> offlineActivityRepositoryProvider,
      Provider<ActivityDao> activityDaoProvider, Provider<IDispatcherProvider> dispatcherProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<AppSessionRepository> appSessionRepositoryProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.offlineActivityRepositoryProvider = offlineActivityRepositoryProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.appSessionRepositoryProvider = appSessionRepositoryProvider;
  }

  /**
   * Calls get on all seven providers on every invocation and passes the results, after context and
   * params, to newInstance. Nothing is cached here, so two calls produce two separate workers.
   */
  public UploadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, requestManagerProvider.get(), dbMainRepositoryProvider.get(), offlineActivityRepositoryProvider.get(), activityDaoProvider.get(), dispatcherProvider.get(), protoPreferencesProvider.get(), appSessionRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the seven providers in the same order.
   */
  public static UploadWorker_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IOfflineActivityRepository> offlineActivityRepositoryProvider,
      Provider<ActivityDao> activityDaoProvider, Provider<IDispatcherProvider> dispatcherProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<AppSessionRepository> appSessionRepositoryProvider) {
    return new UploadWorker_Factory(requestManagerProvider, dbMainRepositoryProvider, offlineActivityRepositoryProvider, activityDaoProvider, dispatcherProvider, protoPreferencesProvider, appSessionRepositoryProvider);
  }

  /**
   * The nine arguments follow UploadWorker's constructor order: the two runtime values first, then
   * the seven dependencies. All nine parameter types differ, so swapping two arguments would fail
   * to compile.
   */
  public static UploadWorker newInstance(Context context, WorkerParameters params,
      RequestManager requestManager, IDBMainRepository dbMainRepository,
      IOfflineActivityRepository offlineActivityRepository, ActivityDao activityDao,
      IDispatcherProvider dispatcher, DatastorePreferences protoPreferences,
      AppSessionRepository appSessionRepository) {
    return new UploadWorker(context, params, requestManager, dbMainRepository, offlineActivityRepository, activityDao, dispatcher, protoPreferences, appSessionRepository);
  }
}
