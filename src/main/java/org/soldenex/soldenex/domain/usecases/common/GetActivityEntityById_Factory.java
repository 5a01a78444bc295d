/*
 * Builds GetActivityEntityById by calling its constructor with an IDBMainRepository taken from the
 * provider. get() asks the provider on each call and passes the repository to newInstance. Whether
 * the resulting instances share one repository depends on how that binding is scoped.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class GetActivityEntityById_Factory implements Factory<GetActivityEntityById> {
  private final Provider<IDBMainRepository> repositoryProvider;

  public GetActivityEntityById_Factory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivityEntityById get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActivityEntityById_Factory create(
      Provider<IDBMainRepository> repositoryProvider) {
    return new GetActivityEntityById_Factory(repositoryProvider);
  }

  public static GetActivityEntityById newInstance(IDBMainRepository repository) {
    return new GetActivityEntityById(repository);
  }
}
