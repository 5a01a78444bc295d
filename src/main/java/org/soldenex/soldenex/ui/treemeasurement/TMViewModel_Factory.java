/*
 * Builds TMViewModel objects for Dagger from six providers: dispatcher, offline activity
 * repository, main database repository, TM repository, Context and app session repository. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs.
 * get() then pulls one value from each provider and passes them in order to newInstance, which
 * calls the TMViewModel constructor. Callers that already hold all six dependencies can call
 * newInstance directly.
 */
package org.soldenex.soldenex.ui.treemeasurement;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.AppSessionRepository;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class TMViewModel_Factory implements Factory<TMViewModel> {
  /**
   * Each field keeps a Provider rather than the value, so lookups are deferred and repeated on
   * every get() call.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<OfflineActivityRepository> offlineActivityRepositoryProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<ITMRepository> tmRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppSessionRepository> appSessionRepositoryProvider;

  public TMViewModel_Factory(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<OfflineActivityRepository> offlineActivityRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider, Provider<Context> contextProvider,
      Provider<AppSessionRepository> appSessionRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.offlineActivityRepositoryProvider = offlineActivityRepositoryProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.contextProvider = contextProvider;
    this.appSessionRepositoryProvider = appSessionRepositoryProvider;
  }

  @Override
  public TMViewModel get() {
    // A fresh TMViewModel is built on each call; which Context instance arrives depends on the
    // Context binding, not on this factory.
    return newInstance(dispatcherProvider.get(), offlineActivityRepositoryProvider.get(), dbMainRepositoryProvider.get(), tmRepositoryProvider.get(), contextProvider.get(), appSessionRepositoryProvider.get());
  }

  /**
   * Static entry point the component uses to wire in the providers; it resolves no dependency
   * itself.
   */
  public static TMViewModel_Factory create(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<OfflineActivityRepository> offlineActivityRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider, Provider<Context> contextProvider,
      Provider<AppSessionRepository> appSessionRepositoryProvider) {
    return new TMViewModel_Factory(dispatcherProvider, offlineActivityRepositoryProvider, dbMainRepositoryProvider, tmRepositoryProvider, contextProvider, appSessionRepositoryProvider);
  }

  /**
   * Passes the six arguments straight to the TMViewModel constructor in the same order they are
   * received.
   */
  public static TMViewModel newInstance(IDispatcherProvider dispatcher,
      OfflineActivityRepository offlineActivityRepository, IDBMainRepository dbMainRepository,
      ITMRepository tmRepository, Context context, AppSessionRepository appSessionRepository) {
    return new TMViewModel(dispatcher, offlineActivityRepository, dbMainRepository, tmRepository, context, appSessionRepository);
  }
}
