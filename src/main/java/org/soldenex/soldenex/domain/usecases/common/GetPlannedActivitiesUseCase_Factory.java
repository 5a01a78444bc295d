/*
 * Builds GetPlannedActivitiesUseCase by calling its constructor with an IDBMainRepository taken
 * from the provider. get() asks the provider on each call and passes the result to newInstance.
 * Sharing the repository across instances therefore depends on that binding's scope, not on this
 * class.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class GetPlannedActivitiesUseCase_Factory implements Factory<GetPlannedActivitiesUseCase> {
  private final Provider<IDBMainRepository> repositoryProvider;

  public GetPlannedActivitiesUseCase_Factory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlannedActivitiesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPlannedActivitiesUseCase_Factory create(
      Provider<IDBMainRepository> repositoryProvider) {
    return new GetPlannedActivitiesUseCase_Factory(repositoryProvider);
  }

  public static GetPlannedActivitiesUseCase newInstance(IDBMainRepository repository) {
    return new GetPlannedActivitiesUseCase(repository);
  }
}
