/*
 * Supplies GetTMAndPhotoListUseCase to Dagger by taking an ITMRepository from its provider and
 * passing it to UseCasesModule.INSTANCE.providesGetTMAndPhotoListUseCase. Both get() and any
 * direct caller go through the static helper. The helper wraps the module's result in
 * Preconditions.checkNotNullFromProvides, so a null from the module throws at injection instead of
 * reaching the caller.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMAndPhotoListUseCase;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;

public final class UseCasesModule_ProvidesGetTMAndPhotoListUseCaseFactory implements Factory<GetTMAndPhotoListUseCase> {
  private final Provider<ITMRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetTMAndPhotoListUseCaseFactory(
      Provider<ITMRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTMAndPhotoListUseCase get() {
    // The repository is requested on every call, so whether use cases share one repository depends
    // on that binding's scope, not on this class.
    return providesGetTMAndPhotoListUseCase(repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesGetTMAndPhotoListUseCaseFactory create(
      Provider<ITMRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetTMAndPhotoListUseCaseFactory(repositoryProvider);
  }

  public static GetTMAndPhotoListUseCase providesGetTMAndPhotoListUseCase(
      ITMRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetTMAndPhotoListUseCase(repository));
  }
}
