/*
 * Builds GetForestryInventoryIdUseCase for Dagger. Unlike its database-backed neighbours, it
 * depends on TMRepository. get() resolves that provider and hands the repository to the static
 * provides method, which rejects a null result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.GetForestryInventoryIdUseCase;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;

/**
 * Supplies GetForestryInventoryIdUseCase from
 * UseCasesModule.INSTANCE.providesGetForestryInventoryIdUseCase; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetForestryInventoryIdUseCaseFactory implements Factory<GetForestryInventoryIdUseCase> {
  /**
   * A TMRepository provider, not the database repository, resolved again on every get().
   */
  private final Provider<TMRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetForestryInventoryIdUseCaseFactory(Provider<TMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetForestryInventoryIdUseCase get() {
    return providesGetForestryInventoryIdUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetForestryInventoryIdUseCaseFactory create(Provider<TMRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetForestryInventoryIdUseCaseFactory(repositoryProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException, never as a null use case.
   */
  public static GetForestryInventoryIdUseCase providesGetForestryInventoryIdUseCase(TMRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetForestryInventoryIdUseCase(repository));
  }
}
