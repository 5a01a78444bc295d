/*
 * Builds GetAdHocOneTreeActivityUseCase for Dagger. The database repository provider is resolved
 * inside get(), and the repository goes through the static provides method, which calls the module
 * and rejects a null result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetAdHocOneTreeActivityUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies GetAdHocOneTreeActivityUseCase from
 * UseCasesModule.INSTANCE.providesGetAdHocOneTreeActivityUseCase; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetAdHocOneTreeActivityUseCaseFactory implements Factory<GetAdHocOneTreeActivityUseCase> {
  /**
   * Held as a Provider so the repository is fetched lazily, once per get() call.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetAdHocOneTreeActivityUseCaseFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdHocOneTreeActivityUseCase get() {
    return providesGetAdHocOneTreeActivityUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetAdHocOneTreeActivityUseCaseFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetAdHocOneTreeActivityUseCaseFactory(repositoryProvider);
  }

  /**
   * Skips the Provider step for callers that already hold the repository; checkNotNullFromProvides
   * turns a null module result into a NullPointerException.
   */
  public static GetAdHocOneTreeActivityUseCase providesGetAdHocOneTreeActivityUseCase(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetAdHocOneTreeActivityUseCase(repository));
  }
}
