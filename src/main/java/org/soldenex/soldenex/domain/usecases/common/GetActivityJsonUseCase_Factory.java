/*
 * Builds GetActivityJsonUseCase by calling its constructor with an IDBMainRepository taken from
 * the provider. get() does a new lookup each call and forwards to newInstance. newInstance can be
 * called directly to construct the use case outside Dagger.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class GetActivityJsonUseCase_Factory implements Factory<GetActivityJsonUseCase> {
  private final Provider<IDBMainRepository> repositoryProvider;

  public GetActivityJsonUseCase_Factory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivityJsonUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActivityJsonUseCase_Factory create(
      Provider<IDBMainRepository> repositoryProvider) {
    return new GetActivityJsonUseCase_Factory(repositoryProvider);
  }

  public static GetActivityJsonUseCase newInstance(IDBMainRepository repository) {
    return new GetActivityJsonUseCase(repository);
  }
}
