/*
 * Builds GetForestryInventoryIdUseCase by calling its constructor with a repository taken from the
 * provider. The dependency is the concrete TMRepository class rather than ITMRepository, so the
 * graph must bind that class itself.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.tm_repository.TMRepository;

public final class GetForestryInventoryIdUseCase_Factory implements Factory<GetForestryInventoryIdUseCase> {
  private final Provider<TMRepository> repositoryProvider;

  public GetForestryInventoryIdUseCase_Factory(Provider<TMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetForestryInventoryIdUseCase get() {
    // Each call fetches the repository again, so scoping comes from that binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetForestryInventoryIdUseCase_Factory create(
      Provider<TMRepository> repositoryProvider) {
    return new GetForestryInventoryIdUseCase_Factory(repositoryProvider);
  }

  public static GetForestryInventoryIdUseCase newInstance(TMRepository repository) {
    return new GetForestryInventoryIdUseCase(repository);
  }
}
