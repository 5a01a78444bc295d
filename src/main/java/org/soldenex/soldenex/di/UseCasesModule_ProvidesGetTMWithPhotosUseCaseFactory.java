/*
 * Supplies GetTMWithPhotosByActivityUseCase to Dagger by taking a TMRepository from its provider
 * and handing it to UseCasesModule.INSTANCE.providesGetTMWithPhotosUseCase. The result passes
 * through Preconditions.checkNotNullFromProvides, so a null from the module throws at injection
 * time.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMWithPhotosByActivityUseCase;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;

public final class UseCasesModule_ProvidesGetTMWithPhotosUseCaseFactory implements Factory<GetTMWithPhotosByActivityUseCase> {
  /**
   * This field is typed as the concrete TMRepository class rather than ITMRepository, so the graph
   * must be able to supply that class itself.
   */
  private final Provider<TMRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetTMWithPhotosUseCaseFactory(
      Provider<TMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTMWithPhotosByActivityUseCase get() {
    // A fresh lookup on each call means scoping comes from the repository binding.
    return providesGetTMWithPhotosUseCase(repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetTMWithPhotosUseCaseFactory create(
      Provider<TMRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetTMWithPhotosUseCaseFactory(repositoryProvider);
  }

  public static GetTMWithPhotosByActivityUseCase providesGetTMWithPhotosUseCase(
      TMRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetTMWithPhotosUseCase(repository));
  }
}
