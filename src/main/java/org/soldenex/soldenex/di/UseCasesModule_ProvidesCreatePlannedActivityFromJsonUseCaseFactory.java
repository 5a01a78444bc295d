/*
 * Wires the database repository into CreatePlannedActivityFromJsonUseCase for Dagger. The
 * component passes a repository Provider to create or to the constructor, and get() resolves that
 * provider and hands the repository to the static provides method.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.CreatePlannedActivityFromJsonUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies CreatePlannedActivityFromJsonUseCase from
 * UseCasesModule.INSTANCE.providesCreatePlannedActivityFromJsonUseCase; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesCreatePlannedActivityFromJsonUseCaseFactory implements Factory<CreatePlannedActivityFromJsonUseCase> {
  /**
   * The repository is resolved on every get(), not at construction, so the repository's own
   * binding scope decides whether calls share one instance.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesCreatePlannedActivityFromJsonUseCaseFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePlannedActivityFromJsonUseCase get() {
    return providesCreatePlannedActivityFromJsonUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesCreatePlannedActivityFromJsonUseCaseFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesCreatePlannedActivityFromJsonUseCaseFactory(repositoryProvider);
  }

  /**
   * Callable without a factory instance when the repository is already at hand;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static CreatePlannedActivityFromJsonUseCase providesCreatePlannedActivityFromJsonUseCase(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesCreatePlannedActivityFromJsonUseCase(repository));
  }
}
