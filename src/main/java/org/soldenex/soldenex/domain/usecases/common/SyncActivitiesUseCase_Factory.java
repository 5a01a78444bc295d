/*
 * Builds SyncActivitiesUseCase from five dependencies: a WorkManager, three repository interfaces
 * (IDBMainRepository, ITMRepository, IMainRepository) and an IDispatcherProvider. Each comes from
 * its own provider. On every get() call, this factory asks all five providers in field order and
 * passes the results to newInstance, which calls the use-case constructor. Nothing is cached here,
 * so whether sync runs share repositories or the WorkManager depends on how each binding is
 * scoped.
 */
package org.soldenex.soldenex.domain.usecases.common;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class SyncActivitiesUseCase_Factory implements Factory<SyncActivitiesUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<ITMRepository> tmRepositoryProvider;

  private final Provider<IMainRepository> mainRepositoryProvider;

  /**
   * The field is a Provider of IDispatcherProvider. get() unwraps only the outer provider and
   * hands the IDispatcherProvider itself to the use case.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  public SyncActivitiesUseCase_Factory(Provider<WorkManager> workManagerProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider,
      Provider<IMainRepository> mainRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    this.workManagerProvider = workManagerProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncActivitiesUseCase get() {
    // The five lookups run left to right. If an earlier provider throws, the later ones are never
    // asked.
    return newInstance(workManagerProvider.get(), dbMainRepositoryProvider.get(), tmRepositoryProvider.get(), mainRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SyncActivitiesUseCase_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider,
      Provider<IMainRepository> mainRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    return new SyncActivitiesUseCase_Factory(workManagerProvider, dbMainRepositoryProvider, tmRepositoryProvider, mainRepositoryProvider, dispatcherProvider);
  }

  public static SyncActivitiesUseCase newInstance(WorkManager workManager,
      IDBMainRepository dbMainRepository, ITMRepository tmRepository, IMainRepository mainRepository,
      IDispatcherProvider dispatcher) {
    // Every parameter has a different type, including the three repository interfaces, so swapping
    // two arguments would not compile.
    return new SyncActivitiesUseCase(workManager, dbMainRepository, tmRepository, mainRepository, dispatcher);
  }
}
