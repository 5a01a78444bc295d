/*
 * Builds GetPlannedActivityByJsonIdUseCase by calling its constructor with an IDBMainRepository
 * taken from the provider. get() fetches the repository on every call and hands it to newInstance.
 * newInstance also lets callers construct the use case directly. The provider field is named for
 * the dbRepository constructor parameter.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class GetPlannedActivityByJsonIdUseCase_Factory implements Factory<GetPlannedActivityByJsonIdUseCase> {
  private final Provider<IDBMainRepository> dbRepositoryProvider;

  public GetPlannedActivityByJsonIdUseCase_Factory(
      Provider<IDBMainRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public GetPlannedActivityByJsonIdUseCase get() {
    return newInstance(dbRepositoryProvider.get());
  }

  public static GetPlannedActivityByJsonIdUseCase_Factory create(
      Provider<IDBMainRepository> dbRepositoryProvider) {
    return new GetPlannedActivityByJsonIdUseCase_Factory(dbRepositoryProvider);
  }

  public static GetPlannedActivityByJsonIdUseCase newInstance(IDBMainRepository dbRepository) {
    return new GetPlannedActivityByJsonIdUseCase(dbRepository);
  }
}
