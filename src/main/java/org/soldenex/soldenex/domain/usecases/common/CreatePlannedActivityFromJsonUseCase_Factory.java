/*
 * Builds CreatePlannedActivityFromJsonUseCase by calling its constructor with an IDBMainRepository
 * taken from the provider. get() fetches a repository on each call and hands it to newInstance.
 * newInstance can also be called directly to construct the use case without a provider.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class CreatePlannedActivityFromJsonUseCase_Factory implements Factory<CreatePlannedActivityFromJsonUseCase> {
  private final Provider<IDBMainRepository> repositoryProvider;

  public CreatePlannedActivityFromJsonUseCase_Factory(
      Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePlannedActivityFromJsonUseCase get() {
    // A fresh provider lookup per call leaves scoping to the repository binding.
    return newInstance(repositoryProvider.get());
  }

  public static CreatePlannedActivityFromJsonUseCase_Factory create(
      Provider<IDBMainRepository> repositoryProvider) {
    return new CreatePlannedActivityFromJsonUseCase_Factory(repositoryProvider);
  }

  public static CreatePlannedActivityFromJsonUseCase newInstance(
      IDBMainRepository repository) {
    return new CreatePlannedActivityFromJsonUseCase(repository);
  }
}
