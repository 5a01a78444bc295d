/*
 * Builds GetPlannedActivityByJsonIdUseCase for Dagger from the database repository. get() resolves
 * the repository provider and passes the result to the static provides method, which calls the
 * module and rejects a null result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityByJsonIdUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies GetPlannedActivityByJsonIdUseCase from
 * UseCasesModule.INSTANCE.providesGetPlannedActivityByJsonIdUseCase; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetPlannedActivityByJsonIdUseCaseFactory implements Factory<GetPlannedActivityByJsonIdUseCase> {
  /**
   * Fetched anew per get(), so any sharing comes from the repository binding's scope.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetPlannedActivityByJsonIdUseCaseFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlannedActivityByJsonIdUseCase get() {
    return providesGetPlannedActivityByJsonIdUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetPlannedActivityByJsonIdUseCaseFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetPlannedActivityByJsonIdUseCaseFactory(repositoryProvider);
  }

  /**
   * Callable with a repository already in hand; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static GetPlannedActivityByJsonIdUseCase providesGetPlannedActivityByJsonIdUseCase(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetPlannedActivityByJsonIdUseCase(repository));
  }
}
